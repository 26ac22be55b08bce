/*
 * Receives the full list of team rank history rows that GameDetailTeamHistoryViewModel builds from
 * its cursor.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import com.dalvaza.android2016.data.bean.entity.gamedetail.TeamRankHistoryData;
import com.dalvaza.android2016.ui.viewmodel.BaseView;

import java.util.ArrayList;

public interface GameDetailTeamHistoryView extends BaseView {

    void showTeamHistoryData(ArrayList<TeamRankHistoryData> arrayList);

}
