/*
 * Column list and cursor indexes for a roster listing: name, jersey, position and group,
 * statistics order, images and a few skater figures. Each constant equals its column's position in
 * PROJECTION, from _ID at 0 to TIME_ON_ICE_SH at 17, so the array and the constants must change
 * together.
 */
package com.dalvaza.android2016.data.io;

public interface TeamRosterQuery {
    String[] PROJECTION = {
            "_id",
            "member_given_name",
            "member_family_name",
            "member_jersey",
            "member_tournament_id",
            "member_noc",
            "member_position",
            "member_position_group",
            "member_statistics",
            "member_statistics_order",
            "member_id",
            "member_img",
            "MEMBER_IMG_SMALL_URL",
            "gamesPlayed",
            "plus_minus",
            "time_on_ice_total",
            "time_on_ice_pp",
            "time_on_ice_sh",
    };

    int _ID = 0;
    int GIVEN_NAME = 1;
    int FAMILY_NAME = 2;
    int JERSEY = 3;
    int TOURNAMENT_ID = 4;
    int NOC = 5;
    int POSITION = 6;
    int POSITION_GROUP = 7;
    int STATISTICS = 8;
    int STATISTICS_ORDER = 9;
    int MEMBER_ID = 10;
    /**
     * IMG_URL is 11 here but 18 in TeamMemberQuery, because this projection drops the profile
     * columns in between.
     */
    int IMG_URL = 11;
    int IMG_SMALL_URL = 12;
    int GAMES_PLAYED = 13;
    int PLUS_MINUS = 14;
    int TIME_ON_ICE_TOTAL = 15;
    int TIME_ON_ICE_PP = 16;
    int TIME_ON_ICE_SH = 17;
}
