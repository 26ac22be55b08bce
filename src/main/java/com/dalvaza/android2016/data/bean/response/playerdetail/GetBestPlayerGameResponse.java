/*
 * Jackson wrapper for a player's standout games: the tournament and member ids plus two nested
 * objects, one for the most-goals game and one for the best-player game. Jackson decodes each
 * nested key into its own response class through that class's annotations, so changes to those
 * classes change this payload too.
 */
package com.dalvaza.android2016.data.bean.response.playerdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetBestPlayerGameResponse {

    /**
     * The key here is "tournamentId" with a lowercase d, unlike "tournamentID" in the game-detail
     * and my-team responses, so the two spellings are not interchangeable.
     */
    @JsonProperty("tournamentId")
    private int tournamentId;

    @JsonProperty("memberId")
    private int memberId;

    /**
     * Null when the player has no such game in the payload, as is "bestPlayerGame" below, so check
     * both before reading their Game.
     */
    @JsonProperty("mostGoalsGame")
    private MostGoalsGameResponse mostGoalsGame;

    @JsonProperty("bestPlayerGame")
    private BestPlayerGameResponse bestPlayerGame;

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMostGoalsGame(MostGoalsGameResponse mostGoalsGame) {
        this.mostGoalsGame = mostGoalsGame;
    }

    public void setBestPlayerGame(BestPlayerGameResponse bestPlayerGame) {
        this.bestPlayerGame = bestPlayerGame;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public int getMemberId() {
        return memberId;
    }

    public MostGoalsGameResponse getMostGoalsGame() {
        return mostGoalsGame;
    }

    public BestPlayerGameResponse getBestPlayerGame() {
        return bestPlayerGame;
    }
}
