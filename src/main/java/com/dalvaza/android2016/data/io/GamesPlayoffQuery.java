/*
 * Column list for playoff game queries with matching Cursor indices. There is no "_id" column
 * here, so NUMBER starts at 0.
 */
package com.dalvaza.android2016.data.io;

public interface GamesPlayoffQuery {

    String[] PROJECTION = new String[]{
            "game_number",
            "game_home_team",
            "game_home_score",
            "game_guest_team",
            "game_guest_score",
            "game_playoff"
    };

    int NUMBER = 0;
    int HOME_TEAM = 1;
    int HOME_SCORE = 2;
    int GUEST_TEAM = 3;
    int GUEST_SCORE = 4;
    int PLAYOFF = 5;

}
