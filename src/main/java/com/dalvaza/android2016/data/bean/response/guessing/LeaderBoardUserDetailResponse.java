/*
 * Gson detail of one leaderboard user: the tournament id, the GuessUser and that user's games.
 */
package com.dalvaza.android2016.data.bean.response.guessing;

import com.google.gson.annotations.SerializedName;
import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;
import com.dalvaza.android2016.data.bean.legacy.Game;

import java.util.ArrayList;

public class LeaderBoardUserDetailResponse {

	@SerializedName("tournamentId")
	private int tournamentId;

	@SerializedName("user")
	private GuessUser user;

	/**
	 * Null when the key is absent; an empty JSON array yields an empty list instead.
	 */
	@SerializedName("games")
	private ArrayList<Game> games;

	public GuessUser getUser() {
        return user;
    }

	public int getTournamentId() {
		return tournamentId;
	}

	public ArrayList<Game> getGames() {
		return games;
	}
}
