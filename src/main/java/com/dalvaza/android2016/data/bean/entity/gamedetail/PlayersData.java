/*
 * Pairs a title with a left and a right PlayerData. It can be filled at once through the full
 * constructor, or step by step through the setters.
 */
package com.dalvaza.android2016.data.bean.entity.gamedetail;

import com.dalvaza.android2016.data.bean.entity.myteam.PlayerData;

public class PlayersData {

    private String title;
    private PlayerData leftPlayer, rightPlayer;

    /**
     * Leaves title and both players null until the setters run, so callers must check for null
     * before reading a player.
     */
    public PlayersData() {
    }

    /**
     * Stores the references as given and does not copy them.
     */
    public PlayersData(String title, PlayerData leftPlayer, PlayerData rightPlayer) {

        this.title = title;
        this.leftPlayer = leftPlayer;
        this.rightPlayer = rightPlayer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLeftPlayer(PlayerData leftPlayer) {
        this.leftPlayer = leftPlayer;
    }

    public void setRightPlayer(PlayerData rightPlayer) {
        this.rightPlayer = rightPlayer;
    }

    public String getTitle() {
        return title;
    }

    public PlayerData getLeftPlayer() {
        return leftPlayer;
    }

    public PlayerData getRightPlayer() {
        return rightPlayer;
    }

}
