/*
 * Holds one titled season entry with the home and guest team ranks, as two strings and two ints.
 */
package com.dalvaza.android2016.data.bean.entity.gamedetail;

public class TeamRankHistoryData {

    private String title, season;
    private int homeTeamRank, guestTeamRank;

    /**
     * Title and season start null and both ranks start at 0, so a rank read before its setter runs
     * is 0.
     */
    public TeamRankHistoryData() {
    }

    /**
     * The two rank ints sit next to each other, so swapping them compiles without error and
     * exchanges home and guest.
     */
    public TeamRankHistoryData(String title, String season, int homeTeamRank, int guestTeamRank) {

        this.title = title;
        this.season = season;
        this.homeTeamRank = homeTeamRank;
        this.guestTeamRank = guestTeamRank;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setHomeTeamRank(int homeTeamRank) {
        this.homeTeamRank = homeTeamRank;
    }

    public void setGuestTeamRank(int guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public String getTitle() {
        return title;
    }

    public String getSeason() {
        return season;
    }

    public int getHomeTeamRank() {
        return homeTeamRank;
    }

    public int getGuestTeamRank() {
        return guestTeamRank;
    }
}
