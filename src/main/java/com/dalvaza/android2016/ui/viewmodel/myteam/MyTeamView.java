/*
 * Declares the callbacks that the my-team view model calls on the screen to hand over data it has
 * read from database cursors. Each method receives values that are already converted, such as
 * lists, sparse arrays, URL strings, or statistics objects, so the implementer does no cursor
 * work. It extends BaseView, which is the type the base view model binds to.
 */
package com.dalvaza.android2016.ui.viewmodel.myteam;

import android.content.ContentProviderOperation;
import android.util.SparseArray;

import com.dalvaza.android2016.data.bean.entity.Country;
import com.dalvaza.android2016.data.bean.entity.myteam.GameDetailData;
import com.dalvaza.android2016.data.bean.entity.myteam.GameListTabData;
import com.dalvaza.android2016.data.bean.entity.myteam.HighlightsData;
import com.dalvaza.android2016.data.bean.entity.myteam.MedalData;
import com.dalvaza.android2016.data.bean.entity.myteam.NewsData;
import com.dalvaza.android2016.data.bean.entity.myteam.PlayerData;
import com.dalvaza.android2016.data.bean.entity.myteam.StatisticsData;
import com.dalvaza.android2016.ui.viewmodel.BaseView;

import java.util.ArrayList;

/**
 * My team view
 */
public interface MyTeamView extends BaseView {
    void setTeams(ArrayList<Country> teams);

    /**
     * gamesDetail is keyed by the game id read from the games cursor, and each entry holds two
     * period-score rows: team A first, then team B.
     */
    void showGamesListData(ArrayList<GameListTabData> gamesTab, SparseArray<ArrayList<GameDetailData>> gamesDetail);

    void setMyTeamNoc(String noc);

    void setNotification(boolean isNotificationOn);

    /**
     * Receives a batch of insert operations that have been built but not yet applied.
     */
    void saveMyTeam(ArrayList<ContentProviderOperation> values);

    void showBestPlayers(ArrayList<PlayerData> bestPlayers);

    void showHighlights(ArrayList<HighlightsData> highlights);

    void showNews(ArrayList<NewsData> newsData);

    void showMedals(ArrayList<MedalData> medals);

    void showJerseys(String home, String cloak);

    /**
     * Each statistics callback gets -1 for both values when the cursor was null or had no rows.
     */
    void showStatisticsGk(StatisticsData gkData);

    void showStatisticsPk(StatisticsData pkData);

    void showStatisticsPp(StatisticsData ppData);

    void showStatisticsSe(StatisticsData seData);

    /**
     * Both counts are -1 when no row was available.
     */
    void showStatisticsPen(int team, int opponent);
}
