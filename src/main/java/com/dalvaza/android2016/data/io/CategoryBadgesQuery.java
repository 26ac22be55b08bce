/*
 * Projection pairing a category id with a row count, plus their cursor indexes.
 */
package com.dalvaza.android2016.data.io;

public interface CategoryBadgesQuery {
	
	static String[] PROJECTION = {
	    "tournament_category_id",
	    "count(*)"
	};
	
	static final int CATEGORY_ID = 0;
	static final int COUNT = 1;
}
