/*
 * Callbacks for the leaderboard host screen: the round or game pager with a login flag, the login
 * result, progress, and three image-sharing targets.
 */
package com.dalvaza.android2016.ui.viewmodel.leaderboard;

import android.graphics.Bitmap;

import com.dalvaza.android2016.ui.viewmodel.BaseView;

public interface LeaderBoardView extends BaseView {

    void loginSuccess();

    void showProgress(boolean show);

    void initializePager(int tournamentId, boolean loginExists);

    void initializePagerWithGame(int tournamentId, int gameNumber, boolean loginExists);

    void shareImageOnFacebook(Bitmap bitmap);

    void shareImageOnVKontakte(Bitmap bitmap);

    void shareImageOnOther(String attachmentFile, Bitmap bitmap);
}
