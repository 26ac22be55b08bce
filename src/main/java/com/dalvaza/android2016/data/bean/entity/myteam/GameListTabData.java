/*
 * Holds one entry of a game list: game number, progress, country, date, teams, real scores,
 * guessed scores and a selected flag. All values are fixed by one constructor. Every field has a
 * getter, and every field except the selected flag also has a setter.
 */
package com.dalvaza.android2016.data.bean.entity.myteam;

public class GameListTabData {

    /**
     * gameProgress is an int here but a String in GameDetailData, so moving a value between the
     * two needs a conversion.
     */
    private int gameProgress, gameNumber, homeTeamScore, guestTeamScore, homeGuess, guestGuess;

    private String country, myTeam, homeTeam, guestTeam;
    /**
     * Has no setter, so an entry's selection can only change by building a new instance.
     */
    private boolean isSelected;
    private long date;

    /**
     * The parameter order differs from the field order: country and date come between gameNumber
     * and the team names. The four ints homeTeamScore, guestTeamScore, homeGuess and guestGuess
     * come one after another, so swapping any of them compiles without error.
     */
    public GameListTabData(int gameProgress, int gameNumber, String country, long date, String myTeam, String homeTeam, String guestTeam,
                           int homeTeamScore, int guestTeamScore, int homeGuess, int guestGuess, boolean isSelected) {

        this.gameProgress = gameProgress;
        this.gameNumber = gameNumber;
        this.country = country;
        this.date = date;
        this.myTeam = myTeam;
        this.homeTeam = homeTeam;
        this.guestTeam = guestTeam;
        this.homeTeamScore = homeTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.homeGuess = homeGuess;
        this.guestGuess = guestGuess;
        this.isSelected = isSelected;
    }

    public void setGameProgress(int gameProgress) {
        this.gameProgress = gameProgress;
    }

    public void setGameNumber(int gameNumber) {
        this.gameNumber = gameNumber;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setMyTeam(String myTeam) {
        this.myTeam = myTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHomeGuess(int homeGuess) {
        this.homeGuess = homeGuess;
    }

    public void setGuestGuess(int guestGuess) {
        this.guestGuess = guestGuess;
    }

    public int getGameProgress() {
        return gameProgress;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public String getCountry() {
        return country;
    }

    public long getDate() {
        return date;
    }

    public String getMyTeam() {
        return myTeam;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHomeGuess() {
        return homeGuess;
    }

    public int getGuestGuess() {
        return guestGuess;
    }

    /**
     * Returns the flag given at construction, since nothing else writes it.
     */
    public boolean isSelected() {
        return isSelected;
    }
}
