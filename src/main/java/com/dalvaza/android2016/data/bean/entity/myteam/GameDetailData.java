/*
 * Holds seven display strings for one game: progress, country, three periods, periodOt and
 * periodGws. Every field is a String, so numbers must be formatted before they are stored.
 */
package com.dalvaza.android2016.data.bean.entity.myteam;

public class GameDetailData {

    private String gameProgress, country, period1, period2, period3, periodOt, periodGws;

    /**
     * Every field stays null until its setter runs.
     */
    public GameDetailData() {
    }

    /**
     * All seven parameters are Strings, so arguments in the wrong order compile without error and
     * fill the wrong fields. Keep calls in the order of the parameters.
     */
    public GameDetailData(String gameProgress, String country, String period1, String period2, String period3, String periodOt, String periodGws) {

        this.gameProgress = gameProgress;
        this.country = country;
        this.period1 = period1;
        this.period2 = period2;
        this.period3 = period3;
        this.periodOt = periodOt;
        this.periodGws = periodGws;
    }

    public void setGameProgress(String gameProgress) {
        this.gameProgress = gameProgress;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPeriod1(String period1) {
        this.period1 = period1;
    }

    public void setPeriod2(String period2) {
        this.period2 = period2;
    }

    public void setPeriod3(String period3) {
        this.period3 = period3;
    }

    public void setPeriodOt(String periodOt) {
        this.periodOt = periodOt;
    }

    public void setPeriodGws(String periodGws) {
        this.periodGws = periodGws;
    }

    public String getGameProgress() {
        return gameProgress;
    }

    public String getCountry() {
        return country;
    }

    public String getPeriod1() {
        return period1;
    }

    public String getPeriod2() {
        return period2;
    }

    public String getPeriod3() {
        return period3;
    }

    public String getPeriodOt() {
        return periodOt;
    }

    public String getPeriodGws() {
        return periodGws;
    }

}
