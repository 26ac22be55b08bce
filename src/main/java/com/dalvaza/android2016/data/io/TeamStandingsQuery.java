/*
 * Column list and cursor indexes for reading team standings. Each constant is its column's
 * position in PROJECTION. This order differs from the insert order in TeamStandingHandler, so the
 * indexes must follow this array.
 */
package com.dalvaza.android2016.data.io;

public interface TeamStandingsQuery {
    String[] PROJECTION = {
            "_id",
            "standings_games_lost",
            "standings_games_won",
            "standings_games_played",
            "standings_goals_against",
            "standings_goals_for",
            "standings_otl",
            "standings_otw",
            "standings_points",
            "standings_phase",
            "standings_noc",
            "standings_gdf",
            "standings_rank",
    };

    int _ID = 0;
    int GAMES_LOST = 1;
    int GAMES_WON = 2;
    int GAMES_PLAYED = 3;
    int GOALS_AGAINST = 4;
    int GOALS_FOR = 5;
    int OTL = 6;
    int OTW = 7;
    int POINTS = 8;
    int PHASE = 9;
    int NOC = 10;
    int GDF = 11;
    int RANK = 12;
}
