/*
 * Exposes the app's SQLite tables to other components as content URIs under one authority. A
 * static UriMatcher turns each URI path into an integer code, and that code decides four things:
 * the MIME type in getType, the target table in insert, a joined and filtered SelectionBuilder in
 * query, and a plain single-table SelectionBuilder in update and delete. Values in the path are
 * read back out through the IIHFContract getters and bound to ? placeholders. Each write notifies
 * the URI it was given, and each query cursor is registered on its own URI. applyBatch runs
 * operations that call back into these same methods inside one database transaction.
 */
package com.dalvaza.android2016.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.dalvaza.android2016.utils.SelectionBuilder;
import com.dalvaza.android2016.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

/**
 * Provider whose only per-instance state is the database helper created in onCreate; the matcher
 * is static and shared. Every read and write goes through mOpenHelper, so the other methods depend
 * on onCreate having run first, which the Android framework does before routing calls here.
 */
public class IIHFProvider extends ContentProvider {

    // used for the UriMatcher
    private static final int TOURNAMENTS = 100;
    /**
     * Codes are grouped by table in blocks of 100, but nothing depends on that grouping. The
     * matcher hands back the code unchanged, and each method compares it only for equality, so a
     * new code just has to differ from every other one. A repeated value would fail to compile
     * where both appear as case labels in one switch. In the if chain of buildExpandedSelection it
     * would instead route silently to whichever test comes first.
     */
    private static final int TOURNAMENTS_ID = 101;
    private static final int TOURNAMENTS_CATEGORY = 102;
    private static final int TOURNAMENTS_BADGES = 103;
    private static final int TOURNAMENTS_FEAT = 104;

    private static final int TEAM_MEMBERS = 200;
    private static final int TEAM_MEMBERS_ID = 201;
    private static final int TEAM_MEMBERS_TEAM = 202;
    private static final int TEAM_MEMBERS_TOURNAMENT = 203;
    private static final int TEAM_MEMBERS_FAVORITE = 204;

    private static final int TEAM_STANDINGS = 300;
    private static final int TEAM_STANDINGS_ID = 301;
    private static final int TEAM_STANDINGS_PHASE = 302;
    private static final int TEAM_STANDINGS_PHASE_NOC = 303;
    private static final int TEAM_STANDINGS_PHASE_GROUP = 304;

    private static final int TEAMS = 400;
    private static final int TEAMS_ID = 401;
    private static final int TEAMS_TOURNAMENT = 402;
    private static final int TEAMS_TOURNAMENT_NOC = 403;
    private static final int TEAMS_TOURNAMENT_NOC_STATS = 404;

    /**
     * TEAM_NAMES breaks the hundreds pattern of its neighbours. It is matched only for the bare
     * team_names path, which getType and insert handle. Neither selection builder has a case for
     * it, so query, update and delete on team_names end in UnsupportedOperationException.
     */
    private static final int TEAM_NAMES = 1000;

    private static final int GAMES = 500;
    private static final int GAMES_ID = 501;
    private static final int GAMES_PHASE = 502;
    private static final int GAME_DETAIL = 503;
    private static final int GAMES_FILTER = 504;
    private static final int GAMES_TEAM = 505;
    private static final int GAMES_DATE_INTERVAL = 506;
    private static final int GAMES_NOTIFIED_AFTER = 507;
    private static final int GAMES_LAST_BEFORE = 508;
    /**
     * GAMES_NEXT and GAMES_LAST are full paths with no value after next or last. Both return at
     * most one row.
     */
    private static final int GAMES_NEXT = 509;
    private static final int GAMES_LAST = 510;

    private static final int LINEUPS = 600;
    private static final int LINEUPS_ID = 601;
    private static final int LINEUPS_GAME = 602;

    private static final int SITUATIONS = 700;
    private static final int SITUATIONS_ID = 701;
    private static final int SITUATIONS_GAME= 702;
    private static final int SITUATION_TYPE = 703;

    private static final int GAME_RESULTS = 800;
    private static final int GAME_RESULTS_ID = 801;
    private static final int GAME_RESULTS_GAME = 802;
    /**
     * GAME_PERIOD_RESULT_GAME extends the game results path with a period segment. It returns the
     * rows of that single period, whereas GAME_RESULTS_GAME returns every period except TOT.
     */
    private static final int GAME_PERIOD_RESULT_GAME = 803;

    private static final int FINAL_RANKINGS = 950;
    private static final int FINAL_RANKINGS_ID = 951;
    private static final int FINAL_RANKINGS_TOURNAMENT = 952;
    private static final int FINAL_RANKINGS_TOURNAMENT_NOC = 953;

    private static final int NEWS = 1200;
    private static final int NEWS_TOURNAMENT = 1201;
    private static final int NEWS_ID = 1202;

    private static final int CALENDAR = 1300;
    /**
     * CALENDAR_MONTH filters on separate year and month columns. CALENDAR_INTERVAL compares the
     * from and to segments with the date column.
     */
    private static final int CALENDAR_MONTH = 1301;
    private static final int CALENDAR_INTERVAL = 1302;

    private static final int LAST_UPDATES = 1400;
    private static final int LAST_UPDATE_ID = 1401;

    private static final int STATISTICS_SE = 1500;
    private static final int STATISTICS_SE_ID = 1501;
    private static final int STATISTICS_SE_TOURNAMENT = 1502;
    private static final int STATISTICS_SE_TOURNAMENT_TEAM = 1503;

    private static final int STATISTICS_PP = 1600;
    private static final int STATISTICS_PP_ID = 1601;
    private static final int STATISTICS_PP_TOURNAMENT = 1602;
    private static final int STATISTICS_PP_TOURNAMENT_TEAM = 1603;

    private static final int STATISTICS_PK = 1700;
    private static final int STATISTICS_PK_ID = 1701;
    private static final int STATISTICS_PK_TOURNAMENT = 1702;
    private static final int STATISTICS_PK_TOURNAMENT_TEAM = 1703;

    private static final int STATISTICS_GK = 1800;
    private static final int STATISTICS_GK_ID = 1801;
    private static final int STATISTICS_GK_TOURNAMENT = 1802;
    private static final int STATISTICS_GK_TOURNAMENT_TEAM = 1803;

    private static final int STATISTICS_PEN = 1900;
    private static final int STATISTICS_PEN_ID = 1901;
    private static final int STATISTICS_PEN_TOURNAMENT =  1902;
    private static final int STATISTICS_PEN_TOURNAMENT_TEAM = 1903;

    private static final int STATISTICS_POINTS = 2000;
    private static final int STATISTICS_POINTS_ID = 2001;
    private static final int STATISTICS_POINTS_TOURNAMENT = 2002;

    private static final int STATISTICS_GOALS = 2100;
    private static final int STATISTICS_GOALS_ID = 2101;
    private static final int STATISTICS_GOALS_TOURNAMENT = 2102;

    private static final int STATISTICS_SAVES = 2110;
    private static final int STATISTICS_SAVES_ID = 2111;
    private static final int STATISTICS_SAVES_TOURNAMENT = 2112;

    private static final int STATISTICS_ASSISTS = 2120;
    private static final int STATISTICS_ASSISTS_ID = 2121;
    private static final int STATISTICS_ASSISTS_TOURNAMENT = 2122;

    private static final int STATISTICS_FACEOFF = 2130;
    private static final int STATISTICS_FACEOFF_ID = 2131;
    private static final int STATISTICS_FACEOFF_TOURNAMENT = 2132;

    private static final int STATISTICS_PLUSMINUS = 2140;
    private static final int STATISTICS_PLUSMINUS_ID = 2141;
    private static final int STATISTICS_PLUSMINUS_TOURNAMENT = 2142;

    private static final int STATISTICS_PENALTIES = 2150;
    private static final int STATISTICS_PENALTIES_ID = 2151;
    private static final int STATISTICS_PENALTIES_TOURNAMENT = 2152;

    private static final int STATISTICS_DEFENSE = 2160;
    private static final int STATISTICS_DEFENSE_ID = 2161;
    private static final int STATISTICS_DEFENSE_TOURNAMENT = 2162;

    private static final int NEWS_RANKINGS = 2200;
    /**
     * NEWS_RANKINGS_NEWS is registered in the matcher and typed by getType. Neither selection
     * builder tests for it, so reads and writes on that path throw.
     */
    private static final int NEWS_RANKINGS_NEWS = 2201;
    private static final int NEWS_RANKINGS_TOURNAMENT = 2202;
    private static final int NEWS_RANKINGS_ID = 2203;

    private static final int SCOREBOARDS = 2300;
    private static final int SCOREBOARDS_ID = 2301;
    private static final int SCOREBOARDS_GAME = 2302;

    private static final int PENALTIES = 2400;
    private static final int PENALTIES_ID = 2401;
    private static final int PENALTIES_GAME = 2402;

    private static final int FAVORITES = 2500;
    private static final int FAVORITES_ID = 2501;

    private static final int HISTORICAL = 2600;
    private static final int HISTORICAL_ID = 2601;
    private static final int HISTORICAL_MEMBER = 2602;

    private static final int SITUATIONS_EXTENDED = 2700;
    private static final int SITUATIONS_EXTENDED_ID = 2701;
    private static final int SITUATIONS_EXTENDED_GAME = 2702;

    private static final int HISTORICAL_GAMES = 2800;
    /**
     * The historical games lookup is keyed by a tournament category and two team codes rather than
     * by a tournament. The two codes are accepted in either home/guest order.
     */
    private static final int HISTORICAL_GAMES_FOR_GAME = 2801;

    private static final int GAME_OFFICIALS = 2901;
    private static final int GAME_OFFICIALS_ID = 2902;
    private static final int GAME_OFFICIALS_FOR_GAME = 2903;

    private static final int MEDALS = 3600;
    /**
     * MEDALS_FOR_MY_TEAM and the other my-team codes below come from paths that put the noc
     * segment before the tournament segment. That is the reverse of the standings, teams and
     * statistics paths.
     */
    private static final int MEDALS_FOR_MY_TEAM = 3601;

    private static final int HIGHLIGHTS = 3700;
    private static final int HIGHLIGHTS_FOR_TEM_AND_TOURNAMENT = 3701;

    private static final int MY_TEAM = 3000;
    private static final int MY_TEAM_TOURNAMENT = 3001;

    private static final int MY_TEAM_GAMES = 3100;
    private static final int MY_TEAM_GAMES_FOR_TEAM = 3101;

    private static final int MY_TEAM_BEST_PLAYERS = 3200;
    private static final int MY_TEAM_BEST_PLAYERS_IN_TEAM = 3201;

    private static final int MY_TEAM_NEWS = 3300;
    private static final int MY_TEAM_NEWS_FOR_MY_TEAM = 3301;

    /**
     * MY_TEAM_ALL_NEWS shares the 33xx block with MY_TEAM_NEWS. Only distinctness matters. The two
     * differ in their queries: only the all-news query also accepts rows stored under tournament
     * 0.
     */
    private static final int MY_TEAM_ALL_NEWS = 3302;
    private static final int MY_TEAM_ALL_NEWS_FOR_MY_TEAM = 3303;

    private static final int MY_TEAM_HIGHLIGHTS = 3400;
    private static final int MY_TEAM_HIGHLIGHTS_FOR_MY_TEAM = 3401;

    private static final int GAME_DETAIL_PLAYERS_COMPARISON = 3800;
    private static final int PLAYERS_COMPARISON_FOR_GAME_DETAIL = 3801;

    private static final int GAME_DETAIL_TEAM_RANK_HISTORY = 3900;
    private static final int TEAM_RANK_HISTORY_FOR_GAME_DETAIL = 3901;

    private static final int PLAYER_DETAIL_BEST_PLAYER_GAME = 4000;
    private static final int BEST_PLAYER_GAME_FOR_PLAYER_DETAIL = 4001;

    private static final int PODCAST = 5000;
    private static final int PODCAST_TOURNAMENT = 5001;

    /**
     * Built once when the class loads and shared by every instance. getType, insert and both
     * selection builders each call match on it. A path added here therefore also needs handling in
     * each method that should accept it. Otherwise getType and the builders throw, and insert
     * returns null.
     */
    private static UriMatcher sUriMatcher = buildUriMatcher();

    /**
     * Assigned in onCreate and used by insert, query, update, delete and applyBatch. Each of them
     * asks it for a database at call time instead of keeping a SQLiteDatabase in a field.
     */
    private IIHFDatabase mOpenHelper;

    @Override
    public boolean onCreate() {
        // Only constructs the helper and does no database work itself. The first actual database
        // access happens in whichever other method runs first. Returning true reports a successful
        // start to the framework.
        mOpenHelper = new IIHFDatabase(getContext());
        return true;
    }

