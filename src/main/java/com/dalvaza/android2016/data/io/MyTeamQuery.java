/*
 * Groups column projections for team queries, each nested interface pairing a PROJECTION array
 * with int constants that give each column's position in that array. A cursor queried with one of
 * these arrays is read through the matching constant; for example, MyTeamGamesQuery.GAME_DATE is
 * 3, which reads "game_date". The constants are positions, not names, so adding, removing or
 * reordering an array entry means renumbering every constant after it. Column names such as
 * "my_team_noc" and "rank" recur across interfaces, but each array is indexed on its own.
 */
package com.dalvaza.android2016.data.io;

public class MyTeamQuery {
    /**
     * Single-column projection, so MY_TEAM_NOC can only be 0.
     */
    public static interface MyTeamForTournamentQuery{
        String PROJECTION[] = {
                "my_team_noc"
        };

        int MY_TEAM_NOC = 0;
    }

    /**
     * Reads team rows by id, name and notification column, in that order.
     */
    public static interface TeamQuery {
        String PROJECTION[] = {
                "_id",
                "team_name",
                "team_notification"
        };

        int _ID = 0;
        int NAME = 1;
        int NOTIFICATION = 2;
    }

    /**
     * Fourteen game columns indexed 0 to 13; IS_SELECTED must stay 13 while "is_selected" stays
     * the last entry.
     */
    public static interface MyTeamGamesQuery {
        String PROJECTION[] = {
                "my_team_noc",
                "game_order",
                "game_number",
                "game_date",
                "game_home_team",
                "game_guest_team",
                "game_home_score",
                "game_guest_score",
                "score_by_period",
                "game_progress",
                "game_progress_code",
                "game_home_guess",
                "game_guest_guess",
                "is_selected"
        };

        int MY_TEAM_NOC = 0;
        int GAME_ORDER = 1;
        int GAME_NUMBER = 2;
        int GAME_DATE = 3;
        int GAME_HOME_TEAM = 4;
        int GAME_GUEST_TEAM = 5;
        int GAME_HOME_SCORE = 6;
        int GAME_GUEST_SCORE = 7;
        int SCORE_BY_PERIOD = 8;
        int GAME_PROGRESS = 9;
        int GAME_PROGRESS_CODE = 10;
        int GAME_HOME_GUESS = 11;
        int GAME_GUEST_GUESS = 12;
        int IS_SELECTED = 13;
    }

    /**
     * Some constants are named differently from their columns: TEAM_MEMBER_ORDER reads
     * "player_order" and MEMBER_IMG_URL reads "member_img". Only the positions tie them together.
     */
    public static interface MyTeamBestPlayersQuery {
        String PROJECTION[] = {
                "my_team_noc",
                "player_order",
                "member_position",
                "member_family_name",
                "member_given_name",
                "member_img",
                "member_id",
                "rankStatPoints"
        };

        int MY_TEAM_NOC = 0;
        int TEAM_MEMBER_ORDER = 1;
        int MEMBER_POSITION = 2;
        int MEMBER_FAMILY_NAME = 3;
        int MEMBER_GIVEN_NAME = 4;
        int MEMBER_IMG_URL = 5;
        int MEMBER_ID = 6;
        int RANK_STAT_POINTS = 7;
    }

    /**
     * Uses the News_ column names that NewsHandler writes, such as "News_TITLE" at index 4, after
     * "my_team_noc" and "news_order" at 0 and 1.
     */
    public static interface MyTeamNewsQuery {
        String PROJECTION[] = {
                "my_team_noc",
                "news_order",
                "News_PHOTO_URL",
                "News_TIME_LONG",
                "News_TITLE",
                "News_DESCRIPRION",
                "News_ID"
        };

        int MY_TEAM_NOC = 0;
        int NEWS_ORDER = 1;
        int PHOTO_URL = 2;
        int TIME_LONG = 3;
        int TITLE = 4;
        int DESCRIPRION = 5;
        int ID = 6;
    }

    /**
     * The trailing comma after "highlight_order" is legal in a Java array initializer and adds no
     * element, so the array has four entries.
     */
    public static interface MyTeamHighlightsQuery {
        String PROJECTION[] = {
                "highlight_id",
                "image_url",
                "url",
                "highlight_order",
        };

        int HIGHLIGHT_ID = 0;
        int IMAGE_URL = 1;
        int URL = 2;
        int HIGHLIGHT_ORDER = 3;
    }

    public static interface MyTeamMedalsQuery {
        String PROJECTION[] = {
                "medal",
                "season"
        };

        int MEDAL = 0;
        int SEASON = 1;
    }

    public static interface MyTeamJerseysQuery {
        String PROJECTION[] = {
                "team_home_jersey",
                "team_guest_jersey"
        };

        int HOME_JERSEY = 0;
        int AWAY_JERSEY = 1;
    }

    /**
     * The Gk, Pk, Pp and Se projections are identical two-column lists, so EFFICIENCY is 0 and
     * RANK is 1 in each.
     */
    public static interface MyTeamStatisticsGkQuery {
        String PROJECTION[] = {
                "efficiency",
                "rank"
        };

        int EFFICIENCY = 0;
        int RANK = 1;
    }

    public static interface MyTeamStatisticsPkQuery {
        String PROJECTION[] = {
                "efficiency",
                "rank"
        };

        int EFFICIENCY = 0;
        int RANK = 1;
    }

    public static interface MyTeamStatisticsPpQuery {
        String PROJECTION[] = {
                "efficiency",
                "rank"
        };

        int EFFICIENCY = 0;
        int RANK = 1;
    }

    public static interface MyTeamStatisticsSeQuery {
        String PROJECTION[] = {
                "efficiency",
                "rank"
        };

        int EFFICIENCY = 0;
        int RANK = 1;
    }

    /**
     * Unlike the other statistics projections, index 0 here reads "total_min" instead of
     * "efficiency".
     */
    public static interface MyTeamStatisticsPenQuery {
        String PROJECTION[] = {
                "total_min",
                "rank"
        };

        int TOTAL_MIN = 0;
        int RANK = 1;
    }
}
