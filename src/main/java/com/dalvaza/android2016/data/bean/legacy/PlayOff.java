package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 This class represents a play-off item: a team's score in a field of a phase.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlayOff {

    public static final String TOURNAMENT_ID_COLUMN = "tournamentID";

    /**
     * Fields are package-private with getters only, so Jackson fills them directly.
     */
    String uniqueID;
    /**
     * Rows are keyed by this column, named by TOURNAMENT_ID_COLUMN.
     */
    int tournamentID;
    String noc;
    int score;
    int phase;
    int field;

    public String getUniqueID() {
        return uniqueID;
    }

    public int getTournamentID() {
        return tournamentID;
    }

    public String getNoc() {
        return noc;
    }

    public int getField() {
        return field;
    }

    public int getPhase() {
        return phase;
    }

    public int getScore() {
        return score;
    }

}
