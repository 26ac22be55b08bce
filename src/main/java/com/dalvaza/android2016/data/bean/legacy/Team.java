/*
 * Describes a team in a tournament with a translated display name, noc, uniqueID, notification
 * settings, jersey strings and cheer counts. Teams sort by nameTranslated, are equal when their
 * uniqueIDs match, and print as their noc. The two constants hold the column names for
 * tournamentID and noc.
 */
package com.dalvaza.android2016.data.bean.legacy;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Team implements Comparable<Team> {

    public static final String TOURNAMENT_ID_COLUMN = "tournamentID";
    public static final String NOC_COLUMN = "noc";

    public String getNameTranslated() {
        return nameTranslated;
    }

    private String nameTranslated;
    private int tournamentID;
    private String noc;
    private String uniqueID;

    int notification;
    int notifGame;
    int notifGoal;
    int notifPenalty;
    int notifPeriod;
    int notifLocal;
    String homeJersey;
    String awayJersey;
    int userCheer;
    int cheersCount;

    public Team() {
    }

    /**
     * Sets only the display name and code. tournamentID stays 0 and uniqueID stays null, and every
     * notification and cheer field stays 0.
     */
    public Team(String name, String code) {
        nameTranslated = name;
        noc = code;
    }

    public int getTournamentID() {
        return tournamentID;
    }

    public String getNoc() {
        return noc;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    /**
     * Any positive value counts as on. For example, 2 gives true, while 0 or -1 gives false.
     */
    public boolean isNotification() {
        return notification > 0;
    }

    public int getNotification() {
        return notification;
    }

    public int getNotifGame() {
        return notifGame;
    }

    public int getNotifGoal() {
        return notifGoal;
    }

    public int getNotifPenalty() {
        return notifPenalty;
    }

    public int getNotifPeriod() {
        return notifPeriod;
    }

    public int getNotifLocal() {
        return notifLocal;
    }

    @Override
    public String toString() {
        // Returns noc rather than nameTranslated, so string concatenation or default display shows
        // the code. It is null if noc was never set.
        return noc;
    }

    public String getHomeJersey() {
        return homeJersey;
    }

    public String getAwayJersey() {
        return awayJersey;
    }

    public int getUserCheer() {
        return userCheer;
    }

    public int getCheersCount() {
        return cheersCount;
    }

    @Override
    public boolean equals(Object obj) {

        boolean result = !(obj instanceof Team);
        Log.e("DEBUG v equals", String.valueOf(result));

        // Rejects null and non-Team objects before the cast below. instanceof is already false for
        // null, so the null test only short-circuits it.
        if (obj == null || (obj instanceof Team == false)) {
            return false;
        }

        Team p = (Team) obj;
        boolean same = p == this || (uniqueID != null && uniqueID.equals(p.getUniqueID()));
        Log.e("DEBUG v equals", String.valueOf(same));

        // Equality rests only on uniqueID; a team without a uniqueID equals only itself. Two teams
        // with the same uniqueID are equal even when noc or name differ.
        return same;
    }

    @Override
    public int hashCode() {
        return uniqueID == null ? 0 : uniqueID.hashCode();
    }

    @Override
    public int compareTo(Team o) {
        // Sorts by nameTranslated with String.compareTo, which compares case-sensitively: "Zeta"
        // sorts before "alpha". Both names must be set.
        return nameTranslated.compareTo(o.nameTranslated);
    }
}
