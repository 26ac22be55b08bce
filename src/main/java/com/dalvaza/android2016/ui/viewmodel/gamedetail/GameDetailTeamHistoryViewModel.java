/*
 * Turns a team rank history cursor into a list of TeamRankHistoryData rows and hands it to the
 * bound view.
 */
package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvaza.android2016.data.bean.entity.gamedetail.TeamRankHistoryData;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class GameDetailTeamHistoryViewModel extends BaseViewModel<GameDetailTeamHistoryView> {

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
    }

    @Override
    public void bindView(@NonNull GameDetailTeamHistoryView gameDetailTeamHistoryView) {
        super.bindView(gameDetailTeamHistoryView);
    }

    public void showData(Cursor cursor) {

        ArrayList<TeamRankHistoryData> arrayList = new ArrayList<>();

        // On an empty cursor moveToFirst fails and isAfterLast is true, so the view receives an
        // empty list.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {

            // Reads the name from column 4, group from 6, rank from 7 and score from 8; column 5
            // is not read.
            String teamName = cursor.getString(4);
            String teamGroup = cursor.getString(6);
            int teamRank = cursor.getInt(7);
            int teamScore = cursor.getInt(8);
            arrayList.add(new TeamRankHistoryData(teamName, teamGroup, teamRank, teamScore));
            cursor.moveToNext();
        }

        // With no bound view the list is dropped; nothing is stored for a later bind.
        if (getView() != null) {
            getView().showTeamHistoryData(arrayList);
        }

    }

}
