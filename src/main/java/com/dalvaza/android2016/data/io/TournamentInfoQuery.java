/*
 * Lists the tournament columns a detail cursor reads and names each column's position in that
 * projection, so code can read the cursor by index; each constant must stay equal to its column's
 * place in PROJECTION.
 */
package com.dalvaza.android2016.data.io;

public interface TournamentInfoQuery {

    public static final String[] PROJECTION = new String[] {
            "tournament_long_name",
            "tournament_category_name",
            "tournament_game_phases",
            "tournament_type",
            "tournament_version_required",
            "tournament_graphic_theme",
            "tournament_logo",
            "tournament_category_id",
            "tournament_icerink"
    };

    /**
     * Position 0 holds tournament_long_name.
     */
    public static final int TOURNAMENT_NAME = 0;
    public static final int CATEGORY_NAME = 1;
    public static final int TOURNAMENT_PHASES = 2;
    public static final int TOURNAMENT_TYPE = 3;
    public static final int VERSION_REQUIRED = 4;
    public static final int GRAPHIC_THEME = 5;
    public static final int LOGO = 6;
    public static final int CAT_ID = 7;
    public static final int ICERINK = 8;
}
