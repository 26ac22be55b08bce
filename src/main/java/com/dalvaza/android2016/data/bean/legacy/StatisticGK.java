/*
 * Holds one statistics row keyed by uniqueID, tournamentID and noc, with rank, games, saves,
 * goals, sog and efficiency. There are no setters, so Jackson deserialization writes the fields;
 * unknown JSON properties are skipped instead of failing.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatisticGK {

    private String uniqueID;
    private int tournamentID;
    private String noc;
    private int rank;
    private int games;
    private int saves;
    private int goals;
    /**
     * efficiency is stored as delivered, not derived here from saves, goals or sog, so it need not
     * agree with them.
     */
    private double efficiency;
    private int sog;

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

    public int getSog() {
        return sog;
    }

    public int getSaves() {
        return saves;
    }

    public int getGoals() {
        return goals;
    }

    public double getEfficiency() {
        return efficiency;
    }
}
