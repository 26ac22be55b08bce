/*
 * Holds one game's result for a period as parallel home and guest counters, read from JSON by
 * Jackson and exposed only through getters. Because of @JsonIgnoreProperties(ignoreUnknown =
 * true), Jackson skips JSON keys with no matching property instead of failing.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GameResult {
    /**
     * These strings equal the names of the gameNumber and tournamentID fields below, so they must
     * be changed together if a field is renamed.
     */
    public static final String GAME_NUMBER_COLUMN = "gameNumber";
    public static final String TOURNAMENT_ID_COLUMN = "tournamentID";

    int uniqueID;
    int gameNumber;
    /**
     * period is kept as a String rather than parsed into a number, so its values stay exactly as
     * received.
     */
    String period;
    int homeScore;
    int homeSog;
    /**
     * homeTpp and guestTpp are the only String counters. A value missing from the JSON leaves them
     * null, while a missing int counter stays 0.
     */
    String homeTpp;
    int homePpg;
    int homeSsg;
    int homeShg;
    int homePim;
    int guestScore;
    int guestSog;
    String guestTpp;
    int guestPpg;
    int guestSsg;
    int guestShg;
    int guestPim;
    int tournamentID;

    public int getUniqueID() {
        return uniqueID;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public String getPeriod() {
        return period;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getHomeSog() {
        return homeSog;
    }

    public String getHomeTpp() {
        return homeTpp;
    }

    public int getHomePpg() {
        return homePpg;
    }

    public int getHomeSsg() {
        return homeSsg;
    }

    public int getHomeShg() {
        return homeShg;
    }

    public int getHomePim() {
        return homePim;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public int getGuestSog() {
        return guestSog;
    }

    public String getGuestTpp() {
        return guestTpp;
    }

    public int getGuestPpg() {
        return guestPpg;
    }

    public int getGuestSsg() {
        return guestSsg;
    }

    public int getGuestShg() {
        return guestShg;
    }

    public int getGuestPim() {
        return guestPim;
    }

    public int getTournamentID() {
        return tournamentID;
    }
}
