/*
 * Maps a medal record from JSON with Jackson: two ids, a noc code, a season and an int medal
 * value, read through getters.
 */
package com.dalvaza.android2016.data.bean.entity.myteam;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON keys without a matching property are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Medal {

    /**
     * The JSON key ends in an upper-case "ID", unlike the field name, so this annotation is needed
     * for the value to bind.
     */
    @JsonProperty("tournamentID")
    private int tournamentId;
    @JsonProperty("referencedTournamentID")
    private int referencedTournamentId;
    private String noc;
    private String season;
    private int medal;

    public int getTournamentId() {
        return tournamentId;
    }

    public int getReferencedTournamentId() {
        return referencedTournamentId;
    }

    public String getNoc() {
        return noc;
    }

    public String getSeason() {
        return season;
    }

    public int getMedal() {
        return medal;
    }
}
