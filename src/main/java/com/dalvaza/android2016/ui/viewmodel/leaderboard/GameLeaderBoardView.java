/*
 * Callbacks that the game leaderboard view model calls on its screen: the header with team names
 * and codes, the first page with the logged user, later pages, the empty and last-page states, a
 * refreshed entry for the logged user, and the LoaderManager for the game query.
 */
package com.dalvaza.android2016.ui.viewmodel.leaderboard;

import android.support.v4.app.LoaderManager;

import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;
import com.dalvaza.android2016.data.bean.entity.guessing.LeaderBoardGameUser;
import com.dalvaza.android2016.ui.viewmodel.BaseView;

import java.util.ArrayList;

public interface GameLeaderBoardView extends BaseView {
    void showGameData(String i, String j, String iNoc, String jNoc);

    void showLeaderBoardFirstPage(ArrayList<LeaderBoardGameUser> users, GuessUser USER);

    void showEmptyData();

    LoaderManager getLoaderManager();

    void isLeaderBoardLastPage();

    void showLeaderBoardNextPage(ArrayList<LeaderBoardGameUser> users);

    void updateMe(LeaderBoardGameUser leaderBoardGameUser);
}
