/*
 * Jackson binding for one flat stats JSON object, with the tournament, game, period, home and
 * guest counters tied to fixed JSON names. The counters are boxed Integer, so a field absent from
 * the JSON stays null rather than 0. setAdditionalProperty collects keys that match no declared
 * property into a map, and getAdditionalProperties writes them back out, so unknown keys survive a
 * read-then-write round trip.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "tournamentID",
        "gameNumber",
        "period",
        "homeScore",
        "homeSog",
        "homeTpp",
        "homePpg",
        "homeSsg",
        "homeShg",
        "homePim",
        "guestScore",
        "guestSog",
        "guestTpp",
        "guestPpg",
        "guestSsg",
        "guestShg",
        "guestPim",
        "uniqueID"
})
public class Gamestats {

    // The @JsonProperty string, not the Java field name, pins the JSON key. Renaming a field while
    // leaving its string unchanged keeps the wire format the same, and changing the string changes
    // it.
    @JsonProperty("tournamentID")
    private Integer tournamentID;
    @JsonProperty("gameNumber")
    private Integer gameNumber;
    @JsonProperty("period")
    private String period;
    @JsonProperty("homeScore")
    private Integer homeScore;
    @JsonProperty("homeSog")
    private Integer homeSog;
    // homeTpp and guestTpp are Strings while every other counter is an Integer, so these two
    // values are kept as text.
    @JsonProperty("homeTpp")
    private String homeTpp;
    @JsonProperty("homePpg")
    private Integer homePpg;
    @JsonProperty("homeSsg")
    private Integer homeSsg;
    @JsonProperty("homeShg")
    private Integer homeShg;
    @JsonProperty("homePim")
    private Integer homePim;
    @JsonProperty("guestScore")
    private Integer guestScore;
    @JsonProperty("guestSog")
    private Integer guestSog;
    @JsonProperty("guestTpp")
    private String guestTpp;
    @JsonProperty("guestPpg")
    private Integer guestPpg;
    @JsonProperty("guestSsg")
    private Integer guestSsg;
    @JsonProperty("guestShg")
    private Integer guestShg;
    @JsonProperty("guestPim")
    private Integer guestPim;
    @JsonProperty("uniqueID")
    private Integer uniqueID;
    // Receives every JSON key with no declared property. It is created at construction, so
    // setAdditionalProperty never finds a null map. Being a HashMap, it gives these extra keys no
    // defined order when written.
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The tournamentID
     */
    @JsonProperty("tournamentID")
    public Integer getTournamentID() {
        // Returns null if tournamentID was absent from the JSON or never set. Unboxing that result
        // into an int throws NullPointerException.
        return tournamentID;
    }

    /**
     * @param tournamentID The tournamentID
     */
    @JsonProperty("tournamentID")
    public void setTournamentID(Integer tournamentID) {
        // Accepts null, and NON_NULL then leaves that key out of any written output.
        this.tournamentID = tournamentID;
    }

    /**
     * @return The gameNumber
     */
    @JsonProperty("gameNumber")
    public Integer getGameNumber() {
        return gameNumber;
    }

    /**
     * @param gameNumber The gameNumber
     */
    @JsonProperty("gameNumber")
    public void setGameNumber(Integer gameNumber) {
        this.gameNumber = gameNumber;
    }

    /**
     * @return The period
     */
    @JsonProperty("period")
    public String getPeriod() {
        return period;
    }

    /**
     * @param period The period
     */
    @JsonProperty("period")
    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * @return The homeScore
     */
    @JsonProperty("homeScore")
    public Integer getHomeScore() {
        // Compare these Integer results with equals, not ==. Only small values are cached as
        // shared objects, so two separate scores of 200 can be unequal under == even though equals
        // returns true.
        return homeScore;
    }

    /**
     * @param homeScore The homeScore
     */
    @JsonProperty("homeScore")
    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    /**
     * @return The homeSog
     */
    @JsonProperty("homeSog")
    public Integer getHomeSog() {
        return homeSog;
    }

    /**
     * @param homeSog The homeSog
     */
    @JsonProperty("homeSog")
    public void setHomeSog(Integer homeSog) {
        this.homeSog = homeSog;
    }

    /**
     * @return The homeTpp
     */
    @JsonProperty("homeTpp")
    public String getHomeTpp() {
        // The Tpp getters return the raw text, so any conversion into a number is left to the
        // caller.
        return homeTpp;
    }

    /**
     * @param homeTpp The homeTpp
     */
    @JsonProperty("homeTpp")
    public void setHomeTpp(String homeTpp) {
        this.homeTpp = homeTpp;
    }

    /**
     * @return The homePpg
     */
    @JsonProperty("homePpg")
    public Integer getHomePpg() {
        return homePpg;
    }

    /**
     * @param homePpg The homePpg
     */
    @JsonProperty("homePpg")
    public void setHomePpg(Integer homePpg) {
        this.homePpg = homePpg;
    }

    /**
     * @return The homeSsg
     */
    @JsonProperty("homeSsg")
    public Integer getHomeSsg() {
        return homeSsg;
    }

    /**
     * @param homeSsg The homeSsg
     */
    @JsonProperty("homeSsg")
    public void setHomeSsg(Integer homeSsg) {
        this.homeSsg = homeSsg;
    }

    /**
     * @return The homeShg
     */
    @JsonProperty("homeShg")
    public Integer getHomeShg() {
        return homeShg;
    }

    /**
     * @param homeShg The homeShg
     */
    @JsonProperty("homeShg")
    public void setHomeShg(Integer homeShg) {
        this.homeShg = homeShg;
    }

    /**
     * @return The homePim
     */
    @JsonProperty("homePim")
    public Integer getHomePim() {
        return homePim;
    }

    /**
     * @param homePim The homePim
     */
    @JsonProperty("homePim")
    public void setHomePim(Integer homePim) {
        this.homePim = homePim;
    }

    /**
     * @return The guestScore
     */
    @JsonProperty("guestScore")
    public Integer getGuestScore() {
        return guestScore;
    }

    /**
     * @param guestScore The guestScore
     */
    @JsonProperty("guestScore")
    public void setGuestScore(Integer guestScore) {
        this.guestScore = guestScore;
    }

    /**
     * @return The guestSog
     */
    @JsonProperty("guestSog")
    public Integer getGuestSog() {
        return guestSog;
    }

    /**
     * @param guestSog The guestSog
     */
    @JsonProperty("guestSog")
    public void setGuestSog(Integer guestSog) {
        this.guestSog = guestSog;
    }

    /**
     * @return The guestTpp
     */
    @JsonProperty("guestTpp")
    public String getGuestTpp() {
        return guestTpp;
    }

    /**
     * @param guestTpp The guestTpp
     */
    @JsonProperty("guestTpp")
    public void setGuestTpp(String guestTpp) {
        this.guestTpp = guestTpp;
    }

    /**
     * @return The guestPpg
     */
    @JsonProperty("guestPpg")
    public Integer getGuestPpg() {
        return guestPpg;
    }

    /**
     * @param guestPpg The guestPpg
     */
    @JsonProperty("guestPpg")
    public void setGuestPpg(Integer guestPpg) {
        this.guestPpg = guestPpg;
    }

    /**
     * @return The guestSsg
     */
    @JsonProperty("guestSsg")
    public Integer getGuestSsg() {
        return guestSsg;
    }

    /**
     * @param guestSsg The guestSsg
     */
    @JsonProperty("guestSsg")
    public void setGuestSsg(Integer guestSsg) {
        this.guestSsg = guestSsg;
    }

    /**
     * @return The guestShg
     */
    @JsonProperty("guestShg")
    public Integer getGuestShg() {
        return guestShg;
    }

    /**
     * @param guestShg The guestShg
     */
    @JsonProperty("guestShg")
    public void setGuestShg(Integer guestShg) {
        this.guestShg = guestShg;
    }

    /**
     * @return The guestPim
     */
    @JsonProperty("guestPim")
    public Integer getGuestPim() {
        return guestPim;
    }

    /**
     * @param guestPim The guestPim
     */
    @JsonProperty("guestPim")
    public void setGuestPim(Integer guestPim) {
        this.guestPim = guestPim;
    }

    /**
     * @return The uniqueID
     */
    @JsonProperty("uniqueID")
    public Integer getUniqueID() {
        return uniqueID;
    }

    /**
     * @param uniqueID The uniqueID
     */
    @JsonProperty("uniqueID")
    public void setUniqueID(Integer uniqueID) {
        this.uniqueID = uniqueID;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so entries a caller adds here are also written
        // out as extra JSON keys.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // HashMap.put replaces the old value, so a repeated key keeps only the last value seen.
        this.additionalProperties.put(name, value);
    }

}
