/*
 * Holds one in-game event, built in one of three ways: by Jackson from JSON, by a short
 * constructor, or from a database Cursor row read by fixed column positions. The type string
 * selects the event kind and is matched case-insensitively against letter or word codes. For
 * shots, actionCode2 further selects the shot kind through the isShotType helpers, each of which
 * first confirms the event is a shot.
 */
package com.dalvaza.android2016.data.bean.legacy;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 This class represents a game situation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Situation {

    /**
     * Column names that match the tournamentID and gameNumber fields.
     */
    public static final String TOURNAMENT_ID_COLUMN = "tournamentID";
    public static final String GAME_NUMBER_COLUMN = "gameNumber";

    /**
     * Compared against type. Note that the goal type and the shot code SITUATION_SHOT_G share the
     * letter g but are tested against different fields.
     */
    public static final String SITUATION_TYPE_GOAL = "g";
    public static final String SITUATION_TYPE_PENALTY = "p";
    public static final String SITUATION_TYPE_SHOT = "s";
    public static final String SITUATION_TYPE_INFO = "i";
    public static final String SITUATION_TYPE_PERIOD_START = "period_start";
    public static final String SITUATION_TYPE_PERIOD_END = "period_end";
    public static final String SITUATION_TYPE_GAME_END = "game_end";

    public static final String SITUATION_SHOT_SSP = "ssp";
    public static final String SITUATION_SHOT_SSG = "ssg";
    public static final String SITUATION_SHOT_SPG = "spg";
    public static final String SITUATION_SHOT_G = "g";

    int uniqueID;
    String noc;
    int gameNumber;
    String playerName;
    int jerseyNumber;
    String type;
    String actionCode1;
    String actionCode2;
    String actionCode3;
    String time;
    int tournamentID;
    String period;

    public Situation() {

    }

    /**
     * Sets only the type, the first action code and the period; every other field keeps its
     * default of null or 0.
     */
    public Situation(String type, String actionCode1, String period) {
        this.type = type;
        this.actionCode1 = actionCode1;
        this.period = period;
    }

    /**
     * Reads columns by index, so the cursor must sit on a row laid out with uniqueID at 0 and noc
     * at 2 through period at 12; index 1 is never read. Reordering the table columns silently
     * shifts values into the wrong fields.
     */
    public Situation(Cursor c) {
        uniqueID = c.getInt(0);
        noc = c.getString(2);
        gameNumber = c.getInt(3);
        playerName = c.getString(4);
        jerseyNumber = c.getInt(5);
        type = c.getString(6);
        actionCode1 = c.getString(7);
        actionCode2 = c.getString(8);
        actionCode3 = c.getString(9);
        time = c.getString(10);
        tournamentID = c.getInt(11);
        period = c.getString(12);
    }

    public int getUniqueID() {
        return uniqueID;
    }

    public String getNoc() {
        return noc;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getJerseyNumber() {
        return jerseyNumber;
    }

    public String getType() {
        return type;
    }

    public String getActionCode1() {
        return actionCode1;
    }

    public String getActionCode2() {
        return actionCode2;
    }

    public String getActionCode3() {
        return actionCode3;
    }

    public String getTime() {
        return time;
    }

    public int getTournamentID() {
        return tournamentID;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * Requires type to be non-null: equalsIgnoreCase on a null type throws NullPointerException,
     * for example on an object from the no-argument constructor that has not been filled yet.
     */
    public boolean isSituationTypeGoal() {
        return type.equalsIgnoreCase(SITUATION_TYPE_GOAL);
    }

    public boolean isSituationTypePenalty() {
        return type.equalsIgnoreCase(SITUATION_TYPE_PENALTY);
    }

    public boolean isSituationTypeShot() {
        return type.equalsIgnoreCase(SITUATION_TYPE_SHOT);
    }

    public boolean isSituationTypeInfo() {
        return type.equalsIgnoreCase(SITUATION_TYPE_INFO);
    }

    public boolean isSituationTypePeriodStart() {
        return type.equalsIgnoreCase(SITUATION_TYPE_PERIOD_START);
    }

    public boolean isSituationTypePeriodEnd() {
        return type.equalsIgnoreCase(SITUATION_TYPE_PERIOD_END);
    }

    public boolean isSituationTypeGameEnd() {
        return type.equalsIgnoreCase(SITUATION_TYPE_GAME_END);
    }

    /**
     * The && short-circuits, so actionCode2 is read only for shot events, and a non-shot event
     * with a null actionCode2 returns false instead of throwing. For example, type "S" with
     * actionCode2 "G" returns true, because both comparisons ignore case.
     */
    public boolean isShotTypeG() {
        return isSituationTypeShot() && actionCode2.equalsIgnoreCase(SITUATION_SHOT_G);
    }

    public boolean isShotTypeSSG() {
        return isSituationTypeShot() && actionCode2.equalsIgnoreCase(SITUATION_SHOT_SSG);
    }

    public boolean isShotTypeSPG() {
        return isSituationTypeShot() && actionCode2.equalsIgnoreCase(SITUATION_SHOT_SPG);
    }

    public boolean isShotTypeSSP() {
        return isSituationTypeShot() && actionCode2.equalsIgnoreCase(SITUATION_SHOT_SSP);
    }
}
