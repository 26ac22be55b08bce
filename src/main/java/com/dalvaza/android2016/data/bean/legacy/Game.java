/*
 * Holds one game as read from JSON by Jackson: teams, scores, schedule, venue, progress, user
 * guess and check-in state, notification flags, highlight links and guess ranking figures. Fields
 * are package-private and reached through getters. Most boolean views treat any nonzero int as
 * true. The start time is stored in seconds and turned into milliseconds on read.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Game implements Serializable {
    /**
     * Kept fixed so that serialized Game objects stay readable across builds while their fields
     * remain compatible.
     */
    private static final long serialVersionUID = 1643104731380381742L;
    /**
     * Guess codes; NO_GUESS is 0, which matches the default of an unset int field.
     */
    public static final int NO_GUESS = 0;
    public static final int HOME_GUESS = 1;
    public static final int GUEST_GUESS = 2;

    /**
     * String codes for a bench side; getBenchSide maps them onto the BenchSide enum below.
     */
    public static final String BENCH_LEFT = "L";
    public static final String BENCH_RIGHT = "R";

    /**
     * The enum constants share names with the String constants above. Inside this class,
     * unqualified BENCH_LEFT means the String, so the enum value is written BenchSide.BENCH_LEFT.
     */
    public enum BenchSide {BENCH_LEFT, BENCH_RIGHT}

    int tournamentID;
    int gameNumber;
    int tournamentPhase;
    int playoff;
    String uniqueID;
    String group;
    /**
     * Start time in seconds since the epoch; getDateTime and getTimeInMillis multiply it by 1000.
     */
    long dateTime;
    String homeTeam;
    String guestTeam;
    int homeTeamScore;
    int guestTeamScore;
    String venue;
    String venueName;
    int progressPerc;
    String progressCode;
    String progressCodeName;
    int guessAvailable;
    int notifGame;
    int notifGoal;
    int notifPenalty;
    int notifPeriod;
    int notifLocal;
    String gamePhase;
    int userGuess;
    int checkInsCount;
    int userCheckIn;
    String venueLat;
    String venueLong;
    String venueFoursquareId;
    int spectators;

    int game;
    int goal;
    int local;
    int period;

    int homeTeamGuess;
    int guestTeamGuess;
    int hot;

    String scoreByPeriod;

    int liveCommentaryAvailable;
    String highlightsURL;
    String highlightsVimeoURL;
    String highlightsVimeoThumbURL;

    String homeBestPlayer;
    String guestBestPlayer;

    int notification;
    String homeBench;
    String guestBench;

    /**
     * These are boxed, so they stay null when unset; callers must check for null before using them
     * as int.
     */
    Integer guessingUsersCount;
    Integer videoActionsCount;

    Integer homeTeamGuessScore;
    Integer guestTeamGuessScore;
    Integer rank;
    Integer points;

    int notificationsCount;

    /**
     * Leaves every field at its default.
     */
    public Game() {
    }

    /**
     * Each constructor below fills only the fields it names, and the rest keep their defaults, for
     * example uniqueID null and dateTime 0.
     */
    public Game(int gameNumber, String homeTeam, String guestTeam, int progressPerc) {
        this.gameNumber = gameNumber;
        this.homeTeam = homeTeam;
        this.guestTeam = guestTeam;
        this.progressPerc = progressPerc;
    }

    public Game(String homeTeam, String guestTeam, int tournamentPhase) {
        this.homeTeam = homeTeam;
        this.guestTeam = guestTeam;
        this.tournamentPhase = tournamentPhase;
    }

    /**
     * The guess scores are boxed and may be passed as null.
     */
    public Game(String homeTeam, String guestTeam, int homeTeamScore, int guestTeamScore, Integer guessScoreHome, Integer guessScoreGuest) {
        this.homeTeam = homeTeam;
        this.guestTeam = guestTeam;
        this.homeTeamScore = homeTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.homeTeamGuessScore = guessScoreHome;
        this.guestTeamGuessScore = guessScoreGuest;
    }

    /**
     * score1 goes to the home score and score2 to the guest score.
     */
    public Game(int gameNumber, String homeTeam, String guestTeam, int score1, int score2, int playoff) {
        this.gameNumber = gameNumber;
        this.homeTeam = homeTeam;
        this.guestTeam = guestTeam;
        this.homeTeamScore = score1;
        this.guestTeamScore = score2;
        this.playoff = playoff;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public int getTournamentPhase() {
        return tournamentPhase;
    }

    /**
     * Any nonzero hot value counts as true, including negatives.
     */
    public boolean isHot() {
        return hot != 0;
    }

    public int getTournamentID() {
        return tournamentID;
    }

    public int getHot() {
        return hot;
    }

    public int getLiveCommentaryAvailable() {
        return liveCommentaryAvailable;
    }

    @JsonIgnore
    public boolean isLiveCommentaryAvailable() {
        return liveCommentaryAvailable != 0;
    }

    public int getGuestTeamGuess() {
        return guestTeamGuess;
    }

    public int getHomeTeamGuess() {
        return homeTeamGuess;
    }

    /**
     * Seconds become milliseconds in a new Date on each call, so callers may change it without
     * affecting the game. For example, 1,500,000,000 s becomes 1,500,000,000,000 ms, and dateTime
     * 0 gives the epoch.
     */
    public Date getDateTime() {
        return new Date(dateTime * 1000L);
    }

    public String getGroup() {
        return group;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getNotificationsCount() {
        return notificationsCount;
    }

    public String getVenue() {
        return venue;
    }

    public String getVenueName() {
        return venueName;
    }

    public int getProgressPerc() {
        return progressPerc;
    }

    public String getProgressCode() {
        return progressCode;
    }

    public int getUserGuess() {
        return userGuess;
    }

    public int getCheckInsCount() {
        return checkInsCount;
    }

    public int getUserCheckIn() {
        return userCheckIn;
    }

    public boolean isUserCheckIn() {
        return userCheckIn != 0;
    }

    public int getGuessAvailable() {
        return guessAvailable;
    }

    public boolean isGuessAvailable() {
        return guessAvailable != 0;
    }

    public String getGamePhase() {
        return gamePhase;
    }

    /**
     * Gives the same milliseconds as getDateTime without creating a Date; the multiplication is
     * done in long because dateTime is long.
     */
    public long getTimeInMillis() {
        return dateTime * 1000;
    }

    /**
     * Unlike the other flag views, only positive values count, so a negative notification gives
     * false.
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

    public String getHomeBestPlayer() {
        return homeBestPlayer;
    }

    public String getGuestBestPlayer() {
        return guestBestPlayer;
    }

    public int getPlayoff() {
        return playoff;
    }

    public String getHighlightsURL() {
        return highlightsURL;
    }

    public String getHighlightsVimeoURL() {
        return highlightsVimeoURL;
    }

    public String getHighlightsVimeoThumbURL() {
        return highlightsVimeoThumbURL;
    }

    public String getVenueLat() {
        return venueLat;
    }

    public String getVenueLong() {
        return venueLong;
    }

    public String getVenueFoursquareId() {
        return venueFoursquareId;
    }

    public int getSpectators() {
        return spectators;
    }

    public String getHomeBench() {
        return homeBench;
    }

    public String getGuestBench() {
        return guestBench;
    }

    public String getScoreByPeriod() {
        return scoreByPeriod;
    }

    public String getProgressCodeName() {
        return progressCodeName;
    }

    public Integer getHomeTeamGuessScore() {
        return homeTeamGuessScore;
    }

    public Integer getGuestTeamGuessScore() {
        return guestTeamGuessScore;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getGuessingUsersCount() {
        return guessingUsersCount;
    }

    public Integer getVideoActionsCount() {
        return videoActionsCount;
    }

    /**
     * Matches "L" or "R" exactly and case-sensitively; anything else, such as "l" or "", returns
     * oldVal unchanged. benchFromSP must be non-null, because equals is called on it.
     */
    public static BenchSide getBenchSide(String benchFromSP, BenchSide oldVal) {
        if (benchFromSP.equals(BENCH_LEFT)){
            return BenchSide.BENCH_LEFT;
        }
        else if (benchFromSP.equals(BENCH_RIGHT)){
            return BenchSide.BENCH_RIGHT;
        }

        return oldVal;
    }
}
