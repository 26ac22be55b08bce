/*
 * Holds one team's standing in a tournament phase and group: games played, won and lost, otw, otl,
 * goals for and against, gdf, points and rank. Values come from deserialization, with unknown
 * properties ignored, and are read through getters. The constants give the column names for
 * tournamentID, noc and phase.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeamStanding {

    public static final String TOURNAMENT_ID_COLUMN = "tournamentID";
    public static final String NOC_COLUMN = "noc";

    public static final String PHASE_COLUMN = "phase";

    /**
     * gdf is a string while the goal counts are ints. It is returned as stored and never computed
     * here from goalsFor and goalsAgainst.
     */
    String gdf;
    /**
     * group is text and phase is an int; this class does not tie the two together.
     */
    String group;
    String noc;
    String uniqueID;
    int gamesLost;
    int gamesPlayed;
    int gamesWon;
    int goalsAgainst;
    int goalsFor;
    int otl;
    int otw;
    int phase;
    /**
     * points and rank are stored as given, not derived from the win and loss counts.
     */
    int points;
    int rank;
    int tournamentID;

    public String getUniqueID() {
        return uniqueID;
    }

    public int getGamesLost() {
        return gamesLost;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public int getGamesWon() {
        return gamesWon;
    }

    public String getGdf() {
        return gdf;
    }

    public int getGoalsAgainst() {
        return goalsAgainst;
    }

    public int getGoalsFor() {
        return goalsFor;
    }

    public String getNoc() {
        return noc;
    }

    public int getOtl() {
        return otl;
    }

    public int getOtw() {
        return otw;
    }

    public int getPhase() {
        return phase;
    }

    public int getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }

    public int getTournamentID() {
        return tournamentID;
    }

    public String getGroup() {
        return group;
    }
}
