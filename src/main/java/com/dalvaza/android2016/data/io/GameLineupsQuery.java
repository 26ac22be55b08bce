/*
 * Lists the columns read from the game lineups table, with the index of each column in that list,
 * so cursor values can be read by position instead of by name. Each row holds one lineup slot,
 * identified by tournament, game, line number and line position, with the home and guest players
 * side by side.
 */
package com.dalvaza.android2016.data.io;

public interface GameLineupsQuery {

    String[] PROJECTION = {
            "_id",
            "lineup_tournament_id",
            "lineup_game_number",
            "lineup_line_number",
            "lineup_line_position",
            "lineup_home_player_image_url",
            "lineup_home_player_small_image_url",
            "lineup_home_player_member_id",
            "lineup_home_player_name",
            "lineup_home_player_number",
            "lineup_guest_player_image_url",
            "lineup_guest_player_small_image_url",
            "lineup_guest_player_member_id",
            "lineup_guest_player_name",
            "lineup_guest_player_number"
    };

    /**
     * Each index equals its column's position in PROJECTION. The indexes only hold for a cursor
     * queried with this exact array, so adding or reordering a column means updating both the
     * array and the indexes.
     */
    int _ID = 0;
    int LINEUP_TOURNAMENT_ID = 1;
    int LINEUP_GAME_NUMBER = 2;
    int LINEUP_LINE_NUMBER = 3;
    int LINEUP_LINE_POSITION = 4;
    int LINEUP_HOME_PLAYER_IMAGE_URL = 5;
    int LINEUP_HOME_PLAYER_SMALL_IMAGE_URL = 6;
    int LINEUP_HOME_PLAYER_MEMBER_ID = 7;
    int LINEUP_HOME_PLAYER_NAME = 8;
    int LINEUP_HOME_PLAYER_NUMBER = 9;
    int LINEUP_GUEST_PLAYER_IMAGE_URL = 10;
    int LINEUP_GUEST_PLAYER_SMALL_IMAGE_URL = 11;
    int LINEUP_GUEST_PLAYER_MEMBER_ID = 12;
    int LINEUP_GUEST_PLAYER_NAME = 13;
    int LINEUP_GUEST_PLAYER_NUMBER = 14;
}
