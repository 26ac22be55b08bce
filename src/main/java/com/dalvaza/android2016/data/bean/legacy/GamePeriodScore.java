/*
 * Holds one period label with the home and guest scores for that period; with no setters, the
 * values are fixed at construction.
 */
package com.dalvaza.android2016.data.bean.legacy;

public class GamePeriodScore {
    private String period;
    private int homeScore;
    private int guestScore;

    public GamePeriodScore(String period, int homeScore, int guestScore) {
        this.period = period;
        this.homeScore = homeScore;
        this.guestScore = guestScore;
    }

    public String getPeriod() {
        return period;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }
}
