/*
 * Groups the per-game header values: the two Noc strings, gameProgress, both scores and both
 * Game.BenchSide values. A single constructor call builds the object, and the getters only read it
 * back because there are no setters.
 */
package com.dalvaza.android2016.data.bean.legacy;

public class GameSituationsModelGameData {
    private String homeNoc;
    private String guestNoc;
    private int gameProgress;
    private int homeScore;
    private int guestScore;
    private Game.BenchSide homeBenchSide;
    private Game.BenchSide guestBenchSide;

    /**
     * Home and guest arguments come in same-typed pairs, so callers must keep home before guest.
     * Values are stored without null checks, so a null Noc or bench side comes back as null.
     */
    public GameSituationsModelGameData(String homeNoc, String guestNoc, int gameProgress,
                                       int homeScore, int guestScore,
                                       Game.BenchSide homeBenchSide, Game.BenchSide guestBenchSide) {
        this.homeNoc = homeNoc;
        this.guestNoc = guestNoc;
        this.gameProgress = gameProgress;
        this.homeScore = homeScore;
        this.guestScore = guestScore;
        this.homeBenchSide = homeBenchSide;
        this.guestBenchSide = guestBenchSide;
    }

    public String getHomeNoc() {
        return homeNoc;
    }

    public String getGuestNoc() {
        return guestNoc;
    }

    public int getGameProgress() {
        return gameProgress;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public Game.BenchSide getHomeBenchSide() {
        return homeBenchSide;
    }

    public Game.BenchSide getGuestBenchSide() {
        return guestBenchSide;
    }
}
