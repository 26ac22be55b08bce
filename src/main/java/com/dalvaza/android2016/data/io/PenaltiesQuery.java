/*
 * Projection of twelve penalty columns, with constants giving cursor positions.
 */
package com.dalvaza.android2016.data.io;

public interface PenaltiesQuery {
    String PROJECTION[] = {
            "_id",
            "tournament_id",
            "game_num",
            "action_1",
            "action_2",
            "action_3",
            "jersey",
            "noc",
            "period",
            "player",
            "time",
            "sort"
    };

    /**
     * Indices begin at 3, so "_id", "tournament_id" and "game_num" have no constant; TIME_SORT
     * reads the "sort" column at 11.
     */
    int ACTION1 = 3;
    int ACTION2 = 4;
    int ACTION3 = 5;
    int JERSEY = 6;
    int NOC = 7;
    int PERIOD = 8;
    int PLAYER = 9;
    int TIME = 10;
    int TIME_SORT = 11;
}
