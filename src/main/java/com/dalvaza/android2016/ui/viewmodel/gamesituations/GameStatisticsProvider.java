/*
 * Turns a game's situation records into the lists, scores and statistics that the game screens
 * show. getShotsFromCursor keeps only shots, groups them by period and wraps each group in
 * period_start and period_end entries. The score and statistics methods then walk such a list,
 * resetting counts at each period start and recording them at each period end. The text methods
 * build labels from string resources through the Context given to the constructor, which is the
 * only state the class holds.
 */
package com.dalvaza.android2016.ui.viewmodel.gamesituations;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.TextUtils;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.GamePeriodScore;
import com.dalvaza.android2016.data.bean.legacy.GamePeriodStats;
import com.dalvaza.android2016.data.bean.legacy.IceRinkScore;
import com.dalvaza.android2016.data.bean.legacy.Situation;
import com.dalvaza.android2016.data.bean.legacy.SituationExtended;
import com.dalvaza.android2016.ui.viewmodel.game.GameProvider;
import com.dalvaza.android2016.utils.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GameStatisticsProvider {

    private Context mContext;

    public GameStatisticsProvider(Context context) {
        mContext = context;
    }

    /**
     * Precondition: the cursor must already be on a row, because the do-while reads the current
     * row before the first moveToNext. Rows that are not shots are skipped.
     */
    public LinkedList<SituationExtended> getShotsFromCursor(Cursor cursor, int gameState) {

        GameProvider gameProvider = App.getInstance().getGameProvider();

        LinkedList<SituationExtended> shots = new LinkedList<>();

        // Keeps periods in the order of their first shot, so a period code that shows up again
        // later adds to its earlier group instead of starting a new one.
        LinkedHashMap<String, List<SituationExtended>> situationsPerPeriod = new LinkedHashMap<>();

        do {
            SituationExtended situationExtended = new SituationExtended(cursor);
            String periodCode = situationExtended.getPeriod();

            // process only shots
            if (situationExtended.isSituationTypeShot()) {
                if (!situationsPerPeriod.containsKey(periodCode)) {
                    List<SituationExtended> list = new LinkedList<>();
                    list.add(situationExtended);
                    situationsPerPeriod.put(periodCode, list);
                } else {
                    situationsPerPeriod.get(periodCode).add(situationExtended);
                }
            }
        } while (cursor.moveToNext());


        // period and code of the previously processed period
        String period = null;
        String periodCode = null;
        // For periods A then B the list becomes start A, A's shots, end A, start B, B's shots; an
        // end entry for the last period is added only below.
        for (Map.Entry<String, List<SituationExtended>> situations : situationsPerPeriod.entrySet()) {
            String currentPeriod = gameProvider.getPeriod(situations.getKey());
            String currentPeriodCode = situations.getKey();

            if (TextUtils.isEmpty(periodCode)) {
                shots.add(new SituationExtended("period_start", currentPeriod, currentPeriodCode));
                shots.addAll(situations.getValue());
            } else {
                shots.add(new SituationExtended("period_end", period, periodCode));
                shots.add(new SituationExtended("period_start", currentPeriod, currentPeriodCode));
                shots.addAll(situations.getValue());
            }

            period = gameProvider.getPeriod(currentPeriodCode);
            periodCode = currentPeriodCode;
        }

        // The closing period_end and game_end entries are added only when gameState equals 100 and
        // at least one shot was found; otherwise the last period has no end entry.
        if (gameState == 100 && shots.size() != 0) {
            shots.add(new SituationExtended("period_end", period, periodCode));
            shots.add(new SituationExtended("game_end", period, periodCode));
        }

        return shots;
    }

    /**
     * Returns one running score per input situation, in input order, so element k is the score
     * after situation k. Only goal situations count, and a goal whose code matches neither team
     * code (case-insensitive) changes neither count. Example: home goal, other event, guest goal
     * gives 1:0, 1:0, 1:1.
     */
    public LinkedList<IceRinkScore> calculateScoresForSituations(String homeCode, String guestCode, LinkedList<Situation> situations) {
        LinkedList<IceRinkScore> scores = new LinkedList<>();

        int i = 0;
        int j = 0;

        for (Situation situation : situations) {
            String code = situation.getNoc();

            if (situation.isSituationTypeGoal()) {
                if (code.equalsIgnoreCase(homeCode)) {
                    i++;
                } else if (code.equalsIgnoreCase(guestCode)) {
                    j++;
                }
            }

            scores.add(new IceRinkScore(i, j));
        }
        return scores;
    }

    /**
     * Same running score, but it counts entries whose shot type is G; a null list gives an empty
     * result.
     */
    public LinkedList<IceRinkScore> calculateScoresForShots(String homeCode, String guestCode, LinkedList<SituationExtended> situations) {
        LinkedList<IceRinkScore> scores = new LinkedList<>();

        if (situations == null) return scores;

        int i = 0;
        int j = 0;

        for (Situation situation : situations) {
            String code = situation.getNoc();

            if (situation.isShotTypeG()) {
                if (code.equalsIgnoreCase(homeCode)) {
                    i++;
                } else if (code.equalsIgnoreCase(guestCode)) {
                    j++;
                }
            }

            scores.add(new IceRinkScore(i, j));
        }
        return scores;
    }

    /**
     * Jersey number 0 on a situation of type P gives the localised team-penalty label, and any
     * other 0 gives an empty string. Otherwise the number and the name are joined by a space, for
     * example "17 " followed by the name.
     */
    public String getSituationPlayer(Situation situation) {
        String number = String.valueOf(situation.getJerseyNumber());
        String situationType = situation.getType();
        String playerName = situation.getPlayerName();
        if ("0".equals(number) && "P".equals(situationType)) {
            return mContext.getString(R.string.game_detail_actions_team_penalty);
        } else if (!"0".equals(number)) {
            return number + " " + playerName;
        } else {
            return "";
        }
    }

    public String getSituationAction(Situation situation) {
        StringBuilder sb = new StringBuilder();
        String actionCode1 = situation.getActionCode1();
        String actionCode2 = situation.getActionCode2();
        String actionCode3 = situation.getActionCode3();

        // Only the text before the first colon is looked up as a string name, and the segment
        // after it is appended unchanged; the value must contain a colon because index 1 is read.
        if (actionCode3 != null && actionCode3.contains("Assist")) {
            String[] code3Split = actionCode3.split(":");
            actionCode3 = Utils.getStringByName(mContext, code3Split[0], false) + ":" + code3Split[1];
        }

        sb.append(Utils.getStringByName(mContext, actionCode1, false))
                .append(" ")
                .append(Utils.getStringByName(mContext, actionCode2, false))
                .append(" ")
                .append(Utils.getStringByName(mContext, actionCode3, false));
        // trim removes the separator spaces left at either end when the first or last part is
        // empty text.
        return sb.toString().trim();
    }

    /**
     * Expects a list with period start and end entries, as getShotsFromCursor builds. Counts reset
     * at each start entry and are added at each end entry, so a period without an end entry is not
     * reported. Example: start, home G, guest G, home G, end gives 2:1 for that period.
     */
    public List<GamePeriodScore> calculatePeriodScores(List<SituationExtended> situations, String homeCode, String guestCode) {
        List<GamePeriodScore> periodScores = new LinkedList<>();

        int i = 0;
        int j = 0;

        for (Situation s : situations) {
            if (s.isSituationTypePeriodEnd()) {
                periodScores.add(new GamePeriodScore(s.getPeriod(), i, j));
            } else if (s.isSituationTypePeriodStart()) {
                i = 0;
                j = 0;
            } else {
                if (s.isShotTypeG()) {
                    if (homeCode.equalsIgnoreCase(s.getNoc())) {
                        i++;
                    } else if (guestCode.equalsIgnoreCase(s.getNoc())) {
                        j++;
                    }
                }
            }
        }

        return periodScores;
    }

    /**
     * Per-period version of the shot-type counts, keyed by the period of each end entry. The map
     * keeps insertion order, and an end entry for a period already present replaces its stats. g
     * counts every G shot, while i and j count only those matching the home or guest code.
     */
    public LinkedHashMap<String, GamePeriodStats> calculatePeriodStatsFromShots(List<SituationExtended> situations, String homeCode, String guestCode) {
        LinkedHashMap<String, GamePeriodStats> periodStats = new LinkedHashMap<>();

        int g = 0;
        int ssg = 0;
        int spg = 0;
        int ssp = 0;

        int i = 0;
        int j = 0;

        for (Situation s : situations) {
            if (s.isSituationTypePeriodEnd()) {
                periodStats.put(s.getPeriod(), new GamePeriodStats(g, ssg, spg, ssp, i, j));
            } else if (s.isSituationTypePeriodStart()) {
                g = 0;
                ssg = 0;
                spg = 0;
                ssp = 0;
                i = 0;
                j = 0;
            } else {
                if (s.isShotTypeG()) {
                    if (homeCode.equalsIgnoreCase(s.getNoc())) {
                        i++;
                    } else if (guestCode.equalsIgnoreCase(s.getNoc())) {
                        j++;
                    }
                    g++;
                } else if (s.isShotTypeSSG()) {
                    ssg++;
                } else if (s.isShotTypeSPG()) {
                    spg++;
                } else if (s.isShotTypeSSP()) {
                    ssp++;
                }
            }
        }

        return periodStats;
    }


    /**
     * Counts shot types over the whole list with no period handling; i and j are the caller's goal
     * totals and are stored unchanged.
     */
    public GamePeriodStats calculateTotalGameStatsFromShots(List<SituationExtended> situations, int i, int j) {

        int g = 0;
        int ssg = 0;
        int spg = 0;
        int ssp = 0;

        for (Situation s : situations) {
            if (s.isShotTypeG()) {
                g++;
            } else if (s.isShotTypeSSG()) {
                ssg++;
            } else if (s.isShotTypeSPG()) {
                spg++;
            } else if (s.isShotTypeSSP()) {
                ssp++;
            }
        }

        return new GamePeriodStats(g, ssg, spg, ssp, i, j);
    }

    /**
     * Splits a flat list into shot lists per period; every entry needs a non-null period. The
     * current list is stored under the previous period only when the period changes to one not yet
     * in the map, and the last list is stored after the loop. Example: periods 1, 1, 2 put the
     * shots of the first two under 1 and the third under 2. An empty input yields a null key
     * mapped to an empty list.
     */
    public Map<String, LinkedList<SituationExtended>> groupSituationsByPeriod(List<SituationExtended> situations) {
        Map<String, LinkedList<SituationExtended>> situationsMap = new HashMap<>();

        LinkedList<SituationExtended> shotsList = new LinkedList<>();
        String period = null;

        for (SituationExtended extendedSituation : situations) {

            if(period == null) period = extendedSituation.getPeriod();

            if (!extendedSituation.getPeriod().equalsIgnoreCase(period) && !situationsMap.containsKey(extendedSituation.getPeriod())) {
                situationsMap.put(period, shotsList);
                shotsList = new LinkedList<>();
            }

            if (extendedSituation.isSituationTypeShot()) {
                shotsList.add(extendedSituation);
            }

            period = extendedSituation.getPeriod();
        }

        if(!situationsMap.containsKey(period)) situationsMap.put(period, shotsList);

        return situationsMap;
    }


    /**
     * Maps G, SPG, SSG and SSP in any letter case to localised labels, and a null type gives an
     * empty string. An unknown code leaves the id at 0, getString throws
     * Resources.NotFoundException, and the raw code is returned instead.
     */
    public String getShotTypeString(String type) {
        if(type == null) return "";

        int shotResource = 0;
        switch (type.toLowerCase()) {
            case "g":
                shotResource = R.string.game_situations_shot_g_Goal_shot;
                break;
            case "spg":
                shotResource = R.string.game_situations_shot_spg_Shot_Past_Goal;
                break;
            case "ssg":
                shotResource = R.string.game_situations_shot_ssg_Shot_Saved_by_Goalie;
                break;
            case "ssp":
                shotResource = R.string.game_situations_shot_ssp_Shot_Saved_by_Player;
                break;
            default:
                break;
        }

        String shotTypeString;
        try {
            shotTypeString = mContext.getString(shotResource);
        } catch (Resources.NotFoundException e) {
            shotTypeString = type;
        }

        return shotTypeString;
    }

}
