/*
 * Links a GuessUser to a tournament id for a leaderboard entry, mapped from JSON by Gson.
 */
package com.dalvaza.android2016.data.bean.entity.guessing;

import com.google.gson.annotations.SerializedName;

public class LeaderBoardTotalUser {

    @SerializedName("user")
    private GuessUser user;
    @SerializedName("tournamentId")
    private int tournamentId;

    public LeaderBoardTotalUser() {
    }

    /**
     * Sets only the user. tournamentId stays 0.
     */
    public LeaderBoardTotalUser(GuessUser user) {
        this.user = user;
    }

    public GuessUser getUser() {
        return user;
    }

    public int getTournamentId() {
        return tournamentId;
    }
}
