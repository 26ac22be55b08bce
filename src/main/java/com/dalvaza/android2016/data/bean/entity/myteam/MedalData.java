/*
 * Holds a season string and an int medal value for display.
 */
package com.dalvaza.android2016.data.bean.entity.myteam;

public class MedalData {

    private String season;
    private int medal;

    public MedalData(String season, int medal) {

        this.season = season;
        this.medal = medal;
    }

    public MedalData() {

    }

    public void setSeason(String season) {
        this.season = season;
    }

    /**
     * Despite its name, this setter writes the medal field. The class has no title field.
     */
    public void setTitle(int medal) {
        this.medal = medal;
    }

    public String getSeason() {
        return season;
    }

    public int getMedal() {
        return medal;
    }
}
