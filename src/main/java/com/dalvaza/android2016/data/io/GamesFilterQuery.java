/*
 * Aggregate projection that uses SQLite group_concat, so each result row carries comma-separated
 * team, group and venue values that callers must split. The indices follow array order starting at
 * 0.
 */
package com.dalvaza.android2016.data.io;

public interface GamesFilterQuery {

	String[] PROJECTION = new String[]{
            "game_tournament_phase",
            "group_concat(game_home_team)",
            "group_concat(game_guest_team)",
            "group_concat(game_group)",
            "group_concat(game_venue)"
	};

    int PHASE = 0;
    int HOME_TEAM = 1;
    int GUEST_TEAM = 2;
    int GROUP = 3;
    int VENUE = 4;

}
