/*
 * Receives home and guest player lists side by side: goalkeepers in one call, and one selected
 * formation line in the other.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import com.dalvaza.android2016.data.bean.entity.myteam.PlayerData;
import com.dalvaza.android2016.ui.viewmodel.BaseView;

import java.util.ArrayList;

public interface GameDetailLineupsView extends BaseView {

    void showGoalkeepers(ArrayList<PlayerData> arrayListHome, ArrayList<PlayerData> arrayListGuest);

    void showFormation(ArrayList<PlayerData> arrayListHome, ArrayList<PlayerData> arrayListGuest);

}
