/*
 * Holds the decoded JSON of a single game's player comparison: the tournament and game number,
 * plus one TeamMember per side for best player, scoring leader and best goalkeeper. Jackson fills
 * each field through its @JsonProperty key, and the setters also let the object be built by hand.
 */
package com.dalvaza.android2016.data.bean.response.gamedetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dalvaza.android2016.data.bean.legacy.TeamMember;

/**
 * Jackson skips JSON keys with no matching property here, instead of failing the whole decode as
 * it does by default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetGameDetailPlayerComparisonResponse {

	/**
	 * The wire key is "tournamentID" with a capital D, fixed by the annotation, so renaming the
	 * Java field does not change what is read; an absent key leaves 0.
	 */
	@JsonProperty("tournamentID")
	private int tournamentId;

	@JsonProperty("gameNumber")
	private int gameNumber;

	/**
	 * Each TeamMember slot stays null when its key is missing or null in the payload, so callers
	 * must check before using it.
	 */
	@JsonProperty("homeBestPlayerOfTheGame")
	private TeamMember homeBestPlayerOfTheGame;

	@JsonProperty("guestBestPlayerOfTheGame")
	private TeamMember guestBestPlayerOfTheGame;

	@JsonProperty("homeScoringLeader")
	private TeamMember homeScoringLeader;

	@JsonProperty("guestScoringLeader")
	private TeamMember guestScoringLeader;

	@JsonProperty("homeBestGoalkeeper")
	private TeamMember homeBestGoalkeeper;

	@JsonProperty("guestBestGoalkeeper")
	private TeamMember guestBestGoalkeeper;

	// Getter methods

	public int getTournamentId() {
		return tournamentId;
	}

	/**
	 * Returns 0 when the payload had no "gameNumber" key, since the int field keeps its default.
	 */
	public int getGameNumber() {
		return gameNumber;
	}

	public TeamMember getHomeBestPlayerOfTheGame() {
		return homeBestPlayerOfTheGame;
	}

	public TeamMember getGuestBestPlayerOfTheGame() {
		return guestBestPlayerOfTheGame;
	}

	public TeamMember getHomeScoringLeader() {
		return homeScoringLeader;
	}

	public TeamMember getGuestScoringLeader() {
		return guestScoringLeader;
	}

	public TeamMember getHomeBestGoalkeeper() {
		return homeBestGoalkeeper;
	}

	public TeamMember getGuestBestGoalkeeper() {
		return guestBestGoalkeeper;
	}

	// Setter methods

	public void setTournamentId(int tournamentId) {
		this.tournamentId = tournamentId;
	}

	public void setGameNumber(int gameNumber) {
		this.gameNumber = gameNumber;
	}

	public void setHomeBestPlayerOfTheGame(TeamMember homeBestPlayerOfTheGame) {
		this.homeBestPlayerOfTheGame = homeBestPlayerOfTheGame;
	}

	public void setGuestBestPlayerOfTheGame(TeamMember guestBestPlayerOfTheGame) {
		this.guestBestPlayerOfTheGame = guestBestPlayerOfTheGame;
	}

	public void setHomeScoringLeader(TeamMember homeScoringLeader) {
		this.homeScoringLeader = homeScoringLeader;
	}

	public void setGuestScoringLeader(TeamMember guestScoringLeader) {
		this.guestScoringLeader = guestScoringLeader;
	}

	public void setHomeBestGoalkeeper(TeamMember homeBestGoalkeeper) {
		this.homeBestGoalkeeper = homeBestGoalkeeper;
	}

	public void setGuestBestGoalkeeper(TeamMember guestBestGoalkeeper) {
		this.guestBestGoalkeeper = guestBestGoalkeeper;
	}
}
