/*
 * Holds one team's row of figures: an order, a team code string, either a float progress or an int
 * minutes value, and six integer statistics. There are no setters, so whichever constructor is
 * used fixes every value the row will report. The field the constructor does not set keeps its
 * default of zero.
 */
package com.dalvaza.android2016.data.bean.entity.statistics;

public class TeamStatisticsData {
    private int order;
    private String teamNoc;
    private float progress;
    private int minutes;
    private int statisticValue1;
    private int statisticValue2;
    private int statisticValue3;
    private int statisticValue4;
    private int statisticValue5;
    private int statisticValue6;

    /**
     * Leaves every field at its default: zeros and a null teamNoc.
     */
    public TeamStatisticsData() {
    }

    /**
     * Sets progress and leaves minutes at 0. Java picks this overload only when the third argument
     * is a float or a long, for example 0.75f. An int literal such as 90 binds to the minutes
     * overload below, because an exact int match beats widening to float.
     */
    public TeamStatisticsData(int order, String teamNoc, float progress, int statisticValue1, int statisticValue2, int statisticValue3, int statisticValue4, int statisticValue5, int statisticValue6) {
        this.order = order;
        this.teamNoc = teamNoc;
        this.progress = progress;
        this.statisticValue1 = statisticValue1;
        this.statisticValue2 = statisticValue2;
        this.statisticValue3 = statisticValue3;
        this.statisticValue4 = statisticValue4;
        this.statisticValue5 = statisticValue5;
        this.statisticValue6 = statisticValue6;
    }

    /**
     * Sets minutes and leaves progress at 0.0f.
     */
    public TeamStatisticsData(int order, String teamNoc, int minutes, int statisticValue1, int statisticValue2, int statisticValue3, int statisticValue4, int statisticValue5, int statisticValue6) {
        this.order = order;
        this.teamNoc = teamNoc;
        this.minutes = minutes;
        this.statisticValue1 = statisticValue1;
        this.statisticValue2 = statisticValue2;
        this.statisticValue3 = statisticValue3;
        this.statisticValue4 = statisticValue4;
        this.statisticValue5 = statisticValue5;
        this.statisticValue6 = statisticValue6;
    }

    public int getOrder() {
        return order;
    }

    public String getTeamNoc() {
        return teamNoc;
    }

    public float getProgress() {
        return progress;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getStatisticValue1() {
        return statisticValue1;
    }

    public int getStatisticValue2() {
        return statisticValue2;
    }

    public int getStatisticValue3() {
        return statisticValue3;
    }

    public int getStatisticValue4() {
        return statisticValue4;
    }

    public int getStatisticValue5() {
        return statisticValue5;
    }

    public int getStatisticValue6() {
        return statisticValue6;
    }
}
