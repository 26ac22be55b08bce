/*
 * Lists the extended situation columns to request from the provider, together with the cursor
 * index of each one.
 */
package com.dalvaza.android2016.data.io;

public interface SituationsExtendedQuery {

    /**
     * This is the situations projection plus "situation_x" and "situation_y" at the end, so the
     * first thirteen positions are the same in both.
     */
    String[] PROJECTION = {
            "_id",
            "situation_id",
            "situation_noc",
            "situation_game_number",
            "situation_player_name",
            "situation_jersey",
            "situation_type",
            "situation_action_1",
            "situation_action_2",
            "situation_action_3",
            "situation_time",
            "situation_tournament_id",
            "situation_period",
            "situation_x",
            "situation_y"
    };

    /**
     * Each constant is the position of its column in PROJECTION; for example, X is 13 for
     * "situation_x" and Y is 14 for "situation_y".
     */
    int _ID = 0;
    int SITUATION_ID = 1;
    int NOC = 2;
    int GAME_NUMBER = 3;
    int PLAYER_NAME = 4;
    int JERSEY = 5;
    int TYPE = 6;
    int ACTION_1 = 7;
    int ACTION_2 = 8;
    int ACTION_3 = 9;
    int TIME = 10;
    int TOURNAMENT_ID = 11;
    int PERIOD = 12;
    int X = 13;
    int Y = 14;
}
