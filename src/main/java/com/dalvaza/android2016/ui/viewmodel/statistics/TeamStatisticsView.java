/*
 * Contract a team statistics screen implements to receive the TeamStatisticsData list, which may
 * be empty.
 */
package com.dalvaza.android2016.ui.viewmodel.statistics;

import com.dalvaza.android2016.data.bean.entity.statistics.TeamStatisticsData;
import com.dalvaza.android2016.ui.viewmodel.BaseView;

import java.util.ArrayList;

public interface TeamStatisticsView extends BaseView {
    void showData(ArrayList<TeamStatisticsData> result);
}
