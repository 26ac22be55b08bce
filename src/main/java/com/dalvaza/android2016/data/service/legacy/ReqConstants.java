/*
 * Holds the string constants of the legacy request protocol: response header names, form field
 * names, request names and fixed values that some fields take. RemoteExecutor reads LAST_UPDATE as
 * a response header, sends VERSION as a request header, and writes OS, ANDROID, REQ_TYPE and
 * TIME_STAMP into every request body.
 */
package com.dalvaza.android2016.data.service.legacy;

public final class ReqConstants {

    /**
     * Matches HTTP 200, but RemoteExecutor checks HttpURLConnection.HTTP_OK, so changing this
     * value does not change that check.
     */
    public static final int STATUS_OK = 200;

    /**
     * Response header name with the same X-IIHF prefix as LAST_UPDATE.
     */
    public static final String DATA_ACTUAL = "X-IIHF-DataActual";
    /**
     * Corresponds to X-IIHF-LastUpdate header retrieved from server response
     */
    public static final String LAST_UPDATE = "X-IIHF-LastUpdate";
    /**
     * Indicates platform
     */
    public static final String OS = "os";
    /**
     * Android platform indicator
     */
    public static final String ANDROID = "android";

    /**
     * Request name
     */
    public static final String REQ_TYPE = "requestName";

    /**
     * Body field carrying the stored timestamp or "0". Its value is not the header name held in
     * LAST_UPDATE, so the two constants are not interchangeable.
     */
    public static final String TIME_STAMP = "lastUpdate";

    /**
     * Sent as a request header, not as a body field, and holds the package versionCode.
     */
    public static final String VERSION = "appVersion";

    /**
     * Differs from MEMBER_ID_HIST only by the case of its last letter, so the two name distinct
     * keys.
     */
    public static final String MEMBER_ID = "memberId";
    //special case only for historical date
    public static final String MEMBER_ID_HIST = "memberID";
    /**
     * Any constant used as a form key is written without URL encoding, so it must stay free of
     * '&', '=' and non-ASCII characters; only values pass through URLEncoder.
     */
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String REGISTER_ID = "registerId";
    public static final String TOURNAMENT_ID = "tournamentId";
    public static final String TODAY_DATE = "date";
    public static final String TWITTER_BANNED_REQUEST = "bannedTweets";

    /**
     * A constant like these, when passed as the REQUEST extra, reaches the server as the
     * requestName field. RemoteExecutor rejects only a null name, not an unknown one.
     */
    public static final String CHECK_IN_REQUEST = "checkIn";
    public static final String ACTUAL_APP_REQUEST = "actualAppVersion";
    public static final String SEND_GUESS_REQUEST = "guess";
    public static final String GET_GUESS_POINTS_CHANGES_REQUEST = "guessPointsChanges";
    public static final String FINAL_RANKING_REQUEST = "finalRanking";
    public static final String ADD_EXTRA_POINTS_REQUEST = "addExtraPoints";
    public static final String LEADERBOARD_TOTAL_REQUEST = "leaderboardTotal";
    public static final String LEADERBOARD_GAME_REQUEST = "leaderboardGame";
    public static final String HISTORICAL_GAMES_REQUEST = "historicalGames";
    public static final String LEADERBOARD_USER_DETAIL_REQUEST = "leaderboardUserDetail";
    public static final String CHEER_REQUEST = "cheer";

