/*
 * Callbacks the total leaderboard view model drives: a first page that includes the current user,
 * appended later pages, an empty state, and a signal that no more pages remain.
 */
package com.dalvaza.android2016.ui.viewmodel.leaderboard;

import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;
import com.dalvaza.android2016.data.bean.entity.guessing.LeaderBoardTotalUser;
import com.dalvaza.android2016.ui.viewmodel.BaseView;

import java.util.ArrayList;

public interface TotalLeaderBoardView extends BaseView {

    void showEmptyData();
    void showLeaderBoardFirstPage(ArrayList<LeaderBoardTotalUser> users, GuessUser me);
    void showLeaderBoardNextPage(ArrayList<LeaderBoardTotalUser> users);
    void isLeaderBoardLastPage();
}
