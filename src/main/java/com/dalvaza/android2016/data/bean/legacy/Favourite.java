/*
 * Records one favourite, read from JSON by Jackson with unknown keys ignored. A favourite is keyed
 * by tournament and type plus a team code, member, game or news id. The *_COLUMN constants repeat
 * the field names as strings.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Favourite {

    public final static String TOURNAMENT_COLUMN = "tournamentID";
    public final static String TYPE_COLUMN = "type";
    public final static String NOC_COLUMN = "teamID";
    public final static String MEMBER_COLUMN = "memberID";
    public final static String NEWS_COLUMN = "newsID";
    public final static String GAME_COLUMN = "gameID";

    private int favID;
    private int tournamentID;
    private int gameID;
    private int type;
    private int newsID;
    private int memberID;
    private String teamID;

    /**
     * Leaves all ids at 0 and teamID null.
     */
    public Favourite() {
    }

    /**
     * Mind the parameter order: teamID comes before memberID, and gameID before newsID. favID is
     * not a parameter and stays 0.
     */
    public Favourite(int tournamentID, int type, String teamID, int memberID, int gameID, int newsID) {
        this.tournamentID = tournamentID;
        this.type = type;
        this.memberID = memberID;
        this.newsID = newsID;
        this.gameID = gameID;
        this.teamID = teamID;
    }


    public int getGameID() {
        return gameID;
    }

    public int getMemberID() {
        return memberID;
    }

    public int getNewsID() {
        return newsID;
    }

    public String getTeamID() {
        return teamID;
    }

    public int getType() {
        return type;
    }

    public int getTournamentID(){
        return tournamentID;
    }

    public int getFavID() {
        return favID;
    }
}
