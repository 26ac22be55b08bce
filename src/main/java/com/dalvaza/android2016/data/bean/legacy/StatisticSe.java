/*
 * Holds one statistics row keyed by uniqueID, tournamentID and noc, with rank, games, shots, goals
 * and efficiency. Jackson writes the fields, skipping unknown properties, and callers read them
 * through getters.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatisticSe {

    private String uniqueID;
    private int tournamentID;
    private String noc;
    private int rank;
    private int games;
    private int shots;
    private int goals;
    /**
     * efficiency is stored as delivered; it is not derived here from goals and shots.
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

    public int getShots() {
        return shots;
    }

    public int getGoals() {
        return goals;
    }

    public double getEfficiency() {
        return efficiency;
    }
}
