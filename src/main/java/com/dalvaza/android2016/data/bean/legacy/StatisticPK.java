/*
 * Holds one statistics row keyed by uniqueID, tournamentID and noc, with rank, games,
 * disadvantage, goals and efficiency. It has the same shape as StatisticPP, with disadvantage in
 * place of advantage. Values arrive by deserialization and are only read.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatisticPK {

    private String uniqueID;
    private int tournamentID;
    private String noc;
    private int rank;
    private int games;
    private int disadvantage;
    private int goals;
    /**
     * efficiency is taken as delivered rather than computed from goals and disadvantage.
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

    public int getDisadvantage() {
        return disadvantage;
    }

    public int getGoals() {
        return goals;
    }

    public double getEfficiency() {
        return efficiency;
    }
}
