/*
 * Final ranking projection extended with team_name at index 3, with each constant naming its
 * cursor position.
 */
package com.dalvaza.android2016.data.io;

public interface FinalRankingQueryExt {
	
	static final String[] PROJECTION = {
        "_id",
        "final_ranking_position", 
        "final_ranking_noc",
        "team_name"
    };

    static final int _ID = 0;
    static final int POSITION = 1;
    static final int NOC = 2;
    static final int TEAM_NAME = 3;
}
