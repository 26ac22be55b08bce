/*
 * Groups the home team's five statistic blocks (gk, pen, pk, pp, se) behind read-only getters, in
 * the same shape as GuestTeamStatistics.
 */
package com.dalvaza.android2016.data.bean.entity.gamedetail;

import com.dalvaza.android2016.data.bean.legacy.StatisticGK;
import com.dalvaza.android2016.data.bean.legacy.StatisticPEN;
import com.dalvaza.android2016.data.bean.legacy.StatisticPK;
import com.dalvaza.android2016.data.bean.legacy.StatisticPP;
import com.dalvaza.android2016.data.bean.legacy.StatisticSe;

/**
 * No constructor or setter fills the fields here, so every getter returns null until something
 * outside writes the private fields.
 */
public class HomeTeamStatistics {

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
