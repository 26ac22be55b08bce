/*
 * Defines the projection and sort order for a tournament list cursor, with constants giving the
 * position of read columns so rows can be read by index; the constants must move with any
 * reordering of PROJECTION.
 */
package com.dalvaza.android2016.data.io;

/**
 * {@link com.dalvaza.android2016.provider.IIHFContract.Tournaments}
 */
public interface TournamentListQuery {

    public static final String[] PROJECTION = new String[] {
            "_id",
            "tournament_long_name",
            "tournament_venues",
            "tournament_start",
            "tournament_end",
            "tournament_id",
            "tournament_category_id",
            "tournament_category_name",
            "tournament_version_required",
            "tournament_short_name",
            "tournament_feat",
            "tournament_feat_logo",
            "tournament_feat_pos",
            "tournament_logo",
            "tournament_type"
    };

    /**
     * Orders rows by featured position, smallest first.
     */
    public static final String SORT = "tournament_feat_pos ASC";
    public static final int _ID = 0;
    public static final int LONG_NAME = 1;
    public static final int VENUES = 2;
    public static final int START_DATE = 3;
    public static final int END_DATE = 4;
    public static final int TOURNAMENT_ID = 5;
    public static final int CATEGORY_ID = 6;
    public static final int CATEGORY_NAME = 7;
    public static final int VERSION_REQUIRED = 8;
    public static final int SHORT_NAME = 9;
    /**
     * Positions 10 and 12, tournament_feat and tournament_feat_pos, are fetched without a named
     * constant, so the numbering skips them.
     */
    public static final int FEAT_LOGO = 11;
    public static final int LOGO = 13;
    public static final int EVENT_TYPE = 14;
}
