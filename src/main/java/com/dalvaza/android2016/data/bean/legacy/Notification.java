/*
 * Holds one notification setting, split into two groups. The first is a local key, a tournament id
 * plus either a game number or a noc, which Jackson ignores. The second is a set of server values
 * (local, goal, period, game, team), stored as ints and written to JSON. The boolean views read
 * any value above zero as on, and the boolean setters write 1 or 0.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 This class represents a notification setting.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notification {

    public static final String TOURNAMENT_ID_COLUMN = "tournamentID";
    public static final String GAME_NUMBER_COLUMN = "gameNumber";
    public static final String NOC_COLUMN = "noc";
    public static final String NOTIFICATION_ON = "notificationOn";

    /* Local */
    @JsonIgnore
    private int tournamentID;
    /**
     * JsonIgnore keeps these key fields out of JSON in both directions, so they must be set in
     * code.
     */
    @JsonIgnore
    private int gameNumber;
    @JsonIgnore
    private String noc;

    /* Server */
    private int local;
    @JsonProperty("goal")
    private int goal;
    @JsonProperty("period")
    private int period;
    @JsonProperty("game")
    private int game;
    @JsonProperty("team")
    private int team;

    public Notification() {
    }

    /**
     * Copies all eight fields one by one; noc is shared by reference, which is harmless because
     * strings are immutable.
     */
    public Notification(Notification notification) {
        tournamentID = notification.getTournamentID();
        gameNumber = notification.getGameNumber();
        noc = notification.getNoc();

        local = notification.getLocal();
        goal = notification.getGoal();
        period = notification.getPeriod();
        game = notification.getGame();
        team = notification.getTeam();
    }

    /**
     * Game-level key: noc stays null.
     */
    public Notification(int tournamentID, int gameNumber) {
        this.tournamentID = tournamentID;
        this.gameNumber = gameNumber;
    }

    /**
     * Team-level key: gameNumber stays 0.
     */
    public Notification(int tournamentID, String noc) {
        this.tournamentID = tournamentID;
        this.noc = noc;
    }

    public int getTournamentID() {
        return tournamentID;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public String getNoc() {
        return noc;
    }

    public void setTournamentID(int tournamentID) {
        this.tournamentID = tournamentID;
    }


    public void setGameNumber(int gameNumber) {
        this.gameNumber = gameNumber;
    }

    public void setNoc(String noc) {
        this.noc = noc;
    }


    public int getLocal() {
        return local;
    }

    /**
     * JsonIgnore stops Jackson from treating isGoal as a second goal property, so the raw int from
     * getGoal is what gets written. For example, goal 2 reads as true here.
     */
    @JsonIgnore
    public boolean isGoal() {
        return goal > 0;
    }

    @JsonIgnore
    public boolean isPeriod() {
        return period > 0;
    }

    @JsonIgnore
    public boolean isGame() {
        return game > 0;
    }

    @JsonIgnore
    public boolean isTeam() {
        return team > 0;
    }

    public void setLocal(int local) {
        this.local = local;
    }


    public int getGoal() {
        return goal;
    }

    public int getPeriod() {
        return period;
    }

    public int getGame() {
        return game;
    }

    public int getTeam() {
        return team;
    }

    /**
     * JsonIgnore keeps Jackson from binding this boolean setter to goal. true stores 1 and false
     * stores 0, so a stored value such as 2 becomes 1 after a round trip through isGoal and
     * setGoal.
     */
    @JsonIgnore
    public void setGoal(boolean goal) {
        this.goal = goal ? 1 : 0;
    }

    @JsonIgnore
    public void setPeriod(boolean period) {
        this.period = period ? 1 : 0;
    }

    @JsonIgnore
    public void setGame(boolean game) {
        this.game = game ? 1 : 0;
    }
}
