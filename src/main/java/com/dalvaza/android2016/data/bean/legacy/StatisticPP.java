/*
 * Holds one statistics row keyed by uniqueID, tournamentID and noc, with rank, games, advantage,
 * goals and efficiency. Jackson fills it and ignores unknown JSON properties; the class has
 * getters only.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatisticPP {

    private String uniqueID;
    private int tournamentID;
    private String noc;
    private int rank;
    private int games;
    private int advantage;
    private int goals;
    /**
     * efficiency is stored as given, not calculated from goals over advantage.
     */
    private double efficiency;

    public String getUniqueID() {
        return uniqueID;
    }

    public int getTournamentID() {
        return tournamentID;
    }

    public String getNoc() {
        return noc;
    }

    public int getRank() {
        return rank;
    }

    public int getGames() {
        return games;
    }

    public int getAdvantage() {
        return advantage;
    }

    public int getGoals() {
        return goals;
    }

    public double getEfficiency() {
        return efficiency;
    }
}
