/*
 * Jackson bean for the game in which a player was named best player, holding the Game and the
 * "against" opponent string; it is nested under "bestPlayerGame" in GetBestPlayerGameResponse.
 */
package com.dalvaza.android2016.data.bean.response.playerdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dalvaza.android2016.data.bean.legacy.Game;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BestPlayerGameResponse {

	@JsonProperty("game")
	private Game game;

    /**
     * Null if the key is absent; the setters allow building the object without JSON.
     */
    @JsonProperty("against")
    private String against;

    public void setAgainst(String against) {
        this.against = against;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public String getAgainst() {
        return against;
    }

    public Game getGame() {
        return game;
    }
}
