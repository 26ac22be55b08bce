/*
 * Converts a caller-supplied cursor of team statistics into TeamStatisticsData objects and passes
 * the list to a bound TeamStatisticsView. The statType argument picks which of five nested query
 * layouts the rows follow. That choice decides which column indices are read and which constructor
 * slot each value lands in. Each nested interface pairs a PROJECTION with index constants giving
 * every column's position in it. onCreate and bindView only delegate to the base class.
 */
package com.dalvaza.android2016.ui.viewmodel.statistics;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvaza.android2016.data.bean.entity.statistics.TeamStatisticsData;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class TeamStatisticsViewModel extends BaseViewModel<TeamStatisticsView> {

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
    }

    @Override
    public void bindView(@NonNull TeamStatisticsView view) {
        super.bindView(view);
    }

    /**
     * Cursor loading tasks
     */
    public void showData(Cursor data,int statType) {
        // A null or zero-row cursor still reaches the view, as this empty list, through the same
        // showData call.
        ArrayList<TeamStatisticsData> teamStatisticsArrayList = new ArrayList<TeamStatisticsData>();
        if (data != null && data.getCount() != 0) {
            // Add all records
            data.moveToFirst();
            TeamStatisticsData element;
            while (!data.isAfterLast()) {
                // A fresh default object is made for each row. It is kept when statType is outside
                // 0 to 4, so the list always holds one element per row.
                element = new TeamStatisticsData();
                // Each case reads columns by its own query's constants because the layouts differ.
                // The constructor's first slots always take rank, noc and a float value, and games
                // always goes into the fourth slot.
                switch (statType) {
                    case 0:
                        // GF
                        element = new TeamStatisticsData(
                                data.getInt(StatisticsSeQuery.RANK),
                                data.getString(StatisticsSeQuery.NOC),
                                data.getFloat(StatisticsSeQuery.EFFICIENCY),
                                data.getInt(StatisticsSeQuery.GAMES),
                                data.getInt(StatisticsSeQuery.GOALS),
                                data.getInt(StatisticsSeQuery.SHOTS),
                                -1, -1, -1);
                        break;
                    // Example: a row with rank 3, goals 5, advantage 20, games 4 and efficiency
                    // 25.0 gives TeamStatisticsData(3, noc, 25.0f, 4, 20, 5, -1, -1, -1). The
                    // trailing -1 values fill slots this layout has no column for.
                    case 1:
                        // PP
                        element = new TeamStatisticsData(
                                data.getInt(StatisticsPPQuery.RANK),
                                data.getString(StatisticsPPQuery.NOC),
                                data.getFloat(StatisticsPPQuery.EFFICIENCY),
                                data.getInt(StatisticsPPQuery.GAMES),
                                data.getInt(StatisticsPPQuery.ADVANTAGE),
                                data.getInt(StatisticsPPQuery.GOALS),
                                -1, -1, -1);
                        break;
                    case 2:
                        // PK
                        element = new TeamStatisticsData(
                                data.getInt(StatisticsPKQuery.RANK),
                                data.getString(StatisticsPKQuery.NOC),
                                data.getFloat(StatisticsPKQuery.EFFICIENCY),
                                data.getInt(StatisticsPKQuery.GAMES),
                                data.getInt(StatisticsPKQuery.DISADVANTAGE),
                                data.getInt(StatisticsPKQuery.GOALS),
                                -1, -1, -1);
                        break;
                    // The goalkeeping layout fills seven slots: after games come goals, saves and
                    // shots on goal, leaving only the last two as -1.
                    case 3:
                        // GA
                        element = new TeamStatisticsData(
                                data.getInt(StatisticsGKQuery.RANK),
                                data.getString(StatisticsGKQuery.NOC),
                                data.getFloat(StatisticsGKQuery.EFFICIENCY),
                                data.getInt(StatisticsGKQuery.GAMES),
                                data.getInt(StatisticsGKQuery.GOALS),
                                data.getInt(StatisticsGKQuery.SAVES),
                                data.getInt(StatisticsGKQuery.SOG),
                                -1, -1
                        );
                        break;
                    // The penalty layout fills all nine slots. Total minutes is read as an int and
                    // widened to float for the third slot, where the other layouts put efficiency.
                    case 4:
                        // PEN
                        element = new TeamStatisticsData(
                                data.getInt(StatisticsPENQuery.RANK),
                                data.getString(StatisticsPENQuery.NOC),
                                data.getInt(StatisticsPENQuery.TOTAL_MIN),
                                data.getInt(StatisticsPENQuery.GAMES),
                                data.getInt(StatisticsPENQuery.TWO_MIN),
                                data.getInt(StatisticsPENQuery.FIVE_MIN),
                                data.getInt(StatisticsPENQuery.TEN_MIN),
                                data.getInt(StatisticsPENQuery.GM),
                                data.getInt(StatisticsPENQuery.MP)
                        );
                        break;
                    default:
                        break;
                }

                teamStatisticsArrayList.add(element);
                data.moveToNext();
            }
            if (getView() != null) {
                getView().showData(teamStatisticsArrayList);
            }
        } else {
            // No data
            if (getView() != null) {
                getView().showData(teamStatisticsArrayList);
            }
        }
    }

    /**
     * Layout read by case 0. Its constants follow this PROJECTION's order, which differs from the
     * constructor's argument order; for example, shots is index 3 but the sixth argument.
     */
    public interface StatisticsSeQuery {

        String[] PROJECTION = {
                "rank",
                "noc",
                "goals",
                "shots",
                "games",
                "efficiency"
        };

        int RANK = 0;
        int NOC = 1;
        int GOALS = 2;
        int SHOTS = 3;
        int GAMES = 4;
        int EFFICIENCY = 5;
    }

    /**
     * Layout for case 1, the same as case 0 except that index 3 holds advantage instead of shots.
     */
    public interface StatisticsPPQuery {

        String[] PROJECTION = {
                "rank",
                "noc",
                "goals",
                "advantage",
                "games",
                "efficiency"
        };

        int RANK = 0;
        int NOC = 1;
        int GOALS = 2;
        int ADVANTAGE = 3;
        int GAMES = 4;
        int EFFICIENCY = 5;
    }

    /**
     * Layout for case 2, with the same positions as case 1 but with disadvantage at index 3.
     */
    public interface StatisticsPKQuery {

        String[] PROJECTION = {
                "rank",
                "noc",
                "goals",
                "disadvantage",
                "games",
                "efficiency"
        };

        int RANK = 0;
        int NOC = 1;
        int GOALS = 2;
        int DISADVANTAGE = 3;
        int GAMES = 4;
        int EFFICIENCY = 5;
    }

    public interface StatisticsGKQuery {

        /**
         * Seven entries. The trailing comma after "saves" adds no element, so SAVES at 6 is the
         * last index.
         */
        String[] PROJECTION = {
                "rank",
                "noc",
                "goals",
                "sog",
                "games",
                "efficiency",
                "saves",
        };

        int RANK = 0;
        int NOC = 1;
        int GOALS = 2;
        int SOG = 3;
        int GAMES = 4;
        int EFFICIENCY = 5;
        int SAVES = 6;
    }

    public interface StatisticsPENQuery {

        /**
         * Nine entries at indices 0 to 8. The trailing comma is ignored, and games comes last
         * here, unlike the other layouts where it sits at 4.
         */
        String[] PROJECTION = {
                "rank",
                "noc",
                "two_min",
                "five_min",
                "ten_min",
                "total_min",
                "gm",
                "mp",
                "games",

        };

        int RANK = 0;
        int NOC = 1;
        int TWO_MIN = 2;
        int FIVE_MIN = 3;
        int TEN_MIN = 4;
        int TOTAL_MIN = 5;
        int GM = 6;
        int MP = 7;
        int GAMES = 8;
    }
}