    public static final String DATE_FROM = "dateFrom";
    public static final String DATE_TO = "dateTo";
    public static final String NEWS_REQUEST = "whatsNew";
    public static final String NOC = "noc";
    public static final String HISTORICAL_DATA_REQUEST = "historicalData";
    public static final String TEAM_STANDINGS_REQUEST = "teamStandings";
    public static final String DEVICE_ID = "deviceId";
    public static final String TEAM_CODE = "teamCode";
    public static final String TEAM_MEMBERS_REQUEST = "teamMembers";
    public static final String HOME_NOC = "homeTeam";
    public static final String GUEST_NOC = "guestTeam";
    public static final String PLAYOFF_REQUEST = "playOff";
    public static final String GAME_RESULTS_REQUEST = "gameResults";
    public static final String GAME_NUMBER = "gameNumber";
    public static final String NOTIFICATION_REQUEST = "notification";
    public static final String LINEUPS_REQUEST = "gameLineup";
    public static final String SITUATIONS_REQUEST = "gameSituations";
    public static final String SITUATIONS_EXTENDED_REQUEST = "gameSituationsExtended";
    public static final String STATISTICS_REQUEST = "statistics";
    /**
     * BID and BID_REQUEST hold the same string but are separate constants, so changing one leaves
     * the other as it is.
     */
    public static final String BID = "bid";
    public static final String BID_REQUEST = "bid";
    public static final String PODCAST = "podcasts";
    public static final String MY_TEAM = "myTeam";
    public static final String MY_TEAM_NEWS = "myTeamNews";
    public static final String TEAMS_REQUEST = "teamList";
    public static final String TOURNAMENTS_REQUEST = "tournamentList";
    public static final String SCOREBOARD = "scoreboard";
    public static final String GAME_DETAIL_PLAYER_COMPARISON = "gameDetailPlayerComparison";
    public static final String GAME_DETAIL_TEAM_STATISTICS = "gameDetailTeamStats";
    public static final String GAME_DETAIL_TEAM_RANK_HISTORY = "gameDetailTeamRankHistory";
    public static final String PLAYER_DETAIL_BEST_PLAYER_GAME = "bestPlayerGame";
    public static final String CALENDAR_REQUEST = "calendar";
    public static final String GAMES_REQUEST = "games";
    public static final String GAMES_OFFICIALS = "gameOfficials";
    public static final String STATISTICS_TYPE = "type";
    public static final String STATISTICS_POINTS_TYPE = "points";
    public static final String STATISTICS_GOALS_TYPE = "goals";
    public static final String STATISTICS_PLUSMINUS_TYPE = "plusminus";
    public static final String STATISTICS_ASSISTS_TYPE = "assists";
    public static final String STATISTICS_PENALTIES_TYPE = "penalties";
    public static final String STATISTICS_SAVES_TYPE = "saves";
    public static final String STATISTICS_GK_TYPE = "gk";
    public static final String STATISTICS_DEFENSE_TYPE = "defense";
    public static final String STATISTICS_FACEOFF_TYPE = "faceoff";
    public static final String STATISTICS_SE_TYPE = "se";
    public static final String STATISTICS_PP_TYPE = "pp";
    public static final String STATISTICS_PEN_TYPE = "pen";
    public static final String STATISTICS_PK_TYPE = "pk";
    /**
     * Its value is "GuessUser-Agent", not the standard User-Agent header name.
     */
    public static final String USER_AGENT = "GuessUser-Agent";
    public static final String DEVICE_REG_REQUEST = "deviceReg";
    public static final String NOTIFICATION_REG_REQUEST = "notificationRegister";
    public static final String NOTIFICATION_GAME_REG_REQUEST = "notificationGameRegister";
    public static final String NOTIFICATION_TEAM_REG_REQUEST = "notificationTeamRegister";
    public static final String NOTIFICATION_REG_DEVICE_REQUEST = "notificationRegisterDevice";
    /**
     * NOTIF_GAME_REMINDER holds "local" while NOTIF_GAME_SUMMARY holds "game", so go by each value
     * rather than the constant name.
     */
    public static final String NOTIF_GAME_REMINDER = "local";
    public static final String NOTIF_GAME_SUMMARY = "game";
    public static final String NOTIF_PERIOD = "period";
    public static final String NOTIF_PENALTY = "penalty";
    public static final String NOTIF_GOAL = "goal";
    public static final String NOTIFICATION_UNREG_DEVICE_REQUEST = "notificationUnregisterDevice";
    public static final String LANG = "lang";
    public static final String LOGIN_VKONTAKTE_REQUEST = "loginVK";
    public static final String LOGIN_FACEBOOK_REQUEST = "loginFB";
    public static final String NEWS_POSITION = "position";
    public static final String NEWS_ID = "newsId";
    public static final String NEWS_TIMESTAMP = "timestamp";
    public static final String OFFSET = "offset";

    /**
     * Private and empty, so no instance can be created and the fields are reached only statically.
     */
    private ReqConstants() {
    }
}
