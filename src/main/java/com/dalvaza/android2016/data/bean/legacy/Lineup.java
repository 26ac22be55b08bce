/*
 * Lineup slot in one game, read by Jackson. lineNumber and linePosition place the slot, which
 * pairs a home player with a guest player, each with a name, number, two image URLs and a
 * memberId. Unknown JSON keys are ignored, and there are no setters.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Lineup {
    /**
     * These strings equal the gameNumber and tournamentID field names, so they must be changed
     * together if a field is renamed.
     */
    public static final String GAME_NUMBER_COLUMN = "gameNumber";
    public static final String TOURNAMENT_ID_COLUMN = "tournamentID";

    int uniqueID;
    int tournamentID;
    int gameNumber;
    int lineNumber;
    int linePosition;
    String homePlayerName;
    String guestPlayerName;
    /**
     * Player numbers and member ids are ints, so an absent value reads as 0 and cannot be told
     * apart from a real 0. Absent names and image URLs read as null.
     */
    int homePlayerNumber;
    int guestPlayerNumber;
    String homePlayerImageUrl;
    String homePlayerSmallImageUrl;
    int homePlayerMemberId;
    String guestPlayerImageUrl;
    String guestPlayerSmallImageUrl;
    int guestPlayerMemberId;

    public int getUniqueID() {
        return uniqueID;
    }

    public int getTournamentID() {
        return tournamentID;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }

    public String getHomePlayerName() {
        return homePlayerName;
    }

    public String getGuestPlayerName() {
        return guestPlayerName;
    }

    public int getHomePlayerNumber() {
        return homePlayerNumber;
    }

    public int getGuestPlayerNumber() {
        return guestPlayerNumber;
    }

    public String getHomePlayerImageUrl() {
        return homePlayerImageUrl;
    }

    public String getHomePlayerSmallImageUrl() {
        return homePlayerSmallImageUrl;
    }

    public int getHomePlayerMemberId() {
        return homePlayerMemberId;
    }

    public String getGuestPlayerImageUrl() {
        return guestPlayerImageUrl;
    }

    public String getGuestPlayerSmallImageUrl() {
        return guestPlayerSmallImageUrl;
    }

    public int getGuestPlayerMemberId() {
        return guestPlayerMemberId;
    }
}
