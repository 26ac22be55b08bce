/*
 * Holds a title with a float percentage and an int ranking.
 */
package com.dalvaza.android2016.data.bean.entity.myteam;

public class StatisticsData {

    private String title;
    private float percentage;
    private int ranking;

    /**
     * Leaves title null until setTitle runs.
     */
    public StatisticsData(float percentage, int ranking) {

        this.percentage = percentage;
        this.ranking = ranking;
    }

    /**
     * Title starts null, and percentage and ranking start at 0.
     */
    public StatisticsData() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getTitle() {
        return title;
    }

    public float getPercentage() {
        return percentage;
    }

    public int getRanking() {
        return ranking;
    }
}
