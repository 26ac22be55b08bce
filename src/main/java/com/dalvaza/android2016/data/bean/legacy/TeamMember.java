/*
 * Models one team member: profile data, social handles and many per-tournament statistics and
 * ranks. It is built empty for Jackson (unknown properties ignored), from tournament id, member id
 * and noc as a lightweight key, or from a database Cursor row read by fixed column index. After
 * construction, values are only read through getters. Serializable support lets instances be
 * written and restored as whole objects.
 */
package com.dalvaza.android2016.data.bean.legacy;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeamMember implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes. Changing it makes stored or passed instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8109194984808123091L;

    String imageUrl;
    String smallImageUrl;

    int rank;
    int gamesPlayed;

    /**
     * uniqueID is never set by the cursor constructor, so members loaded from a cursor return null
     * here. Only deserialization fills it.
     */
    String uniqueID;
    int tournamentID;
    int memberID;
    String noc;

    int rankStatGoals;
    int rankStatPoints;

    int rankStatGP;
    int rankGoals;
    int rankPoints;

    int plusMinus;
    int ppg;
    int shg;
    int shots;

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    Date birthday;
    String captain;
    String familyName;
    String givenName;
    String height;
    String homeClub;
    String homeClubCountry;
    int jerseyNumber;
    String nationality;
    String position;
    String scoreboardName;
    String weight;
    /**
     * statisticsOrder is declared float and loaded through getFloat in the cursor constructor.
     */
    float statisticsOrder;
    String statistics;
    String shoots;

    //social
    String facebookId;
    String instagramId;
    String twitterId;

    int rankGoalkeeping;

    int gamesDressed;
    int svs;
    int sog;
    int ga;
    int ppga;
    int shga;

    public String getStatistics() {
        return statistics;
    }

    public float getStatisticsOrder() {
        return statisticsOrder;
    }

    public String getNoc() {
        return noc;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    /**
     * defRank is loaded from column 38 and has a getter, but no other code here uses it.
     */
    int defRank;

    public int getMemberID() {
        return memberID;
    }

    int faceoffRank;
    int faceoffPerc;
    int faceoffWin;
    int faceoffLost;
    int faceoffNet;

    int plusMinusRank;
    int plus;
    int minus;

    //pen
    int penTwo;
    int penFive;
    int penTen;
    int penGameMisconduct;
    int penMatchPenalty;
    /**
     * pimAvg is the only statistic held as a string, so it keeps whatever text form its source
     * provides.
     */
    String pimAvg;
    int penRank;

    int assists;
    int assistRank;


    int timeOnIceTotal;
    int timeOnIcePP;
    int timeOnIceSH;

    int birthCountry;

    public TeamMember() {
    }

    /**
     * Sets only the three identifying fields. Everything else keeps Java defaults (0 or null), so
     * this instance carries no profile or statistics.
     */
    public TeamMember(int tournamentId, int memberId, String noc) {
        tournamentID = tournamentId;
        memberID = memberId;
        this.noc = noc;
    }

    /**
     * Reads one row by hard-coded positions. The cursor must be positioned on a row, and its query
     * projection must list columns in exactly this order. Index 12 is never read, and the highest
     * index used is 60, so the row needs at least 61 columns. The statements are not in index
     * order; only the index numbers matter, not the order of the calls.
     */
    public TeamMember(Cursor data) {

        memberID = data.getInt(0);
        // The column must hold epoch milliseconds; for example, 0 becomes 1 January 1970 UTC. The
        // result is always a Date object, never null.
        birthday = new Date(data.getLong(1));
        captain = data.getString(2);
        familyName = data.getString(3);
        givenName = data.getString(4);
        height = data.getString(5);
        homeClub = data.getString(6);
        homeClubCountry = data.getString(7);
        jerseyNumber = data.getInt(8);
        nationality = data.getString(9);
        noc = data.getString(10);
        position = data.getString(11);
        // scoreboardName comes from 13 and statistics from 14, while statisticsOrder comes from 15
        // and tournamentID from 16.
        scoreboardName = data.getString(13);
        tournamentID = data.getInt(16);
        weight = data.getString(17);
        // getFloat keeps any fraction, so a value such as 3.5 is loaded as 3.5.
        statisticsOrder = data.getFloat(15);
        statistics = data.getString(14);
        shoots = data.getString(18);
        imageUrl = data.getString(19);
        smallImageUrl = data.getString(20);

        facebookId = data.getString(21);
        instagramId = data.getString(22);
        twitterId = data.getString(23);

        // gamesPlayed is at 24 and rank at 25, the reverse of their field declaration order.
        gamesPlayed = data.getInt(24);
        rank = data.getInt(25);

        rankStatGoals = data.getInt(26);
        rankStatPoints = data.getInt(27);

        rankStatGP = data.getInt(28);
        rankGoals = data.getInt(29);
        rankPoints = data.getInt(30);
        // rankGoalkeeping sits at 57, after birthCountry at 56. Inserting a column earlier in the
        // projection shifts these high indexes too.
        rankGoalkeeping = data.getInt(57);

        plusMinus = data.getInt(31);
        // ppg, shg and shots come from 58 to 60, although the columns between them in this code
        // (31 to 56) belong to other fields.
        ppg = data.getInt(58);
        shg = data.getInt(59);
        shots = data.getInt(60);

        gamesDressed = data.getInt(32);

        svs = data.getInt(33);
        sog = data.getInt(34);
        ga = data.getInt(35);
        ppga = data.getInt(36);
        shga = data.getInt(37);

        defRank = data.getInt(38);

        faceoffRank = data.getInt(39);
        // faceoffPerc is stored as an int, so it holds a whole number whatever scale the column
        // uses.
        faceoffPerc = data.getInt(40);
        faceoffWin = data.getInt(41);
        faceoffLost = data.getInt(42);
        faceoffNet = data.getInt(43);

        plusMinusRank = data.getInt(44);
        plus = data.getInt(45);
        minus = data.getInt(46);

        penTwo = data.getInt(47);
        penFive = data.getInt(48);
        penTen = data.getInt(49);
        penGameMisconduct = data.getInt(50);
        penMatchPenalty = data.getInt(51);
        // pimAvg is read with getString, so it keeps the column's text rather than a parsed
        // number.
        pimAvg = data.getString(52);
        penRank = data.getInt(53);

        assists = data.getInt(54);
        assistRank = data.getInt(55);

        // birthCountry is read as an int, unlike nationality and homeClubCountry, which are
        // strings.
        birthCountry = data.getInt(56);
    }

    public int getTimeOnIceTotal() {
        return timeOnIceTotal;
    }

    public int getTimeOnIcePP() {
        return timeOnIcePP;
    }

    public int getTimeOnIceSH() {
        return timeOnIceSH;
    }


    public int getAssistRank() {
        return assistRank;
    }

    public int getBirthCountry() {
        return birthCountry;
    }

    public String getShoots() {
        return shoots;
    }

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

    public int getTournamentID() {
        return tournamentID;
    }

    public String getWeight() {
        return weight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public int getRankStatGoals() {
        return rankStatGoals;
    }

    public int getRankStatPoints() {
        return rankStatPoints;
    }

    public int getRankStatGP() {
        return rankStatGP;
    }

    public int getRankGoals() {
        return rankGoals;
    }

    public int getRankPoints() {
        return rankPoints;
    }

    public int getPlusMinus() {
        return plusMinus;
    }

    public int getRankGoalkeeping() {
        return rankGoalkeeping;
    }

    public int getPpg() {
        return ppg;
    }

    public int getShg() {
        return shg;
    }

    public int getShots() {
        return shots;
    }

    public int getRank() {
        return rank;
    }

    public int getGamesDressed() {
        return gamesDressed;
    }

    public int getSvs() {
        return svs;
    }

    public int getSog() {
        return sog;
    }

    public int getGa() {
        return ga;
    }

    public int getPpga() {
        return ppga;
    }

    public int getShga() {
        return shga;
    }

    public int getDefRank() {
        return defRank;
    }

    public int getFaceoffRank() {
        return faceoffRank;
    }

    public int getFaceoffPerc() {
        return faceoffPerc;
    }

    public int getFaceoffWin() {
        return faceoffWin;
    }

    public int getFaceoffLost() {
        return faceoffLost;
    }

    public int getFaceoffNet() {
        return faceoffNet;
    }

    public int getPlusMinusRank() {
        return plusMinusRank;
    }

    public int getPlus() {
        return plus;
    }

    public int getMinus() {
        return minus;
    }

    public int getPenTwo() {
        return penTwo;
    }

    public int getPenFive() {
        return penFive;
    }

    public int getPenTen() {
        return penTen;
    }

    public int getPenGameMisconduct() {
        return penGameMisconduct;
    }

    public int getPenMatchPenalty() {
        return penMatchPenalty;
    }

    public String getPimAvg() {
        return pimAvg;
    }

    public int getPenRank() {
        return penRank;
    }

    public int getAssists() {
        return assists;
    }
}
