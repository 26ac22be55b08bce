/*
 * Holds one ranked statistics row for a team member (rank, rankStatPoints, rankStatGoals,
 * gamesPlayed) together with that member's profile: names, birthday, club, jersey number,
 * position, images and a statistics string. The profile part repeats fields that TeamMember
 * declares, but the two classes share no type, and nothing here converts one into the other. Every
 * value comes from Jackson deserialization, since there are no constructors besides the default
 * and no setters. Unknown JSON properties are ignored.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatisticPoints {

    private int tournamentID;
    /**
     * memberID identifies the member and is package-private, unlike the private fields above.
     * Outside the package it is read only through getMemberID.
     */
    int memberID;
    private String uniqueID;
    private String noc;
    private int rank;
    private int gamesPlayed;
    private int rankStatPoints;
    private int rankStatGoals;

    public int getRankStatGoals() {
        return rankStatGoals;
    }

    public int getRankStatPoints() {
        return rankStatPoints;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public int getTournamentID() {
        return tournamentID;
    }

    public String getNoc() {
        return noc;
    }

    public int getRank() {
        return rank;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public int getMemberID() {
        return memberID;
    }


    /**
     * birthday is a java.util.Date, so how its JSON value is parsed depends on the mapper's date
     * settings. It is null when the property is absent.
     */
    Date birthday;
    String captain;
    String familyName;
    String givenName;
    String height;
    String homeClub;
    String homeClubCountry;
    /**
     * jerseyNumber is a primitive, so a missing value reads as 0 and cannot be told apart from a
     * real 0.
     */
    int jerseyNumber;
    String nationality;
    String position;
    String scoreboardName;
    String weight;
    /**
     * statisticsOrder is a float, unlike the int ranks. The statistics string below is returned
     * raw and never parsed here.
     */
    float statisticsOrder;
    String statistics;
    String shoots;
    String imageUrl;
    String smallImageUrl;

    public Date getBirthday() {
        return birthday;
    }

    public String getCaptain() {
        return captain;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getHeight() {
        return height;
    }

    public String getHomeClub() {
        return homeClub;
    }

    public String getHomeClubCountry() {
        return homeClubCountry;
    }

    public int getJerseyNumber() {
        return jerseyNumber;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPosition() {
        return position;
    }

    public String getScoreboardName() {
        return scoreboardName;
    }

    public String getWeight() {
        return weight;
    }

    public float getStatisticsOrder() {
        return statisticsOrder;
    }

    public String getStatistics() {
        return statistics;
    }

    public String getShoots() {
        return shoots;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }
}
