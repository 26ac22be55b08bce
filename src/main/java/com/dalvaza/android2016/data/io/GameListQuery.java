/*
 * Defines the columns requested for game list queries and the position of each column in a
 * returned Cursor. PROJECTION order and the int constants must stay aligned: the column at array
 * index n is read through the constant whose value is n.
 */
package com.dalvaza.android2016.data.io;

public interface GameListQuery {

    int _ID = 0;


    /**
     * The trailing comma after the last entry is legal in a Java array initializer and adds no
     * element, so the array holds 33 entries, indices 0 to 32.
     */
    String[] PROJECTION = new String[]{
        "_id",

        "game_home_team",
        "game_guest_team",
        "game_home_score",
        "game_guest_score",
        "game_hot",
        "game_checkin",
        "game_user_guess",
        "game_progress",
        "game_progress_code",
        "game_group",
        "game_phase",
        "game_number",
        "game_venue",
        "game_date",
        "game_home_guess",
        "game_guest_guess",
        "game_guess_available",
        "game_tournament_phase",
        "game_user_checkin",
        "game_notification",
        "game_tournament_id",
        "game_highlight_url",
        "game_home_bench",
        "game_guest_bench",
        "game_highlight_vimeo_url",
        "game_progress_code_name",
        "game_home_guess_score",
        "game_guest_guess_score",
        "game_guess_points",
        "game_guess_rank",
        "game_guessing_users_count",
        "game_video_actions_count",

    };

    /**
     * Each constant equals its column's position in PROJECTION; for example DATE = 14 selects
     * "game_date", the fifteenth entry once "_id" at 0 is counted. Inserting a column into the
     * array shifts every later index, so these constants would all need renumbering.
     */
    int HOME_TEAM = 1;
    int GUEST_TEAM = 2;
    int HOME_SCORE = 3;
    int GUEST_SCORE = 4;
    int HOT = 5;
    int GAME_CHECK_IN = 6;
    int USER_GUESS = 7;
    int PROGRESS = 8;
    int PROGRESS_CODE = 9;
    int GROUP = 10;
    int PHASE = 11;
    int NUMBER = 12;
    int VENUE = 13;
    int DATE = 14;
    int HOME_GUESS = 15;
    int GUEST_GUESS = 16;
    int GUESS_AVAILABLE = 17;
    int TOURNAMENT_PHASE = 18;
    int USER_CHECK_IN = 19;
    int NOTIFICATION = 20;
    int TOURNAMNET_ID = 21;
    int HIGHLIGHT = 22;
    int HOME_BENCH = 23;
    int GUEST_BENCH = 24;
    int HIGHLIGHT_VIMEO = 25;
    int PROGRESS_CODE_NAME = 26;
    int HOME_GUESS_SCORE = 27;
    int GUEST_GUESS_SCORE = 28;
    int GUESS_POINTS = 29;
    int GUESS_RANK = 30;
    int GUESSING_USERS_COUNT = 31;
    int VIDEO_ACTIONS_COUNT = 32;

}
