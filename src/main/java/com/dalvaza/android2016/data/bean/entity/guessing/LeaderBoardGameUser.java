/*
 * Links a GuessUser to a tournament, a game number and that user's guessed home and guest scores,
 * mapped from JSON by Gson.
 */
package com.dalvaza.android2016.data.bean.entity.guessing;

import com.google.gson.annotations.SerializedName;

public class LeaderBoardGameUser {

    @SerializedName("user")
    private GuessUser user;
    @SerializedName("tournamentId")
    private int tournamentId;
    @SerializedName("gameNumber")
    private int gameNumber;
    @SerializedName("homeTeamGuess")
    private int homeTeamGuess;
    @SerializedName("guestTeamGuess")
    private int guestTeamGuess;

    /**
     * Leaves user null and the four ints at 0.
     */
    public LeaderBoardGameUser() {
    }

    /**
     * Sets only the user. Tournament, game number and both guesses stay 0 until set.
     */
    public LeaderBoardGameUser(GuessUser user) {
        this.user = user;
    }

    public GuessUser getUser() {
        return user;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public int getHomeTeamGuess() {
        return homeTeamGuess;
    }

    public int getGuestTeamGuess() {
        return guestTeamGuess;
    }

    /**
     * The two guesses are the only fields with setters. User, tournament and game number can't
     * change once the object exists.
     */
    public void setHomeTeamGuess(int homeTeamGuess) {
        this.homeTeamGuess = homeTeamGuess;
    }

    public void setGuestTeamGuess(int guestTeamGuess) {
        this.guestTeamGuess = guestTeamGuess;
    }
}
