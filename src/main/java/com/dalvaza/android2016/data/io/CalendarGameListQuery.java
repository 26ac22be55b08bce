/*
 * Column list for a game query, plus the cursor index of each column. Each constant is the
 * position of its column in PROJECTION, so a cursor read such as getInt(HOME_SCORE) depends on
 * both staying in step.
 */
package com.dalvaza.android2016.data.io;

public interface CalendarGameListQuery {

    String[] PROJECTION = {
            "_id",
            "game_home_team",
            "game_guest_team",
            "game_home_score",
            "game_guest_score",
            "game_group",
            "game_phase",
            "game_number",
            "game_venue",
            "game_date",
            "tournament_short_name",
            "tournament_id",
            "game_notification",
            "game_home_guess",
            "game_guest_guess"
    };

    /**
     * Indexes run from 0 to 14 in PROJECTION order, so inserting a column shifts every index after
     * it.
     */
    static final int _ID = 0;
    static final int HOME_TEAM = 1;
    static final int GUEST_TEAM = 2;
    static final int HOME_SCORE = 3;
    static final int GUEST_SCORE = 4;
    static final int GROUP = 5;
    static final int PHASE = 6;
    static final int NUMBER = 7;
    static final int VENUE = 8;
    static final int DATE = 9;
    static final int TOURNAMENT_SHORT_NAME = 10;
    static final int TOURNAMENT_ID = 11;
    static final int GAME_NOTIFICATION = 12;
    static final int GUESS_HOME = 13;
    static final int GUESS_GUEST = 14;
}
