/*
 * Holds one past game and can be filled three ways: by Jackson through the @JsonProperty names, by
 * the full-argument constructor, or from an Android database Cursor row. The Cursor constructor
 * reads each column at a fixed index from HistoricalGamesQuery. The cursor must therefore come
 * from a query that used HistoricalGamesQuery.PROJECTION in its given order. There are no setters,
 * so after construction the values are only read.
 */
package com.dalvaza.android2016.data.bean.legacy;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HistoricalGamesData {

    @JsonProperty("displayName")
    String displayName;
    @JsonProperty("dateTime")
    long dateTime;
    @JsonProperty("gameNumber")
    int gameNumber;
    @JsonProperty("tournamentPhase")
    int tournamentPhase;
    @JsonProperty("gamePhase")
    String gamePhase;
    @JsonProperty("group")
    String group;
    /**
     * The JSON keys homeTeam and guestTeam fill the fields homeNoc and guestNoc. Java and wire
     * names also differ for tournamentID and uniqueID, so search by the annotation string when
     * tracing a JSON key.
     */
    @JsonProperty("homeTeam")
    String homeNoc;
    @JsonProperty("guestTeam")
    String guestNoc;
    @JsonProperty("homeTeamScore")
    int homeTeamScore;
    @JsonProperty("guestTeamScore")
    int guestTeamScore;
    @JsonProperty("tournamentID")
    int tournamentId;
    @JsonProperty("tournamentCategory")
    int tournamentCategory;
    @JsonProperty("year")
    int year;
    @JsonProperty("tournamentShortName")
    String tournamentShortName;
    @JsonProperty("tournamentLongName")
    String tournamentLongName;
    /**
     * uniqueId is a String here, and the Cursor constructor reads it with getString to match.
     */
    @JsonProperty("uniqueID")
    String uniqueId;

    /**
     * Jackson needs this no-argument constructor to create the object before it fills fields,
     * because neither of the other constructors is marked for Jackson's use.
     */
    public HistoricalGamesData() {
    }

    /**
     * Sets every field except displayName, which stays null when this constructor is used.
     */
    public HistoricalGamesData(long dateTime, int gameNumber, int tournamentPhase, String gamePhase,
                               String group, String homeNoc, String guestNoc, int homeTeamScore, int guestTeamScore,
                               int tournamentId, int tournamentCategory, int year, String tournamentShortName,
                               String tournamentLongName, String uniqueId) {
        this.dateTime = dateTime;
        this.gameNumber = gameNumber;
        this.tournamentPhase = tournamentPhase;
        this.gamePhase = gamePhase;
        this.group = group;
        this.homeNoc = homeNoc;
        this.guestNoc = guestNoc;
        this.homeTeamScore = homeTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.tournamentId = tournamentId;
        this.tournamentCategory = tournamentCategory;
        this.year = year;
        this.tournamentShortName = tournamentShortName;
        this.tournamentLongName = tournamentLongName;
        this.uniqueId = uniqueId;
    }

    /**
     * Reads the cursor's current row, so the caller must first move the cursor onto a valid row.
     * Columns are picked by index, not by name. displayName has no projected column and stays
     * null, and the _id column at index 0 is projected but never read.
     */
    public HistoricalGamesData(Cursor cursor) {
        // datetime is the only column read with getLong, matching the long dateTime field; the
        // other numeric columns go into int fields via getInt.
        this.dateTime = cursor.getLong(HistoricalGamesQuery.DATETIME);
        this.gameNumber = cursor.getInt(HistoricalGamesQuery.GAME_NUMBER);
        this.gamePhase = cursor.getString(HistoricalGamesQuery.GAME_PHASE);
        this.group = cursor.getString(HistoricalGamesQuery.GROUP);
        this.guestNoc = cursor.getString(HistoricalGamesQuery.GUEST_NOC);
        this.guestTeamScore = cursor.getInt(HistoricalGamesQuery.GUEST_TEAM_SCORE);
        this.homeNoc = cursor.getString(HistoricalGamesQuery.HOME_NOC);
        this.homeTeamScore = cursor.getInt(HistoricalGamesQuery.HOME_TEAM_SCORE);
        this.tournamentCategory = cursor.getInt(HistoricalGamesQuery.TOURNAMENT_CATEGORY);
        this.tournamentId = cursor.getInt(HistoricalGamesQuery.TOURNAMENT_ID);
        this.tournamentLongName = cursor.getString(HistoricalGamesQuery.TOURNAMENT_LONG_NAME);
        this.tournamentPhase = cursor.getInt(HistoricalGamesQuery.TOURNAMENT_PHASE);
        this.tournamentShortName = cursor.getString(HistoricalGamesQuery.TOURNAMENT_SHORT_NAME);
        this.uniqueId = cursor.getString(HistoricalGamesQuery.UNIQUE_ID);
        this.year = cursor.getInt(HistoricalGamesQuery.YEAR);
    }

    /**
     * The getter is spelled getDatetime, while the field and its JSON key are dateTime.
     */
    public long getDatetime() {
        return dateTime;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public String getGamePhase() {
        return gamePhase;
    }

    public String getGroup() {
        return group;
    }

    public String getGuestNoc() {
        return guestNoc;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHomeNoc() {
        return homeNoc;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getTournamentCategory() {
        return tournamentCategory;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public String getTournamentLongName() {
        return tournamentLongName;
    }

    public int getTournamentPhase() {
        return tournamentPhase;
    }

    public String getTournamentShortName() {
        return tournamentShortName;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getYear() {
        return year;
    }

    /**
     * PROJECTION and the index constants must stay in step, because each constant is the position
     * of its column name in PROJECTION. For example, YEAR = 15 selects year, the sixteenth entry.
     * Inserting a column without shifting the constants makes every later read pick the wrong
     * column.
     */
    public interface HistoricalGamesQuery {
        public static final String[] PROJECTION = {
                "_id",
                "datetime",
                "game_number",
                "game_phase",
                "tournament_group",
                "guest_team",
                "guest_team_score",
                "home_team",
                "home_team_score",
                "tournament_category",
                "tournament_id",
                "tournament_long_name",
                "tournament_phase",
                "tournament_short_name",
                "unique_id",
                "year"
        };
        public static final int _ID = 0;
        public static final int DATETIME = 1;
        public static final int GAME_NUMBER = 2;
        public static final int GAME_PHASE = 3;
        /**
         * The tournament_group column, at position 4, is read into the group field through this
         * constant.
         */
        public static final int GROUP = 4;
        public static final int GUEST_NOC = 5;
        public static final int GUEST_TEAM_SCORE = 6;
        public static final int HOME_NOC = 7;
        public static final int HOME_TEAM_SCORE = 8;
        public static final int TOURNAMENT_CATEGORY = 9;
        public static final int TOURNAMENT_ID = 10;
        public static final int TOURNAMENT_LONG_NAME = 11;
        public static final int TOURNAMENT_PHASE = 12;
        public static final int TOURNAMENT_SHORT_NAME = 13;
        public static final int UNIQUE_ID = 14;
        public static final int YEAR = 15;
    }
}
