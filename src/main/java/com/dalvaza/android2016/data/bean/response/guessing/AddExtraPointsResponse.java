/*
 * Gson result of adding extra guessing points: the tournament id and the updated GuessUser.
 */
package com.dalvaza.android2016.data.bean.response.guessing;

import com.google.gson.annotations.SerializedName;
import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;

public class AddExtraPointsResponse {

	/**
	 * Gson sets these private fields by reflection under the serialized names, so no setters are
	 * needed.
	 */
	@SerializedName("tournamentId")
    private int tournamentId;

	@SerializedName("user")
    private GuessUser user;

    public GuessUser getUser() {
        return user;
    }

    public int getTournamentId() {
        return tournamentId;
    }
}
