/*
 * Serializable record of when a request was last updated for a given tournament, noc or game. The
 * five-argument constructor builds an id from those keys. The setters change fields but never
 * rebuild id, so id keeps the values given at construction.
 */
package com.dalvaza.android2016.data.bean.legacy;

import java.io.Serializable;

public class LastUpdate implements Serializable {

    /**
     * Marks a gameNumber that means no game. When gameNumber equals this value, the constructor
     * leaves the g part out of the id.
     */
    public static final int EMPTY_GAME = -1;

    /**
     * Fixed so that Java serialization reads older stored instances, as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -306413785415856630L;

    String id;
    String requestCode;
    String tournamentID;
    String noc;
    int gameNumber;
    String lastUpdate;

    /**
     * With this constructor, id and every other field stay null, and gameNumber stays 0.
     */
    public LastUpdate() {
    }

    public LastUpdate(String requestCode, String tournamentID, String noc, int gameNumber, String lastUpdate) {
        this.requestCode = requestCode;
        this.tournamentID = tournamentID;
        this.noc = noc;
        this.gameNumber = gameNumber;
        this.lastUpdate = lastUpdate;
        // The branches are checked in order, so a non-null noc wins over gameNumber. For example,
        // requestCode r, tournamentID 5, noc null and gameNumber 3 give rt5g3, while noc x gives
        // rt5nx. With gameNumber -1 and noc null the id is just rt5. If requestCode or
        // tournamentID is null, id stays null.
        if (requestCode != null && tournamentID != null && noc != null) {
            id = requestCode + "t" + tournamentID + "n" + noc;
        } else if (requestCode != null && tournamentID != null && gameNumber != EMPTY_GAME) {
            id = requestCode + "t" + tournamentID + "g" + gameNumber;
        } else if (requestCode != null && tournamentID != null) {
            id = requestCode + "t" + tournamentID;
        }
    }

    public String getId() {
        return id;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public String getTournamentID() {
        return tournamentID;
    }

    public void setTournamentID(String tournamentID) {
        this.tournamentID = tournamentID;
    }

    public String getNoc() {
        return noc;
    }

    public void setNoc(String noc) {
        this.noc = noc;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public void setGameNumber(int gameNumber) {
        this.gameNumber = gameNumber;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public String toString() {
        return " requestCode: " + requestCode + " tournamentID: " + tournamentID + " noc: " + noc +
               " gameNumber: " + gameNumber + " lastUpdate: " + lastUpdate;
    }
}
