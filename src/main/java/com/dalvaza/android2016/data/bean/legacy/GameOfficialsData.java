/*
 * Describes one official of a game: name, nationality, position, speed, distance and image. It is
 * filled by Jackson from JSON, by the full-argument constructor, or from a database Cursor row.
 * The Cursor path relies on GameOfficialsQuery: PROJECTION lists the columns and its int constants
 * give each column's index. The position checks compare officialPosition against four fixed codes,
 * ignoring case.
 */
package com.dalvaza.android2016.data.bean.legacy;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GameOfficialsData {


    public static final String POSITION_REF1 = "Ref1";
    public static final String POSITION_REF2 = "Ref2";
    public static final String POSITION_LIN1 = "Lin1";
    public static final String POSITION_LIN2 = "Lin2";

    /**
     * Maps the JSON key "tournamentID" onto this field, whose name differs in case.
     */
    @JsonProperty(value = "tournamentID")
    public String tournamentId;
    public String gameNumber;
    public String officialFamilyName;
    public String officialGivenName;
    public String officialNationality;
    public String officialPosition;
    public String officialSpeed;
    public String officialDistance;
    public String officialImageUrl;

    public GameOfficialsData() {
        /* for jackson */
    }

    /**
     * The arguments come in a different order from both the fields and PROJECTION: speed, distance
     * and image come before the name parts.
     */
    public GameOfficialsData(String tournamentId, String gameNumber, String officialSpeed, String officialDistance, String officialImageUrl, String officialFamilyName, String officialGivenName, String officialNationality, String officialPosition) {
        this.tournamentId = tournamentId;
        this.gameNumber = gameNumber;
        this.officialSpeed = officialSpeed;
        this.officialDistance = officialDistance;
        this.officialImageUrl = officialImageUrl;
        this.officialFamilyName = officialFamilyName;
        this.officialGivenName = officialGivenName;
        this.officialNationality = officialNationality;
        this.officialPosition = officialPosition;
    }

    /**
     * The cursor must come from a query using PROJECTION in its exact order and must be positioned
     * on a row. Column 0 (_id) is not read, and every value is taken as a string.
     */
    public GameOfficialsData(Cursor cursor) {
         tournamentId = cursor.getString(GameOfficialsQuery.GAME_TOURNAMENT_ID);
         gameNumber = cursor.getString(GameOfficialsQuery.GAME_NUMBER);
         officialSpeed = cursor.getString(GameOfficialsQuery.OFFICIAL_SPEED);
         officialDistance = cursor.getString(GameOfficialsQuery.OFFICIAL_DISTANCE);
         officialImageUrl = cursor.getString(GameOfficialsQuery.OFFICIAL_IMAGE_URL);
         officialFamilyName = cursor.getString(GameOfficialsQuery.GAME_OFFICIAL_FAMILY_NAME);
         officialGivenName = cursor.getString(GameOfficialsQuery.GAME_OFFICIAL_GIVEN_NAME);
         officialNationality = cursor.getString(GameOfficialsQuery.GAME_OFFICIAL_NATIONALITY);
         officialPosition = cursor.getString(GameOfficialsQuery.GAME_OFFICIAL_POSITION);
    }

    /**
     * The match ignores case, so "ref1" also matches; officialPosition must be non-null or this
     * throws.
     */
    public boolean isRefereePositionRef1() {
        return officialPosition.equalsIgnoreCase(POSITION_REF1);
    }

    public boolean isRefereePositionRef2() {
        return officialPosition.equalsIgnoreCase(POSITION_REF2);
    }

    public boolean isRefereePositionLin1() {
        return officialPosition.equalsIgnoreCase(POSITION_LIN1);
    }

    public boolean isRefereePositionLin2() {
        return officialPosition.equalsIgnoreCase(POSITION_LIN2);
    }

    /**
     * {@link Cursor} projection for querying game official details.
     */
    public interface GameOfficialsQuery {
        String[] PROJECTION = {
                "_id",
                "game_tournament_id",
                "game_number",
                "game_official_family_name",
                "game_official_given_name",
                "game_official_nationality",
                "game_official_position",
                "official_speed",
                "official_distance",
                "official_image_url",

        };

        /**
         * Each index must equal its column's position in PROJECTION, so inserting a column there
         * means renumbering every later constant.
         */
        int _ID = 0;
        int GAME_TOURNAMENT_ID = 1;
        int GAME_NUMBER = 2;
        int GAME_OFFICIAL_FAMILY_NAME = 3;
        int GAME_OFFICIAL_GIVEN_NAME = 4;
        int GAME_OFFICIAL_NATIONALITY = 5;
        int GAME_OFFICIAL_POSITION = 6;
        int OFFICIAL_SPEED = 7;
        int OFFICIAL_DISTANCE = 8;
        int OFFICIAL_IMAGE_URL = 9;
    }

}
