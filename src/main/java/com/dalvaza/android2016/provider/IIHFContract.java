/*
 * Defines the content URIs, MIME type strings, column names and default ORDER BY fragments shared
 * by callers and the content provider for this authority, with one public nested class per data
 * set. Each class pairs its column interface with BaseColumns and fixes a CONTENT_URI made of
 * BASE_CONTENT_URI plus one table segment. Its build methods append keyword/value segment pairs to
 * that URI, and its get methods read the values back by fixed index from Uri.getPathSegments. A
 * getter gives a meaningful result only on a URI made by a matching builder of the same class,
 * because it reads its index without checking the keyword segment before it. The file holds no
 * state beyond static final constants.
 */
package com.dalvaza.android2016.provider;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Serves only as a namespace: it holds static constants and nested types, and nothing here creates
 * or changes an instance of it.
 */
public class IIHFContract {

    /**
     * URIs resolve to a provider by authority, so this string has to match the authority that
     * provider is declared under. Every CONTENT_URI below derives from it through
     * BASE_CONTENT_URI.
     */
    public static final String CONTENT_AUTHORITY = "com.dalvaza.android2016.provider";

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);


    /**
     * Path constants fall into two kinds. Some name a table and become the single segment of a
     * CONTENT_URI. Others, such as tournament or noc, are literal markers written just before a
     * value, so a built URI reads as alternating keyword and value segments.
     */
    public static final String PATH_NEWS_ID = "news_id";
    public static final String PATH_NOC = "noc";

    /**
     * The table segments of several classes below. Getters on those classes never look at segment
     * 0, so they do not check that a URI belongs to their own table.
     */
    public static final String PATH_TEAM_NAMES = "team_names";
    public static final String PATH_TEAMS = "teams";
    public static final String PATH_GAMES = "games";
    public static final String PATH_TEAM_MEMBERS = "team_members";
    public static final String PATH_MY_TEAM = "my_team";
    public static final String PATH_TEAM_STANDINGS = "team_standings";

    /**
     * Several path constants, such as request, stats, badges and featured, appear only as suffix
     * segments or not at all in the builders shown.
     */
    public static final String PATH_REQUEST = "request";
    public static final String PATH_TOURNAMENTS = "tournaments";
    public static final String PATH_MEDALS = "medals";
    public static final String PATH_FINAL_RANKINGS = "final_rankings";
    public static final String PATH_NEWS = "news";
    public static final String PATH_NEWS_RANKINGS = "news_rankings";
    public static final String PATH_CALENDAR = "calendar";
    public static final String PATH_TOURNAMENT_CATEGORY = "tournament_category";

    /**
     * Table segment of LastUpdate, whose URIs carry a single id at index 1.
     */
    public static final String PATH_LASTUPDATE = "last_update";
    public static final String PATH_TEAM_MEMBER = "team_member";

    /**
     * Appended at index 5 by Teams.buildTournamentTeamStatsUri. Its value sits after the noc pair,
     * so getters for indices 2 and 4 still work on those URIs.
     */
    public static final String PATH_STATS="stats";

    /**
     * Keyword segments for tournament and game number. In Podcast, for example, they sit at
     * indices 1 and 3, and their values at 2 and 4.
     */
    public static final String PATH_TOURNAMENT = "tournament";
    public static final String PATH_GAME_NUMBER = "game_number";

    /**
     * PATH_GAME is the keyword before a game number in the games, results, lineups, situations,
     * penalties and scoreboard layouts, where PATH_GAME_NUMBER is not used.
     */
    public static final String PATH_GAME= "game";
    public static final String PATH_TEAM = "team";

    /**
     * Table segment of Penalties.
     */
    public static final String PATH_PENALTIES = "penalties";

    /**
     * Table segment of Scoreboards.
     */
    public static final String PATH_SCOREBOARD = "scoreboard";

    /**
     * PATH_BADGES and PATH_FEAT are appended to the tournaments URI as a second segment with no
     * value after them.
     */
    public static final String PATH_BADGES = "badges";
    public static final String PATH_FEAT = "featured";
    /**
     * PATH_CATEGORY is the keyword for a tournament category id. PATH_CATEGORIES is not used by
     * any builder here.
     */
    public static final String PATH_CATEGORY = "category";
    public static final String PATH_CATEGORIES = "categories";

    /**
     * Group and phase keywords used by TeamStandings and Games. The value always follows in the
     * next segment.
     */
    public static final String PATH_GROUP= "group";
    public static final String PATH_PHASE = "phase";

    /**
     * Table segments of the per-player statistics classes. Their DEFAULT_SORT strings also use
     * these values as SQL table qualifiers, so each must equal the real table name for the sort to
     * resolve.
     */
    public static final String PATH_STATISTICS_FACEOFF ="statistics_faceoff";
    public static final String PATH_STATISTICS_ASSISTS ="statistics_assists";
    public static final String PATH_STATISTICS_SAVES="statistics_saves";
    public static final String PATH_STATISTICS_DEFENSE="statistics_defense";
    public static final String PATH_STATISTICS_GOALS="statistics_goals";
    public static final String PATH_STATISTICS_PLUSMMINUS="statistics_plusminus";
    public static final String PATH_STATISTICS_PENALTIES="statistics_penalties";
    public static final String PATH_STATISTICS_POINTS="statistics_points";

    /**
     * Table segments of the team statistics classes, which add a noc filter that the per-player
     * classes do not have.
     */
    public static final String PATH_STATISTICS_PEN="statistics_pen";
    public static final String PATH_STATISTICS_GK="statistics_gk";
    public static final String PATH_STATISTICS_PK="statistics_pk";
    public static final String PATH_STATISTICS_PP="statistics_pp";
    public static final String PATH_STATISTICS_SE="statistics_se";

    /**
     * Table segments for the my-team classes, which all use a noc-then-tournament URI layout.
     */
    public static final String PATH_MY_TEAM_GAMES = "my_team_games";
    public static final String PATH_MY_TEAM_NEWS = "my_team_news";
    public static final String PATH_MY_TEAM_ALL_NEWS = "my_team_all_news";
    public static final String PATH_MY_TEAM_BEST_PLAYERS = "my_team_best_players";
    public static final String PATH_MY_TEAM_HIGHLIGHTS = "my_team_highlights";

    /**
     * Table segment of Highlights, which also uses the noc-then-tournament layout.
     */
    public static final String PATH_HIGHLIGHTS= "highlights";

    /**
     * PATH_HISTORICAL_GAMES and PATH_HISTORICAL are table segments. PATH_FAVORITES is both the
     * Favorites table segment and a trailing marker on TeamMembers favorite URIs.
     */
    public static final String PATH_HISTORICAL_GAMES ="historical_games";
    public static final String PATH_HISTORICAL ="historical";
    public static final String PATH_FAVORITES="favorites";

    /**
     * Keywords used only by the Games builders, at index 3. before and after are followed by a
     * game number, while next and last end the URI.
     */
    public static final String PATH_BEFORE = "before";
    public static final String PATH_AFTER = "after";
    public static final String PATH_NEXT = "next";
    public static final String PATH_LAST = "last";

    /**
     * Lacks the PATH_ prefix but serves the same role, as the table segment of
     * Podcast.CONTENT_URI.
     */
    public static final String PODCAST = "podcast";

    /**
     * Keyword pairs for date-based URIs in Calendar and Games. Both the year/month and the from/to
     * layouts keep their two values at indices 2 and 4.
     */
    public static final String PATH_MONTH = "month";
    public static final String PATH_YEAR = "year";

    public static final String PATH_FROM = "from";
    public static final String PATH_TO = "to";

    /**
     * Table segment of GameResults.
     */
    public static final String PATH_GAME_RESULTS= "game_results";
    /**
     * Table segment of Situations. PATH_SITUATION_TYPE is the keyword at index 5 of its typed
     * variant.
     */
    public static final String PATH_SITUATIONS = "situations";

    public static final String PATH_SITUATION_TYPE = "situation_type";
    public static final String PATH_SITUATIONS_EXTENDED = "situations_extended";

    /**
     * Table segment of Lineups.
     */
    public static final String PATH_LINEUPS= "lineups";

    /**
     * Table segment of GameOfficials.
     */
    public static final String PATH_GAME_OFFICIALS= "game_officials";

    /**
     * Although the constant is named GAME_PERIOD, the segment text is period. GameResults writes
     * it at index 5, before the period value.
     */
    public static final String PATH_GAME_PERIOD = "period";

    /**
     * Not used by any builder in these classes.
     */
    public static final String PATH_MY_TEAM_ID = "my_team_id";

    /**
     * Table segments of the game-detail and player-detail classes.
     */
    public static final String PATH_GAME_DETAIL_TEAM_RANK_HISTORY = "game_detail_team_rank_history";

    public static final String PATH_GAME_DETAIL_PLAYERS = "game_detail_players_comparison";

    public static final String PATH_PLAYER_DETAIL_BEST_PLAYER_GAME= "player_detail_best_player_game";

    /**
     * Keywords used only by HistoricalGames, at indices 3 and 5.
     */
    public static final String PATH_HOME_NOC = "home_noc";
    public static final String PATH_GUEST_NOC  = "guest_noc";

    /**
     * Podcast row columns. Podcast also implements BaseColumns, so its ID column ("id") and
     * BaseColumns._ID are two separate columns.
     */
    interface PodcastColumns {

        String DURATION = "duration";
        String DURATION_LABEL = "duration_label";
        String GAME_NUMBER = "game_number";
        String ID = "id";
        String IMAGE_URL = "image_url";
        String PUBLISHED_AT = "published_at";
        String TITLE = "title";
        String TOURNAMENT_ID = "tournament_id";
        String URL = "url";
        String VENDOR_ID = "vendor_id";

    }

    /**
     * Podcast URIs and columns. The tournament/game_number layout below is shared with the two
     * game-detail classes.
     */
    public static class Podcast implements PodcastColumns, BaseColumns {
        /**
         * Resolves to the base URI plus the single segment podcast, at index 0.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PODCAST).build();

        /**
         * By Android convention, a vnd.android.cursor.dir type describes a cursor of many rows and
         * a vnd.android.cursor.item type describes a single row. A provider's getType returns one
         * of the two for each URI it matches.
         */
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.podcast";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.podcast";


        /**
         * ContentUris.withAppendedId appends the id as a decimal segment, so 42 gives podcast/42
         * with "42" at index 1. No getter in this class reads index 1.
         */
        public static Uri buildPodcastUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Produces the segments podcast, tournament, tournamentId, game_number, gameNumber.
         * appendPath encodes each value, so a value containing a slash stays one segment, and
         * getPathSegments returns it decoded.
         */
        public static Uri buildPodcastUri(String tournamentId, String gameNumber){

            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_GAME_NUMBER).appendPath(gameNumber).build();

        }

        /**
         * Reads the tournamentId at index 2. A URI from the long overload has only two segments,
         * so List.get throws IndexOutOfBoundsException.
         */
        public static String getTournamentId(Uri uri){return uri.getPathSegments().get(2);}

        /**
         * For example, buildPodcastUri("T1", "12") gives podcast/tournament/T1/game_number/12, and
         * this returns "12" from index 4.
         */
        public static String getGameNumber(Uri uri){return uri.getPathSegments().get(4);}

    }

    /**
     * Best-game figures for one player, tied to a team member id and a tournament id.
     */
    interface PlayerDetailBestPlayerGameColumns{

        String BEST_PLAYER_GAME = "best_player_game";
        String BEST_PLAYER_GAME_AGAINST = "best_player_game_against";
        String MOST_GOALS_GAME = "most_goal_game";
        String MOST_GOALS_GAME_NUM_GOALS = "most_goal_game_num_goals";
        String MOST_GOALS_GAME_AGAINST = "most_goal_game_against";

        String TEAM_MEMBER_ID = "team_member_id";

        String TOURNAMENT_ID = "tournament_id";

    }

    /**
     * Looks up a player's best game by team member id.
     */
    public static class PlayerDetailBestPlayerGame implements PlayerDetailBestPlayerGameColumns, BaseColumns{

        /**
         * Table segment player_detail_best_player_game at index 0.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PLAYER_DETAIL_BEST_PLAYER_GAME).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.player_detail_best_player_game";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.player_detail_best_player_game";


        /**
         * Gives player_detail_best_player_game/{id}, which getTeamMemberId cannot read because it
         * has no index 2.
         */
        public static Uri buildPlayerDetailBestPlayerGameUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Gives the segments player_detail_best_player_game, team_member, teamMemberId. The value
         * lands at index 2, where the getter below reads it.
         */
        public static Uri buildPlayerDetailBestPlayerGameUri(String teamMemberId){

            return CONTENT_URI.buildUpon().appendPath(PATH_TEAM_MEMBER).appendPath(teamMemberId).build();

        }

        /**
         * Returns the raw string segment. It throws IndexOutOfBoundsException on two-segment URIs.
         */
        public static String getTeamMemberId(Uri uri){return uri.getPathSegments().get(2);}

    }

    /**
     * Rank history columns: a home and a guest rank for each referenced tournament and game
     * number, plus season and tournament names.
     */
    interface GameDetailTeamRankHistoryColumns{

        String CATEGORY = "category";

        String REFERENCED_TOURNAMENT_ID = "referenced_tournament_id";

        String LONG_NAME = "long_name";

        String HOME_TEAM_RANK = "home_team_rank";

        String REFERENCED_GAME_NUMBER = "referenced_game_number";

        String SHORT_NAME = "short_name";

        String GUEST_TEAM_RANK = "guest_team_rank";

        String SEASON_YEAR = "season_year";

        String TOURNAMENT_ID = "tournament_id";

    }

    /**
     * Rank history URIs for a game, keyed the same way as Podcast by tournament and game number.
     */
    public static class  GameDetailTeamRankHistory implements GameDetailTeamRankHistoryColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_GAME_DETAIL_TEAM_RANK_HISTORY).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.game_detail_team_rank_history";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.game_detail_team_rank_history";


        public static Uri buildGameDetailTeamRankHistoryUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Builds game_detail_team_rank_history/tournament/{t}/game_number/{n}. The two getters
         * read t from index 2 and n from index 4.
         */
        public static Uri buildGameDetailTeamRankHistoryUri(String tournamentId, String gameNumber){

            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_GAME_NUMBER).appendPath(gameNumber).build();

        }

        /**
         * Reads index 2 without checking that index 1 holds tournament.
         */
        public static String getTournamentId(Uri uri){return uri.getPathSegments().get(2);}

        public static String getGameNumber(Uri uri){return uri.getPathSegments().get(4);}

    }

    /**
     * TEAM_MEMBER_ID maps to the column player_id, not team_member_id, so queries must use the
     * constant's value rather than its name.
     */
    interface GameDetailPlayersComparisonColumns{

        String TEAM_MEMBER_ID = "player_id";

        String CATEGORY = "category";

        String TOURNAMENT_ID = "tournament_id";

        String GAME_NUMBER = "game_number";

    }

    /**
     * Player comparison rows for one game, addressed by tournament and game number.
     */
    public static class  GameDetailPlayersComparison implements GameDetailPlayersComparisonColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_GAME_DETAIL_PLAYERS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.game_detail_players_comparison";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.game_detail_players_comparison";


        public static Uri buildGameDetailPlayersUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Despite the method name, the arguments are tournament and game number:
         * players_comparison/tournament/{t}/game_number/{n}.
         */
        public static Uri buildGameDetailPlayersUri(String tournamentId, String gameNumber){

            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_GAME_NUMBER).appendPath(gameNumber).build();

        }

        /**
         * Index 2 holds the tournament and index 4 holds the game number, as in the other
         * game-detail classes.
         */
        public static String getTournamentId(Uri uri){return uri.getPathSegments().get(2);}

        public static String getGameNumber(Uri uri){return uri.getPathSegments().get(4);}

    }

    /**
     * Shared by MyTeamAllNews and MyTeamNews, so both tables use these four column names.
     * news_order drives their default sort.
     */
    interface MyTeamNewsColumns {

        String NEWS_ID = "news_id";
        String NEWS_ORDER = "news_order";
        String MY_TEAM_NOC = "my_team_noc";
        String TOURNAMENT_ID = "tournament_id";

    }

    /**
     * Differs from MyTeamNews only in its table segment, my_team_all_news. Its builders and
     * getters use the same indices.
     */
    public static class MyTeamAllNews implements MyTeamNewsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MY_TEAM_ALL_NEWS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team_all_news";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.my_team_all_news";

        /**
         * Expands to "news_order ASC", an ORDER BY fragment without the ORDER BY keyword itself.
         */
        public static final String DEFAULT_SORT = NEWS_ORDER + " " + "ASC";

        public static Uri buildMyTeamAllNewsUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Puts noc before tournament: my_team_all_news/noc/{teamNoc}/tournament/{tournamentId}. So
         * the team code is at index 2 and the tournament at 4, the reverse of the tournament-first
         * layouts elsewhere.
         */
        public static Uri buildAllNewsForMyTeamUri(String teamNoc, String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_NOC).appendPath(teamNoc).appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        /**
         * Index 2 is the team code only on URIs from buildAllNewsForMyTeamUri. On a URI from the
         * long builder there is no index 2 and List.get throws.
         */
        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        /**
         * Index 4 is the tournament id in this noc-first layout.
         */
        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    /**
     * Same layout and columns as MyTeamAllNews, under the table segment my_team_news.
     */
    public static class MyTeamNews implements MyTeamNewsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MY_TEAM_NEWS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team_news";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.my_team_news";

        /**
         * "news_order ASC", identical to MyTeamAllNews.
         */
        public static final String DEFAULT_SORT = NEWS_ORDER + " " + "ASC";

        public static Uri buildMyTeamNewsUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * For example, buildNewsForMyTeamUri("ABC", "T1") gives
         * my_team_news/noc/ABC/tournament/T1. getTeamNoc then returns "ABC" and getTournamentId
         * returns "T1".
         */
        public static Uri buildNewsForMyTeamUri(String teamNoc, String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_NOC).appendPath(teamNoc).appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    /**
     * Highlight links for the selected team. highlight_order sets the default order.
     */
    interface MyTeamHighlightsColumns {

        String HIGHLIGHT_ID = "highlight_id";
        String HIGHLIGHT_ORDER = "highlight_order";
        String MY_TEAM_NOC = "my_team_noc";
        String TOURNAMENT_ID = "tournament_id";

    }

    /**
     * My-team highlights, using the same noc-then-tournament layout as the my-team news classes.
     */
    public static class MyTeamHighlights implements MyTeamHighlightsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MY_TEAM_HIGHLIGHTS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team_highlights";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.my_team_highlights";

        /**
         * Expands to "highlight_order ASC".
         */
        public static final String DEFAULT_SORT = HIGHLIGHT_ORDER + " " + "ASC";

        public static Uri buildMyTeamHighlightsUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Team code at index 2 and tournament id at index 4, matching the getters below.
         */
        public static Uri buildHighlightsForMyTeamUri(String teamNoc, String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_NOC).appendPath(teamNoc).appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    /**
     * The constants TEAM_MEMBER_ID and TEAM_MEMBER_ORDER map to the columns player_id and
     * player_order.
     */
    interface MyTeamBestPlayersColumns {

        String TEAM_MEMBER_ID = "player_id";
        String TEAM_MEMBER_ORDER = "player_order";
        String MY_TEAM_NOC = "my_team_noc";
        String TOURNAMENT_ID = "tournament_id";

    }

    /**
     * Best players of the selected team, in noc-then-tournament layout.
     */
    public static class MyTeamBestPlayers implements MyTeamBestPlayersColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MY_TEAM_BEST_PLAYERS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team_best_players";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.my_team_best_players";

        /**
         * Expands to "player_order ASC", because TEAM_MEMBER_ORDER's value is player_order.
         */
        public static final String DEFAULT_SORT = TEAM_MEMBER_ORDER + " " + "ASC";

        public static Uri buildMyTeamBestPlayersUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Produces my_team_best_players/noc/{teamNoc}/tournament/{tournamentId}.
         */
        public static Uri buildBestPlayersForMyTeamUri(String teamNoc, String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_NOC).appendPath(teamNoc).appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    /**
     * Games of the selected team. game_order drives the default sort, and IS_SELECTED is a per-row
     * column.
     */
    interface MyTeamGamesColumns {

        String GAME_NUMBER = "game_number";
        String GAME_ORDER = "game_order";
        String MY_TEAM_NOC = "my_team_noc";
        String TOURNAMENT_ID = "tournament_id";
        String IS_SELECTED = "is_selected";

    }

    /**
     * My-team games, addressed by team code and tournament in that order.
     */
    public static class MyTeamGames implements MyTeamGamesColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MY_TEAM_GAMES).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team_games";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.my_team_games";

        /**
         * Expands to "game_order ASC".
         */
        public static final String DEFAULT_SORT = GAME_ORDER + " " + "ASC";

        public static Uri buildMyTeamGamesUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * The team code lands at index 2 and the tournament at 4. Swapping the arguments silently
         * swaps what each getter returns.
         */
        public static Uri buildGamesForMyTeamUri(String teamNoc, String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_NOC).appendPath(teamNoc).appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    /**
     * One row per selected team per tournament: a team code and a tournament id.
     */
    interface MyTeamColumns {

        String MY_TEAM_NOC = "my_team_noc";
        String TOURNAMENT_ID = "tournament_id";

    }

    /**
     * URIs for the stored team selection, filterable by tournament only.
     */
    public static class  MyTeam implements MyTeamColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MY_TEAM).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.my_team";

        /**
         * Expands to "my_team_noc ASC".
         */
        public static final String DEFAULT_SORT = MY_TEAM_NOC + " " + "ASC";

        public static Uri buildMyTeamUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Gives my_team/tournament/{tournamentId}, so getTournamentId reads index 2. Unlike the
         * other my-team classes, this layout has no noc pair.
         */
        public static Uri buildMyTeamTournamentUri(String tournamentId){return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();}

        public static String getTournamentId(Uri uri){return uri.getPathSegments().get(2);}

    }

    /**
     * Highlight rows keyed by highlight id, team code and tournament, with a video URL and an
     * image URL.
     */
    interface HighlightsColumns {

        String HIGHLIGHT_ID = "highlight_id";

        String NOC = "noc";

        String TOURNAMENT_ID = "tournament_id";

        String URL ="url";

        String IMAGE_URL = "image_url";

    }

    /**
     * General highlights filtered by team and tournament. There is no DEFAULT_SORT, unlike
     * MyTeamHighlights.
     */
    public static class Highlights implements HighlightsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_HIGHLIGHTS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.highlights";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.highlights";

        public static Uri buildHighlightsUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Same noc-then-tournament layout as the my-team classes, under highlights.
         */
        public static Uri buildHighlightsForTeamAndTournamentUri(String teamNoc, String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_NOC).appendPath(teamNoc).appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    /**
     * Medal rows per team code and tournament. referenced_tournament_id and season are extra
     * columns.
     */
    interface MedalsColumns {

        String NOC = "noc";

        String TOURNAMENT_ID = "tournament_id";

        String SEASON = "season";

        String REFERENCED_TOURNAMENT_ID = "referenced_tournament_id";

        String MEDAL = "medal";

    }

    /**
     * Medal URIs, with team code first and tournament second.
     */
    public static class Medals implements MedalsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MEDALS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.medals";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.medals";

        public static Uri buildMedalsUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Despite the MyTeam in its name, it builds medals/noc/{teamNoc}/tournament/{tournamentId}
         * under the medals table.
         */
        public static Uri buildMedalsForMyTeamUri(String teamNoc, String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_NOC).appendPath(teamNoc).appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    /**
     * Here the tournament id column is tour_id, not tournament_id as in other tables, and
     * GAMES_PLAYED is camelCase gamesPlayed.
     */
    interface HistoricalColumns {
        String TOURNAMENT_ID = "tour_id";
        String YEAR = "year";
        String MEMBER_ID = "member_id";
        String PLUS_MINUS = "plus_minus";
        String GAMES_PLAYED = "gamesPlayed";
        String TOURNAMENT_CAT = "category";
        String STATISTICS = "statistics";
        String NAME_LONG = "name_long";
        String NAME_SHORT = "name_short";
    }

    /**
     * Per-member history across tournaments.
     */
    public static class Historical implements HistoricalColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_HISTORICAL).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.historical";

        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.historical";

        /**
         * Expands to "year DESC", so the largest year value comes first.
         */
        public static final String DEFAULT_SORT = YEAR + " " + "DESC";

        /**
         * Gives historical/team_members/{memberId}. It reuses the team_members keyword at index 1,
         * so getMemberId reads index 2, unlike TeamMembers.getMemberId, which reads 1.
         */
        public static Uri buildMemberUri(String memberId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TEAM_MEMBERS).appendPath(memberId).build();
        }

        /**
         * Returns the member id placed at index 2 by buildMemberUri.
         */
        public static String getMemberId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

    }

    /**
     * Past game rows. HOME_NOC and GUEST_NOC map to the columns home_team and guest_team, and
     * GROUP maps to tournament_group.
     */
    interface HistoricalGamesColumns {
        String UNIQUE_ID = "unique_id";
        String DATETIME = "datetime";
        String TOURNAMENT_ID = "tournament_id";
        String TOURNAMENT_CATEGORY ="tournament_category";
        String TOURNAMENT_SHORT_NAME = "tournament_short_name";
        String TOURNAMENT_PHASE = "tournament_phase";
        String TOURNAMENT_LONG_NAME = "tournament_long_name";
        String GAME_NUMBER ="game_number";
        String GROUP = "tournament_group";
        String GAME_PHASE = "game_phase";
        String HOME_NOC = "home_team";
        String HOME_TEAM_SCORE = "home_team_score";
        String GUEST_TEAM_SCORE = "guest_team_score";
        String GUEST_NOC = "guest_team";
        String YEAR="year";
    }

    /**
     * Head-to-head past games between two teams within one tournament category.
     */
    public static class HistoricalGames implements HistoricalGamesColumns, BaseColumns {


        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_HISTORICAL_GAMES).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.historical_games";

        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.historical_games";

        /**
         * Expands to "tournament_id DESC, game_number DESC", so games sort by descending
         * tournament id, then by descending game number within each tournament.
         */
        public static final String DEFAULT_SORT = TOURNAMENT_ID + " " + "DESC" + ", " +GAME_NUMBER+" "+"DESC";

        /**
         * Converts the int category with String.valueOf, so 3 becomes "3". The segments are
         * historical_games, tournament_category, "3", home_noc, homeNoc, guest_noc, guestNoc, at
         * indices 0 to 6.
         */
        public static Uri buildGameForTeamsFromSameCategory(int tournamentCategory, String homeNoc, String guestNoc) {

            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT_CATEGORY).appendPath(String.valueOf(tournamentCategory)).appendPath(PATH_HOME_NOC).appendPath(homeNoc).appendPath(PATH_GUEST_NOC)
                    .appendPath(guestNoc).build();
        }

        /**
         * Returns the category as the string the builder wrote, for example "3". Callers that need
         * the int must parse it.
         */
        public static String getTournamentCategory(Uri uri)
        {
            return uri.getPathSegments().get(2);
        }

        /**
         * Index 4 is the home team code, after the home_noc keyword.
         */
        public static String getHomeNoc(Uri uri)
        {
            return uri.getPathSegments().get(4);
        }

        /**
         * Index 6 is the guest team code. This is the last segment, so the URI must come from the
         * builder above.
         */
        public static String getGuestNoc(Uri uri)
        {
            return uri.getPathSegments().get(6);
        }

     }


    /**
     * Final ranking rows: a unique id, a tournament, a team code and a position.
     */
    interface FinalRankingsColumns {

        String UNIQUE_ID = "unique_id";
        String FINAL_RANKING_TOURNAMENT_ID = "final_ranking_tournament_id";
        String FINAL_RANKING_TOURNAMENT_NOC = "final_ranking_noc";
        String FINAL_RANKING_TOURNAMENT_POSITION = "final_ranking_position";

    }

    /**
     * Final ranking URIs by row id, by tournament, or by tournament and team.
     */
    public static class FinalRankings implements FinalRankingsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_FINAL_RANKINGS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.final_rankings";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.playoff.final_rankings";

        /**
         * Expands to "final_ranking_position ASC", so the lowest position value comes first.
         */
        public static final String DEFAULT_SORT = FINAL_RANKING_TOURNAMENT_POSITION + " " + "ASC";

        public static Uri buildFinalRankingsUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Gives final_rankings/tournament/{t}. The noc variant below extends this prefix, so
         * getTournamentId reads index 2 on both.
         */
        public static Uri buildFinalRankingsTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        /**
         * Adds noc/{noc} at indices 3 and 4, for example final_rankings/tournament/T1/noc/ABC.
         */
        public static Uri buildFinalRankingsTournamentNocUri(String tournamentId, String noc)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_NOC).appendPath(noc).build();
        }

        /**
         * Index 1 holds the id only on a URI from buildFinalRankingsUri. On a tournament URI it
         * holds the literal text tournament.
         */
        public static String getFinalRankingsId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        /**
         * Reads index 4, which exists only on the noc variant. The tournament-only URI has three
         * segments, so this throws there.
         */
        public static String getNoc(Uri uri) {
            return uri.getPathSegments().get(4);
        }
    }

    /**
     * One row per game period, per tournament and game number, with home and guest score, shots
     * and penalty-related counters.
     */
    interface GameResultsColumns {

        String GAME_RESULT_ID = "game_result_id";

        String GAME_RESULT_TOURNAMENT_ID = "tournament_id";

        String GAME_RESULT_GAME_NUMBER = "game_number";

        String GAME_RESULT_PERIOD = "period";

        String GAME_RESULT_PERIOD_ORDER = "period_order";

        String GAME_RESULT_HOME_PIM = "home_pim";

        String GAME_RESULT_HOME_PPG = "home_ppg";

        String GAME_RESULT_HOME_SCORE = "home_score";

        String GAME_RESULT_HOME_SHG = "home_shg";

        String GAME_RESULT_HOME_SOG = "home_sog";

        String GAME_RESULT_HOME_SSG = "home_ssg";

        String GAME_RESULT_HOME_TPP = "home_tpp";

        String GAME_RESULT_GUEST_PIM = "guest_pim";

        String GAME_RESULT_GUEST_PPG = "guest_ppg";

        String GAME_RESULT_GUEST_SCORE = "guest_score";

        String GAME_RESULT_GUEST_SHG = "guest_shg";

        String GAME_RESULT_GUEST_SOG = "guest_sog";

        String GAME_RESULT_GUEST_SSG = "guest_ssg";

        String GAME_RESULT_GUEST_TPP = "guest_tpp";

    }

    /**
     * Per-period result rows for one game, with an optional filter for a single period.
     */
    public static class GameResults implements GameResultsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_GAME_RESULTS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.game_results";

        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.game_results";

        /**
         * Expands to "period_order ASC". Periods are ordered by this column rather than by the
         * period label.
         */
        public static final String DEFAULT_SORT = GAME_RESULT_PERIOD_ORDER + " " + "ASC";

        /**
         * Gives game_results/{gameResultId}, appended as text and read back by getGameResultId at
         * index 1.
         */
        public static Uri buildGameResultUri(String gameResultId) {
            return CONTENT_URI.buildUpon().appendPath(gameResultId).build();
        }

        /**
         * Gives game_results/tournament/{t}/game/{n}, using the keyword game where Podcast uses
         * game_number.
         */
        public static Uri buildGameResultsUri(String tournamentId, String gameNumber) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_GAME).appendPath(gameNumber).build();
        }

        /**
         * Extends the previous layout with period/{p} at indices 5 and 6. For example, ("T1", "7",
         * "2") gives game_results/tournament/T1/game/7/period/2, so getPeriod returns "2".
         */
        public static Uri buildGamePeriodResultUri(String tournamentId, String gameNumber, String period)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_GAME).appendPath(gameNumber).appendPath(PATH_GAME_PERIOD).appendPath(period).build();
        }

        /**
         * Meaningful only on URIs from buildGameResultUri. On the tournament layouts, index 1 is
         * the literal tournament.
         */
        public static String getGameResultId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        /**
         * Index 4 holds the game number in both the game and the game-plus-period layouts.
         */
        public static String getGameNumber(Uri uri) {
            return uri.getPathSegments().get(4);
        }

        /**
         * Index 6 exists only on URIs from buildGamePeriodResultUri.
         */
        public static String getPeriod(Uri uri) {
            return uri.getPathSegments().get(6);
        }

    }



    /**
     * Every news column value carries the prefix News_. ID ("News_ID") is a separate column from
     * BaseColumns._ID.
     */
    interface NewsColumns {
        String ID = "News_ID";
        String TOURNAMENT_ID = "News_TOURNAMENT_ID";
        String TYPE = "News_TYPE";
        String TEXT = "News_TEXT";
        String PHOTO_URL = "News_PHOTO_URL";
        String DESCRIPRION = "News_DESCRIPRION";
        String TIME_LONG = "News_TIME_LONG";
        String HOME_TEAM_SHORT = "News_HOME_TEAM_SHORT";
        String GUEST_TEAM_SHORT = "News_GUEST_TEAM_SHORT";
        String GAME_NUMBER = "News_GAME_NUMBER";
        String HOME_SCORE = "News_HOME_SCORE";
        String GUEST_SCORE = "News_GUEST_SCORE";
        String HOME_BP_REAL_NAME = "News_HOME_BP_REAL_NAME";
        String HOME_BP_FAMILY_NAME = "News_HOME_BP_FAMILY_NAME";
        String GUEST_BP_REAL_NAME = "News_GUEST_BP_REAL_NAME";
        String GUEST_BP_FAMILY_NAME = "News_GUEST_BP_FAMILY_NAME";
        String HOME_BP_PHOTO = "News_HOME_BP_PHOTO";
        String GUEST_BP_PHOTO = "News_GUEST_BP_PHOTO";
        String HOME_BP_ID = "News_HOME_BP_ID";
        String GUEST_BP_ID = "News_GUEST_BP_ID";
        String MEDALS_NOC_1 = "News_MEDALS_NOC_1";
        String MEDALS_NOC_2 = "News_MEDALS_NOC_2";
        String MEDALS_NOC_3 = "News_MEDALS_NOC_3";
        String TITLE = "News_TITLE";
        String GUEST_RANKING_GROUP = "News_guest_ranking_group";
        String HOME_RANKING_GROUP = "News_home_ranking_group";
    }

    /**
     * News URIs by row id, by id string, or by tournament.
     */
    public static class News implements NewsColumns, BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_NEWS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.news";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.news";

        /**
         * Expands to "News_TIME_LONG DESC", so the largest time value comes first.
         */
        public static final String DEFAULT_SORT = TIME_LONG + " " + "DESC";

        /**
         * Gives news/tournament/{t}, read back by getTournamentID at index 2.
         */
        public static Uri buildTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        /**
         * This overload and buildNewsUriByID both put the id at index 1. This one formats a long
         * through ContentUris, while the other appends the string as given.
         */
        public static Uri buildNewsUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        public static Uri buildNewsUriByID(String newsID) {
            return CONTENT_URI.buildUpon().appendPath(newsID).build();
        }

        /**
         * On a tournament URI, index 1 is the literal tournament, not an id.
         */
        public static String getID(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentID(Uri uri) {
            return uri.getPathSegments().get(2);
        }
    }

    /**
     * Ranking rows per tournament: rank, group, points and a country code.
     */
    interface NewsRankingsColumns {
        String RANKING_TOURNAMENT_ID = "ranking_tournament_id";
        String RANKING_RANK = "ranking_rank";
        String RANKING_GROUP = "ranking_group";
        String RANKING_POINTS = "ranking_points";
        String RANKING_COUNTRY_CODE = "ranking_country_code";
    }

    /**
     * Group rankings shown alongside news, by row id, id string or tournament.
     */
    public static class NewsRankings implements NewsRankingsColumns, BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_NEWS_RANKINGS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.news_rankings";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.news_rankings";

        /**
         * Expands to "ranking_group, ranking_rank DESC". DESC binds only to ranking_rank, so
         * groups come in SQL's default ascending order and ranks descend within each group.
         */
        public static final String DEFAULT_SORT = RANKING_GROUP +", " + RANKING_RANK  + " " + "DESC";

        /**
         * Gives news_rankings/tournament/{t}, so getTournamentId reads index 2.
         */
        public static Uri buildTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static Uri buildNewsRankingsUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Appends the id string as index 1, read by getID.
         */
        public static Uri buildNewsRankingsUriByID(String newsRankingID) {
            return CONTENT_URI.buildUpon().appendPath(newsRankingID).build();
        }

        public static String getID(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }
    }

    /**
     * Calendar rows hold a full date plus its day, month and year as separate columns.
     */
    interface CalendarColumns {
        String CALENDAR_DATE = "date";
        String CALENDAR_DAY = "day";
        String CALENDAR_MONTH = "month";
        String CALENDAR_YEAR = "year";
    }

    /**
     * Calendar URIs by row id, by year and month, or by a from/to range.
     */
    public static class Calendar implements CalendarColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_CALENDAR).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.calendar";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.calendar";

        /**
         * Expands to "date ASC".
         */
        public static final String DEFAULT_SORT = CALENDAR_DATE + " " + "ASC";

        public static Uri buildCalendarUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Gives calendar/year/{year}/month/{month}, with year at index 2 and month at index 4.
         */
        public static Uri buildCalendarMonthUri(String year, String month) {
            return CONTENT_URI.buildUpon().appendPath(PATH_YEAR).appendPath(year).appendPath(PATH_MONTH).appendPath(month).build();
        }

        /**
         * Gives calendar/from/{from}/to/{to}. The values sit at the same indices, 2 and 4, as in
         * the month layout.
         */
        public static Uri buildCalendarFromTo(String from, String to)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_FROM).appendPath(from).appendPath(PATH_TO).appendPath(to).build();
        }


        /**
         * getYear and getFromDate both read index 2, and getMonth and getToDate both read index 4.
         * None checks the keyword at index 1 or 3, so the meaning depends on which builder made
         * the URI.
         */
        public static String getYear(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        public static String getMonth(Uri uri) {
            return uri.getPathSegments().get(4);
        }

        /**
         * Returns the from value of a range URI. On a month URI it returns the year.
         */
        public static String getFromDate(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        /**
         * Returns the to value of a range URI. On a month URI it returns the month.
         */
        public static String getToDate(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    /**
     * Rows of update times keyed by an id. LAST_UPDATE_ID is "id", separate from BaseColumns._ID.
     */
    interface LastUpdateColumns {

        String LAST_UPDATE_ID = "id";

        String LAST_UPDATE = "last_update";

    }

    /**
     * Last-update URIs carry nothing but a single id segment.
     */
    public static class LastUpdate implements LastUpdateColumns, android.provider.BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_LASTUPDATE).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.last_update";

        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.last_update";

        /**
         * For example, buildLastUpdateUri(7) gives last_update/7, and getId returns "7".
         */
        public static Uri buildLastUpdateUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Same layout as the long overload, with the string appended as given, so getId reads it
         * back at index 1.
         */
        public static Uri buildLastUpdateUri(String _id) {
            return CONTENT_URI.buildUpon().appendPath(_id).build();
        }

        public static String getId(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Common columns of every statistics table. Each Statistics* class implements this with its
     * own column interface, and RANK here is what their DEFAULT_SORT strings refer to. ID is "id",
     * separate from BaseColumns._ID.
     */
    public interface StatisticsColumns {
        String ID = "id";

        String TOURNAMENT_ID = "tournament_id";

        String RANK = "rank";
        String NOC = "noc";
        String GAMES = "games";
    }

    /**
     * Has no URI and does not implement BaseColumns. It only supplies a combined sort over the
     * common columns.
     */
    public static class Statistics implements StatisticsColumns {

        /**
         * Expands to "rank ASC, noc ASC", so rows with equal rank are ordered by team code.
         */
        public static final String DEFAULT_SORT = StatisticsColumns.RANK + " " + "ASC" + ", " + NOC + " " + "ASC";

    }

    /**
     * Team shot-efficiency columns: goals, shots and efficiency.
     */
    interface StatisticsSeColumns {

        String GOALS = "goals";
        String SHOTS = "shots";
        String EFFICIENCY = "efficiency";

    }

    /**
     * Team statistics table statistics_se, addressed by row guid, by tournament, or by tournament
     * and team.
     */
    public static class StatisticsSe implements StatisticsColumns, StatisticsSeColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_SE).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_se";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_se";

        /**
         * Just "rank" with no direction, which SQL treats as ascending.
         */
        public static final String DEFAULT_SORT = RANK;

        /**
         * Gives statistics_se/{guidId}, read by getStatisticId at index 1.
         */
        public static Uri buildStatisticsSeUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        /**
         * Gives statistics_se/tournament/{t}. The team variant below extends this prefix.
         */
        public static Uri buildStatisticsSeTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        /**
         * Adds noc/{noc} at indices 3 and 4, read by getTeamNoc.
         */
        public static Uri buildStatisticsSeTournamentTeamUri(String tournamentId, String noc) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_NOC).appendPath(noc).build();
        }

        /**
         * Returns the guid only for URIs from buildStatisticsSeUri. On tournament URIs, index 1 is
         * the literal tournament.
         */
        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        /**
         * Throws on a tournament-only URI, which has only three segments.
         */
        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    //Penalty Kill
    interface StatisticsPKColumns {

        /**
         * Penalty-kill columns: goals, disadvantage count and efficiency.
         */
        String GOALS = "goals";
        String DISADVANTAGE = "disadvantage";
        String EFFICIENCY = "efficiency";

    }

    /**
     * Penalty-kill statistics per team, with the same URI layouts as StatisticsSe under
     * statistics_pk.
     */
    public static class StatisticsPK implements StatisticsColumns, StatisticsPKColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_PK).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_pk";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_pk";

        /**
         * "rank" with the default ascending direction.
         */
        public static final String DEFAULT_SORT = RANK;

        /**
         * Gives statistics_pk/{guidId}, with the guid at index 1.
         */
        public static Uri buildStatisticsPKUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        public static Uri buildStatisticsPKTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        /**
         * For example, ("T1", "ABC") gives statistics_pk/tournament/T1/noc/ABC, so getTournamentId
         * returns "T1" and getTeamNoc returns "ABC".
         */
        public static Uri buildStatisticsPKTournamentTeamUri(String tournamentId, String noc) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_NOC).appendPath(noc).build();
        }

        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        /**
         * Index 4 is present only on the tournament-and-team layout.
         */
        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    //Power Play
    interface StatisticsPPColumns {

        /**
         * Power-play columns: goals, advantage count and efficiency.
         */
        String GOALS = "goals";
        String ADVANTAGE = "advantage";
        String EFFICIENCY = "efficiency";

    }

    /**
     * Power-play statistics per team under statistics_pp, with the same three layouts as the other
     * team statistics.
     */
    public static class StatisticsPP implements StatisticsColumns, StatisticsPPColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_PP).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_pp";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_pp";

        /**
         * "rank" ascending by SQL default.
         */
        public static final String DEFAULT_SORT = RANK;

        public static Uri buildStatisticsPPUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        public static Uri buildStatisticsPPTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        /**
         * Gives statistics_pp/tournament/{t}/noc/{noc}.
         */
        public static Uri buildStatisticsPPTournamentTeamUri(String tournamentId, String noc) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_NOC).appendPath(noc).build();
        }

        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        /**
         * Returns the team code at index 4 and throws if the URI has no noc pair.
         */
        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }


    //Goalies
    interface StatisticsGKColumns {

        /**
         * Goalkeeping columns: goals, shots on goal, saves and efficiency.
         */
        String GOALS = "goals";
        String SOG = "sog";
        String SAVES = "saves";
        String EFFICIENCY = "efficiency";

    }

    /**
     * Goalkeeping statistics under statistics_gk, with guid, tournament and tournament-plus-team
     * URIs.
     */
    public static class StatisticsGK implements StatisticsColumns, StatisticsGKColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_GK).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_gk";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_gk";

        /**
         * "rank", ascending by default.
         */
        public static final String DEFAULT_SORT = RANK;

        public static Uri buildStatisticsGKUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        public static Uri buildStatisticsGKTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        /**
         * Gives statistics_gk/tournament/{t}/noc/{noc}, keeping the tournament at index 2 and the
         * team at index 4.
         */
        public static Uri buildStatisticsGKTournamentTeamUri(String tournamentId, String noc) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_NOC).appendPath(noc).build();
        }

        /**
         * Index 1 is the guid from buildStatisticsGKUri. On other layouts it is the literal
         * tournament.
         */
        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    interface StatisticsPENColumns {

        /**
         * Penalty-minute columns: counts per penalty length plus a total-minutes column.
         */
        String MP = "mp";
        String TOTAL_MIN = "total_min";
        String GM = "gm";
        String TEN_MIN = "ten_min";
        String FIVE_MIN = "five_min";
        String TWO_MIN = "two_min";

    }

    /**
     * Penalty statistics per team under statistics_pen, with the same layouts as the other team
     * statistics classes.
     */
    public static class StatisticsPEN implements StatisticsColumns, StatisticsPENColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_PEN).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_pen";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_pen";

        /**
         * "rank", ascending by default.
         */
        public static final String DEFAULT_SORT = RANK;

        public static Uri buildStatisticsPENUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        public static Uri buildStatisticsPENTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        /**
         * Gives statistics_pen/tournament/{t}/noc/{noc}.
         */
        public static Uri buildStatisticsPENTournamentTeamUri(String tournamentId, String noc) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_NOC).appendPath(noc).build();
        }

        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        /**
         * Team code at index 4, available only on the noc layout.
         */
        public static String getTeamNoc(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    //Faceoffs
    interface StatisticsFaceOffColumns {

        /**
         * The value is camelCase memberId. TeamMembersColumns.MEMBER_ID is member_id, so the two
         * constants name different columns.
         */
        String MEMBER_ID = "memberId";

    }

    /**
     * Per-player faceoff statistics. Unlike the team statistics, this class has only guid and
     * tournament URIs, with no noc filter.
     */
    public static class StatisticsFaceOff implements StatisticsColumns, StatisticsFaceOffColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_FACEOFF).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_faceoff";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_faceoff";

        /**
         * Expands to "statistics_faceoff.rank ASC, member_family_name ASC, member_given_name ASC".
         * The table prefix keeps rank unambiguous when a joined table also has a rank column, as
         * TeamMembersColumns declares. The name columns must be present in the query for the sort
         * to resolve.
         */
        public static final String DEFAULT_SORT = PATH_STATISTICS_FACEOFF+"."+RANK + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_FAMILY_NAME + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_GIVEN_NAME + " " + "ASC";

        /**
         * Gives statistics_faceoff/{guidId}, with the guid at index 1.
         */
        public static Uri buildStatisticsFaceOffUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        /**
         * Gives statistics_faceoff/tournament/{t}, read by getTournamentId at index 2.
         */
        public static Uri buildStatisticsFaceOffTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        /**
         * On a tournament URI, this returns the literal tournament instead of a guid.
         */
        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

    }

    //Assists
    interface StatisticsAssistsColumns {

        /**
         * Same camelCase memberId column as the other per-player statistics tables.
         */
        String MEMBER_ID = "memberId";

    }

    /**
     * Per-player assists statistics, addressed by guid or by tournament.
     */
    public static class StatisticsAssists implements StatisticsColumns, StatisticsAssistsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_ASSISTS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_assists";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_assists";

        /**
         * Same shape as the faceoff sort, qualified with statistics_assists: table rank ascending,
         * then family name, then given name.
         */
        public static final String DEFAULT_SORT = PATH_STATISTICS_ASSISTS+"."+RANK + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_FAMILY_NAME + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_GIVEN_NAME + " " + "ASC";

        /**
         * Gives statistics_assists/{guidId}.
         */
        public static Uri buildStatisticsAssistsUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        /**
         * Gives statistics_assists/tournament/{t}.
         */
        public static Uri buildStatisticsAssistsTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        /**
         * Index 2, present only on the tournament layout.
         */
        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

    }

    //Saves
    interface StatisticsSavesColumns {

        /**
         * memberId column, linking a saves row to a player.
         */
        String MEMBER_ID = "memberId";

    }

    /**
     * Per-player saves statistics, with guid and tournament URIs only.
     */
    public static class StatisticsSaves implements StatisticsColumns, StatisticsSavesColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_SAVES).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_saves";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_saves";

        /**
         * Expands to "statistics_saves.rank ASC, member_family_name ASC, member_given_name ASC".
         * Players with equal rank are ordered alphabetically by family name, then given name.
         */
        public static final String DEFAULT_SORT = PATH_STATISTICS_SAVES+"."+RANK + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_FAMILY_NAME + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_GIVEN_NAME + " " + "ASC";

        /**
         * Gives statistics_saves/{guidId}.
         */
        public static Uri buildStatisticsSavesUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        /**
         * Gives statistics_saves/tournament/{t}.
         */
        public static Uri buildStatisticsSavesTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

    }

    //Goals
    interface StatisticsGoalsColumns {

        /**
         * memberId column for goals rows.
         */
        String MEMBER_ID = "memberId";

    }

    /**
     * Per-player goals statistics under statistics_goals.
     */
    public static class StatisticsGoals implements StatisticsColumns, StatisticsGoalsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_GOALS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_goals";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_goals";

        /**
         * Qualified with statistics_goals so that rank refers to this table's column, then sorted
         * by family and given name.
         */
        public static final String DEFAULT_SORT = PATH_STATISTICS_GOALS+"."+RANK + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_FAMILY_NAME + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_GIVEN_NAME + " " + "ASC";

        /**
         * Gives statistics_goals/{guidId}, read by getStatisticId at index 1.
         */
        public static Uri buildStatisticsGoalsUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        /**
         * Gives statistics_goals/tournament/{t}, read by getTournamentId at index 2.
         */
        public static Uri buildStatisticsGoalsTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

    }

    //Defense
    interface StatisticsDefenseColumns {

        /**
         * memberId column for defense rows.
         */
        String MEMBER_ID = "memberId";

    }

    /**
     * Per-player defense statistics under statistics_defense.
     */
    public static class StatisticsDefense implements StatisticsColumns, StatisticsDefenseColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_DEFENSE).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_defense";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_defense";

        /**
         * Table-qualified rank ascending, then family name and given name ascending.
         */
        public static final String DEFAULT_SORT = PATH_STATISTICS_DEFENSE+"."+RANK + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_FAMILY_NAME + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_GIVEN_NAME + " " + "ASC";

        /**
         * Gives statistics_defense/{guidId}.
         */
        public static Uri buildStatisticsDefenseUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        /**
         * Gives statistics_defense/tournament/{t}.
         */
        public static Uri buildStatisticsDefenseTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

    }

    //Points
    interface StatisticsPointsColumns {

        /**
         * memberId column for points rows.
         */
        String MEMBER_ID = "memberId";

    }

    /**
     * Per-player points statistics under statistics_points.
     */
    public static class StatisticsPoints implements StatisticsColumns, StatisticsPointsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_POINTS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_points";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_points";

        /**
         * Expands to "statistics_points.rank ASC, member_family_name ASC, member_given_name ASC".
         */
        public static final String DEFAULT_SORT = PATH_STATISTICS_POINTS+"."+RANK + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_FAMILY_NAME + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_GIVEN_NAME + " " + "ASC";

        /**
         * Gives statistics_points/{guidId}.
         */
        public static Uri buildStatisticsPointsUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        /**
         * Gives statistics_points/tournament/{t}.
         */
        public static Uri buildStatisticsPointsTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

    }

    //Penalties
    interface StatisticsPenaltiesColumns {

        /**
         * memberId column for penalty rows.
         */
        String MEMBER_ID = "memberId";

    }

    /**
     * Per-player penalty statistics. These use statistics_penalties, a different table from the
     * team-level statistics_pen.
     */
    public static class StatisticsPenalties implements StatisticsColumns, StatisticsPenaltiesColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_PENALTIES).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_penalties";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_penalties";

        /**
         * Qualified with statistics_penalties, then family and given name ascending.
         */
        public static final String DEFAULT_SORT = PATH_STATISTICS_PENALTIES+"."+RANK + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_FAMILY_NAME + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_GIVEN_NAME + " " + "ASC";

        /**
         * Gives statistics_penalties/{guidId}.
         */
        public static Uri buildStatisticsPenaltiesUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        /**
         * Gives statistics_penalties/tournament/{t}.
         */
        public static Uri buildStatisticsPenaltiesTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

    }

    //Plusminus
    interface StatisticsPlusMinusColumns {

        /**
         * memberId column for plus-minus rows.
         */
        String MEMBER_ID = "memberId";

    }

    /**
     * Per-player plus-minus statistics. The table segment is the value statistics_plusminus.
     */
    public static class StatisticsPlusMinus implements StatisticsColumns, StatisticsPlusMinusColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_STATISTICS_PLUSMMINUS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_plusminus";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_plusminus";

        /**
         * Qualified with the statistics_plusminus table name, then family and given name
         * ascending.
         */
        public static final String DEFAULT_SORT = PATH_STATISTICS_PLUSMMINUS+"."+RANK + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_FAMILY_NAME + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_GIVEN_NAME + " " + "ASC";

        /**
         * Gives statistics_plusminus/{guidId}.
         */
        public static Uri buildStatisticsPlusMinusUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(guidId).build();
        }

        /**
         * Gives statistics_plusminus/tournament/{t}.
         */
        public static Uri buildStatisticsPlusMinusTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        public static String getStatisticId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        /**
         * Index 2, the tournament value. It throws on the guid layout, which has only two
         * segments.
         */
        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(2);
        }

    }

    /**
     * Player columns covering identity, biography, links and per-tournament statistics and ranks.
     * RANK here is the plain name rank, which is why the statistics sorts qualify their own rank
     * with a table name.
     */
    interface TeamMembersColumns {

        String MEMBER_TOURNAMENT_ID = "member_tournament_id";

        String RANK = "rank";
        String MEMBER_NOC = "member_noc";
        String MEMBER_ID = "member_id";

        String MEMBER_GIVEN_NAME = "member_given_name";
        String MEMBER_FAMILY_NAME = "member_family_name";
        String MEMBER_SCOREBOARD_NAME = "member_scoreboard_name";
        String MEMBER_POSITION_GROUP = "member_position_group";
        String MEMBER_POSITION = "member_position";
        String MEMBER_JERSEY = "member_jersey";
        String MEMBER_CAPTAIN = "member_captain";
        String MEMBER_BIRTHDAY = "member_birthday";
        String MEMBER_NATIONALITY = "member_nationality";
        String MEMBER_HEIGHT = "member_height";
        String MEMBER_WEIGHT = "member_weight";
        String MEMBER_SHOOTS = "member_shoots";
        String MEMBER_HOME_CLUB = "member_home_club";
        String MEMBER_HOME_CLUB_COUNTRY = "member_home_club_country";
        String MEMBER_IMG_URL = "member_img";
        /**
         * Unlike the other values, this one is upper case. SQLite matches column names without
         * regard to case.
         */
        String MEMBER_IMG_SMALL_URL = "MEMBER_IMG_SMALL_URL";
        String FACEBOOK_ID = "member_facebook_id";
        String TWITTER_ID = "member_twitter_id";
        String INSTAGRAM_ID = "member_instagram_id";
        String GA = "ga"; //Goals Against
        String GAMES_DRESSED = "games_dressed";
        String SHOTS = "shots";
        String RANK_STAT_GOALS = "rankStatGoals";
        String RANK_STAT_POINTS = "rankStatPoints";
        String RANK_STAT_GP = "rankStatGP";

        String BIRTH_COUNTRY = "birthCountry";
        String GAMES_PLAYED = "gamesPlayed";
        String ASSISTS_RANK = "assistRank";
        String SVS = "svs"; //Saves
        String SHG = "shg"; //shorthanded goals
        String PPG = "ppg"; //power play goals
        String PPGA = "ppga"; //power play goals against
        String SHGA = "shga"; //shorthanded goals against
        String PIM_AVG = "pimAvg";
        String PLUS_MINUS = "plus_minus";
        String PEN_RANK = "penRank";
        String PEN_TWO = "penTwo"; //Penalty 2 min
        String PEN_FIVE = "penFive";
        String PEN_TEN = "penTen";
        String PEN_MATCH_PENALTY = "penMatchPenalty"; //Match Penalties
        String PEN_GAME_MISCOUNDUCT = "penGameMisconduct";
        String MEMBER_STATISTICS = "member_statistics";
        String MEMBER_STATISTICS_ORDER = "member_statistics_order";
        String SOG = "sog";
        String TIME_ON_ICE_PP = "time_on_ice_pp";
        String TIME_ON_ICE_SH = "time_on_ice_sh";
        String TIME_ON_ICE_TOTAL = "time_on_ice_total";
        String PLUS = "plus";
        String MINUS = "minus";
        String PLUSMINUS_RANK = "plusMinusRank";

        String RANK_GOALS = "rankGoals";
        String DEF_RANK = "defRank";
        String RANK_POINTS = "rankPoints";

        String RANK_GOALKEEPIG = "rankGoalkeeping";

        //Faceoffs
        String FACEOFF_PERC = "faceoffPerc";
        String FACEOFF_LOST = "faceoffLost";
        String FACEOFF_NET = "faceoffNet";
        String FACEOFF_WIN = "faceoffWin";
        String FACEOFF_RANK = "faceoffRank";

        //Assists
        String ASSISTS = "assists";
    }


    /**
     * Team member URIs by member id, by tournament, by tournament and team, or for favorites
     * within a team.
     */
    public static class  TeamMembers implements TeamMembersColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TEAM_MEMBERS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.team_members";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.team_members";

        /**
         * Expands to "member_position_group ASC, member_family_name ASC", grouping players by
         * position group and then sorting them by family name.
         */
        public static final String DEFAULT_SORT = TeamMembersColumns.MEMBER_POSITION_GROUP + " " + "ASC" + ", " +
                TeamMembersColumns.MEMBER_FAMILY_NAME + " ASC";

        /**
         * Gives team_members/{teamMemberId}, read by getMemberId at index 1.
         */
        public static Uri buildTeamMemberUri(String teamMemberId) {
            return CONTENT_URI.buildUpon().appendPath(teamMemberId).build();
        }

        /**
         * Gives team_members/tournament/{t}/noc/{noc}.
         */
        public static Uri buildTeamMemberForTeamUri(String tournamentId, String noc) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_NOC).appendPath(noc).build();
        }

        /**
         * Gives team_members/tournament/{t}, which has no index 4, so getNoc throws on it.
         */
        public static Uri buildTeamMemberForTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }

        /**
         * Appends favorites at index 5, after the noc pair, so getTournamentId and getNoc still
         * read indices 2 and 4 on these URIs.
         */
        public static Uri buildFavoritesUri(String tournamentId, String noc) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_NOC).appendPath(noc).appendPath(PATH_FAVORITES).build();
        }

        /**
         * Index 1 is a member id only on URIs from buildTeamMemberUri. On the tournament layouts
         * it is the literal tournament.
         */
        public static String getMemberId(Uri uri) {return uri.getPathSegments().get(1);}

        public static String getTournamentId(Uri uri) {return uri.getPathSegments().get(2);}

        public static String getNoc(Uri uri) {return uri.getPathSegments().get(4);}

    }

    /**
     * Favorite flags per tournament and member.
     */
    interface FavoritesColumns
    {

        String FAV_TOUR_ID = "fav_tournament_id";
        String FAV_MEMBER_ID = "fav_member_id";
        String FAV_FAVORITED = "fav_favorited";

    }

    /**
     * Favorite rows addressed by member id.
     */
    public static class Favorites implements FavoritesColumns, BaseColumns {

        /**
         * Uses the favorites table segment. The same text appears as the trailing marker at index
         * 5 of TeamMembers favorite URIs.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_FAVORITES).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.favorites";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.favorites";

        public static final String DEFAULT_SORT = "";

        /**
         * Gives favorites/{memberId}, read by getMemberId at index 1.
         */
        public static Uri buildFavoriteMemberUri(String memberId)
        {
            return CONTENT_URI.buildUpon().appendPath(memberId).build();
        }

        public static String getMemberId(Uri uri) {return uri.getPathSegments().get(1);}
    }

    /**
     * Standing columns all carry the prefix standings_. Tournament, phase, group and team code
     * columns correspond to the segments written by the TeamStandings builders.
     */
    interface TeamStandingsColumns {

        String STANDINGS_TOURNAMENT_ID = "standings_tournament_id";
        String STANDINGS_RANK =  "standings_rank";
        String STANDINGS_GDF = "standings_gdf";
        String STANDINGS_NOC = "standings_noc";
        String STANDINGS_GAMES_PLAYED = "standings_games_played";
        String STANDINGS_GAMES_WON = "standings_games_won";
        String STANDINGS_OTW = "standings_otw";
        String STANDINGS_GAMES_LOST = "standings_games_lost";
        String STANDINGS_OTL = "standings_otl";
        String STANDINGS_GOALS_FOR = "standings_goals_for";
        String STANDINGS_GOALS_AGAINST = "standings_goals_against";
        String STANDINGS_POINTS = "standings_points";
        String STANDINGS_GROUP = "standings_group";
        String STANDINGS_PHASE = "standings_phase";

    }

    /**
     * Team columns per tournament, including cheer counts and notification flags. TEAM_AWAY_JERSEY
     * maps to team_guest_jersey, and TEAM_NOTIFICATION_GAME_REMINDER maps to
     * team_notification_local.
     */
    interface TeamsColumns {

        String TEAM_NOC = "team_noc";
        String TEAM_TOURNAMENT_ID = "team_tournament_id";
        String TEAM_HOME_JERSEY = "team_home_jersey";
        String TEAM_AWAY_JERSEY = "team_guest_jersey";

        String TEAM_CHEERS_COUNT = "team_cheers_count";

        String TEAM_USER_CHEER_COUNT = "team_user_cheer_count";

        String TEAM_NOTIFICATION = "team_notification";

        String TEAM_NOTIFICATION_IS_PERIOD = "team_notification_is_period";
        String TEAM_NOTIFICATION_IS_GOAL = "team_notification_is_goal";
        String TEAM_NOTIFICATION_IS_PENALTY = "team_notification_is_penalty";
        String TEAM_NOTIFICATION_IS_GAME_SUMMARY = "team_notification_is_game";
        String TEAM_NOTIFICATION_GAME_REMINDER = "team_notification_local";

    }

    /**
     * Team URIs by row id, by tournament, by tournament and team, or for team statistics.
     */
    public static class  Teams implements TeamsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TEAMS).build();

        /**
         * Qualifies its columns with the tables teams and team_names, so it resolves only in a
         * query that joins both. It puts the highest cheer count first, then orders by name.
         */
        public static final String CHEERS_COUNT_SORT = "teams.team_cheers_count DESC, team_names.team_name ASC";

        /**
         * Private, so reachable only through DEFAULT_SORT. It gives no direction, so SQL sorts
         * ascending.
         */
        private static final String NAME_SORT = "team_names.team_name";

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.teams";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.teams";

        public static final String DEFAULT_SORT = NAME_SORT;

        public static Uri buildTeamUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id); //ContentUris.withAppendedId(base uri, id) is same as: base uri/id
        }

        /**
         * Reads the row id that buildTeamUri put at index 1.
         */
        public static String getTeamId(Uri uri) {return uri.getPathSegments().get(1);}

        /**
         * Reads index 2, the tournament value in every teams/tournament/... layout.
         */
        public static String getTournamentId(Uri uri) {return uri.getPathSegments().get(2);}

        /**
         * Gives teams/tournament/{tournamentId}.
         */
        public static Uri buildTournamentTeamsUri(String tournamentId) {

            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();

        }

        /**
         * Gives teams/tournament/{t}/noc/{teamNoc}, with the team code at index 4.
         */
        public static Uri buildTournamentTeamUri(String tournamentId, String teamNoc)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_NOC).appendPath(teamNoc).build();
        }

        /**
         * Same as buildTournamentTeamUri plus a trailing stats segment at index 5, which no getter
         * reads.
         */
        public static Uri buildTournamentTeamStatsUri(String tournamentId, String teamNoc) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_NOC).appendPath(teamNoc).appendPath(PATH_STATS).build();
        }

        /**
         * Team code at index 4 for both the team and the team-stats layouts.
         */
        public  static String getNoc(Uri uri) {return uri.getPathSegments().get(4); }

    }

    /**
     * Standing URIs by row id or by tournament and phase, optionally narrowed to a team or a
     * group.
     */
    public static class TeamStandings implements TeamStandingsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TEAM_STANDINGS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.team_standings";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.team_standings";

        /**
         * Expands to "standings_rank ASC".
         */
        public static final String DEFAULT_SORT = STANDINGS_RANK + " " + "ASC" ;

        public static Uri buildTeamStandingUri(long _id)
        {
            return ContentUris.withAppendedId(CONTENT_URI, _id); //ContentUris.withAppendedId(base uri, id) is same as: base uri/id
        }

        /**
         * Gives team_standings/tournament/{t}/phase/{p}, with the tournament at index 2 and the
         * phase at index 4.
         */
        public static Uri buildTournamentPhaseUri(String tournamentId, String tournamentPhase)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_PHASE).appendPath(tournamentPhase).build();
        }

        /**
         * Adds noc/{rankingNoc} at indices 5 and 6.
         */
        public static Uri buildTournamentPhaseTeamUri(String tournamentId, String tournamentPhase, String rankingNoc)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_PHASE).appendPath(tournamentPhase).appendPath(PATH_NOC).appendPath(rankingNoc).build();
        }

        /**
         * Adds group/{rankingGroup} at the same indices, 5 and 6, that the team variant uses.
         */
        public static Uri buildTournamentPhaseGroupUri(String tournamentId, String tournamentPhase, String rankingGroup)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_PHASE).appendPath(tournamentPhase).appendPath(PATH_GROUP).appendPath(rankingGroup).build();
        }

        /**
         * Index 1 is meaningful only for URIs from buildTeamStandingUri.
         */
        public static String getStandingId(Uri uri) {return uri.getPathSegments().get(1);}

        public static String getTournamentId(Uri uri) {return uri.getPathSegments().get(2);}

        /**
         * Reads index 4, the phase, in all three tournament layouts.
         */
        public static String getPhase(Uri uri){return uri.getPathSegments().get(4);}

        /**
         * getNoc and getGroup both read index 6 and ignore the keyword at index 5. On a group URI
         * with group "A", getNoc also returns "A", so the caller must know which builder made the
         * URI.
         */
        public static String getNoc(Uri uri) {return uri.getPathSegments().get(6);}

        public static String getGroup(Uri uri) {return uri.getPathSegments().get(6);}

    }

    /**
     * Maps a team code to a display name. team_name is also the column that the Teams sorts order
     * by.
     */
    interface TeamNamesColumns {

        String TEAM_NOC = "team_noc";
        String TEAM_NAME = "team_name";

    }

   /**
    * Team name URIs. There are no getters because no builder adds value segments.
    */
   public static class TeamNames implements TeamNamesColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TEAM_NAMES).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.teamNames";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.teamNames";

        /**
         * Expands to "team_name ASC".
         */
        public static final String DEFAULT_SORT = TEAM_NAME + " ASC";

        /**
         * Returns CONTENT_URI itself, with no extra segment.
         */
        public static Uri buildTeamContentUri() {
            return CONTENT_URI;
        }

        /**
         * Gives team_names/{id} via ContentUris.
         */
        public static Uri buildTeamNameUri(long _id)
        {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

    }

    /**
     * Tournament columns. The start and end dates map to tournament_start and tournament_end, and
     * TOURNAMENT_SORT holds the ordering value used by DEFAULT_SORT.
     */
    interface TournamentsColumns {

        String TOURNAMENT_NAME = "tournament_name";
        String TOURNAMENT_CATEGORY_NAME = "tournament_category_name";
        String TOURNAMENT_TYPE = "tournament_type";
        String TOURNAMENT_END_DATE = "tournament_end";
        String TOURNAMENT_SORT = "tournament_sort";
        String TOURNAMENT_ID = "tournament_id";

        String TOURNAMENT_CATEGORY_ID = "tournament_category_id";
        String TOURNAMENT_START_DATE = "tournament_start";
        String TOURNAMENT_SHORT_NAME = "tournament_short_name";

        String TOURNAMENT_VERSION_REQUIRED = "tournament_version_required";
        String TOURNAMENT_LONG_NAME = "tournament_long_name";
        String TOURNAMENT_ICERINK = "tournament_icerink";
        String TOURNAMENT_LOGO = "tournament_logo";
        String TOURNAMENT_DESC = "tournament_desc";
        String TOURNAMENT_GAME_PHASES = "tournament_game_phases";
        String TOURNAMENT_VENUES = "tournament_venues";
        String TOURNAMENT_GRAPHIC_THEME = "tournament_graphic_theme";

        String TOURNAMENT_FEAT = "tournament_feat";
        String TOURNAMENT_FEAT_LOGO = "tournament_feat_logo";
        String TOURNAMENT_FEAT_POS = "tournament_feat_pos";

    }


    /**
     * Tournament URIs by id, by category, or for the badge and featured lists.
     */
    public static class Tournaments implements TournamentsColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENTS).build();

        // Orders tournaments by category, then by start date
        public static final String EVENTS_SELECTOR_SORT = TOURNAMENT_CATEGORY_ID + " ASC" + "," + TOURNAMENT_START_DATE + " ASC";

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.tournaments";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.tournaments";

        /**
         * Expands to "tournament_sort ASC".
         */
        public static final String DEFAULT_SORT = TOURNAMENT_SORT + " " + "ASC";


        /**
         * Gives tournaments/{tournamentId}, read by getTournamentId at index 1.
         */
        public static Uri buildTournamentUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(tournamentId).build();
        }

        /**
         * Gives tournaments/category/{categoryId}, read by getTournamentCategoryId at index 2.
         */
        public static Uri buildTournamentCategoryUri(String categoryId)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_CATEGORY).appendPath(categoryId).build();
        }

        /**
         * Gives tournaments/badges with only two segments. getTournamentId on it returns "badges",
         * and getTournamentCategoryId throws.
         */
        public static Uri buildTournamentBadgesUri()
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_BADGES).build();
        }

        /**
         * Gives tournaments/featured. As with badges, index 1 holds this literal rather than an
         * id.
         */
        public static Uri buildTournamentFeaturedUri()
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_FEAT).build();
        }


        public static String getTournamentId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentCategoryId(Uri uri) {
            return uri.getPathSegments().get(2);
        }
    }

    /**
     * Game columns covering schedule, venue, phase, progress, scores, guessing, check-in, video
     * and notification flags.
     */
    interface GamesColumns {

        String GAME_NUMBER = "game_number";
        String GAME_TOURNAMENT_ID = "game_tournament_id";
        String GAME_DATE = "game_date";
        String GAME_HOME_TEAM = "game_home_team";
        String GAME_GUEST_TEAM = "game_guest_team";
        String GAME_VENUE_NAME = "game_venue_name";

        String GAME_VENUE = "game_venue";
        String GAME_TOURNAMENT_PHASE = "game_tournament_phase";
        String GAME_PHASE = "game_phase";
        String GAME_GROUP =  "game_group";
        String GAME_PLAYOFF = "game_playoff";
        String GAME_HOT = "game_hot";

        String GAME_PROGRESS_CODE = "game_progress_code";
        String GAME_PROGRESS = "game_progress";
        String GAME_PROGRESS_CODE_NAME = "game_progress_code_name";
        String GAME_LIVE_COMMENTARY = "game_live_commentary";

        String GAME_HOME_SCORE = "game_home_score";
        String GAME_GUEST_SCORE = "game_guest_score";
        String GAME_HOME_BENCH = "game_home_bench";
        String GAME_GUEST_BENCH = "game_guest_bench";
        String GAME_HOME_BEST_PLAYER = "game_home_best_player";
        String GAME_GUEST_BEST_PLAYER = "game_guest_best_player";
        String GAME_HOME_GUESS = "game_home_guess";
        String GAME_GUEST_GUESS = "game_guest_guess";
        String GAME_USER_GUESS = "game_user_guess";
        String GAME_GUESS_AVAILABLE = "game_guess_available";
        String GAME_HOME_GUESS_SCORE = "game_home_guess_score";
        String GAME_GUEST_GUESS_SCORE = "game_guest_guess_score";
        String GAME_GUESS_POINTS = "game_guess_points";
        String GAME_GUESS_RANK = "game_guess_rank";
        String GAME_GUESSING_USERS_COUNT = "game_guessing_users_count";

        String GAME_VENUE_LAT = "game_venue_lat";
        String GAME_VENUE_LONG = "game_venue_long";
        String GAME_VENUE_FOURSQUARE_ID = "game_venue_foursquare_id";

        String GAME_USER_CHECK_IN = "game_user_checkin";
        String GAME_CHECK_IN = "game_checkin";
        String GAME_SPECTATORS = "game_spectators";

        String GAME_VIDEO_ACTIONS_COUNT = "game_video_actions_count";
        String GAME_HIGHLIGHT_VIMEO_THUMB_URL = "game_highlight_vimeo_thumb_url";
        String GAME_HIGHLIGHT_VIMEO_URL = "game_highlight_vimeo_url";

        String GAME_NOTIFICATION_IS_PERIOD = "game_notification_is_period";
        String GAME_NOTIFICATION_IS_GOAL = "game_notification_is_goal";
        String GAME_NOTIFICATION_IS_PENALTY = "game_notification_is_penalty";
        String GAME_NOTIFICATION_IS_GAME_SUMMARY = "game_notification_is_game";
        String GAME_NOTIFICATION_GAME_REMINDER = "game_notification_local";
        String GAME_NOTIFICATION = "game_notification";
        String GAME_HIGHLIGHT_URL = "game_highlight_url";
        String GAME_NOTIF_COUNT = "game_notif_count";
        String SCORE_BY_PERIOD = "score_by_period";

    }

    /**
     * Game URIs with the most layouts in this file: by row id, tournament, phase, team, game, date
     * range, and neighbours of a game.
     */
    public static class Games implements GamesColumns, BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_GAMES).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.games";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.games";

        /**
         * Refers through Games, which inherits GAME_DATE from GamesColumns. Expands to "game_date
         * ASC".
         */
        public static final String DEFAULT_SORT = Games.GAME_DATE + " " + "ASC";
        /**
         * Alternative sorts for callers: "game_number ASC" and "game_group ASC".
         */
        public static final String GAME_NUMBER_SORT = Games.GAME_NUMBER + " " + "ASC";
        public static final String GROUP_SORT = Games.GAME_GROUP + " " + "ASC";

        /**
         * Gives games/{id}, read back by getGameId at index 1.
         */
        public static Uri buildGameUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Returns CONTENT_URI itself, with no filter segments.
         */
        public static Uri buildGamesUri()  { return CONTENT_URI; }

        /**
         * Gives games/tournament/{tournamentId}.
         */
        public static Uri buildGamesFilterUri(String tournamentId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).build();
        }


        /**
         * Gives games/tournament/{guidId}/phase/{phaseId}, with the phase at index 4.
         */
        public static Uri buildGamesPhaseUri(String guidId, String phaseId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(guidId).appendPath(PATH_PHASE).appendPath(phaseId).build();
        }

        /**
         * Uses the singular keyword team at index 3 and the team code at index 4, read by getTeam.
         */
        public static Uri buildGamesTeamUri(String guidId, String teamnoc) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(guidId).appendPath(PATH_TEAM).appendPath(teamnoc).build();
        }

        /**
         * Gives games/tournament/{guidId}/game/{gameNumberId}, with the game number at index 4.
         */
        public static Uri buildGameDetailUri(String guidId, String gameNumberId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(guidId).appendPath(PATH_GAME).appendPath(gameNumberId).build();
        }

        /**
         * Gives games/from/{fromDate}/to/{toDate}, read by getFromDate at index 2 and getToDate at
         * index 4.
         */
        public static Uri buildGamesFromTo(String fromDate, String toDate)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_FROM).appendPath(fromDate).appendPath(PATH_TO).appendPath(toDate).build();
        }

        /**
         * after at index 3 and the game number at index 4. getAfterDate returns that number.
         */
        public static Uri buildNextNotifiedUri(String guidId, String gameNumber) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(guidId).appendPath(PATH_AFTER).appendPath(gameNumber).build();
        }

        /**
         * before at index 3 and the game number at index 4, read by getBeforeDate.
         */
        public static Uri buildLastGameBeforeUri(String guidId, String gameNumber) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(guidId).appendPath(PATH_BEFORE).appendPath(gameNumber).build();
        }

        /**
         * Ends with next at index 3, so the URI has four segments and every index-4 getter throws
         * on it.
         */
        public static Uri buildNextGameUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(guidId).appendPath(PATH_NEXT).build();
        }

        /**
         * Ends with last at index 3. Like the next layout, it has no value segment.
         */
        public static Uri buildLastGameUri(String guidId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(guidId).appendPath(PATH_LAST).build();
        }

        /**
         * Index 1 is a row id only on URIs from buildGameUri. The other game layouts put a keyword
         * there.
         */
        public static String getGameId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        /**
         * Index 2 is the tournament in every games/tournament/... layout. On a from/to URI it is
         * the from date.
         */
        public static String getTournamentId(Uri uri)
        {
            return uri.getPathSegments().get(2);
        }

        /**
         * getPhase, getTeam, getGameNumber, getAfterDate and getBeforeDate all return index 4
         * without checking the keyword at index 3. Their results differ only in which builder made
         * the URI.
         */
        public static String getPhase(Uri uri)
        {
            return uri.getPathSegments().get(4);
        }

        public static String getTeam(Uri uri)
        {
            return uri.getPathSegments().get(4);
        }

        public static String getGameNumber(Uri uri)
        {
            return uri.getPathSegments().get(4);
        }

        /**
         * Reads index 2 of a from/to URI. It returns the same segment as getTournamentId.
         */
        public static String getFromDate(Uri uri) {
            return uri.getPathSegments().get(2);
        }

        public static String getToDate(Uri uri) {
            return uri.getPathSegments().get(4);

        }

        /**
         * Returns the gameNumber segment written by buildNextNotifiedUri, which is a game number
         * rather than a date.
         */
        public static String getAfterDate(Uri uri) {
            return uri.getPathSegments().get(4);
        }

        /**
         * Returns the gameNumber segment written by buildLastGameBeforeUri.
         */
        public static String getBeforeDate(Uri uri) {
            return uri.getPathSegments().get(4);
        }

    }

    /**
     * Official columns per game: names, position, nationality, movement figures and an image URL.
     */
    interface GameOfficialsColumns
    {
        String GAME_NUMBER = "game_number";
        String GAME_TOURNAMENT_ID = "game_tournament_id";
        String GAME_OFFICIAL_FAMILY_NAME = "game_official_family_name";
        String GAME_OFFICIAL_GIVEN_NAME = "game_official_given_name";
        String GAME_OFFICIAL_POSITION = "game_official_position";
        String GAME_OFFICIAL_NATIONALITY = "game_official_nationality";
        String OFFICIAL_SPEED = "official_speed";
        String OFFICIAL_DISTANCE = "official_distance";
        String OFFICIAL_IMAGE_URL = "official_image_url";
    }

    /**
     * Official URIs by tournament and game only.
     */
    public static class GameOfficials implements GameOfficialsColumns, BaseColumns
    {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_GAME_OFFICIALS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.game_officials";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.game_officials";

        /**
         * A null sort means no ORDER BY clause, so SQLite returns rows in whatever order its query
         * plan produces.
         */
        public static final String DEFAULT_SORT = null;

        /**
         * Gives game_officials/tournament/{guidId}/game/{gameNumberId}, read back at indices 2 and
         * 4.
         */
        public static Uri buildGameOfficialsUri(String guidId, String gameNumberId)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(guidId).appendPath(PATH_GAME).appendPath(gameNumberId).build();
        }

        public static String getTournamentId(Uri uri)
        {
            return uri.getPathSegments().get(2);
        }

        public static String getGameNumber(Uri uri)
        {
            return uri.getPathSegments().get(4);
        }


    }

    /**
     * Lineup columns pair home and guest players by line number and position.
     */
    interface LineupsColumns
    {
        String LINEUP_TOURNAMENT_ID = "lineup_tournament_id";
        String LINEUP_UNIQUE_ID = "lineup_unique_id";
        String LINEUP_GAME_NUMBER = "lineup_game_number";
        String LINEUP_HOME_PLAYER_NUMBER = "lineup_home_player_number";
        String LINEUP_GUEST_PLAYER_NUMBER = "lineup_guest_player_number";
        String LINEUP_HOME_PLAYER_NAME = "lineup_home_player_name";
        String LINEUP_GUEST_PLAYER_NAME = "lineup_guest_player_name";
        String LINEUP_HOME_PLAYER_MEMBER_ID = "lineup_home_player_member_id";
        String LINEUP_GUEST_PLAYER_MEMBER_ID = "lineup_guest_player_member_id";
        String LINEUP_LINE_NUMBER = "lineup_line_number";
        String LINEUP_LINE_POSITION = "lineup_line_position";
        String LINEUP_HOME_PLAYER_IMAGE_URL = "lineup_home_player_image_url";
        String LINEUP_GUEST_PLAYER_IMAGE_URL = "lineup_guest_player_image_url";
        String LINEUP_HOME_PLAYER_SMALL_IMAGE_URL = "lineup_home_player_small_image_url";
        String LINEUP_GUEST_PLAYER_SMALL_IMAGE_URL = "lineup_guest_player_small_image_url";

    }

    /**
     * Lineup URIs by row id or by tournament and game.
     */
    public static class Lineups implements LineupsColumns, BaseColumns
    {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_LINEUPS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.lineups";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.lineups";

        /**
         * Expands to "lineup_line_number ASC, lineup_line_position ASC", which orders by line and
         * then by position within each line.
         */
        public static final String DEFAULT_SORT = LINEUP_LINE_NUMBER  + " " + "ASC" + ", " + LINEUP_LINE_POSITION  + " " + "ASC";

        /**
         * Gives lineups/{id}. getGameId reads this row id at index 1, not a game number.
         */
        public static Uri buildGameUri(long _id) { return ContentUris.withAppendedId(CONTENT_URI, _id); }

        /**
         * The gameId argument lands at index 4, where getGameNumber reads it, not getGameId.
         */
        public static Uri buildGameLineupsUri(String guidId, String gameId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(guidId).appendPath(PATH_GAME).appendPath(gameId).build();
        }

        /**
         * Reads index 1. On a tournament/game URI that is the literal tournament.
         */
        public static String getGameId(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri)
        {
            return uri.getPathSegments().get(2);
        }

        public static String getGameNumber(Uri uri)
        {
            return uri.getPathSegments().get(4);
        }

    }

    /**
     * Game event columns: time, period, up to three actions, type, team code, player name and
     * jersey.
     */
    interface SituationsColumns
    {

        String SITUATION_TOURNAMENT_ID = "situation_tournament_id";
        String SITUATION_ID = "situation_id";
        String SITUATION_GAME_NUMBER = "situation_game_number";
        String SITUATION_TIME = "situation_time";
        String SITUATION_PERIOD = "situation_period";
        String SITUATION_ACTION_1 = "situation_action_1";
        String SITUATION_ACTION_2 = "situation_action_2";
        String SITUATION_ACTION_3 = "situation_action_3";
        String SITUATION_TYPE = "situation_type";
        String SITUATION_NOC = "situation_noc";
        String SITUATION_PLAYER_NAME = "situation_player_name";
        String SITUATION_JERSEY = "situation_jersey";

    }


    /**
     * Adds x and y coordinates, and inherits every situation column through the extends clause.
     */
    interface SituationsExtendedColumns extends SituationsColumns
    {
        String SITUATION_X = "situation_x";
        String SITUATION_Y = "situation_y";
    }

    /**
     * Situation URIs by id, by game, or by game and type.
     */
    public static class Situations implements SituationsColumns, BaseColumns
    {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SITUATIONS).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.situations";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.situations";

        /**
         * No sort, so rows come back in whatever order SQLite produces.
         */
        public static final String DEFAULT_SORT = null;

        /**
         * Gives situations/{situationId}, read by getSituationId at index 1.
         */
        public static Uri buildSituationUri(String situationId)
        {
            return CONTENT_URI.buildUpon().appendPath(situationId).build();
        }

        /**
         * Gives situations/tournament/{t}/game/{n}.
         */
        public static Uri buildGameSituationsUri(String tournamentId, String gameNumber)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_GAME).appendPath(gameNumber).build();
        }

        /**
         * Adds situation_type/{type} at indices 5 and 6. getType reads index 6, so it throws on
         * the two-pair overload.
         */
        public static Uri buildGameSituationsUri(String tournamentId, String gameNumber, String type)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_GAME).appendPath(gameNumber).appendPath(PATH_SITUATION_TYPE).appendPath(type)
                    .build();
        }

        public static String getSituationId(Uri uri)
        {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri)
        {
            return uri.getPathSegments().get(2);
        }

        public static String getGameNumber(Uri uri)
        {
            return uri.getPathSegments().get(4);
        }

        public static String getType(Uri uri)
        {
            return uri.getPathSegments().get(6);
        }

    }

    /**
     * Same layouts as Situations without the type variant, under situations_extended, with the
     * added coordinate columns.
     */
    public static class SituationsExtended implements SituationsExtendedColumns, BaseColumns
    {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SITUATIONS_EXTENDED).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.situations_extended";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.situations_extended";

        /**
         * No sort, as in Situations.
         */
        public static final String DEFAULT_SORT = null;

        public static Uri buildSituationUri(String situationId)
        {
            return CONTENT_URI.buildUpon().appendPath(situationId).build();
        }

        /**
         * Gives situations_extended/tournament/{t}/game/{n}, read back at indices 2 and 4.
         */
        public static Uri buildGameSituationsUri(String tournamentId, String gameNumber)
        {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(tournamentId).appendPath(PATH_GAME).appendPath(gameNumber).build();
        }

        public static String getSituationId(Uri uri)
        {
            return uri.getPathSegments().get(1);
        }

        public static String getTournamentId(Uri uri)
        {
            return uri.getPathSegments().get(2);
        }

        public static String getGameNumber(Uri uri)
        {
            return uri.getPathSegments().get(4);
        }


    }

    /**
     * Penalty event columns. TIME_SORT maps to the column sort, which the default order uses.
     */
    interface PenaltiesColumns
    {

        String ACTION_1 = "action_1";
        String ACTION_2 = "action_2";
        String ACTION_3 = "action_3";
        String JERSEY = "jersey";
        String PLAYER ="player";
        String NOC = "noc";
        String TIME = "time";
        String PERIOD = "period";
        String GAME_NUM = "game_num";
        String TIME_SORT = "sort";
        String TOURNAMENT_ID = "tournament_id";


    }

    /**
     * Penalty URIs by row id or by tournament and game.
     */
    public static class Penalties implements PenaltiesColumns, BaseColumns
    {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PENALTIES).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.penalties";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.penalties";

        /**
         * Expands to "sort ASC", ordering by the stored sort column rather than the time text.
         */
        public static final String DEFAULT_SORT = TIME_SORT + " " + "ASC";


        /**
         * Gives penalties/{id} via ContentUris. No getter here reads index 1.
         */
        public static Uri buildPenaltiesUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);}

        /**
         * Gives penalties/tournament/{guidId}/game/{gameId}, with the game at index 4.
         */
        public static Uri buildPenaltiesGameUri(String guidId, String gameId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(guidId).appendPath(PATH_GAME).appendPath(gameId).build();
        }

        public static String getTournamentId(Uri uri)
        {
            return uri.getPathSegments().get(2);
        }

        /**
         * Reads index 4, the game number, unlike Lineups.getGameId, which reads index 1.
         */
        public static String getGameId(Uri uri)
        {
            return uri.getPathSegments().get(4);
        }

    }

    /**
     * Scoreboard columns per game and period: scores, shots, penalty-related counters, progress
     * and both team codes.
     */
    interface ScoreboardColumns
    {
        String UNIQUE_ID = "unique_id";
        String GAME_NUM ="game_num";
        String TOURNAMENT_ID= "tournament_id";
        String PERIOD="period";
        String HOME_PIM = "home_pim";
        String HOME_PPG="home_ppg";
        String HOME_SCORE="home_score";
        String HOME_SHG = "home_shg";
        String HOME_SOG="home_sog";
        String HOME_SSG="home_ssg";
        String HOME_TPP="home_tpp";
        String GUEST_PPG="guest_ppg";
        String GUEST_SHG = "guest_shg";
        String GUEST_SCORE="guest_score";
        String PROGRESS_CODE="progress_code";
        String PROGRESS_CODE_NAME="progress_code_name";
        String GUEST_TPP="guest_tpp";
        String GUEST_PIM="guest_pim";
        String GUEST_SSG="guest_ssg";
        String GUEST_SOG="guest_sog";
        String PROGRESS="progress";
        String HOME_TEAM="home_team";
        String GUEST_TEAM="guest_team";

    }

    /**
     * Scoreboard URIs by row id or by tournament and game.
     */
    public static class Scoreboards implements ScoreboardColumns, BaseColumns
    {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SCOREBOARD).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.scoreboard";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.scoreboard";

        public static final String DEFAULT_SORT = "";

        /**
         * Gives scoreboard/{id} via ContentUris.
         */
        public static Uri buildScoreboardUri(long _id) {
            return ContentUris.withAppendedId(CONTENT_URI, _id);
        }

        /**
         * Gives scoreboard/tournament/{guidId}/game/{gameNumberId}, read back at indices 2 and 4.
         */
        public static Uri buildScoreboardGameUri(String guidId, String gameNumberId) {
            return CONTENT_URI.buildUpon().appendPath(PATH_TOURNAMENT).appendPath(guidId).appendPath(PATH_GAME).appendPath(gameNumberId).build();
        }

        public static String getTournamentId(Uri uri)
        {
            return uri.getPathSegments().get(2);
        }

        /**
         * Returns the game number at index 4. It throws on a URI from buildScoreboardUri, which
         * has two segments.
         */
        public static String getGameId(Uri uri)
        {
            return uri.getPathSegments().get(4);
        }

    }


}
