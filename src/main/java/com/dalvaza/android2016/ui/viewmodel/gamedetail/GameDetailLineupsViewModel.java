package com.dalvaza.android2016.ui.viewmodel.gamedetail;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvaza.android2016.data.bean.entity.myteam.PlayerData;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class GameDetailLineupsViewModel extends BaseViewModel<GameDetailLineupsView> {

    /**
     * Current formation line, 1 to 4; showData re-sends this line after each reload.
     */
    private int mSelectedFormation = 1;
    /**
     * Null until showData runs; each call replaces all ten lists rather than appending to them.
     */
    private ArrayList<PlayerData> homeTeamGoalkeepers, guestTeamGoalkeepers;
    private ArrayList<PlayerData> homeTeamFormation1, guestTeamFormation1;
    private ArrayList<PlayerData> homeTeamFormation2, guestTeamFormation2;
    private ArrayList<PlayerData> homeTeamFormation3, guestTeamFormation3;
    private ArrayList<PlayerData> homeTeamFormation4, guestTeamFormation4;

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
    }

    @Override
    public void bindView(@NonNull GameDetailLineupsView gameDetailLineupsView) {
        super.bindView(gameDetailLineupsView);
        mSelectedFormation = 1;
    }

    public void showData(Cursor cursor) {

        // Fresh lists on every call, so loading a cursor again does not duplicate players.
        homeTeamGoalkeepers = new ArrayList<>();
        homeTeamFormation1 = new ArrayList<>();
        homeTeamFormation2 = new ArrayList<>();
        homeTeamFormation3 = new ArrayList<>();
        homeTeamFormation4 = new ArrayList<>();

        guestTeamGoalkeepers = new ArrayList<>();
        guestTeamFormation1 = new ArrayList<>();
        guestTeamFormation2 = new ArrayList<>();
        guestTeamFormation3 = new ArrayList<>();
        guestTeamFormation4 = new ArrayList<>();

        // Each row carries one home and one guest player for the same slot, so both sides always
        // get the same number of entries in each line.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // Column 3 picks the list: 0 is goalkeepers and 1 to 4 are formation lines. Rows with
            // any other value match no case and are skipped. Column 4 is the player's place within
            // that line.
            int lineNumber = cursor.getInt(3);
            int playerNumberInFormationLine = cursor.getInt(4);

            // Home fields come from columns 7, 6, 8, 9 and guest fields from 12, 11, 13, 14, in
            // the constructor's order of number, position symbol, name and affiliation.
            String homePlayerNumber = cursor.getString(7);
            String homePlayerPositionSymbol = cursor.getString(6);
            String homePlayerName = cursor.getString(8);
            String homePlayerAffiliation = cursor.getString(9);

            String guestPlayerNumber = cursor.getString(12);
            String guestPlayerPositionSymbol = cursor.getString(11);
            String guestPlayerName = cursor.getString(13);
            String guestPlayerAffiliation = cursor.getString(14);

            switch (lineNumber) {
                case 0:
                    homeTeamGoalkeepers.add(new PlayerData(homePlayerNumber, homePlayerPositionSymbol, getLastName(homePlayerName), getFirstName(homePlayerName), homePlayerAffiliation, playerNumberInFormationLine));
                    guestTeamGoalkeepers.add(new PlayerData(guestPlayerNumber, guestPlayerPositionSymbol, getLastName(guestPlayerName), getFirstName(guestPlayerName), guestPlayerAffiliation, playerNumberInFormationLine));
                    break;
                case 1:
                    homeTeamFormation1.add(new PlayerData(homePlayerNumber, homePlayerPositionSymbol, getLastName(homePlayerName), getFirstName(homePlayerName), homePlayerAffiliation, playerNumberInFormationLine));
                    guestTeamFormation1.add(new PlayerData(guestPlayerNumber, guestPlayerPositionSymbol, getLastName(guestPlayerName), getFirstName(guestPlayerName), guestPlayerAffiliation, playerNumberInFormationLine));
                    break;
                case 2:
                    homeTeamFormation2.add(new PlayerData(homePlayerNumber, homePlayerPositionSymbol, getLastName(homePlayerName), getFirstName(homePlayerName), homePlayerAffiliation, playerNumberInFormationLine));
                    guestTeamFormation2.add(new PlayerData(guestPlayerNumber, guestPlayerPositionSymbol, getLastName(guestPlayerName), getFirstName(guestPlayerName), guestPlayerAffiliation, playerNumberInFormationLine));
                    break;
                case 3:
                    homeTeamFormation3.add(new PlayerData(homePlayerNumber, homePlayerPositionSymbol, getLastName(homePlayerName), getFirstName(homePlayerName), homePlayerAffiliation, playerNumberInFormationLine));
                    guestTeamFormation3.add(new PlayerData(guestPlayerNumber, guestPlayerPositionSymbol, getLastName(guestPlayerName), getFirstName(guestPlayerName), guestPlayerAffiliation, playerNumberInFormationLine));
                    break;
                case 4:
                    homeTeamFormation4.add(new PlayerData(homePlayerNumber, homePlayerPositionSymbol, getLastName(homePlayerName), getFirstName(homePlayerName), homePlayerAffiliation, playerNumberInFormationLine));
                    guestTeamFormation4.add(new PlayerData(guestPlayerNumber, guestPlayerPositionSymbol, getLastName(guestPlayerName), getFirstName(guestPlayerName), guestPlayerAffiliation, playerNumberInFormationLine));
                    break;
            }

            cursor.moveToNext();
        }

        // Without a bound view the lists are still kept, so getGoalkeepers and getFormation can
        // show them after a later bind.
        if (getView() != null) {
            getView().showGoalkeepers(homeTeamGoalkeepers, guestTeamGoalkeepers);
            // Re-shows the saved selection, which is 1 right after bindView.
            getFormation(mSelectedFormation);
        }

    }

    /**
     * Takes the first whitespace-separated token: "X Y Z" gives "X". A name with leading
     * whitespace gives "" here, because split keeps a leading empty token. Expects a non-null
     * name.
     */
    private String getLastName(String playerName) {
        return playerName.split("\\s+")[0];
    }

    /**
     * Second token or "": "X Y Z" gives "Y" and drops "Z", while "X" alone gives "".
     */
    private String getFirstName(String playerName) {
        if (playerName.split("\\s+").length > 1)
            return playerName.split("\\s+")[1];
        return "";
    }

    /**
     * Calls the view with no null check, so it needs a bound view. Before showData both lists are
     * null.
     */
    public void getGoalkeepers() {
        getView().showGoalkeepers(homeTeamGoalkeepers, guestTeamGoalkeepers);
    }

    /**
     * Only 1 to 4 change the selection and update the view. Any other value is ignored and leaves
     * mSelectedFormation as it was. Like getGoalkeepers, this needs a bound view.
     */
    public void getFormation(int selectedFormation) {
        switch (selectedFormation) {
            case 1:
                mSelectedFormation = 1;
                getView().showFormation(homeTeamFormation1, guestTeamFormation1);
                break;
            case 2:
                mSelectedFormation = 2;
                getView().showFormation(homeTeamFormation2, guestTeamFormation2);
                break;
            case 3:
                mSelectedFormation = 3;
                getView().showFormation(homeTeamFormation3, guestTeamFormation3);
                break;
            case 4:
                mSelectedFormation = 4;
                getView().showFormation(homeTeamFormation4, guestTeamFormation4);
                break;
        }
    }
}