    /**
     * Maps every supported path to its code. UriMatcher walks the path one segment at a time and,
     * among sibling patterns, takes the first one that fits, in the order the patterns were added.
     * That is why, in each group, the literal segments are registered before the sibling '*'. '*'
     * matches any single segment, while '#' matches only a segment made of digits.
     */
    private static UriMatcher buildUriMatcher() {

        // The root carries UriMatcher.NO_MATCH, which is -1. An unknown URI therefore yields -1,
        // which no case label or if test below checks for, so it reaches the default branches.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Every pattern is registered under this one authority. A URI with any other authority
        // matches nothing, however its path looks.
        final String authority = "com.dalvaza.android2016.provider";
        matcher.addURI(authority, "tournaments", TOURNAMENTS);
        matcher.addURI(authority, "tournaments/badges", TOURNAMENTS_BADGES);
        matcher.addURI(authority, "tournaments/featured", TOURNAMENTS_FEAT);
        // For tournaments/category/7 the literal category child is tried before '*', giving
        // TOURNAMENTS_CATEGORY with 7 as the category value. tournaments/category alone stops on
        // that literal node, which has no code of its own, and so returns NO_MATCH.
        matcher.addURI(authority, "tournaments/category/*", TOURNAMENTS_CATEGORY);
        matcher.addURI(authority, "tournaments/*", TOURNAMENTS_ID);

        matcher.addURI(authority, "team_members", TEAM_MEMBERS);
        matcher.addURI(authority, "team_members/tournament/*", TEAM_MEMBERS_TOURNAMENT);
        // Example: team_members/tournament/T/noc/N gives TEAM_MEMBERS_TEAM. Stopping after
        // tournament/T gives TEAM_MEMBERS_TOURNAMENT instead.
        matcher.addURI(authority, "team_members/tournament/*/noc/*", TEAM_MEMBERS_TEAM);
        // The extra favorites segment selects TEAM_MEMBERS_FAVORITE. Its query splits the noc
        // value on commas, but to the matcher a value such as AAA,BBB is still one segment.
        matcher.addURI(authority, "team_members/tournament/*/noc/*/favorites", TEAM_MEMBERS_FAVORITE);
        // Registered after the tournament patterns. As a result, any single segment other than the
        // literal tournament is read as a member id.
        matcher.addURI(authority, "team_members/*", TEAM_MEMBERS_ID);

        matcher.addURI(authority, "team_standings", TEAM_STANDINGS);
        // The phase paths need both a tournament and a phase value. The noc and group variants
        // each extend the same node chain with one literal and one more value.
        matcher.addURI(authority, "team_standings/tournament/*/phase/*", TEAM_STANDINGS_PHASE);
        matcher.addURI(authority, "team_standings/tournament/*/phase/*/noc/*", TEAM_STANDINGS_PHASE_NOC);
        matcher.addURI(authority, "team_standings/tournament/*/phase/*/group/*", TEAM_STANDINGS_PHASE_GROUP);
        // '#' accepts digits only. team_standings/12 gives TEAM_STANDINGS_ID, which both builders
        // compare with _id, while team_standings/abc matches nothing.
        matcher.addURI(authority, "team_standings/#", TEAM_STANDINGS_ID);

        matcher.addURI(authority, "teams", TEAMS);
        matcher.addURI(authority, "teams/tournament/*", TEAMS_TOURNAMENT);
        matcher.addURI(authority, "teams/tournament/*/noc/*", TEAMS_TOURNAMENT_NOC);
        // The trailing stats literal turns the single-team path into TEAMS_TOURNAMENT_NOC_STATS.
        // Its query attaches five statistics tables to the team row.
        matcher.addURI(authority, "teams/tournament/*/noc/*/stats", TEAMS_TOURNAMENT_NOC_STATS);
        // As with standings, a teams id must be numeric. The insert for teams builds its URI from
        // the rowid, which always has that form.
        matcher.addURI(authority, "teams/#", TEAMS_ID);

        matcher.addURI(authority, "team_names", TEAM_NAMES);

        matcher.addURI(authority, "games", GAMES);
        // Under games/tournament/T the next segment decides the code. next and last end the path.
        // after, before, phase, team and game each take one more value. With nothing after T the
        // path is GAMES_FILTER.
        matcher.addURI(authority, "games/tournament/*", GAMES_FILTER);
        matcher.addURI(authority, "games/tournament/*/next", GAMES_NEXT);
        matcher.addURI(authority, "games/tournament/*/last", GAMES_LAST);
        matcher.addURI(authority, "games/tournament/*/after/*", GAMES_NOTIFIED_AFTER);
        matcher.addURI(authority, "games/tournament/*/before/*", GAMES_LAST_BEFORE);
        matcher.addURI(authority, "games/tournament/*/phase/*", GAMES_PHASE);
        matcher.addURI(authority, "games/tournament/*/team/*", GAMES_TEAM);
        matcher.addURI(authority, "games/tournament/*/game/*", GAME_DETAIL);
        // The only games path without a tournament segment. Its query spans all tournaments and
        // joins each game to its tournament row.
        matcher.addURI(authority, "games/from/*/to/*", GAMES_DATE_INTERVAL);
        // Numeric ids only, matching the rowid-based URIs that insert builds for games.
        matcher.addURI(authority, "games/#", GAMES_ID);

        matcher.addURI(authority, "lineups", LINEUPS);
        // Lineups are addressed by tournament and game number. lineups/# takes the numeric rowid
        // that insert puts in the returned URI.
        matcher.addURI(authority, "lineups/tournament/*/game/*", LINEUPS_GAME);
        matcher.addURI(authority, "lineups/#", LINEUPS_ID);

        matcher.addURI(authority, "situations", SITUATIONS);
        matcher.addURI(authority, "situations/tournament/*/game/*", SITUATIONS_GAME);
        // The situation_type literal extends the per-game path.
        // situations/tournament/T/game/G/situation_type/S filters on all three values.
        matcher.addURI(authority, "situations/tournament/*/game/*/situation_type/*", SITUATION_TYPE);
        // Comes after the tournament patterns, so that situations/tournament/... keeps its literal
        // branch and every other single segment is read as a situation id.
        matcher.addURI(authority, "situations/*", SITUATIONS_ID);

        matcher.addURI(authority, "game_results", GAME_RESULTS);
        matcher.addURI(authority, "game_results/tournament/*/game/*", GAME_RESULTS_GAME);
        // The period segment narrows the per-game results to one period. Passing TOT here returns
        // the row that the per-game path leaves out.
        matcher.addURI(authority, "game_results/tournament/*/game/*/period/*", GAME_PERIOD_RESULT_GAME);
        matcher.addURI(authority, "game_results/*", GAME_RESULTS_ID);

        matcher.addURI(authority, "final_rankings", FINAL_RANKINGS);
        matcher.addURI(authority, "final_rankings/tournament/*", FINAL_RANKINGS_TOURNAMENT);
        matcher.addURI(authority, "final_rankings/tournament/*/noc/*", FINAL_RANKINGS_TOURNAMENT_NOC);
        matcher.addURI(authority, "final_rankings/*", FINAL_RANKINGS_ID);

        matcher.addURI(authority, "news", NEWS);
        matcher.addURI(authority, "news/tournament/*", NEWS_TOURNAMENT);
        matcher.addURI(authority, "news/*", NEWS_ID);

        matcher.addURI(authority, "news_rankings", NEWS_RANKINGS);
        matcher.addURI(authority, "news_rankings/news/*", NEWS_RANKINGS_NEWS);
        matcher.addURI(authority, "news_rankings/tournament/*", NEWS_RANKINGS_TOURNAMENT);
        matcher.addURI(authority, "news_rankings/*", NEWS_RANKINGS_ID);

        matcher.addURI(authority, "calendar", CALENDAR);
        matcher.addURI(authority, "calendar/year/*/month/*", CALENDAR_MONTH);
        matcher.addURI(authority, "calendar/from/*/to/*", CALENDAR_INTERVAL);

        matcher.addURI(authority, "last_update", LAST_UPDATES);
        matcher.addURI(authority, "last_update/*", LAST_UPDATE_ID);

        // The five statistics groups from se to pen each have id, tournament and
        // tournament-plus-noc paths. The groups from points onward have no per-team path.
        matcher.addURI(authority, "statistics_se", STATISTICS_SE);
        matcher.addURI(authority, "statistics_se/tournament/*", STATISTICS_SE_TOURNAMENT);
        matcher.addURI(authority, "statistics_se/*", STATISTICS_SE_ID);
        matcher.addURI(authority, "statistics_se/tournament/*/noc/*", STATISTICS_SE_TOURNAMENT_TEAM);
        matcher.addURI(authority, "statistics_pp", STATISTICS_PP);
        matcher.addURI(authority, "statistics_pp/tournament/*", STATISTICS_PP_TOURNAMENT);
        matcher.addURI(authority, "statistics_pp/*", STATISTICS_PP_ID);
        matcher.addURI(authority, "statistics_pp/tournament/*/noc/*", STATISTICS_PP_TOURNAMENT_TEAM);
        matcher.addURI(authority, "statistics_pk", STATISTICS_PK);
        matcher.addURI(authority, "statistics_pk/tournament/*", STATISTICS_PK_TOURNAMENT);
        matcher.addURI(authority, "statistics_pk/*", STATISTICS_PK_ID);
        matcher.addURI(authority, "statistics_pk/tournament/*/noc/*", STATISTICS_PK_TOURNAMENT_TEAM);
        matcher.addURI(authority, "statistics_gk", STATISTICS_GK);
        matcher.addURI(authority, "statistics_gk/tournament/*", STATISTICS_GK_TOURNAMENT);
        matcher.addURI(authority, "statistics_gk/*", STATISTICS_GK_ID);
        matcher.addURI(authority, "statistics_gk/tournament/*/noc/*", STATISTICS_GK_TOURNAMENT_TEAM);
        matcher.addURI(authority, "statistics_pen", STATISTICS_PEN);
        matcher.addURI(authority, "statistics_pen/tournament/*", STATISTICS_PEN_TOURNAMENT);
        matcher.addURI(authority, "statistics_pen/*", STATISTICS_PEN_ID);
        matcher.addURI(authority, "statistics_pen/tournament/*/noc/*", STATISTICS_PEN_TOURNAMENT_TEAM);
        matcher.addURI(authority, "statistics_points", STATISTICS_POINTS);
        matcher.addURI(authority, "statistics_points/tournament/*", STATISTICS_POINTS_TOURNAMENT);
        matcher.addURI(authority, "statistics_points/*", STATISTICS_POINTS_ID);
        matcher.addURI(authority, "statistics_goals", STATISTICS_GOALS);
        matcher.addURI(authority, "statistics_goals/tournament/*", STATISTICS_GOALS_TOURNAMENT);
        matcher.addURI(authority, "statistics_goals/*", STATISTICS_GOALS_ID);
        matcher.addURI(authority, "statistics_saves", STATISTICS_SAVES);
        matcher.addURI(authority, "statistics_saves/tournament/*", STATISTICS_SAVES_TOURNAMENT);
        matcher.addURI(authority, "statistics_saves/*", STATISTICS_SAVES_ID);
        matcher.addURI(authority, "statistics_assists", STATISTICS_ASSISTS);
        matcher.addURI(authority, "statistics_assists/tournament/*", STATISTICS_ASSISTS_TOURNAMENT);
        matcher.addURI(authority, "statistics_assists/*", STATISTICS_ASSISTS_ID);
        matcher.addURI(authority, "statistics_faceoff", STATISTICS_FACEOFF);
        matcher.addURI(authority, "statistics_faceoff/tournament/*", STATISTICS_FACEOFF_TOURNAMENT);
        matcher.addURI(authority, "statistics_faceoff/*", STATISTICS_FACEOFF_ID);
        matcher.addURI(authority, "statistics_plusminus", STATISTICS_PLUSMINUS);
        matcher.addURI(authority, "statistics_plusminus/tournament/*", STATISTICS_PLUSMINUS_TOURNAMENT);
        matcher.addURI(authority, "statistics_plusminus/*", STATISTICS_PLUSMINUS_ID);
        matcher.addURI(authority, "statistics_penalties", STATISTICS_PENALTIES);
        matcher.addURI(authority, "statistics_penalties/tournament/*", STATISTICS_PENALTIES_TOURNAMENT);
        matcher.addURI(authority, "statistics_penalties/*", STATISTICS_PENALTIES_ID);
        matcher.addURI(authority, "statistics_defense", STATISTICS_DEFENSE);
        matcher.addURI(authority, "statistics_defense/tournament/*", STATISTICS_DEFENSE_TOURNAMENT);
        matcher.addURI(authority, "statistics_defense/*", STATISTICS_DEFENSE_ID);

        matcher.addURI(authority, "scoreboard", SCOREBOARDS);
        // The path prefix is scoreboard in the singular. Scoreboards are addressed by tournament
        // and game number, like penalties below.
        matcher.addURI(authority, "scoreboard/tournament/*/game/*", SCOREBOARDS_GAME);
        matcher.addURI(authority, "scoreboard/*", SCOREBOARDS_ID);

        matcher.addURI(authority, "penalties", PENALTIES);
        matcher.addURI(authority, "penalties/tournament/*/game/*", PENALTIES_GAME);
        matcher.addURI(authority, "penalties/*", PENALTIES_ID);

        matcher.addURI(authority, "favorites", FAVORITES);
        matcher.addURI(authority, "favorites/*", FAVORITES_ID);

        matcher.addURI(authority, "historical", HISTORICAL);
        matcher.addURI(authority, "historical/team_members/*", HISTORICAL_MEMBER);
        matcher.addURI(authority, "historical/*", HISTORICAL_ID);

        matcher.addURI(authority, "situations_extended", SITUATIONS_EXTENDED);
        matcher.addURI(authority, "situations_extended/tournament/*/game/*", SITUATIONS_EXTENDED_GAME);
        matcher.addURI(authority, "situations_extended/*", SITUATIONS_EXTENDED_ID);

        matcher.addURI(authority, "historical_games", HISTORICAL_GAMES );
        // All three value segments are needed. insert builds the same shape from
        // tournament_category, home_team and guest_team, so a returned URI can be queried
        // directly.
        matcher.addURI(authority, "historical_games/tournament_category/*/home_noc/*/guest_noc/*", HISTORICAL_GAMES_FOR_GAME);

        matcher.addURI(authority, "game_officials/", GAME_OFFICIALS );
        // Officials are addressed by tournament and game number. insert also builds its URI from
        // the game_tournament_id and game_number values.
        matcher.addURI(authority, "game_officials/tournament/*/game/*", GAME_OFFICIALS_FOR_GAME);
        matcher.addURI(authority, "game_officials/*", GAME_OFFICIALS_ID);

        matcher.addURI(authority, "medals", MEDALS);
        // Unlike the tournament-first paths above, the medals path and the my-team paths that
        // follow put the noc segment first and the tournament second.
        matcher.addURI(authority, "medals/noc/*/tournament/*", MEDALS_FOR_MY_TEAM);

        matcher.addURI(authority, "highlights", HIGHLIGHTS);
        matcher.addURI(authority, "highlights/noc/*/tournament/*", HIGHLIGHTS_FOR_TEM_AND_TOURNAMENT);

        matcher.addURI(authority, "my_team", MY_TEAM);
        matcher.addURI(authority, "my_team/tournament/*", MY_TEAM_TOURNAMENT);

        matcher.addURI(authority, "my_team_games", MY_TEAM_GAMES);
        matcher.addURI(authority, "my_team_games/noc/*/tournament/*", MY_TEAM_GAMES_FOR_TEAM);

        matcher.addURI(authority, "my_team_best_players", MY_TEAM_BEST_PLAYERS);
        matcher.addURI(authority, "my_team_best_players/noc/*/tournament/*", MY_TEAM_BEST_PLAYERS_IN_TEAM);

        matcher.addURI(authority, "my_team_highlights", MY_TEAM_HIGHLIGHTS);
        matcher.addURI(authority, "my_team_highlights/noc/*/tournament/*", MY_TEAM_HIGHLIGHTS_FOR_MY_TEAM);

        matcher.addURI(authority, "my_team_news", MY_TEAM_NEWS);
        matcher.addURI(authority, "my_team_news/noc/*/tournament/*", MY_TEAM_NEWS_FOR_MY_TEAM);

        matcher.addURI(authority, "my_team_all_news", MY_TEAM_ALL_NEWS);
        matcher.addURI(authority, "my_team_all_news/noc/*/tournament/*", MY_TEAM_ALL_NEWS_FOR_MY_TEAM);

        matcher.addURI(authority, "game_detail_players_comparison", GAME_DETAIL_PLAYERS_COMPARISON);
        // These game-detail helper paths use a game_number literal before the number, where the
        // games paths use game.
        matcher.addURI(authority, "game_detail_players_comparison/tournament/*/game_number/*", PLAYERS_COMPARISON_FOR_GAME_DETAIL);

        matcher.addURI(authority, "game_detail_team_rank_history", GAME_DETAIL_TEAM_RANK_HISTORY);
        matcher.addURI(authority, "game_detail_team_rank_history/tournament/*/game_number/*", TEAM_RANK_HISTORY_FOR_GAME_DETAIL);

        matcher.addURI(authority, "player_detail_best_player_game", PLAYER_DETAIL_BEST_PLAYER_GAME);
        // Keyed by a single team member id. Its query filters player_detail_best_player_game on
        // team_member_id.
        matcher.addURI(authority, "player_detail_best_player_game/team_member/*", BEST_PLAYER_GAME_FOR_PLAYER_DETAIL);

        matcher.addURI(authority, "podcast", PODCAST);
        // Podcasts are addressed by tournament and game number. Only the bare podcast path can be
        // written through update and delete.
        matcher.addURI(authority, "podcast/tournament/*/game_number/*", PODCAST_TOURNAMENT);

        return matcher;
    }



