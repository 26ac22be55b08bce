/*
 * Column list and matching cursor indexes for reading one team member's full profile and skater
 * statistics. This includes the favourite column fav_favorited, which the handlers here don't
 * write. Each constant is its column's position in PROJECTION, so a cursor queried with this
 * projection is read by index. Inserting or moving a column means shifting every constant after
 * it.
 */
package com.dalvaza.android2016.data.io;

public interface TeamMemberQuery {
    /**
     * Index 0 is _id. The constants run from 1 to 27, one per remaining column, ending at
     * time_on_ice_sh.
     */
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
            "member_home_club",
            "member_home_club_country",
            "member_weight",
            "member_height",
            "member_shoots",
            "member_birthday",
            "member_nationality",
            "member_img",
            "fav_favorited",
            "member_facebook_id",
            "member_twitter_id",
            "member_instagram_id",
            "gamesPlayed",
            "plus_minus",
            "time_on_ice_total",
            "time_on_ice_pp",
            "time_on_ice_sh",
    };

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
    int HOME_CLUB = 11;
    int HOME_CLUB_COUNTRY = 12;
    int WEIGHT = 13;
    int HEIGHT = 14;
    int SHOOTS = 15;
    int BIRTHDAY = 16;
    int NATIONALITY = 17;
    int IMG_URL = 18;
    int FAVORITED = 19;
    int FB_ID = 20;
    int TW_ID = 21;
    int IG_ID = 22;
    int GAMES_PLAYED = 23;
    int PLUS_MINUS = 24;
    int TIME_ON_ICE_TOTAL = 25;
    int TIME_ON_ICE_PP = 26;
    int TIME_ON_ICE_SH = 27;
}
