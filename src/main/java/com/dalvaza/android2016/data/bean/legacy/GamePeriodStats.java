/*
 * Holds six per-period integers (goals, ssg, spg, ssp, and the home and guest scores). They are
 * set once by the constructor and only read back, since the class has no setters.
 */
package com.dalvaza.android2016.data.bean.legacy;

public class GamePeriodStats {
    private int goals;
    private int ssg;
    private int spg;
    private int ssp;
    private int homeScore;
    private int guestScore;

    /**
     * All six parameters are ints, so swapping two at a call site still compiles and quietly mixes
     * up the values.
     */
    public GamePeriodStats(int goals, int ssg, int spg, int ssp, int homeScore, int guestScore) {
        this.goals = goals;
        this.ssg = ssg;
        this.spg = spg;
        this.ssp = ssp;
        this.homeScore = homeScore;
        this.guestScore = guestScore;
    }

    public int getGoals() {
        return goals;
    }

    public int getSsg() {
        return ssg;
    }

    public int getSpg() {
        return spg;
    }

    public int getSsp() {
        return ssp;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }
}
