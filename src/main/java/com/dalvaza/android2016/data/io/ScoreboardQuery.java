/*
 * Lists the scoreboard columns to request from the provider, along with the cursor index of each
 * column that callers read by position.
 */
package com.dalvaza.android2016.data.io;

public interface ScoreboardQuery {

    /**
     * Cursor columns come back in this order. Moving, adding or removing an entry shifts every
     * index constant below it.
     */
    String[] PROJECTION = {
            "_id",
            "tournament_id",
            "game_num",
            "home_team",
            "home_score",
            "guest_team",
            "guest_score",
            "progress_code",
            "progress",
            "home_sog",
            "home_shg",
            "home_ssg",
            "home_pim",
            "home_ppg",
            "home_tpp",
            "guest_sog",
            "guest_shg",
            "guest_ssg",
            "guest_pim",
            "guest_ppg",
            "guest_tpp",
            "game_date",
            "progress_code_name"
    };

    /**
     * Each constant is the position of its column in PROJECTION; for example, 3 is "home_team" and
     * 22 is "progress_code_name". Positions 0 to 2 have no constant.
     */
    int HOME_TEAM = 3;
    int HOME_SCORE = 4;
    int GUEST_TEAM = 5;
    int GUEST_SCORE = 6;
    int PROGRESS_CODE = 7;
    int PROGRESS = 8;
    int HOME_SOG = 9;
    int HOME_SHG = 10;
    int HOME_SSG = 11;
    int HOME_PIM = 12;
    int HOME_PPG = 13;
    int HOME_TPP = 14;
    int GUEST_SOG = 15;
    int GUEST_SHG = 16;
    int GUEST_SSG = 17;
    int GUEST_PIM = 18;
    int GUEST_PPG = 19;
    int GUEST_TPP = 20;
    int DATE = 21;
    int PROGRESS_CODE_NAME = 22;
}
