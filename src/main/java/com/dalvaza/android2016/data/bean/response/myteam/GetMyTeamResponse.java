/*
 * Jackson-decoded payload for the "my team" screen, extending BaseResponse with the team's games,
 * best players, news, highlights, statistics and medals. Each field is bound to a fixed JSON key
 * and read only through getters; there are no setters, so Jackson writes the private fields
 * directly.
 */
package com.dalvaza.android2016.data.bean.response.myteam;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dalvaza.android2016.data.bean.entity.myteam.Medal;
import com.dalvaza.android2016.data.bean.entity.myteam.Statistics;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.bean.legacy.Highlights;
import com.dalvaza.android2016.data.bean.legacy.News;
import com.dalvaza.android2016.data.bean.legacy.Team;
import com.dalvaza.android2016.data.bean.legacy.TeamMember;
import com.dalvaza.android2016.data.bean.response.BaseResponse;

import java.util.Date;
import java.util.List;

/**
 * Unknown keys are skipped, so new server fields do not break decoding of this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetMyTeamResponse extends BaseResponse {

    /**
     * Keys mix snake_case ("date_time", "best_players") with camelCase ("tournamentID",
     * "selectedGameNumber"); each is pinned by its annotation, so keep them exact when editing.
     * With default mapper settings Jackson reads a Date from epoch milliseconds or an ISO-8601
     * style string.
     */
    @JsonProperty("date_time")
    private Date dateTime;

    @JsonProperty("noc")
    private String noc;

    @JsonProperty("tournamentID")
    private int tournamentId;

    /**
     * An int, so it reads 0 when the key is absent, the same as an explicit 0.
     */
    @JsonProperty("selectedGameNumber")
    private int selectedGameNumber;

    @JsonProperty("team")
    private Team team;

    /**
     * Each list field is null when its key is missing, and empty only when the payload sends [].
     */
    @JsonProperty("games")
    private List<Game> games;

    @JsonProperty("best_players")
    private List<TeamMember> bestPlayers;

    @JsonProperty("news")
    private List<News> news;

    @JsonProperty("highlights")
    private List<Highlights> highlights;

    @JsonProperty("statistics")
    private Statistics statistics;

    @JsonProperty("medals")
    private List<Medal> medals;

    // GETTERS

    public Date getDateTime() {
        return dateTime;
    }

    public String getNoc() {
        return noc;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public int getSelectedGameNumber() {
        return selectedGameNumber;
    }

    public Team getTeam() {
        return team;
    }

    public List<Game> getGames() {
        return games;
    }

    public List<TeamMember> getBestPlayers() {
        return bestPlayers;
    }

    public List<News> getNews() {
        return news;
    }

    public List<Highlights> getHighlights() {
        return highlights;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public List<Medal> getMedals() {
        return medals;
    }
}
