/*
 * Holds the scoreboard for one game as read from JSON. It carries the game number, both teams and
 * their scores, a progress code with its name and percentage, a Gamestats object, a penalty list
 * and five per-category statistic lists. Every named property is bound through JsonProperty on the
 * field, getter and setter. Keys with no binding are stored by the any-setter and written back by
 * the any-getter. On output, null values are skipped and keys follow the declared order.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 This class represents a scoreboard item.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "gameNumber",
        "homeTeam",
        "guestTeam",
        "homeTeamScore",
        "guestTeamScore",
        "progressCode",
        "progressCodeName",
        "progressPerc",
        "gamestats",
        "penalties",
        "stats_gk",
        "stats_pen",
        "stats_se",
        "stats_pp",
        "stats_pk"
})
public class Scoreboard {

    // Scalars are boxed types, so a key absent from the JSON stays null and is dropped on output
    // instead of turning into 0.
    @JsonProperty("gameNumber")
    private Integer gameNumber;
    @JsonProperty("gamestats")
    private Gamestats gamestats;
    @JsonProperty("guestTeam")
    private String guestTeam;
    @JsonProperty("guestTeamScore")
    private Integer guestTeamScore;
    @JsonProperty("homeTeam")
    private String homeTeam;
    @JsonProperty("homeTeamScore")
    private Integer homeTeamScore;
    @JsonProperty("progressCode")
    private String progressCode;
    @JsonProperty("progressCodeName")
    private String progressCodeName;
    // Whatever integer the JSON holds is kept as is; nothing here checks that it falls between 0
    // and 100.
    @JsonProperty("progressPerc")
    private Integer progressPerc;
    // Lists start as empty ArrayLists, so JSON without the key yields an empty list rather than
    // null. An explicit JSON null passes through the setter and replaces the list with null, which
    // breaks that guarantee.
    @JsonProperty("penalties")
    private List<Penalty> penalties = new ArrayList<Penalty>();
    // The JSON keys use snake_case names such as stats_gk, while the accessors are named
    // getStatsGk and so on. The JsonProperty values tie the two together, so renaming a method
    // does not change the key.
    @JsonProperty("stats_gk")
    private List<StatisticGK> stats_gk = new ArrayList<StatisticGK>();
    @JsonProperty("stats_pen")
    private List<StatisticPEN> stats_pen = new ArrayList<StatisticPEN>();
    @JsonProperty("stats_se")
    private List<StatisticSe> stats_se = new ArrayList<StatisticSe>();
    @JsonProperty("stats_pp")
    private List<StatisticPP> stats_pp = new ArrayList<StatisticPP>();
    @JsonProperty("stats_pk")
    private List<StatisticPK> stats_pk = new ArrayList<StatisticPK>();
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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
     * @return The homeTeam
     */
    @JsonProperty("homeTeam")
    public String getHomeTeam() {
        return homeTeam;
    }

    /**
     * @param homeTeam The homeTeam
     */
    @JsonProperty("homeTeam")
    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    /**
     * @return The guestTeam
     */
    @JsonProperty("guestTeam")
    public String getGuestTeam() {
        return guestTeam;
    }

    /**
     * @param guestTeam The guestTeam
     */
    @JsonProperty("guestTeam")
    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    /**
     * @return The homeTeamScore
     */
    @JsonProperty("homeTeamScore")
    public Integer getHomeTeamScore() {
        return homeTeamScore;
    }

    /**
     * @param homeTeamScore The homeTeamScore
     */
    @JsonProperty("homeTeamScore")
    public void setHomeTeamScore(Integer homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    /**
     * @return The guestTeamScore
     */
    @JsonProperty("guestTeamScore")
    public Integer getGuestTeamScore() {
        return guestTeamScore;
    }

    /**
     * @param guestTeamScore The guestTeamScore
     */
    @JsonProperty("guestTeamScore")
    public void setGuestTeamScore(Integer guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    /**
     * @return The progressCode
     */
    @JsonProperty("progressCode")
    public String getProgressCode() {
        return progressCode;
    }

    /**
     * @param progressCode The progressCode
     */
    @JsonProperty("progressCode")
    public void setProgressCode(String progressCode) {
        this.progressCode = progressCode;
    }

    /**
     * @return The progressCodeName
     */
    @JsonProperty("progressCodeName")
    public String getProgressCodeName() {
        return progressCodeName;
    }

    /**
     * @param progressCodeName The progressCodeName
     */
    @JsonProperty("progressCodeName")
    public void setProgressCodeName(String progressCodeName) {
        this.progressCodeName = progressCodeName;
    }

    /**
     * @return The progressPerc
     */
    @JsonProperty("progressPerc")
    public Integer getProgressPerc() {
        return progressPerc;
    }

    /**
     * @param progressPerc The progressPerc
     */
    @JsonProperty("progressPerc")
    public void setProgressPerc(Integer progressPerc) {
        this.progressPerc = progressPerc;
    }

    /**
     * @return The gamestats
     */
    @JsonProperty("gamestats")
    public Gamestats getGamestats() {
        return gamestats;
    }

    /**
     * @param gamestats The gamestats
     */
    @JsonProperty("gamestats")
    public void setGamestats(Gamestats gamestats) {
        this.gamestats = gamestats;
    }

    /**
     * @return The penalties
     */
    @JsonProperty("penalties")
    public List<Penalty> getPenalties() {
        // Returns the stored list itself, so callers that add or remove penalties change this
        // scoreboard and its serialized output.
        return penalties;
    }

    /**
     * @param penalties The penalties
     */
    @JsonProperty("penalties")
    public void setPenalties(List<Penalty> penalties) {
        this.penalties = penalties;
    }

    /**
     * @return The StatsGk
     */
    @JsonProperty("stats_gk")
    public List<StatisticGK> getStatsGk() {
        return stats_gk;
    }

    /**
     * @param StatsGk The statsGk
     */
    @JsonProperty("stats_gk")
    public void setStasGk(List<StatisticGK> StatsGk) {
        this.stats_gk = StatsGk;
    }

    /**
     * @return The StatsPen
     */
    @JsonProperty("stats_pen")
    public List<StatisticPEN> getStatsPen() {
        return stats_pen;
    }

    /**
     * @param StatsPen The statsPen
     */
    @JsonProperty("stats_pen")
    public void setStatsPen(List<StatisticPEN> StatsPen) {
        this.stats_pen = StatsPen;
    }

    /**
     * @return The StatsSe
     */
    @JsonProperty("stats_se")
    public List<StatisticSe> getStatsSe() {
        return stats_se;
    }

    /**
     * @param StatsSe The statsSe
     */
    @JsonProperty("stats_se")
    public void setStatsSe(List<StatisticSe> StatsSe) {
        this.stats_se = StatsSe;
    }

    /**
     * @return The StatsPp
     */
    @JsonProperty("stats_pp")
    public List<StatisticPP> getStatsPp() {
        return stats_pp;
    }

    /**
     * @param StatsPp The statsPp
     */
    @JsonProperty("stats_pp")
    public void setStatsPp(List<StatisticPP> StatsPp) {
        this.stats_pp = StatsPp;
    }

    /**
     * @return The StatsPk
     */
    @JsonProperty("stats_pk")
    public List<StatisticPK> getStatsPk() {
        return stats_pk;
    }

    /**
     * @param StatsPk The statsPk
     */
    @JsonProperty("stats_pk")
    public void setStatsPk(List<StatisticPK> StatsPk) {
        this.stats_pk = StatsPk;
    }

    // Exposes the live map; its entries are serialized as top-level keys after the named
    // properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Receives each JSON key that has no matching JsonProperty. For example, a key "period" with
    // value 2 is stored as the entry period -> 2; if the key repeats, only the last value is kept.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


}
