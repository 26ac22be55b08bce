/*
 * Holds the same five statistic blocks (gk, pen, pk, pp, se) as the gamedetail team statistics
 * classes, read through getters and marked for Jackson.
 */
package com.dalvaza.android2016.data.bean.entity.myteam;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.dalvaza.android2016.data.bean.legacy.StatisticGK;
import com.dalvaza.android2016.data.bean.legacy.StatisticPEN;
import com.dalvaza.android2016.data.bean.legacy.StatisticPK;
import com.dalvaza.android2016.data.bean.legacy.StatisticPP;
import com.dalvaza.android2016.data.bean.legacy.StatisticSe;

/**
 * Extra JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Statistics {

    /**
     * No constructor or setter assigns these fields, so they are only filled when something
     * outside writes them.
     */
    private StatisticGK gk;
    private StatisticPEN pen;
    private StatisticPK pk;
    private StatisticPP pp;
    private StatisticSe se;


    public StatisticGK getGk() {
        return gk;
    }

    public StatisticPK getPk() {
        return pk;
    }

    public StatisticPP getPp() {
        return pp;
    }

    public StatisticSe getSe() {
        return se;
    }

    public StatisticPEN getPen() {
        return pen;
    }

}
