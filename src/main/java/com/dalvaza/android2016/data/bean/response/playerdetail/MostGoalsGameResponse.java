/*
 * Jackson bean for the game in which a player scored the most goals: the goal count, the Game, and
 * the "against" opponent string.
 */
package com.dalvaza.android2016.data.bean.response.playerdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dalvaza.android2016.data.bean.legacy.Game;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MostGoalsGameResponse {

	/**
	 * Defaults to 0 when the key is missing, which cannot be told apart from a real zero-goal
	 * value.
	 */
	@JsonProperty("numGoals")
	private int numGoals;

	/**
	 * Null if absent, so a zero count with a null game means the payload held no such game.
	 */
	@JsonProperty("game")
	private Game game;

    @JsonProperty("against")
    private String against;

    public void setAgainst(String against) {
        this.against = against;
    }

    public void setNumGoals(int numGoals) {
        this.numGoals = numGoals;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public String getAgainst() {
        return against;
    }

    public int getNumGoals() {
        return numGoals;
    }

    public Game getGame() {
        return game;
    }
}
