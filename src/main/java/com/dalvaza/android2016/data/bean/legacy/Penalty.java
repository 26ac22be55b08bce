/*
 * Holds one penalty, read by Jackson from a game-situation object; keys not declared here are
 * skipped, and each field stays null when its key is absent.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 This class represents a penalty on the scoreboard. The keys are those of a game situation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Penalty {

    @JsonProperty("noc")
    private String noc;
    @JsonProperty("playerName")
    private String playerName;
    /**
     * Boxed, so a missing jersey number reads as null rather than 0.
     */
    @JsonProperty("jerseyNumber")
    private Integer jerseyNumber;
    /**
     * The three action codes are kept as given; nothing here combines or checks them.
     */
    @JsonProperty("actionCode1")
    private String actionCode1;
    @JsonProperty("actionCode2")
    private String actionCode2;
    @JsonProperty("actionCode3")
    private String actionCode3;
    @JsonProperty("period")
    private String period;
    /**
     * Game clock as "mm:ss".
     */
    @JsonProperty("time")
    private String time;

    public String getNoc() {
        return noc;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Integer getJerseyNumber() {
        return jerseyNumber;
    }

    public String getActionCode1() {
        return actionCode1;
    }

    public String getActionCode2() {
        return actionCode2;
    }

    public String getActionCode3() {
        return actionCode3;
    }

    public String getPeriod() {
        return period;
    }

    public String getTime() {
        return time;
    }
}
