/*
 * Gson page of a per-game leaderboard: a total count, the current user as "me", and the listed
 * users.
 */
package com.dalvaza.android2016.data.bean.response.guessing;

import com.google.gson.annotations.SerializedName;
import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;
import com.dalvaza.android2016.data.bean.entity.guessing.LeaderBoardGameUser;

import java.util.ArrayList;

public class LeaderBoardGameResponse {

	/**
	 * Read as sent, not counted from users, so it can differ from users.size(), for example when
	 * only part of the board is returned.
	 */
	@SerializedName("total")
	private int total;

	@SerializedName("me")
	private GuessUser me;

	@SerializedName("users")
	private ArrayList<LeaderBoardGameUser> users;

	public int getTotal() {
		return total;
	}

	public GuessUser getMe() {
        return me;
    }

	public ArrayList<LeaderBoardGameUser> getUsers() {
		return users;
	}

}
