/*
 * Screen contract for a game header with guesses. It shows the team names and game number, sets a
 * pair of guessed scores, opens a share dialog, and shares a bitmap to Facebook, VKontakte or
 * another target.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import android.graphics.Bitmap;
import android.support.v4.app.LoaderManager;

import com.dalvaza.android2016.ui.viewmodel.BaseView;

public interface GameHeaderGuessView extends BaseView {

    void showGameHeader();

    void setGuess(int homeGuess, int guestGuess);

    void shareImageOnFacebook(Bitmap bitmap);

    void shareImageOnVKontakte(Bitmap bitmap);

    void shareImageOnOther(String targetText, Bitmap bitmap);

    void showData(String homeTeam, String guestTeam, int gameNumber);

    void showShareDialog(String shareTextTitle, String shareTextSubject, String shareTextDescription, String shareTextShareUrl, String shareTextImageUrl);

    LoaderManager getLoaderManager();

}
