/*
 * Holds one team's final position in a tournament, read from JSON by Jackson with unknown keys
 * ignored.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinalRanking {
    /**
     * Column name matching the tournamentID field.
     */
    public final static String TOURNAMENT_ID_COLUMN = "tournamentID";

    String uniqueID;
    int tournamentID;
    String noc;
    int position;

    public String getUniqueID() {
        return uniqueID;
    }

    public int getTournamentID() {
        return tournamentID;
    }

    public String getNoc() {
        return noc;
    }

    public int getPosition() {
        return position;
    }
}
