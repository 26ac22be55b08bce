/*
 * Projection for final ranking rows, with each constant giving its column's cursor position.
 */
package com.dalvaza.android2016.data.io;

public interface FinalRankingQuery {
	
	static final String[] PROJECTION = {
        "_id",
        "final_ranking_position", 
        "final_ranking_noc",
    };

    static final int _ID = 0;
    static final int POSITION = 1;
    static final int NOC = 2;
}
