/*
 * Holds a game result news entry built by Jackson from JSON: the inherited base fields plus a
 * nested Params object. Params carries the tournament and game identifiers, both team names, both
 * scores, and two player records, one for the home side and one for the guest side, each with
 * family name, given name, id and photo. Unknown JSON keys are skipped at both levels, so extra
 * server fields do not fail parsing.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 This class represents a game result news item.
 */


@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsGameResultItem extends NewsBaseClass {

    /**
     * Stays null when the JSON has no params object, so callers must check it before reading any
     * value.
     */
    Params params;

    public Params getParams() {
        return params;
    }

    /**
     * Static, so Jackson can create it without an enclosing NewsGameResultItem instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Params {
        /**
         * Every value, including the two scores and the game number, is held as a String, so
         * callers must parse before comparing numerically.
         */
        String tournamentId;
        String gameNumber;
        String homeTeam;
        String guestTeam;
        String homeScore;
        String guestScore;
        String homeBPFamilyName;
        String homeBPGivenName;
        String homeBPId;
        String guestBPFamilyName;
        String guestBPGivenName;
        String guestBPId;
        String homeBPPhoto;
        String guestBPPhoto;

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

        public String getHomeScore() {
            return homeScore;
        }

        public String getGuestScore() {
            return guestScore;
        }

        public String getHomeBPFamilyName() {
            return homeBPFamilyName;
        }

        public String getHomeBPGivenName() {
            return homeBPGivenName;
        }


        public String getHomeBPId() {
            return homeBPId;
        }

        public String getGuestBPFamilyName() {
            return guestBPFamilyName;
        }

        public String getGuestBPGivenName() {
            return guestBPGivenName;
        }

        public String getGuestBPId() {
            return guestBPId;
        }

        public String getHomeBPPhoto() {
            return homeBPPhoto;
        }

        public String getGuestBPPhoto() {
            return guestBPPhoto;
        }
    }
}
