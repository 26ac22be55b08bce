/*
 * Callbacks for the user detail leaderboard screen: showing the profile and game list or an empty
 * state, sharing a stats bitmap through Facebook, VKontakte or a generic target, and access to the
 * screen's LoaderManager.
 */
package com.dalvaza.android2016.ui.viewmodel.leaderboard;

import android.graphics.Bitmap;
import android.support.v4.app.LoaderManager;

import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.ui.viewmodel.BaseView;

import java.util.ArrayList;

public interface UserDetailLeaderBoardView extends BaseView {

    LoaderManager getLoaderManager();
    void showEmptyData();

    void showProfileData(GuessUser guessUser, boolean isShowedByClick);

    void showGames(ArrayList<Game> games);

    void shareImageOnFacebook(Bitmap imageBitmap);
    void shareImageOnVKontakte(Bitmap imageBitmap);
    void shareImageOnOther(String title, Bitmap imageBitmap);
}
