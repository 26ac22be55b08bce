/*
 * Contract a player statistics screen implements to receive the TeamMember list, which may be
 * empty.
 */
package com.dalvaza.android2016.ui.viewmodel.statistics;

import com.dalvaza.android2016.data.bean.legacy.TeamMember;
import com.dalvaza.android2016.ui.viewmodel.BaseView;

import java.util.ArrayList;

public interface PlayersStatisticsView extends BaseView {
    void showData(ArrayList<TeamMember> teamMembers);
}
