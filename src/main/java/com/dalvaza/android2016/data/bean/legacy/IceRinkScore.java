package com.dalvaza.android2016.data.bean.legacy;

/**
 This class represents the running score shown on the ice rink after one situation.
 */
public class IceRinkScore {

    private final int homeScore;
    private final int guestScore;

    public IceRinkScore(int homeScore, int guestScore) {
        this.homeScore = homeScore;
        this.guestScore = guestScore;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }
}
