/*
 * Gson result of a guessing-points change: the tournament, the user, the affected games, and a
 * token-expiry flag with its message.
 */
package com.dalvaza.android2016.data.bean.response.guessing;

import com.google.gson.annotations.SerializedName;
import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;
import com.dalvaza.android2016.data.bean.legacy.Game;

import java.util.ArrayList;

public class GuessPointsChangesResponse {

	@SerializedName("tournamentId")
	private int tournamentId;

	@SerializedName("user")
	private GuessUser user;

	/**
	 * Stays null if the "games" key is absent, so callers must check before iterating.
	 */
	@SerializedName("games")
	private ArrayList<Game> games;

    /**
     * Defaults to false when the key is missing, so only an explicit true marks the token as
     * expired.
     */
    @SerializedName("tokenExpired")
    private boolean tokenExpired;

    /**
     * Null unless the server sends a message.
     */
    @SerializedName("tokenExpiredMessage")
    private String tokenExpiredMessage;

	public GuessUser getUser() {
		return user;
	}

	public int getTournamentId() {
		return tournamentId;
	}

	public ArrayList<Game> getGames() {
		return games;
	}

    public boolean isTokenExpired() {
        return tokenExpired;
    }

    public String getTokenExpiredMessage() {
        return tokenExpiredMessage;
    }
}
