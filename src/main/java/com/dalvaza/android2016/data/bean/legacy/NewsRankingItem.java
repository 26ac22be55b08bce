/*
 * Holds a ranking news entry whose params JSON array is read into a list of ParamsClass rows. Each
 * row gives a noc, tournament id, group, rank and points, all as strings.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 This class represents a ranking news item.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsRankingItem extends NewsBaseClass {
    private static final long serialVersionUID = -9006844696860929728L;

    /**
     * Null when the JSON lacks params, and empty when it holds an empty array.
     */
    ArrayList<ParamsClass> params;

    public ArrayList<ParamsClass> getParams() {
        return params;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ParamsClass {
        String noc;
        String tournamentId;
        String group;
        String rank;
        String points;

        /**
         * Builds a row in code; the arguments follow the field order, and because all five are
         * Strings a swapped pair still compiles.
         */
        public ParamsClass(String noc, String tournamentId, String group, String rank, String points) {
            this.noc = noc;
            this.tournamentId = tournamentId;
            this.group = group;
            this.rank = rank;
            this.points = points;
        }

        /**
         * No-argument constructor that lets Jackson create a row before filling its fields.
         */
        public ParamsClass() {
        }

        public String getNoc() {
            return noc;
        }

        public String getTournamentId() {
            return tournamentId;
        }

        public String getGroup() {
            return group;
        }

        public String getRank() {
            return rank;
        }

        public String getPoints() {
            return points;
        }
    }
}
