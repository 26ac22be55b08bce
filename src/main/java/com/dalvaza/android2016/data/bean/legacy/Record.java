/*
 * Holds one statistics record for a tournament, read from or written to JSON. Eight named
 * properties map to fields through JsonProperty on both the fields and the accessors. Any other
 * key is collected by the any-setter and written back by the any-getter, so unknown data survives
 * a read-then-write round trip. Null fields are left out when serializing, and the
 * JsonPropertyOrder list fixes the order of the output keys.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 This class represents a statistics record.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "statistics",
        "tournamentId",
        "tournamentCategory",
        "year",
        "gamesPlayed",
        "plusMinus",
        "tournamentShortName",
        "tournamentLongName"
})
public class Record {

    // gamesPlayed is a String, while plusMinus is a primitive int. A missing plusMinus reads as 0
    // and is still written, because NON_NULL only drops null values and a primitive is never null.
    @JsonProperty("gamesPlayed")
    private String gamesPlayed;
    @JsonProperty("plusMinus")
    private int plusMinus;
    @JsonProperty("statistics")
    private String statistics;
    @JsonProperty("tournamentCategory")
    private String tournamentCategory;
    @JsonProperty("tournamentId")
    private String tournamentId;
    @JsonProperty("tournamentLongName")
    private String tournamentLongName;
    @JsonProperty("tournamentShortName")
    private String tournamentShortName;
    // Boxed Integer, so an absent year stays null and is omitted on output, unlike plusMinus.
    @JsonProperty("year")
    private Integer year;
    // Created empty at construction, so the any-setter can add entries without a null check. A
    // repeated unknown key overwrites its earlier value, because a HashMap keeps one value per
    // key.
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The statistics
     */
    @JsonProperty("statistics")
    public String getStatistics() {
        return statistics;
    }

    /**
     * @param statistics The statistics
     */
    @JsonProperty("statistics")
    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    /**
     * @return The tournamentId
     */
    @JsonProperty("tournamentId")
    public String getTournamentId() {
        return tournamentId;
    }

    /**
     * @param tournamentId The tournamentId
     */
    @JsonProperty("tournamentId")
    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    /**
     * @return The tournamentCategory
     */
    @JsonProperty("tournamentCategory")
    public String getTournamentCategory() {
        return tournamentCategory;
    }

    /**
     * @param tournamentCategory The tournamentCategory
     */
    @JsonProperty("tournamentCategory")
    public void setTournamentCategory(String tournamentCategory) {
        this.tournamentCategory = tournamentCategory;
    }

    /**
     * @return The year
     */
    @JsonProperty("year")
    public Integer getYear() {
        return year;
    }

    /**
     * @param year The year
     */
    @JsonProperty("year")
    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * @return The tournamentShortName
     */
    @JsonProperty("tournamentShortName")
    public String getTournamentShortName() {
        return tournamentShortName;
    }

    /**
     * @param tournamentShortName The tournamentShortName
     */
    @JsonProperty("tournamentShortName")
    public void setTournamentShortName(String tournamentShortName) {
        this.tournamentShortName = tournamentShortName;
    }

    /**
     * @return The tournamentLongName
     */
    @JsonProperty("tournamentLongName")
    public String getTournamentLongName() {
        return tournamentLongName;
    }

    /**
     * @param tournamentLongName The tournamentLongName
     */
    @JsonProperty("tournamentLongName")
    public void setTournamentLongName(String tournamentLongName) {
        this.tournamentLongName = tournamentLongName;
    }

    /**
     * @return The gamesPlayed
     */
    @JsonProperty("gamesPlayed")
    public String getGamesPlayed() {
        return gamesPlayed;
    }

    /**
     * @param gamesPlayed The gamesPlayed
     */
    @JsonProperty("gamesPlayed")
    public void setGamesPlayed(String gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    /**
     * @return The plusMinus
     */
    @JsonProperty("plusMinus")
    public int getPlusMinus() {
        return plusMinus;
    }

    /**
     * @param plusMinus The plusMinus
     */
    @JsonProperty("plusMinus")
    public void setPlusMinus(int plusMinus) {
        this.plusMinus = plusMinus;
    }

    // Returns the live map rather than a copy, so changes made by callers appear in the next
    // serialization. Its entries are written as top-level keys alongside the named properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each JSON key that no named property binds. For example, an input
    // pair "rank": 3 ends up as the map entry rank -> 3.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
