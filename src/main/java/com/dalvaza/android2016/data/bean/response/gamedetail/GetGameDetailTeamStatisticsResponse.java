package com.dalvaza.android2016.data.bean.response.gamedetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dalvaza.android2016.data.bean.entity.gamedetail.GuestTeamStatistics;
import com.dalvaza.android2016.data.bean.entity.gamedetail.HomeTeamStatistics;

/**
 * There are no setters, so Jackson writes the annotated package-private fields directly; unknown
 * keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetGameDetailTeamStatisticsResponse {

	@JsonProperty("guestTeam")
	GuestTeamStatistics guestTeam;

	@JsonProperty("homeTeam")
	HomeTeamStatistics homeTeam;



	// GETTER

	public HomeTeamStatistics getHomeTeam() {
		return homeTeam;
	}

	public GuestTeamStatistics getGuestTeam() {
		return guestTeam;
	}

}
