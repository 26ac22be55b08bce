/*
 * Holds one statistics row keyed by uniqueID, tournamentID and noc, with rank, games and counts
 * twoMin, fiveMin, tenMin, mp and gm. Fields are written by Jackson deserialization and only read
 * afterwards; unknown JSON properties are ignored.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatisticPEN {

    private String uniqueID;
    private int tournamentID;
    private String noc;
    private int rank;
    private int games;
    private int twoMin;
    private int fiveMin;
    private int tenMin;
    private int mp;
    private int gm;
    /**
     * totalMin is the only fractional value. It is kept as given and never summed here from the
     * count fields above, so a mismatch passes unnoticed.
     */
    private double totalMin;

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

    public int getTwoMin() {
        return twoMin;
    }

    public int getFiveMin() {
        return fiveMin;
    }

    public int getTenMin() {
        return tenMin;
    }

    public int getMp() {
        return mp;
    }

    public int getGm() {
        return gm;
    }

    public double getTotalMin() {
        return totalMin;
    }
}
