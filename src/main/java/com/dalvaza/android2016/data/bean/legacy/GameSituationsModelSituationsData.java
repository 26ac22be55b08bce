/*
 * Bundles the situation data for one game: the shot situations, a score list, per-period stats and
 * situations keyed by String, and whole-game stats. The constructor keeps the caller's collections
 * as given, and each getter returns that same reference, so a change made through a getter is seen
 * by every holder of this object.
 */
package com.dalvaza.android2016.data.bean.legacy;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class GameSituationsModelSituationsData {
    private LinkedList<SituationExtended> shotSituations;
    private LinkedList<IceRinkScore> scoreList;
    /**
     * LinkedHashMap keeps insertion order, so iterating periodStats yields periods in the order
     * the caller added them. periodSituations is typed only as Map, so no iteration order is
     * promised for it.
     */
    private LinkedHashMap<String, GamePeriodStats> periodStats;
    private GamePeriodStats gameStats;
    private Map<String, LinkedList<SituationExtended>> periodSituations;

    public GameSituationsModelSituationsData(LinkedList<SituationExtended> shotSituations,
                                             LinkedList<IceRinkScore> scoreList,
                                             LinkedHashMap<String, GamePeriodStats> periodStats,
                                             GamePeriodStats gameStats,
                                             Map<String, LinkedList<SituationExtended>> periodSituations) {
        this.shotSituations = shotSituations;
        this.scoreList = scoreList;
        this.periodStats = periodStats;
        this.gameStats = gameStats;
        this.periodSituations = periodSituations;
    }

    public LinkedList<SituationExtended> getShotSituations() {
        return shotSituations;
    }

    public LinkedList<IceRinkScore> getScoreList() {
        return scoreList;
    }

    public LinkedHashMap<String, GamePeriodStats> getPeriodStats() {
        return periodStats;
    }

    public GamePeriodStats getGameStats() {
        return gameStats;
    }

    public Map<String, LinkedList<SituationExtended>> getPeriodSituations() {
        return periodSituations;
    }
}
