/*
 * Lists the game result columns for a Cursor query and gives the index of each one. "_id" sits at
 * 0, and the remaining columns follow the array's alphabetical order up to TOURNAMENT_ID at 17.
 */
package com.dalvaza.android2016.data.io;

public interface GameResultsQuery {

    int _ID = 0;


	String[] PROJECTION = new String[]{
            "_id",
            "game_number",
            "guest_pim",
            "guest_ppg",
            "guest_score",
            "guest_shg",
            "guest_sog",
            "guest_ssg",
            "guest_tpp",
            "home_pim",
            "home_ppg",
            "home_score",
            "home_shg",
            "home_sog",
            "home_ssg",
            "home_tpp",
            "period",
            "tournament_id",

	};

    /**
     * The period_order column written by GameResultHandler is not in this projection, so none of
     * these indices can read it.
     */
    int GAME_NUMBER = 1;
    int GUEST_PIM = 2;
    int GUEST_PPG = 3;
    int GUEST_SCORE = 4;
    int GUEST_SHG = 5;
    int GUEST_SOG = 6;
    int GUEST_SSG = 7;
    int GUEST_TPP = 8;
    int HOME_PIM = 9;
    int HOME_PPG = 10;
    int HOME_SCORE = 11;
    int HOME_SHG = 12;
    int HOME_SOG = 13;
    int HOME_SSG = 14;
    int HOME_TPP = 15;
    int PERIOD = 16;
    int TOURNAMENT_ID = 17;
}
