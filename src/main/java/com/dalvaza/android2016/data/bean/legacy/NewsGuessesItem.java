/*
 * Holds a guesses news entry parsed from JSON: the inherited base fields plus a Params object.
 * Params names the tournament, the game and both teams, and gives the guessed home and guest
 * values, all as strings.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 This class represents a guesses news item.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsGuessesItem extends NewsBaseClass {

    /**
     * Left null when the JSON carries no params object.
     */
    Params params;

    public Params getParams() {
        return params;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Params {
        /**
         * Guesses are strings, like the ids, so any arithmetic on them needs parsing first.
         */
        String tournamentId;
        String gameNumber;
        String homeTeam;
        String guestTeam;
        String homeGuess;
        String guestGuess;

        public String getGameNumber() {
            return gameNumber;
        }

        public String getTournamentId() {
            return tournamentId;
        }


        public String getHomeTeam() {
            return homeTeam;
        }

        public String getGuestTeam() {
            return guestTeam;
        }

        public String getHomeGuess() {
            return homeGuess;
        }

        public String getGuestGuess() {
            return guestGuess;
        }
    }
}