    /**
     * Reports a MIME type for a URI. The vnd.android.cursor.dir prefix marks a collection path,
     * and vnd.android.cursor.item marks a path that names one record; the suffix identifies the
     * table. Unknown codes, including NO_MATCH, throw UnsupportedOperationException rather than
     * returning null.
     */
    @Override
    public String getType(Uri uri) {
        final int match = sUriMatcher.match(uri);
        switch (match) {
            // Badges, category and featured are filtered reads of the tournaments table. They
            // therefore share the collection type of the bare path.
            case TOURNAMENTS_BADGES:
            case TOURNAMENTS_CATEGORY:
            case TOURNAMENTS_FEAT:
            case TOURNAMENTS: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.tournaments";
            }
            // A tournament id names one row, so the item prefix is used.
            case TOURNAMENTS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.tournaments";
            }
            // The favorites, tournament and team member paths can all return many members and
            // share the collection type.
            case TEAM_MEMBERS_FAVORITE:
            case TEAM_MEMBERS_TOURNAMENT:
            case TEAM_MEMBERS_TEAM:
            case TEAM_MEMBERS: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.team_members";
            }
            case TEAM_MEMBERS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.team_members";
            }
            case TEAM_STANDINGS: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.team_standings";
            }
            case TEAM_STANDINGS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.team_standings";
            }
            // Each phase variant narrows the same standings table and keeps the dir type. Only the
            // numeric id path is an item.
            case TEAM_STANDINGS_PHASE: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.team_standings";
            }
            case TEAM_STANDINGS_PHASE_NOC: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.team_standings";
            }
            case TEAM_STANDINGS_PHASE_GROUP: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.team_standings";
            }
            case TEAMS: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.teams";
            }
            // The per-team stats path and the tournament-plus-noc path each describe one team, so
            // they report the item type together with the numeric id.
            case TEAMS_TOURNAMENT_NOC_STATS:
            case TEAMS_TOURNAMENT_NOC:
            case TEAMS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.teams";
            }
            case TEAMS_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.teams";
            }
            case GAMES: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.games";
            }
            case GAMES_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.games";
            }
            case GAMES_PHASE: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.games";
            }
            case GAMES_DATE_INTERVAL: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.games";
            }
            case GAMES_NOTIFIED_AFTER: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.games";
            }
            case GAMES_LAST_BEFORE: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.games";
            }
            // next and last are limited to one row by their query, but they are still reported
            // with the collection type.
            case GAMES_NEXT:
            case GAMES_LAST: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.games";
            }
            // A game identified by tournament and game number is reported as a single item.
            case GAME_DETAIL: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.games";
            }
            case GAMES_FILTER: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.games";
            }
            case GAMES_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.games";
            }
            case LINEUPS: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.lineups";
            }
            case LINEUPS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.lineups";
            }
            case LINEUPS_GAME: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.lineups";
            }
            case SITUATIONS: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.situations";
            }
            case SITUATIONS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.situations";
            }
            case SITUATIONS_GAME: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.situations";
            }
            case SITUATION_TYPE: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.situations";
            }
            case GAME_RESULTS: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.game_results";
            }
            case GAME_RESULTS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.game_results";
            }
            // Both the per-game and per-period result paths are collections. Even one period can
            // return several gameResult rows if stored that way.
            case GAME_RESULTS_GAME:
            case GAME_PERIOD_RESULT_GAME: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.game_results";
            }
            case FINAL_RANKINGS: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.final_rankings";
            }
            case FINAL_RANKINGS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.playoff.final_rankings";
            }
            case FINAL_RANKINGS_TOURNAMENT_NOC:
            case FINAL_RANKINGS_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.final_rankings";
            }
            // team_names has only a collection path, so no item type exists for it.
            case TEAM_NAMES: return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.teamNames";
            case NEWS: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.news";
            }
            case NEWS_ID : {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.news";
            }
            case NEWS_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.news";
            }
            case CALENDAR: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.calendar";
            }
            case CALENDAR_MONTH: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.calendar";
            }
            case CALENDAR_INTERVAL: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.calendar";
            }
            case LAST_UPDATES: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.last_update";
            }
            case LAST_UPDATE_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.last_update";
            }
            // Each statistics table reports dir for its bare, tournament and per-team paths and
            // item for its id path. The same split repeats for every statistics table below.
            case STATISTICS_SE:
            case STATISTICS_SE_TOURNAMENT:
            case STATISTICS_SE_TOURNAMENT_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_se";
            }
            case STATISTICS_SE_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_se";
            }
            case STATISTICS_PP:
            case STATISTICS_PP_TOURNAMENT:
            case STATISTICS_PP_TOURNAMENT_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_pp";
            }
            case STATISTICS_PP_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_pp";
            }
            case STATISTICS_PK:
            case STATISTICS_PK_TOURNAMENT:
            case STATISTICS_PK_TOURNAMENT_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_pk";
            }
            case STATISTICS_PK_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_pk";
            }
            case STATISTICS_GK:
            case STATISTICS_GK_TOURNAMENT:
            case STATISTICS_GK_TOURNAMENT_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_gk";
            }
            case STATISTICS_GK_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_gk";
            }
            case STATISTICS_PEN:
            case STATISTICS_PEN_TOURNAMENT:
            case STATISTICS_PEN_TOURNAMENT_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_pen";
            }
            case STATISTICS_PEN_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_pen";
            }
            case STATISTICS_POINTS:
            case STATISTICS_POINTS_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_points";
            }
            case STATISTICS_POINTS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_points";
            }
            case STATISTICS_GOALS:
            case STATISTICS_GOALS_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_goals";
            }
            case STATISTICS_GOALS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_goals";
            }
            case STATISTICS_SAVES:
            case STATISTICS_SAVES_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_saves";
            }
            case STATISTICS_SAVES_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_saves";
            }
            case STATISTICS_ASSISTS:
            case STATISTICS_ASSISTS_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_assists";
            }
            case STATISTICS_ASSISTS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_assists";
            }
            case STATISTICS_FACEOFF:
            case STATISTICS_FACEOFF_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_faceoff";
            }
            case STATISTICS_FACEOFF_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_faceoff";
            }
            case STATISTICS_PLUSMINUS:
            case STATISTICS_PLUSMINUS_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_plusminus";
            }
            case STATISTICS_PLUSMINUS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_plusminus";
            }
            case STATISTICS_PENALTIES:
            case STATISTICS_PENALTIES_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_penalties";
            }
            case STATISTICS_PENALTIES_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_penalties";
            }
            case STATISTICS_DEFENSE:
            case STATISTICS_DEFENSE_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.statistics_defense";
            }
            case STATISTICS_DEFENSE_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.statistics_defense";
            }
            // The rankings-by-news path shares the collection type. However, it has no query or
            // write handling, so only getType accepts it.
            case NEWS_RANKINGS:
            case NEWS_RANKINGS_NEWS: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.news_rankings";
            }
            case NEWS_RANKINGS_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.news_rankings";
            }
            case NEWS_RANKINGS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.news_rankings";
            }
            case SCOREBOARDS: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.scoreboard";
            }
            // A scoreboard looked up by tournament and game is reported as one item, like the id
            // path.
            case SCOREBOARDS_ID:
            case SCOREBOARDS_GAME: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.scoreboard";
            }
            case PENALTIES:
            case PENALTIES_GAME: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.penalties";
            }
            case PENALTIES_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.penalties";
            }
            case FAVORITES: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.favorites";
            }
            case FAVORITES_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.favorites";
            }
            // A member's history is a collection because its query can return several historical
            // rows for one member id.
            case HISTORICAL_MEMBER:
            case HISTORICAL: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.historical";
            }
            case HISTORICAL_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.historical";
            }

            case SITUATIONS_EXTENDED: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.situations_extended";
            }
            case SITUATIONS_EXTENDED_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.situations_extended";
            }
            case SITUATIONS_EXTENDED_GAME: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.situations_extended";
            }
            case HISTORICAL_GAMES: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.historical_games";
            }
            case HISTORICAL_GAMES_FOR_GAME: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.historical_games";
            }
            // The officials of one game can be several rows, so the per-game path stays a
            // collection.
            case GAME_OFFICIALS:
            case GAME_OFFICIALS_FOR_GAME: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.game_officials";
            }
            case GAME_OFFICIALS_ID: {
                return "vnd.android.cursor.item/vnd.com.iihf.android2016.provider.game_officials";
            }
            case MEDALS:
            case MEDALS_FOR_MY_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.medals";
            }
            case HIGHLIGHTS:
            case HIGHLIGHTS_FOR_TEM_AND_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.highlights";
            }
            // The my-team codes report the collection type for both their bare path and their
            // filtered path. None of them has an item form.
            case MY_TEAM:
            case MY_TEAM_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team";
            }
            case MY_TEAM_GAMES:
            case MY_TEAM_GAMES_FOR_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team_games";
            }
            case MY_TEAM_BEST_PLAYERS:
            case MY_TEAM_BEST_PLAYERS_IN_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team_best_players";
            }
            case MY_TEAM_NEWS:
            case MY_TEAM_NEWS_FOR_MY_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team_news";
            }
            case MY_TEAM_ALL_NEWS:
            case MY_TEAM_ALL_NEWS_FOR_MY_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team_all_news";
            }
            case MY_TEAM_HIGHLIGHTS:
            case MY_TEAM_HIGHLIGHTS_FOR_MY_TEAM: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.my_team_highlights";
            }
            case GAME_DETAIL_PLAYERS_COMPARISON:
            case PLAYERS_COMPARISON_FOR_GAME_DETAIL: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.game_detail_players_comparison";
            }
            case GAME_DETAIL_TEAM_RANK_HISTORY:
            case TEAM_RANK_HISTORY_FOR_GAME_DETAIL: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.game_detail_team_rank_history";
            }
            case PLAYER_DETAIL_BEST_PLAYER_GAME:
            case BEST_PLAYER_GAME_FOR_PLAYER_DETAIL: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.player_detail_best_player_game";
            }
            case PODCAST:
            case PODCAST_TOURNAMENT: {
                return "vnd.android.cursor.dir/vnd.com.iihf.android2016.provider.podcast";
            }
            // Reached for NO_MATCH and for any code that was added to the matcher without a case
            // here.
            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
    }

    /**
     * Inserts one row into the table chosen by a bare collection URI and returns a URI for that
     * row. insertOrThrow raises SQLException on failure, so a failed insert reaches neither
     * notifyChange nor the URI building. Any other URI, including filtered and id paths, returns
     * null and writes nothing.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        // Stays null only if a case fails to assign it. Every handled case sets it, and the
        // default returns before reaching the end.
        Uri returnUri = null;
        // _id holds the rowid that insertOrThrow returns. Only the cases whose URI is built from
        // the row id use it; the others build the URI from a key column in values.
        long _id;

        switch (match) {
            case TOURNAMENTS: {
                // The rowid is discarded here. The tournament URI is built from the caller's
                // tournament_id value, the same column that TOURNAMENTS_ID lookups filter on.
                db.insertOrThrow("tournaments", null, values);
                // Notifies the bare collection URI. Because observers registered on a descendant
                // path are also notified when an ancestor changes, open cursors on paths such as
                // tournaments/featured or tournaments/T are told as well.
                notifyChange(uri);
                // getAsString returns null when values has no tournament_id, so in that case the
                // URI builder receives null.
                returnUri = IIHFContract.Tournaments.buildTournamentUri(values.getAsString("tournament_id"));
                break;
            }

            case PODCAST: {
                _id = db.insertOrThrow("podcast", null, values);
                notifyChange(uri);
                // The podcast URI uses the rowid. The podcast query path, however, is keyed by
                // tournament and game number.
                returnUri = IIHFContract.Podcast.buildPodcastUri(_id);
                break;
            }

            case TEAM_MEMBERS: {
                db.insertOrThrow("teamMembers", null, values);
                notifyChange(uri);
                // Keyed by member_id, the column that TEAM_MEMBERS_ID filters on in both selection
                // builders.
                returnUri = IIHFContract.TeamMembers.buildTeamMemberUri(values.getAsString("member_id"));
                break;
            }
            case TEAM_STANDINGS: {
                _id = db.insertOrThrow("teamStandings", null, values);
                notifyChange(uri);
                // The rowid-based URI has a numeric last segment. That is the form the
                // team_standings/# pattern accepts.
                returnUri = IIHFContract.TeamStandings.buildTeamStandingUri(_id);
                break;
            }
            case TEAMS: {
                _id = db.insertOrThrow("teams", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.Teams.buildTeamUri(_id);
                break;
            }
            case GAMES: {
                _id = db.insertOrThrow("games", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.Games.buildGameUri(_id);
                break;
            }
            case GAME_DETAIL_PLAYERS_COMPARISON: {
                _id = db.insertOrThrow("game_detail_players_comparison", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.GameDetailPlayersComparison.buildGameDetailPlayersUri(_id);
                break;
            }
            case GAME_DETAIL_TEAM_RANK_HISTORY: {
                _id = db.insertOrThrow("game_detail_team_rank_history", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.GameDetailTeamRankHistory.buildGameDetailTeamRankHistoryUri(_id);
                break;
            }
            case PLAYER_DETAIL_BEST_PLAYER_GAME: {
                _id = db.insertOrThrow("player_detail_best_player_game", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.PlayerDetailBestPlayerGame.buildPlayerDetailBestPlayerGameUri(_id);
                break;
            }
            case LINEUPS: {
                // The table name here is Lineup, the same name both selection builders use for
                // lineups.
                _id = db.insertOrThrow("Lineup", null, values);
                notifyChange(uri);
                // The rowid gives a numeric last segment that lineups/# accepts. The query for
                // that path compares it with _id.
                returnUri = IIHFContract.Lineups.buildGameUri(_id);
                break;
            }
            case SITUATIONS: {
                db.insertOrThrow("situations", null, values);
                notifyChange(uri);
                // Built from situation_id, which the situations id path compares directly, so the
                // returned URI finds the inserted row.
                returnUri = IIHFContract.Situations.buildSituationUri(values.getAsString("situation_id"));
                break;
            }
            case GAME_RESULTS: {
                db.insertOrThrow("gameResult", null, values);
                notifyChange(uri);
                // game_result_id is the value that GAME_RESULTS_ID filters on.
                returnUri = IIHFContract.GameResults.buildGameResultUri(values.getAsString("game_result_id"));
                break;
            }
            case FINAL_RANKINGS: {
                _id = db.insertOrThrow("final_rankings", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.FinalRankings.buildFinalRankingsUri(_id);
                break;
            }
            case TEAM_NAMES: {
                _id = db.insertOrThrow("team_names", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.TeamNames.buildTeamNameUri(_id);
                break;
            }
            case NEWS: {
                _id = db.insertOrThrow("news", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.News.buildNewsUri(_id);
                break;
            }
            case CALENDAR: {
                _id = db.insertOrThrow("calendar", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.Calendar.buildCalendarUri(_id);
                break;
            }
            case LAST_UPDATES: {
                _id = db.insertOrThrow("lastUpdate", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.LastUpdate.buildLastUpdateUri(_id);
                break;
            }
            case STATISTICS_SE: {
                // Each statistics insert builds its URI from the id value in values. The matching
                // id query filters on id for the se to pen tables, and on the table-qualified id
                // for the joined tables from points on.
                db.insertOrThrow("statistics_se", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsSe.buildStatisticsSeUri(values.getAsString("id"));
                break;
            }

            case STATISTICS_PP: {
                db.insertOrThrow("statistics_pp", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsPP.buildStatisticsPPUri(values.getAsString("id"));
                break;
            }

            case STATISTICS_PK: {
                db.insertOrThrow("statistics_pk", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsPK.buildStatisticsPKUri(values.getAsString("id"));
                break;
            }
            case STATISTICS_GK: {
                db.insertOrThrow("statistics_gk", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsGK.buildStatisticsGKUri(values.getAsString("id"));
                break;
            }
            case STATISTICS_PEN: {
                db.insertOrThrow("statistics_pen", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsPEN.buildStatisticsPENUri(values.getAsString("id"));
                break;
            }
            case STATISTICS_POINTS: {
                db.insertOrThrow("statistics_points", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsPoints.buildStatisticsPointsUri(values.getAsString("id"));
                break;
            }
            case STATISTICS_GOALS:{
                db.insertOrThrow("statistics_goals", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsGoals.buildStatisticsGoalsUri(values.getAsString("id"));
                break;
            }
            case STATISTICS_SAVES:{
                db.insertOrThrow("statistics_saves", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsSaves.buildStatisticsSavesUri(values.getAsString("id"));
                break;
            }
            case STATISTICS_ASSISTS:{
                db.insertOrThrow("statistics_assists", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsAssists.buildStatisticsAssistsUri(values.getAsString("id"));
                break;
            }
            case STATISTICS_FACEOFF:{
                db.insertOrThrow("statistics_faceoff", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsFaceOff.buildStatisticsFaceOffUri(values.getAsString("id"));
                break;
            }
            case STATISTICS_PLUSMINUS:{
                db.insertOrThrow("statistics_plusminus", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsPlusMinus.buildStatisticsPlusMinusUri(values.getAsString("id"));
                break;
            }
            case STATISTICS_PENALTIES:{
                db.insertOrThrow("statistics_penalties", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsPenalties.buildStatisticsPenaltiesUri(values.getAsString("id"));
                break;
            }
            case STATISTICS_DEFENSE:{
                db.insertOrThrow("statistics_defense", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.StatisticsDefense.buildStatisticsDefenseUri(values.getAsString("id"));
                break;
            }
            case NEWS_RANKINGS: {
                _id = db.insertOrThrow("news_rankings", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.NewsRankings.buildNewsRankingsUri(_id);
                break;
            }
            case SCOREBOARDS: {
                _id = db.insertOrThrow("scoreboard", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.Scoreboards.buildScoreboardUri(_id);
                break;
            }
            case PENALTIES: {
                _id = db.insertOrThrow("penalties", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.Penalties.buildPenaltiesUri(_id);
                break;
            }
            case FAVORITES: {
                db.insertOrThrow("favorites", null, values);
                notifyChange(uri);
                // Keyed by fav_member_id. FAVORITES_ID in buildSimpleSelection filters on that
                // same column, so the returned URI can be passed straight to update or delete.
                returnUri = IIHFContract.Favorites.buildFavoriteMemberUri(values.getAsString("fav_member_id"));
                break;
            }
            case HISTORICAL: {
                db.insertOrThrow("historical", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.Historical.buildMemberUri(values.getAsString("member_id"));
                break;
            }
            case SITUATIONS_EXTENDED: {
                db.insertOrThrow("situations_extended", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.SituationsExtended.buildSituationUri(values.getAsString("situation_id"));
                break;
            }
            case HISTORICAL_GAMES: {
                db.insertOrThrow("historical_games", null, values);
                notifyChange(uri);
                // The three values used here are the ones HISTORICAL_GAMES_FOR_GAME filters on.
                // getAsInteger returns null when tournament_category is absent or cannot be read
                // as an integer.
                returnUri = IIHFContract.HistoricalGames.buildGameForTeamsFromSameCategory(values.getAsInteger("tournament_category"),
                        values.getAsString("home_team"),
                        values.getAsString("guest_team"));
                break;
            }
            case GAME_OFFICIALS: {
                db.insertOrThrow("game_officials", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.GameOfficials.buildGameOfficialsUri(values.getAsString("game_tournament_id"),
                        values.getAsString("game_number"));
                break;
            }
            case MY_TEAM: {
                _id = db.insertOrThrow("my_team", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.MyTeam.buildMyTeamUri(_id);
                break;
            }
            case MY_TEAM_GAMES: {
                _id = db.insertOrThrow("my_team_games", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.MyTeamGames.buildMyTeamGamesUri(_id);
                break;
            }
            case MY_TEAM_BEST_PLAYERS: {
                _id = db.insertOrThrow("my_team_best_players", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.MyTeamBestPlayers.buildMyTeamBestPlayersUri(_id);
                break;
            }
            case MY_TEAM_NEWS: {
                _id = db.insertOrThrow("my_team_news", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.MyTeamNews.buildMyTeamNewsUri(_id);
                break;
            }
            case MY_TEAM_ALL_NEWS: {
                _id = db.insertOrThrow("my_team_all_news", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.MyTeamAllNews.buildMyTeamAllNewsUri(_id);
                break;
            }
            case MY_TEAM_HIGHLIGHTS: {
                _id = db.insertOrThrow("my_team_highlights", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.MyTeamHighlights.buildMyTeamHighlightsUri(_id);
                break;
            }
            case MEDALS: {
                _id = db.insertOrThrow("medals", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.Medals.buildMedalsUri(_id);
                break;
            }
            case HIGHLIGHTS: {
                _id = db.insertOrThrow("highlights", null, values);
                notifyChange(uri);
                returnUri = IIHFContract.Highlights.buildHighlightsUri(_id);
                break;
            }
            // Unsupported URIs return null without calling notifyChange.
            default: {
                return null;
            }
        }

        return returnUri;
    }

    /**
     * Builds the joined selection for the URI, adds the caller's selection and arguments, and runs
     * it with the caller's projection and sortOrder. Paths limited to one row, such as next, last
     * and before, add no ordering of their own. The sortOrder passed here therefore decides which
     * row they return.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // Reads use the readable database. All writes go through getWritableDatabase.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor cursor;
        // buildExpandedSelection throws UnsupportedOperationException for codes it does not
        // handle, so the caller gets the exception before any cursor exists.
        cursor = buildExpandedSelection(uri).where(selection, selectionArgs).query(db, projection, sortOrder);
        // Registers the cursor on the exact query URI. A later notifyChange on that URI, or on any
        // ancestor such as the bare collection URI that insert notifies, marks the cursor's data
        // as changed.
        cursor.setNotificationUri(getContext().getContentResolver(),uri);
        return cursor;
    }

    /**
     * Writes through buildSimpleSelection, which names a single real table without joins, because
     * an SQL UPDATE acts on one table. The notification goes out even when no row changed, unlike
     * in delete.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int updatedRows;
        // The URI's own conditions and the caller's selection both restrict the rows. For a bare
        // collection URI the caller's selection is the only restriction.
        updatedRows = buildSimpleSelection(uri).where(selection, selectionArgs).update(db, values);
        notifyChange(uri);
        return updatedRows;
    }

    /**
     * Uses the same single-table selection as update. It notifies only when at least one row was
     * removed, so a delete that matches nothing leaves observers untouched.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int rowset = buildSimpleSelection(uri).where(selection, selectionArgs).delete(db);
        if(rowset > 0){
            notifyChange(uri);
        }
        return rowset;
    }


    /**
     * Read-side counterpart of buildSimpleSelection. For each supported code it picks the table or
     * join, reads the path values and binds them, and for some paths sets distinct, group-by or
     * limit. Codes are handled by the switch first and then by the if chain in the default branch.
     * A code that neither handles, such as the bare TEAM_MEMBERS, TEAMS or FAVORITES, reaches the
     * final throw.
     */
    private SelectionBuilder buildExpandedSelection(Uri uri){
        final SelectionBuilder builder = new SelectionBuilder();
        final int match = sUriMatcher.match(uri);
        // Shared by several cases below. Each one assigns it before use, so no value carries over
        // between cases.
        String tournament;
        switch (match){
            case TOURNAMENTS:
                return builder.table("tournaments");
            case TOURNAMENTS_ID: {
                String tournamentId = IIHFContract.Tournaments.getTournamentId(uri);

                return builder
                        .table("tournaments")
                        .where("tournament_id=?",tournamentId);
            }
            case TOURNAMENTS_CATEGORY: {
                String categoryId = IIHFContract.Tournaments.getTournamentCategoryId(uri);
                return builder
                        .table("tournaments")
                        .where("tournament_category_id=?",categoryId);
            }
            // Featured tournaments are rows whose tournament_feat equals 1, bound as the string
            // "1".
            case TOURNAMENTS_FEAT:
                return builder
                        .table("tournaments")
                        .where("tournament_feat=?", "1");
            case TOURNAMENTS_BADGES: {
                // tournaments running today, one per category
                builder.setGroupBy("tournament_category_id");
                Calendar cal = new GregorianCalendar();
                // Start of the current local day. Hour, minute and second are zeroed, but the
                // millisecond field keeps its current value, which toSeconds then truncates away.
                // Example: if getTimeInMillis gives 86,400,537 ms, seconds becomes 86,400.
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(cal.getTimeInMillis());
                // A fresh calendar is set to the last second of the same day. In the example
                // above, on a 24-hour day, that gives 86,400 + 86,399 = 172,799 seconds.
                cal = new GregorianCalendar();
                cal.set(Calendar.HOUR_OF_DAY, 23);
                cal.set(Calendar.MINUTE, 59);
                cal.set(Calendar.SECOND, 59);
                long secondsETM = TimeUnit.MILLISECONDS.toSeconds(cal.getTimeInMillis());
                // Keeps tournaments that overlap today: they started by the end of the day and end
                // no earlier than its start. With the bounds above, start 50,000 and end 90,000
                // passes (50,000 ≤ 172,799 and 90,000 ≥ 86,400), while end 80,000 is excluded.
                return builder
                        .table("tournaments")
                        .where("tournament_start<=?", String.valueOf(secondsETM))
                        .where("tournament_end>=?", String.valueOf(seconds));
            }
            case MY_TEAM_ALL_NEWS_FOR_MY_TEAM: {
                String noc = IIHFContract.MyTeamAllNews.getTeamNoc(uri);
                tournament = IIHFContract.MyTeamAllNews.getTournamentId(uri);
                // Joins each my-team news link to its news row. LEFT OUTER JOIN keeps a link even
                // without a news row, with null news columns. News_ID exists on the news side of
                // the join, and mapToTable names news for it and for _id.
                builder
                        .table("my_team_all_news LEFT OUTER JOIN news ON my_team_all_news.news_id=news.News_ID")
                        .mapToTable("_id", "news")
                        .mapToTable("News_ID", "news")
                        .where("my_team_noc=?", noc)
                        .where("tournament_id=? OR tournament_id=?",
                                tournament,
                                String.valueOf(0));
                return builder;
            }
            case MY_TEAM_TOURNAMENT: {
                String tournamentMyTeam = IIHFContract.MyTeam.getTournamentId(uri);
                // Filters my_team on tournament only, so every team stored for that tournament is
                // returned.
                return builder.table("my_team")
                        .where("tournament_id=?", tournamentMyTeam);
            }
            case TEAM_MEMBERS_ID: {
                String memberId = IIHFContract.TeamMembers.getMemberId(uri);
                // The favorites join matches on both member and tournament. A member favorited
                // only in another tournament therefore gets null favorites columns here, and
                // members with no favorite still appear.
                return builder
                        .table("teamMembers LEFT OUTER JOIN favorites ON favorites.fav_member_id=teamMembers.member_id AND favorites.fav_tournament_id=teamMembers.member_tournament_id")
                        .mapToTable("_id", "teamMembers")
                        .where("member_id=?",memberId);
            }
            case TEAM_MEMBERS_TEAM: {
                String tournamentId = IIHFContract.TeamMembers.getTournamentId(uri);
                String nationCode = IIHFContract.TeamMembers.getNoc(uri);
                    // Same favorites join as the id path, limited to one tournament and one noc.
                    return builder
                            .table("teamMembers LEFT OUTER JOIN favorites ON favorites.fav_member_id=teamMembers.member_id AND favorites.fav_tournament_id=teamMembers.member_tournament_id")
                            .mapToTable("_id", "teamMembers")
                            .where("member_tournament_id=?",tournamentId)
                            .where("member_noc=?",nationCode);
            }
            case TEAM_MEMBERS_TOURNAMENT: {
                String tournamentRefId = IIHFContract.TeamMembers.getTournamentId(uri);
                    // Unlike the other member read paths, this one does not join favorites, so
                    // favorites columns cannot be projected from it.
                    return builder
                            .table("teamMembers")
                            .where("member_tournament_id=?",tournamentRefId);
            }
            case TEAM_MEMBERS_FAVORITE: {
                String tournamentRef = IIHFContract.TeamMembers.getTournamentId(uri);
                // The noc segment may list several codes separated by commas. For AAA,BBB, params
                // is [AAA, BBB] and both are bound, so the placeholder text must hold exactly
                // params.length markers.
                String[] params = IIHFContract.TeamMembers.getNoc(uri).split(",");
                String paramPlaceholders = Utils.makePlaceholders(params.length);

                return builder
                        .table("teamMembers LEFT OUTER JOIN favorites ON favorites.fav_member_id=teamMembers.member_id AND favorites.fav_tournament_id=teamMembers.member_tournament_id")
                        .mapToTable("_id", "teamMembers")
                        .where("member_tournament_id=?",tournamentRef)
                        .where("member_noc IN (" + paramPlaceholders + ") OR fav_favorited=1", params);
            }

            case TEAM_STANDINGS_ID: {
                String standingId = IIHFContract.TeamStandings.getStandingId(uri);

                // The numeric id from the path is compared with _id.
                return builder
                        .table("teamStandings")
                        .where("_id=?", standingId);
            }

            case TEAM_STANDINGS_PHASE: {
                String tournamentStandingId = IIHFContract.TeamStandings.getTournamentId(uri);
                String phase = IIHFContract.TeamStandings.getPhase(uri);
                // Standings of one tournament and phase across all teams and groups.
                return builder
                        .table("teamStandings")
                        .where("standings_tournament_id=?",tournamentStandingId)
                        .where("standings_phase=?", phase);
            }

            case TEAM_STANDINGS_PHASE_NOC: {
                String tournamentStandingIdNoc = IIHFContract.TeamStandings.getTournamentId(uri);
                String phaseNoc = IIHFContract.TeamStandings.getPhase(uri);
                String noc = IIHFContract.TeamStandings.getNoc(uri);

                // One team's standings within a tournament phase.
                return builder
                            .table("teamStandings")
                            .where("standings_tournament_id=?", tournamentStandingIdNoc)
                            .where("standings_phase=?", phaseNoc)
                            .where("standings_noc=?", noc);
            }

            case TEAM_STANDINGS_PHASE_GROUP: {
                String tournamentStandingIdGroup = IIHFContract.TeamStandings.getTournamentId(uri);
                String phaseIdGroup = IIHFContract.TeamStandings.getPhase(uri);
                String group = IIHFContract.TeamStandings.getGroup(uri);
                // All teams in one group of a tournament phase.
                return builder
                        .table("teamStandings")
                        .where("standings_tournament_id=?", tournamentStandingIdGroup)
                        .where("standings_phase=?", phaseIdGroup)
                        .where("standings_group=?", group);
            }

            case TEAMS_ID: {
                String teamId = IIHFContract.Teams.getTeamId(uri);

                return builder
                        .table("teams")
                        .where("_id=?", teamId);
            }
            case TEAMS_TOURNAMENT: {
                String tournamentTeamId = IIHFContract.Teams.getTournamentId(uri);
                // LEFT OUTER JOIN keeps teams that have no team_names row. The join condition
                // shows that team_noc exists in both tables, so mapToTable names teams for it and
                // for _id.
                return builder
                        .table("teams LEFT OUTER JOIN team_names ON teams.team_noc=team_names.team_noc")
                        .mapToTable("_id", "teams")
                        .mapToTable("team_noc", "teams")
                        .where("team_tournament_id=?", tournamentTeamId);
            }
            case TEAMS_TOURNAMENT_NOC_STATS: {
                String tournamentIdNocStats = IIHFContract.Teams.getTournamentId(uri);
                String nocNocStats = IIHFContract.Teams.getNoc(uri);
                // Five LEFT OUTER JOINs attach the se, pp, pk, gk and pen rows that share the
                // team's tournament and noc; a table with no such row contributes nulls. If one of
                // those tables held two rows for the same pair, the team row would repeat once per
                // combination.
                return builder
                        .table("teams LEFT OUTER JOIN statistics_se ON teams.team_tournament_id=statistics_se.tournament_id AND teams.team_noc=statistics_se.noc LEFT OUTER JOIN statistics_pp ON teams.team_tournament_id=statistics_pp.tournament_id AND teams.team_noc=statistics_pp.noc LEFT OUTER JOIN statistics_pk ON teams.team_tournament_id=statistics_pk.tournament_id AND teams.team_noc=statistics_pk.noc LEFT OUTER JOIN statistics_gk ON teams.team_tournament_id=statistics_gk.tournament_id AND teams.team_noc=statistics_gk.noc LEFT OUTER JOIN statistics_pen ON teams.team_tournament_id=statistics_pen.tournament_id AND teams.team_noc=statistics_pen.noc")
                        .where("team_tournament_id=?", tournamentIdNocStats)
                        .where("team_noc=?", nocNocStats);
            }
            case TEAMS_TOURNAMENT_NOC: {
                String tournamentIdNoc = IIHFContract.Teams.getTournamentId(uri);
                String nocNoc = IIHFContract.Teams.getNoc(uri);

                return builder
                        .table("teams LEFT OUTER JOIN team_names ON teams.team_noc=team_names.team_noc")
                        .mapToTable("_id", "teams")
                        .mapToTable("team_noc", "teams")
                        .where("team_tournament_id=?", tournamentIdNoc)
                        .where("teams.team_noc=?", nocNoc);
            }
            case GAMES_ID: {
                String gameId = IIHFContract.Games.getGameId(uri);

                return builder
                        .table("games")
                        .where("_id=?", gameId);
            }

            case GAMES_LAST_BEFORE: {
                 tournament = IIHFContract.Games.getTournamentId(uri);
                 String before = IIHFContract.Games.getBeforeDate(uri);
                 // The distinct flag and the limit are set on builder directly, and then the
                 // chained result is returned. They reach the query only because that chain hands
                 // back this same builder. The same applies to every setter call placed before a
                 // return below.
                 builder.setDisinctFlag(true);
                builder.setSelectionLimit("1");
                // Games of one tournament dated on or before the given value, excluding phase 99.
                // The limit of one leaves a single row, chosen by the caller's sortOrder.
                return builder
                        .table("games")
                        .where("game_tournament_phase!=?", "99")
                        .where("game_tournament_id=?", tournament)
                        .where("game_date<=?", before);
            }
            case GAMES_NOTIFIED_AFTER: {
                String notified = IIHFContract.Games.getAfterDate(uri);
                String notifiedTournament = IIHFContract.Games.getTournamentId(uri);
                builder.setDisinctFlag(true);
                // Every game of the tournament dated on or after the value, excluding phase 99. No
                // limit is set, so all matches are returned.
                return builder
                        .table("games")
                        .where("game_tournament_phase!=?", "99")
                        .where("game_tournament_id=?", notifiedTournament)
                        .where("game_date>=?", notified);
            }
            case GAMES_NEXT: {
                String tournamentRef = IIHFContract.Games.getTournamentId(uri);
                builder.setDisinctFlag(true);
                builder.setSelectionLimit("1");
                // The single next game: progress below 100 and phase other than 99. Together with
                // the last path, this splits a tournament's games on game_progress being below or
                // equal to 100.
                return builder.table("games")
                        .where("game_tournament_id=?", tournamentRef)
                        .where("game_tournament_phase!=?", "99")
                        .where("game_progress<?", "100");

            }
            case GAMES_LAST: {
                String tournamentRef = IIHFContract.Games.getTournamentId(uri);
                builder.setDisinctFlag(true);
                builder.setSelectionLimit("1");
                // The single last game: progress exactly 100. Which finished game is returned
                // depends on the sortOrder passed to query.
                return builder.table("games")
                        .where("game_tournament_phase!=?", "99")
                        .where("game_tournament_id=?", tournamentRef)
                        .where("game_progress=?", "100");
            }
            // Remaining codes are handled by the if chain below instead of case labels.
            // LAST_UPDATES and LAST_UPDATE_ID are tested first.
            default: {

                if (match == LAST_UPDATES || match == LAST_UPDATE_ID) {
                    if (match == LAST_UPDATE_ID) {
                        String lastUpdate = IIHFContract.LastUpdate.getId(uri);

                        // The last update path filters lastUpdate on its id column, the same
                        // filter update and delete use.
                        return builder
                                .table("lastUpdate")
                                .where("id=?", lastUpdate);
                    }
                    return builder.table("lastUpdate");
                } else {

                    if (match == GAME_DETAIL) {
                        String tourmamentID = IIHFContract.Games.getTournamentId(uri);
                        String gameNumber = IIHFContract.Games.getGameNumber(uri);

                        // Joins two teamMembers aliases, T1 on the home best player and T2 on the
                        // guest best player, and two teams aliases, TM1 home and TM2 guest, each
                        // also matched on the game's tournament. The Qualified names at the end of
                        // this class use these aliases, so renaming one here breaks projections
                        // built from them.
                        return builder
                                .table("games LEFT OUTER JOIN teamMembers AS T1 ON games.game_home_best_player=T1.member_id LEFT OUTER JOIN teamMembers AS T2 ON games.game_guest_best_player=T2.member_id LEFT OUTER JOIN teams AS TM1 ON games.game_home_team=TM1.team_noc AND games.game_tournament_id=TM1.team_tournament_id LEFT OUTER JOIN teams AS TM2 ON games.game_guest_team=TM2.team_noc AND games.game_tournament_id=TM2.team_tournament_id")
                                .mapToTable("_id", "games")
                                .where("game_tournament_id=?", tourmamentID)
                                .where("game_number=?", gameNumber);
                    }

                    if (match == GAMES_PHASE) {
                        tournament = IIHFContract.Games.getTournamentId(uri);
                        String phase = IIHFContract.Games.getPhase(uri);

                        // distinct collapses identical rows within one tournament phase.
                        builder.setDisinctFlag(true);
                        return builder
                                .table("games")
                                .where("game_tournament_id=?", tournament)
                                .where("game_tournament_phase=?", phase);
                    }
                    if (match == GAMES_DATE_INTERVAL) {
                        String from = IIHFContract.Games.getFromDate(uri);
                        String to = IIHFContract.Games.getToDate(uri);

                        builder.setDisinctFlag(true);

                        // Joins each game to its tournament row, across all tournaments. Both
                        // bounds are inclusive and phase 99 is excluded. Example: from 100 and to
                        // 200 keeps games whose game_date lies between 100 and 200 inclusive.
                        return builder
                                .table("games LEFT OUTER JOIN tournaments ON games.game_tournament_id=tournaments.tournament_id")
                                .mapToTable("_id", "games")
                                .where("game_tournament_phase!=?", "99")
                                .where("game_date>=?", from)
                                .where("game_date<=?", to);
                    }
                    // For the se, pp, pk, gk and pen tables, the id path filters on id, the
                    // tournament path on tournament_id, and the team path adds noc. None of them
                    // joins other tables.
                    if (match == STATISTICS_SE_ID) {
                        String statisticId = IIHFContract.StatisticsSe.getStatisticId(uri);
                        return builder
                                .table("statistics_se")
                                .where("id=?", statisticId);
                    }
                    if (match == STATISTICS_SE_TOURNAMENT) {

                        String tournamentId = IIHFContract.StatisticsSe.getTournamentId(uri);
                        return builder
                                .table("statistics_se")
                                .where("tournament_id=?", tournamentId);

                    }
                    if (match == STATISTICS_SE_TOURNAMENT_TEAM) {
                        String tournamentId = IIHFContract.StatisticsSe.getTournamentId(uri);
                        String teamNoc = IIHFContract.StatisticsSe.getTeamNoc(uri);
                        return builder
                                .table("statistics_se")
                                .where("tournament_id=?", tournamentId)
                                .where("noc=?", teamNoc);
                    }
                    if (match == STATISTICS_PP_ID) {
                        String statisticId = IIHFContract.StatisticsPP.getStatisticId(uri);
                        return builder
                                .table("statistics_pp")
                                .where("id=?", statisticId);
                    }
                    if (match == STATISTICS_PP_TOURNAMENT) {
                        String tournamentId = IIHFContract.StatisticsPP.getTournamentId(uri);
                        return builder
                                .table("statistics_pp")
                                .where("tournament_id=?", tournamentId);
                    }
                    if (match == STATISTICS_PP_TOURNAMENT_TEAM) {
                        String tournamentId = IIHFContract.StatisticsPP.getTournamentId(uri);
                        String teamNoc = IIHFContract.StatisticsPP.getTeamNoc(uri);
                        return builder
                                .table("statistics_pp")
                                .where("tournament_id=?", tournamentId)
                                .where("noc=?", teamNoc);
                    }
                    if (match == STATISTICS_PK_ID) {
                        String statisticId = IIHFContract.StatisticsPK.getStatisticId(uri);
                        return builder
                                .table("statistics_pk")
                                .where("id=?", statisticId);
                    }
                    if (match == STATISTICS_PK_TOURNAMENT) {
                        String tournamentId = IIHFContract.StatisticsPK.getTournamentId(uri);
                        return builder
                                .table("statistics_pk")
                                .where("tournament_id=?", tournamentId);
                    }
                    if (match == STATISTICS_PK_TOURNAMENT_TEAM) {
                        String tournamentId = IIHFContract.StatisticsPK.getTournamentId(uri);
                        String teamNoc = IIHFContract.StatisticsPK.getTeamNoc(uri);
                        return builder
                                .table("statistics_pk")
                                .where("tournament_id=?", tournamentId)
                                .where("noc=?", teamNoc);
                    }
                    if(match == STATISTICS_GK_ID) {
                        String statisticId = IIHFContract.StatisticsGK.getStatisticId(uri);
                        return builder
                                .table("statistics_gk")
                                .where("id=?", statisticId);
                    }
                    if (match == STATISTICS_GK_TOURNAMENT) {
                        String tournamentId = IIHFContract.StatisticsGK.getTournamentId(uri);
                        return builder
                                .table("statistics_gk")
                                .where("tournament_id=?", tournamentId);
                    }
                    if (match == STATISTICS_GK_TOURNAMENT_TEAM) {
                        String tournamentId = IIHFContract.StatisticsGK.getTournamentId(uri);
                        String teamNoc = IIHFContract.StatisticsGK.getTeamNoc(uri);
                        return builder
                                .table("statistics_gk")
                                .where("tournament_id=?", tournamentId)
                                .where("noc=?", teamNoc);
                    }
                    if (match == STATISTICS_PEN_ID) {
                        String statisticId = IIHFContract.StatisticsPEN.getStatisticId(uri);
                        return builder
                                .table("statistics_pen")
                                .where("id=?", statisticId);
                    }
                    if (match == STATISTICS_PEN_TOURNAMENT) {
                        String tournamentId = IIHFContract.StatisticsPEN.getTournamentId(uri);
                        return builder
                                .table("statistics_pen")
                                .where("tournament_id=?", tournamentId);
                    }
                    if (match == STATISTICS_PEN_TOURNAMENT_TEAM) {
                        String tournamentId = IIHFContract.StatisticsPEN.getTournamentId(uri);
                        String teamNoc = IIHFContract.StatisticsPEN.getTeamNoc(uri);
                        return builder
                                .table("statistics_pen")
                                .where("tournament_id=?", tournamentId)
                                .where("noc=?", teamNoc);
                    }
                    // From points onward, statistics rows are joined to teamMembers through
                    // memberId, so player columns come along. The id and tournament filters are
                    // prefixed with the statistics table name, so they stay on that table whatever
                    // columns teamMembers has.
                    if (match == STATISTICS_POINTS_ID) {
                        String statisticId = IIHFContract.StatisticsPoints.getStatisticId(uri);
                        return builder
                                .table("statistics_points LEFT OUTER JOIN teamMembers ON statistics_points.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_points")
                                .where("statistics_points.id=?", statisticId);
                    }
                    if (match == STATISTICS_POINTS_TOURNAMENT) {
                        String tournamentId = IIHFContract.StatisticsPoints.getTournamentId(uri);
                        return builder
                                .table("statistics_points LEFT OUTER JOIN teamMembers ON statistics_points.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_points")
                                .where("statistics_points.tournament_id=?", tournamentId);
                    }

                    if (match == STATISTICS_GOALS_ID) {
                        String statisticId = IIHFContract.StatisticsGoals.getStatisticId(uri);
                        return builder
                                .table("statistics_goals LEFT OUTER JOIN teamMembers ON statistics_goals.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_goals")
                                .where("statistics_goals.id=?", statisticId);
                    }
                    if (match == STATISTICS_GOALS_TOURNAMENT) {
                        String tournamentId = IIHFContract.StatisticsGoals.getTournamentId(uri);
                        return builder
                                .table("statistics_goals LEFT OUTER JOIN teamMembers ON statistics_goals.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_goals")
                                .where("statistics_goals.tournament_id=?", tournamentId);
                    }

                    if(match==STATISTICS_SAVES_ID){
                        String statisticsId = IIHFContract.StatisticsSaves.getStatisticId(uri);
                        return builder
                                .table("statistics_saves LEFT OUTER JOIN teamMembers ON statistics_saves.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_saves")
                                .where("statistics_saves.id=?", statisticsId);
                    }
                    if(match==STATISTICS_SAVES_TOURNAMENT){
                        String statisticsTournamentId = IIHFContract.StatisticsSaves.getTournamentId(uri);
                        return builder
                                .table("statistics_saves LEFT OUTER JOIN teamMembers ON statistics_saves.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_saves")
                                .where("statistics_saves.tournament_id=?", statisticsTournamentId);
                    }

                    if(match==STATISTICS_ASSISTS_ID){
                        String statisticsAssistId = IIHFContract.StatisticsAssists.getStatisticId(uri);
                        return builder
                                .table("statistics_assists LEFT OUTER JOIN teamMembers ON statistics_assists.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_assists")
                                .where("statistics_assists.id=?", statisticsAssistId);
                    }
                    if(match==STATISTICS_ASSISTS_TOURNAMENT){
                        String statisticsTournamentId = IIHFContract.StatisticsAssists.getTournamentId(uri);
                        return builder
                                .table("statistics_assists LEFT OUTER JOIN teamMembers ON statistics_assists.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_assists")
                                .where("statistics_assists.tournament_id=?", statisticsTournamentId);
                    }

                    if(match==STATISTICS_FACEOFF_ID){
                        String statisticsAssistId = IIHFContract.StatisticsFaceOff.getStatisticId(uri);
                        return builder
                                .table("statistics_faceoff LEFT OUTER JOIN teamMembers ON statistics_faceoff.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_faceoff")
                                .where("statistics_faceoff.id=?", statisticsAssistId);
                    }
                    if(match==STATISTICS_FACEOFF_TOURNAMENT){
                        String statisticsTournamentId = IIHFContract.StatisticsFaceOff.getTournamentId(uri);
                        return builder
                                .table("statistics_faceoff LEFT OUTER JOIN teamMembers ON statistics_faceoff.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_faceoff")
                                .where("statistics_faceoff.tournament_id=?", statisticsTournamentId);
                    }

                    if(match==STATISTICS_PLUSMINUS_ID){
                        String statisticsId = IIHFContract.StatisticsPlusMinus.getStatisticId(uri);
                        return builder
                                .table("statistics_plusminus LEFT OUTER JOIN teamMembers ON statistics_plusminus.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_plusminus")
                                .where("statistics_plusminus.id=?", statisticsId);
                    }
                    if(match==STATISTICS_PLUSMINUS_TOURNAMENT){
                        String statisticsTournamentId = IIHFContract.StatisticsPlusMinus.getTournamentId(uri);
                        return builder
                                .table("statistics_plusminus LEFT OUTER JOIN teamMembers ON statistics_plusminus.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_plusminus")
                                .where("statistics_plusminus.tournament_id=?", statisticsTournamentId);
                    }

                    if(match==STATISTICS_PENALTIES_ID){
                        String statisticId = IIHFContract.StatisticsPenalties.getStatisticId(uri);
                        return builder
                                .table("statistics_penalties LEFT OUTER JOIN teamMembers ON statistics_penalties.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_penalties")
                                .where("statistics_penalties.id=?", statisticId);
                    }
                    if(match==STATISTICS_PENALTIES_TOURNAMENT){
                        String statisticsTournamentId = IIHFContract.StatisticsPenalties.getTournamentId(uri);
                        return builder
                                .table("statistics_penalties LEFT OUTER JOIN teamMembers ON statistics_penalties.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_penalties")
                                .where("statistics_penalties.tournament_id=?", statisticsTournamentId);
                    }
                    if(match==STATISTICS_DEFENSE_ID){
                        String statisticId = IIHFContract.StatisticsDefense.getStatisticId(uri);
                        return builder
                                .table("statistics_defense LEFT OUTER JOIN teamMembers ON statistics_defense.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_defense")
                                .where("statistics_defense.id=?", statisticId);
                    }
                    if(match==STATISTICS_DEFENSE_TOURNAMENT){
                        String statisticsTournamentId = IIHFContract.StatisticsDefense.getTournamentId(uri);
                        return builder
                                .table("statistics_defense LEFT OUTER JOIN teamMembers ON statistics_defense.memberId = teamMembers.member_id")
                                .mapToTable("_id", "statistics_defense")
                                .where("statistics_defense.tournament_id=?", statisticsTournamentId);
                    }
                    if (match == NEWS) {
                        return builder.table("news");
                    }
                    // Accepts rows of the requested tournament and rows stored under tournament 0.
                    // String.valueOf(Integer.valueOf(0)) produces "0". Example: tournament 5 binds
                    // "5" and "0".
                    if(match == NEWS_TOURNAMENT){
                        String tournamentID = IIHFContract.News.getTournamentID(uri);
                        return builder.table("news")
                                .where("News_TOURNAMENT_ID=? OR News_TOURNAMENT_ID=?", tournamentID, String.valueOf(Integer.valueOf(0)));
                    }
                    if (match == NEWS_ID) {
                        String newsId = IIHFContract.News.getID(uri);

                        // The id segment is compared with the News_ID column.
                        return builder
                                .table("news")
                                .where("News_ID=?", newsId);
                    }
                    if (match == NEWS_RANKINGS) {
                        return builder
                                .table("news_rankings");
                    }
                    if (match == NEWS_RANKINGS_TOURNAMENT) {
                        // Same two-tournament rule as the news path: the requested tournament id
                        // or 0.
                        return builder
                                .table("news_rankings")
                                .where("ranking_tournament_id=? OR ranking_tournament_id=?",
                                        IIHFContract.NewsRankings.getTournamentId(uri), String.valueOf(Integer.valueOf(0)));
                    }
                    if(match == NEWS_RANKINGS_ID){
                        // The last segment is read with the News getter and compared with _id of
                        // news_rankings.
                        String newsId = IIHFContract.News.getID(uri);
                        return builder
                                .table("news_rankings")
                                .where("_id=?", newsId);
                    }
                    if (match == CALENDAR) {
                        return builder.table("calendar");
                    }
                    if (match == CALENDAR_MONTH) {
                        String year = IIHFContract.Calendar.getYear(uri);
                        String month = IIHFContract.Calendar.getMonth(uri);
                        // The year condition is added without using the returned value. The month
                        // condition added next is then returned, so both filters rely on the
                        // builder being changed in place.
                        builder.table("calendar").where("year=?", year);
                        return builder.where("month=?", month);
                    }
                    if (match == CALENDAR_INTERVAL) {

                        String from = IIHFContract.Calendar.getFromDate(uri);
                        String to = IIHFContract.Calendar.getToDate(uri);

                        // All calendar rows whose date lies between the two path values,
                        // inclusive, with duplicates collapsed.
                        builder.setDisinctFlag(true);
                        return builder
                                .table("calendar")
                                .where("date>=?", from)
                                .where("date<=?", to);
                    }
                    if (match == SCOREBOARDS_GAME) {
                        String tournamentIdScoreboard = IIHFContract.Scoreboards.getTournamentId(uri);
                        String gameIdScoreboard = IIHFContract.Scoreboards.getGameId(uri);

                        // Each scoreboard row is joined to the game with the same tournament and
                        // number, so game columns can be projected next to it. mapToTable names
                        // scoreboard for _id.
                        return builder
                                .table("scoreboard LEFT OUTER JOIN games ON scoreboard.tournament_id=games.game_tournament_id AND scoreboard.game_num=games.game_number")
                                .mapToTable("_id", "scoreboard")
                                .where("tournament_id=?", tournamentIdScoreboard)
                                .where("game_num=?", gameIdScoreboard);

                    }
                    if (match == PENALTIES_GAME) {
                        String tournamentIdPenalties = IIHFContract.Penalties.getTournamentId(uri);
                        String gameIdPenalties = IIHFContract.Penalties.getGameId(uri);

                        return builder
                                .table("penalties")
                                .where("tournament_id=?", tournamentIdPenalties)
                                .where("game_num=?", gameIdPenalties);
                    }
                    if(match == HISTORICAL_MEMBER){
                        String memberId = IIHFContract.Historical.getMemberId(uri);
                        // Filters on teamMembers.member_id. Historical rows without a matching
                        // member have null there and are dropped. If teamMembers holds several
                        // rows for the member id, each historical row appears once per such row.
                        return builder
                                .table("historical LEFT OUTER JOIN teamMembers ON historical.member_id=teamMembers.member_id")
                                .mapToTable("_id", "historical")
                                .where("teamMembers.member_id=?", memberId);
                    }
                    if (match == SITUATIONS_ID) {
                        String situationId = IIHFContract.Situations.getSituationId(uri);

                        return builder
                                .table("situations")
                                .where("situation_id=?", situationId);
                    }
                    if (match == SITUATIONS_GAME) {
                        String tournamentId = IIHFContract.Situations.getTournamentId(uri);
                        String gameNumber = IIHFContract.Situations.getGameNumber(uri);

                        return builder
                                .table("situations")
                                .where("situation_tournament_id=?", tournamentId)
                                .where("situation_game_number=?", gameNumber);
                    }
                    if (match == LINEUPS_ID) {
                        String gameId = IIHFContract.Lineups.getGameId(uri);

                        // The numeric segment is read with getGameId, but it is compared with the
                        // Lineup row's _id.
                        return builder
                                .table("Lineup")
                                .where("_id=?", gameId);
                    }
                    if (match == LINEUPS_GAME) {
                        String tournamentId = IIHFContract.Lineups.getTournamentId(uri);
                        String gameNumber = IIHFContract.Lineups.getGameNumber(uri);

                        // All lineup rows of one game in one tournament.
                        return builder
                                .table("Lineup")
                                .where("lineup_tournament_id=?", tournamentId)
                                .where("lineup_game_number=?", gameNumber);

                    }
                    if(match == SITUATION_TYPE){
                        String tournamentId = IIHFContract.Situations.getTournamentId(uri);
                        String gameId = IIHFContract.Situations.getGameNumber(uri);
                        String typeId = IIHFContract.Situations.getType(uri);
                        // Narrows a game's situations to one situation_type value. The same three
                        // filters are used by update and delete on this path.
                        return builder
                                .table("situations")
                                .where("situation_tournament_id=?", tournamentId)
                                .where("situation_game_number=?", gameId)
                                .where("situation_type=?", typeId);
                    }
                    if(match == FINAL_RANKINGS_ID){
                        String finalRankingId = IIHFContract.FinalRankings.getFinalRankingsId(uri);
                        return builder.table("final_rankings")
                                .where("_id=?",finalRankingId);
                    }
                    if(match == FINAL_RANKINGS_TOURNAMENT){
                        String tournamentFinalId = IIHFContract.FinalRankings.getTournamentId(uri);
                        // Rankings joined to team names by noc. Positions must be greater than -1,
                        // so rows with a negative position are left out.
                        return builder.table("final_rankings LEFT OUTER JOIN team_names ON final_rankings.final_ranking_noc=team_names.team_noc")
                                .mapToTable("_id", "final_rankings")
                                .where("final_ranking_tournament_id=?", tournamentFinalId)
                                .where("final_ranking_position>?", "-1");
                    }
                    if(match == FINAL_RANKINGS_TOURNAMENT_NOC){
                        String finalTournamentID = IIHFContract.FinalRankings.getTournamentId(uri);
                        String finalNoc = IIHFContract.FinalRankings.getNoc(uri);
                        // One team's final ranking in one tournament, without the team_names join
                        // or the position filter.
                        return builder.table("final_rankings")
                                .where("final_ranking_tournament_id=?", finalTournamentID)
                                .where("final_ranking_noc=?", finalNoc);
                    }
                    if(match == HISTORICAL_GAMES_FOR_GAME){

                        String categoryTournament = IIHFContract.HistoricalGames.getTournamentCategory(uri);
                        String homeTeamNoc = IIHFContract.HistoricalGames.getHomeNoc(uri);
                        String guestTeamNoc = IIHFContract.HistoricalGames.getGuestNoc(uri);

                        // games between the two teams in either home/guest order
                        String selection = String.format("(%s=? AND %s=?) OR (%s=? AND %s=?)",
                                "home_team",
                                "guest_team",
                                "home_team",
                                "guest_team");
                        // At most five games are returned. Which five is decided by the caller's
                        // sortOrder.
                        builder.setSelectionLimit("5");
                        return builder.table("historical_games")
                                .where("tournament_category=?", categoryTournament)
                                .where(selection, homeTeamNoc, guestTeamNoc, guestTeamNoc, homeTeamNoc);

                    }
                    if(match == SITUATIONS_EXTENDED_ID){
                        String situationId = IIHFContract.SituationsExtended.getSituationId(uri);

                        return builder
                                .table("situations_extended")
                                .where("situation_id=?", situationId);
                    }
                    if (match == SITUATIONS_EXTENDED_GAME) {
                        String tournamentId = IIHFContract.SituationsExtended.getTournamentId(uri);
                        String gameNumber = IIHFContract.SituationsExtended.getGameNumber(uri);
                        // All extended situation rows of one game. The same filter serves update
                        // and delete on this path.
                        return builder
                                .table("situations_extended")
                                .where("situation_tournament_id=?", tournamentId)
                                .where("situation_game_number=?", gameNumber);
                    }
                    if(match == GAME_OFFICIALS_FOR_GAME){
                        String tournamentFilter = IIHFContract.GameOfficials.getTournamentId(uri);
                        String gameIdFilter = IIHFContract.GameOfficials.getGameNumber(uri);
                        // Officials of one game, keyed like the URI that insert returns for
                        // game_officials.
                        return builder.table("game_officials")
                                .where("game_tournament_id=?", tournamentFilter)
                                .where("game_number=?", gameIdFilter);
                    }
                    if(match == MEDALS_FOR_MY_TEAM){
                        String teamNoc = IIHFContract.Medals.getTeamNoc(uri);
                        String tournamentNoc = IIHFContract.Medals.getTournamentId(uri);
                        // Medals of one noc, filtered on referenced_tournament_id rather than a
                        // plain tournament column.
                        return builder.table("medals")
                                .where("noc=?", teamNoc)
                                .where("referenced_tournament_id=?", tournamentNoc);
                    }
                    if(match == MY_TEAM_GAMES_FOR_TEAM){
                        String noc = IIHFContract.MyTeamGames.getTeamNoc(uri);
                        String tournamentID = IIHFContract.MyTeamGames.getTournamentId(uri);
                        // Joins each my-team game link to the game with the same tournament and
                        // number. The join condition shows game_number on both sides, so
                        // mapToTable names games for it.
                        return builder.table("my_team_games LEFT OUTER JOIN games ON my_team_games.tournament_id=games.game_tournament_id AND my_team_games.game_number=games.game_number")
                                .mapToTable("game_number", "games")
                                .where("my_team_noc=?", noc)
                                .where("tournament_id=?", tournamentID);
                    }
                    if(match == MY_TEAM_BEST_PLAYERS_IN_TEAM){
                        String noc = IIHFContract.MyTeamBestPlayers.getTeamNoc(uri);
                        String tournamentId = IIHFContract.MyTeamBestPlayers.getTournamentId(uri);
                        // Links my-team best player rows to team members through player_id. No
                        // column is mapped, so projections must avoid names both tables share.
                        return builder.table("my_team_best_players LEFT OUTER JOIN teamMembers ON my_team_best_players.player_id=teamMembers.member_id")
                                .where("my_team_noc=?", noc)
                                .where("tournament_id=?", tournamentId);

                    }

                    if(match == MY_TEAM_NEWS_FOR_MY_TEAM){

                        String teamNoc = IIHFContract.MyTeamNews.getTeamNoc(uri);
                        String my_team_tournament_id = IIHFContract.MyTeamNews.getTournamentId(uri);

                        // Unlike the all-news path, this one accepts only the requested
                        // tournament, with no fallback to tournament 0, and maps only News_ID.
                        return builder.table("my_team_news LEFT OUTER JOIN news ON my_team_news.news_id=news.News_ID")
                                .mapToTable("News_ID", "news")
                                .where("my_team_noc=?", teamNoc)
                                .where("tournament_id=?", my_team_tournament_id);

                    }
                    if(match == MY_TEAM_HIGHLIGHTS_FOR_MY_TEAM){
                        String teamNoc = IIHFContract.MyTeamHighlights.getTeamNoc(uri);
                        String tournamentId = IIHFContract.MyTeamHighlights.getTournamentId(uri);
                        // highlight_id exists on both sides of the join, so it is mapped to
                        // highlights. The tournament filter names my_team_highlights explicitly,
                        // so it applies to the link table.
                        return builder.table("my_team_highlights LEFT OUTER JOIN highlights ON my_team_highlights.highlight_id=highlights.highlight_id")
                                .mapToTable("highlight_id", "highlights")
                                .where("my_team_noc=?", teamNoc)
                                .where("my_team_highlights.tournament_id=?", tournamentId);
                    }
                    if (match == PLAYERS_COMPARISON_FOR_GAME_DETAIL) {
                        String tournamentId = IIHFContract.GameDetailPlayersComparison.getTournamentId(uri);
                        String gameNumber = IIHFContract.GameDetailPlayersComparison.getGameNumber(uri);

                        // Comparison rows of one game joined to team members through player_id,
                        // for the player columns.
                        return builder
                                .table("game_detail_players_comparison LEFT OUTER JOIN teamMembers ON game_detail_players_comparison.player_id=teamMembers.member_id")
                                .where("tournament_id=?", tournamentId)
                                .where("game_number=?", gameNumber);
                    }
                    if (match == TEAM_RANK_HISTORY_FOR_GAME_DETAIL) {
                        String tournamentId = IIHFContract.GameDetailTeamRankHistory.getTournamentId(uri);
                        String gameNumber = IIHFContract.GameDetailTeamRankHistory.getGameNumber(uri);

                        // This table stores its keys as referenced_tournament_id and
                        // referenced_game_number. The path values are compared with those columns.
                        return builder
                                .table("game_detail_team_rank_history")
                                .where("referenced_tournament_id=?", tournamentId)
                                .where("referenced_game_number=?", gameNumber);
                    }
                    if (match == BEST_PLAYER_GAME_FOR_PLAYER_DETAIL) {
                        String teamMemberId = IIHFContract.PlayerDetailBestPlayerGame.getTeamMemberId(uri);

                        return builder
                                .table("player_detail_best_player_game")
                                .where("team_member_id=?", teamMemberId);
                    }
                    if (match == PODCAST_TOURNAMENT) {
                        String tournamentId = IIHFContract.Podcast.getTournamentId(uri);
                        String gameNumber = IIHFContract.Podcast.getGameNumber(uri);

                        // Podcast rows for one game of one tournament.
                        return builder
                                .table("podcast")
                                .where("tournament_id=?", tournamentId)
                                .where("game_number=?", gameNumber);
                    }

                    if (match == GAME_PERIOD_RESULT_GAME) {
                        String tournamentID = IIHFContract.GameResults.getTournamentId(uri);
                        String game_number = IIHFContract.GameResults.getGameNumber(uri);
                        String period = IIHFContract.GameResults.getPeriod(uri);
                        // Results of one game limited to one period. Passing TOT as the period
                        // returns the row that the per-game path excludes.
                        return builder.table("gameResult")
                                .where("tournament_id=?", tournamentID)
                                .where("game_number=?", game_number)
                                .where("period=?", period);
                    }
                    if (match == GAME_RESULTS_GAME) {
                        String tournamentID = IIHFContract.GameResults.getTournamentId(uri);
                        String game_number = IIHFContract.GameResults.getGameNumber(uri);
                        return builder.table("gameResult")
                                .where("tournament_id=?", tournamentID)
                                .where("game_number=?", game_number)
                                .where("period!=?", "TOT");
                    }

                    if (match == GAME_RESULTS_ID) {
                        String gameResultId = IIHFContract.GameResults.getGameResultId(uri);
                        return builder
                                .table("gameResult")
                                .where("game_result_id=?",gameResultId);
                    }

                    if (match == GAMES_TEAM) {
                        String teamRef = IIHFContract.Games.getTeam(uri);
                        String tTournamentId = IIHFContract.Games.getTournamentId(uri);

                        builder.setDisinctFlag(true);
                        return builder
                                .table("games")
                                .where("game_home_team=? OR game_guest_team=?", teamRef, teamRef)
                                .where("game_tournament_id=?", tTournamentId);
                    }

                    if(match == GAMES){
                        return builder.table("games");
                    }

                    if (match == GAMES_FILTER) {

                        String tournamentRef = IIHFContract.Games.getTournamentId(uri);

                        // Grouping by phase gives one row per phase of the tournament. Which
                        // game's other columns represent a phase is not fixed by the query.
                        builder.setGroupBy("game_tournament_phase");
                        return builder
                                .table("games")
                                .where("game_tournament_id=?", tournamentRef);
                    }

                }
            }
        }
        // Shared end point for every unhandled code: default falls through the if chain to reach
        // it.
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }

    /**
     * Write-side selection. Each case names one real table and at most the key columns from the
     * path, with no joins, distinct, grouping or limit, so the builder can back UPDATE and DELETE.
     * Only the codes listed here can be written. Filtered read paths such as tournaments/badges or
     * team_members/.../favorites throw.
     */
    private SelectionBuilder buildSimpleSelection(Uri uri) {
        final SelectionBuilder builder = new SelectionBuilder();
        final int match = sUriMatcher.match(uri);
        switch (match) {

            case LAST_UPDATE_ID: {
                String lastUpdate = IIHFContract.LastUpdate.getId(uri);
                return builder
                        .table("lastUpdate")
                        .where("id=?", lastUpdate);
            }
            case TOURNAMENTS: {
                return builder.table("tournaments");
            }
            case TOURNAMENTS_ID: {
                String tournamentId = IIHFContract.Tournaments.getTournamentId(uri);
                return builder
                        .table("tournaments")
                        .where("tournament_id=?",tournamentId);
            }
            case TEAM_MEMBERS: {
                return builder.table("teamMembers");
            }
            case TEAM_MEMBERS_ID: {
                // There is no favorites join here, unlike the query side. Updating or deleting a
                // member touches teamMembers only.
                String memberId = IIHFContract.TeamMembers.getMemberId(uri);
                return builder
                        .table("teamMembers")
                        .where("member_id=?",memberId);
            }
            case TEAM_MEMBERS_TEAM:{
                // Restricts a write to the members of one noc in one tournament.
                String tournamentRef = IIHFContract.TeamMembers.getTournamentId(uri);
                String nationCode = IIHFContract.TeamMembers.getNoc(uri);
                return builder
                        .table("teamMembers")
                        .where("member_tournament_id=?",tournamentRef)
                        .where("member_noc=?",nationCode);
            }
            case TEAM_STANDINGS: {
                return builder.table("teamStandings");
            }
            case TEAM_STANDINGS_ID: {

                String standingId = IIHFContract.TeamStandings.getStandingId(uri);
                // Writes to one standings row, compared by _id.
                return builder.table("teamStandings").where("_id=?", standingId);
            }
            case TEAMS: {
                return builder.table("teams");
            }
            case TEAMS_ID: {
                String teamId = IIHFContract.Teams.getTeamId(uri);
                return builder
                        .table("teams")
                        .where("_id=?", teamId);
            }
            case GAMES: {
                return builder.table("games");
            }
            case GAMES_ID: {
                String gameId = IIHFContract.Games.getGameId(uri);
                return builder
                        .table("games")
                        .where("_id=?",gameId);
            }
            case LINEUPS: {
                return builder.table("Lineup");
            }
            case LINEUPS_ID: {
                // Same _id comparison as the query side for a lineup id.
                String gameId = IIHFContract.Lineups.getGameId(uri);
                return builder
                        .table("Lineup")
                        .where("_id=?",gameId);
            }
            case SITUATIONS: {
                return builder.table("situations");
            }
            case SITUATIONS_ID:{
                String situationId = IIHFContract.Situations.getSituationId(uri);
                return builder
                        .table("situations")
                        .where("situation_id=?",situationId);
            }
            case SITUATIONS_GAME: {
                String tournamentId = IIHFContract.Situations.getTournamentId(uri);
                String gameNumber = IIHFContract.Situations.getGameNumber(uri);
                return builder
                        .table("situations")
                        .where("situation_tournament_id=?",tournamentId)
                        .where("situation_game_number=?",gameNumber);
            }
            // Same three filters as the read side. The getters are called in a different order,
            // which does not affect the bound values.
            case SITUATION_TYPE: {
                String tournamentId = IIHFContract.Situations.getTournamentId(uri);
                String typeId = IIHFContract.Situations.getType(uri);
                String gameId = IIHFContract.Situations.getGameNumber(uri);
                return builder
                        .table("situations")
                        .where("situation_tournament_id=?", tournamentId)
                        .where("situation_game_number=?", gameId)
                        .where("situation_type=?", typeId);
            }
            case GAME_RESULTS: {
                return builder
                        .table("gameResult");
            }
            case GAME_RESULTS_ID: {
                // A result row is addressed by game_result_id, the value that insert builds its
                // URI from.
                String gameResultId = IIHFContract.GameResults.getGameResultId(uri);
                return builder
                        .table("gameResult")
                        .where("game_result_id=?",gameResultId);
            }
            case FINAL_RANKINGS: {
                return builder
                        .table("final_rankings");
            }
            case FINAL_RANKINGS_ID: {
                String finalRankingsId = IIHFContract.FinalRankings.getFinalRankingsId(uri);
                return builder
                        .table("final_rankings")
                        .where("_id=?",finalRankingsId);
            }
            case NEWS: {
                return builder.table("news");
            }
            case CALENDAR: {
                return builder.table("calendar");
            }
            case LAST_UPDATES: {
                return builder.table("lastUpdate");
            }
            case STATISTICS_SE:{
                return builder.table("statistics_se");
            }
            case STATISTICS_PP:{
                return builder.table("statistics_pp");
            }
            case STATISTICS_PK:{
                return builder.table("statistics_pk");
            }
            case STATISTICS_GK:{
                return builder.table("statistics_gk");
            }
            case STATISTICS_PEN:{
                return builder.table("statistics_pen");
            }
            case STATISTICS_POINTS:{
                return builder.table("statistics_points");
            }
            case STATISTICS_GOALS:{
                return builder.table("statistics_goals");
            }
            case STATISTICS_SAVES:{
                return builder.table("statistics_saves");
            }
            case STATISTICS_ASSISTS:{
                return builder.table("statistics_assists");
            }
            case STATISTICS_FACEOFF:{
                return builder.table("statistics_faceoff");
            }
            case STATISTICS_PLUSMINUS:{
                return builder.table("statistics_plusminus");
            }
            case STATISTICS_PENALTIES:{
                return builder.table("statistics_penalties");
            }
            case STATISTICS_DEFENSE:{
                return builder.table("statistics_defense");
            }
            case NEWS_RANKINGS:{
                return builder.table("news_rankings");
            }
            case SCOREBOARDS:{
                return builder.table("scoreboard");
            }
            case PENALTIES:{
                return builder.table("penalties");
            }
            case FAVORITES:{
                return builder.table("favorites");
            }
            case FAVORITES_ID:{
                // The segment is the favorite's member id, the same value insert uses, so a
                // favorite can be removed with the URI insert returned. The filter does not
                // include fav_tournament_id, so it matches that member's favorites in every
                // tournament.
                String memberId = IIHFContract.Favorites.getMemberId(uri);
               return builder.table("favorites").where("fav_member_id=?",memberId);
            }
            case HISTORICAL_GAMES:{
                return builder.table("historical_games");
            }
            case SITUATIONS_EXTENDED_ID:{
                String situationId = IIHFContract.SituationsExtended.getSituationId(uri);
                // Extended situations can be written one by one through situation_id, or per game
                // through the next case.
                return builder.table("situations_extended").where("situation_id=?",situationId);
            }
            case SITUATIONS_EXTENDED_GAME:{
                String tournamentId = IIHFContract.SituationsExtended.getTournamentId(uri);
                String gameNumber = IIHFContract.SituationsExtended.getGameNumber(uri);
                return  builder
                        .table("situations_extended")
                        .where("situation_tournament_id=?",tournamentId)
                        .where("situation_game_number=?",gameNumber);
            }
            case GAME_OFFICIALS:{
                return builder.table("game_officials");
            }
            // This case has no braces and returns directly. The switch has no default label, so
            // unmatched codes leave it and reach the throw.
            case PODCAST:
                return builder.table("podcast");
        }

        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }

    /**
     * Runs the operations in list order inside one transaction and returns one result per
     * operation. Either all operations take effect or, if any throws, none do.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // The nested insert, update and delete calls fetch the writable database from mOpenHelper
        // again. They run inside this transaction as long as it returns the same open instance.
        db.beginTransaction();
        try {
            final int size = operations.size();
            ContentProviderResult[] results = new ContentProviderResult[size];
            for (int i = 0; i < size; i++) {
                // apply receives the results filled in so far, so an operation can take a
                // back-reference to the URI or count of an earlier one. Each apply calls back into
                // this provider's insert, update or delete, whose notifications go out as each
                // operation runs, before the commit.
                results[i] = operations.get(i).apply(this, results, i);

            }
            // Marked successful only after every operation has returned. An exception from any
            // operation skips this line, and endTransaction in the finally block then rolls back
            // all earlier operations.
            db.setTransactionSuccessful();
            return results;
        } finally {
            // Runs on both success and failure, so the transaction is always closed.
            db.endTransaction();
        }
    }

    private void notifyChange(Uri uri) {

        // Notifies observers of exactly this URI and of its descendants, with no observer
        // excluded. Passing false for syncToNetwork means no sync is requested for the change.
        getContext().getContentResolver().notifyChange(uri, null, false);

    }

    /**
     * Holds the same value as the "0" that the news, news rankings and all-news queries bind as a
     * second accepted tournament id.
     */
    public static final String  DEFAULT_TOURNAMENT_ID = "0";

    public interface Qualified {

        String MEMBERS_ID = "teamMembers.member_id";
        String TEAMS_TEAM_NOC = "teams.team_noc";
        /**
         * In that join, TM1 is the home team's row and TM2 the guest team's row. Each exposes both
         * its home and its guest jersey column.
         */
        String GAME_JERSEY_HOME_HOME = "TM1.team_home_jersey";
        String GAME_JERSEY_HOME_AWAY = "TM1.team_guest_jersey";
        String GAME_JERSEY_GUESS_HOME = "TM2.team_home_jersey";
        String GAME_JERSEY_GUESS_AWAY = "TM2.team_guest_jersey";
        /**
         * T1 is joined on game_home_best_player and T2 on game_guest_best_player. MEMBER_1 columns
         * therefore describe the player stored as the home best player, and MEMBER_2 columns the
         * guest best player.
         */
        String GAME_MEMBER_1_ID = "T1.member_id";
        String GAME_MEMBER_1_FIRST_NAME = "T1.member_given_name";
        String GAME_MEMBER_1_LAST_NAME = "T1.member_family_name";
        String GAME_MEMBER_1_URL = "T1.member_img";
        String GAME_MEMBER_2_ID = "T2.member_id";
        String GAME_MEMBER_2_FIRST_NAME = "T2.member_given_name";
        String GAME_MEMBER_2_LAST_NAME = "T2.member_family_name";
        String GAME_MEMBER_2_URL = "T2.member_img";

    }
}
