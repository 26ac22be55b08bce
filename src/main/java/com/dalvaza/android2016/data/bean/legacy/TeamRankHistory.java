/*
 * Carries one rank-history entry that links a tournament to a referenced tournament and game, with
 * long and short names, category, season and both teams' ranks, all as strings. Jackson maps the
 * JSON keys tournamentID and referencedTournamentID onto the camel-cased fields. The nested
 * interface lists the matching database columns and their positions.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TeamRankHistory {

    /**
     * JSON keys match case-sensitively, so without this mapping the key tournamentID would not
     * reach this field.
     */
    @JsonProperty("tournamentID")
    public String tournamentId;
    @JsonProperty("referencedTournamentID")
    public String referencedTournamentId;
    /**
     * The remaining fields have no mapping, so their JSON keys must equal the field names exactly.
     * The class also lacks ignoreUnknown, so extra keys stop a default mapper.
     */
    public String referencedGameNumber;
    public String longName;
    public String shortName;
    public String category;
    public String seasonYear;
    public String homeTeamRank;
    public String guestTeamRank;

    public TeamRankHistory() {
    }

    public TeamRankHistory(String tournamentId, String referencedTournamentId, String referencedGameNumber, String longName,
                           String shortName, String category, String seasonYear, String homeTeamRank, String guestTeamRank) {
        this.tournamentId = tournamentId;
        this.referencedTournamentId = referencedTournamentId;
        this.referencedGameNumber = referencedGameNumber;
        this.longName = longName;
        this.shortName = shortName;
        this.category = category;
        this.seasonYear = seasonYear;
        this.homeTeamRank = homeTeamRank;
        this.guestTeamRank = guestTeamRank;
    }

    /**
     * Each index constant is its column's position in PROJECTION; for example, LONG_NAME = 3 reads
     * long_name. Reordering PROJECTION without renumbering the constants makes cursor reads return
     * the wrong columns.
     */
    public interface TeamRankHistoryQuery {
        String[] PROJECTION = {
                "tournament_id",
                "referenced_tournament_id",
                "referenced_game_number",
                "long_name",
                "short_name",
                "category",
                "season_year",
                "home_team_rank",
                "guest_team_rank"
        };

        int TOURNAMENT_ID = 0;
        int REFERENCED_TOURNAMENT_ID = 1;
        int REFERENCED_GAME_NUMBER = 2;
        int LONG_NAME = 3;
        int SHORT_NAME = 4;
        int CATEGORY = 5;
        int SEASON_YEAR = 6;
        int HOME_TEAM_RANK = 7;
        int GUEST_TEAM_RANK = 8;
    }
}
