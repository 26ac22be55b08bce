/*
 * Defines the local SQLite schema and rebuilds it whenever the schema version changes. When the
 * database file is first opened, SQLiteOpenHelper calls onCreate. onCreate creates the core tables
 * inline, then hands the remaining tables to private create* helpers. On an upgrade, onUpgrade
 * calls into App, then deleteTables drops every table listed in sqlite_master, and onCreate runs
 * again, so no stored row survives a version change. Almost every table pairs an AUTOINCREMENT _id
 * with a UNIQUE key declared ON CONFLICT REPLACE, so inserting a row whose key already exists
 * replaces the old row instead of failing. The nested Tables interface holds the table names, and
 * join expressions built from them, for use wherever a table name is expected.
 */
package com.dalvaza.android2016.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalvaza.android2016.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own besides what SQLiteOpenHelper keeps. The database is opened lazily on
 * the first getReadableDatabase or getWritableDatabase call, and that is when onCreate or
 * onUpgrade runs, inside a transaction the helper manages: if any statement throws, the whole
 * creation or upgrade rolls back and the stored version stays unchanged.
 */
public class IIHFDatabase extends SQLiteOpenHelper {

    /**
     * File name under the app's database directory; changing it starts a separate empty database
     * rather than upgrading the existing one.
     */
    private static final String DATABASE_NAME = "IIHF_database";

    // Must be incremented when the databases schema changes
    public static final int DATABASE_VERSION = 44;

    public IIHFDatabase(Context context) {
        // A null cursor factory makes queries return the platform's default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs for a brand-new file and again from onUpgrade after all tables were dropped. Every
     * statement uses IF NOT EXISTS, so calling it on a database that already has these tables
     * creates nothing and does not fail.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // tournament_feat and tournament_feat_pos default to 0, so inserts may omit them. REPLACE
        // on tournament_id deletes the old row and inserts a new one with a fresh _id. It is not a
        // merge: any nullable column left out of the new insert, such as tournament_logo, ends up
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS tournaments (_id INTEGER PRIMARY KEY AUTOINCREMENT,"

                + "tournament_id TEXT NOT NULL,"
                + "tournament_name TEXT NOT NULL,"
                + "tournament_category_id INTEGER NOT NULL,"
                + "tournament_category_name TEXT,"
                + "tournament_start INTEGER NOT NULL,"
                + "tournament_end INTEGER NOT NULL,"
                + "tournament_logo TEXT,"
                + "tournament_feat_logo TEXT,"
                + "tournament_feat INTEGER NOT NULL DEFAULT 0,"
                + "tournament_feat_pos INTEGER NOT NULL DEFAULT 0,"
                + "tournament_desc TEXT NOT NULL,"
                + "tournament_type INTEGER NOT NULL,"
                + "tournament_venues TEXT NOT NULL,"
                + "tournament_game_phases TEXT NOT NULL,"
                + "tournament_long_name TEXT NOT NULL,"
                + "tournament_short_name TEXT NOT NULL,"
                + "tournament_icerink INTEGER NOT NULL,"
                + "tournament_sort INTEGER NOT NULL,"
                + "tournament_version_required INTEGER NOT NULL,"
                + "tournament_graphic_theme TEXT,"
                + "UNIQUE (tournament_id) ON CONFLICT REPLACE)");

        // One row per team, tournament and phase. For example, saving standings for the same NOC,
        // tournament and phase 2 twice leaves a single row. Most counters here are TEXT columns,
        // so ordering by them compares strings, and "10" sorts before "9". standings_points and
        // standings_rank are INTEGER and compare as numbers.
        db.execSQL("CREATE TABLE IF NOT EXISTS teamStandings ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "standings_games_lost TEXT NOT NULL,"
                + "standings_games_played TEXT NOT NULL,"
                + "standings_games_won TEXT NOT NULL,"
                + "standings_gdf TEXT NOT NULL,"
                + "standings_goals_against TEXT NOT NULL,"
                + "standings_goals_for TEXT NOT NULL,"
                + "standings_group TEXT NOT NULL,"
                + "standings_noc TEXT NOT NULL,"
                + "standings_otl TEXT NOT NULL,"
                + "standings_otw TEXT NOT NULL,"
                + "standings_phase INTEGER NOT NULL,"
                + "standings_points INTEGER NOT NULL,"
                + "standings_rank INTEGER NOT NULL,"
                + "standings_tournament_id TEXT NOT NULL,"
                + "UNIQUE (standings_noc,standings_tournament_id," +
                "standings_phase) ON CONFLICT REPLACE)");

        // Keyed by NOC plus tournament, so the same NOC may have one row per tournament, each with
        // its own notification flags and cheer counts. Because a conflicting insert replaces the
        // whole row, writing only the notification columns for an existing team resets the
        // nullable jersey and cheer columns to NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS teams (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "team_noc TEXT NOT NULL,"
                + "team_tournament_id TEXT NOT NULL,"
                + "team_notification INTEGER NOT NULL,"
                + "team_notification_is_goal INTEGER,"
                + "team_notification_is_penalty INTEGER,"
                + "team_notification_is_period INTEGER,"
                + "team_notification_is_game INTEGER,"
                + "team_notification_local INTEGER,"
                + "team_home_jersey TEXT,"
                + "team_guest_jersey TEXT,"
                + "team_cheers_count INTEGER,"
                + "team_user_cheer_count INTEGER,"
                + "UNIQUE (team_noc,team_tournament_id) ON CONFLICT REPLACE)");

        // Keyed by team_noc alone, so each NOC has exactly one name across all tournaments, and
        // the joins on team_names in Tables never return more than one name per row.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.TEAM_NAMES + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "team_noc TEXT NOT NULL,"
                + "team_name TEXT NOT NULL,"
                + "UNIQUE (team_noc) ON CONFLICT REPLACE)");

        // One row per game number within a tournament. The NOT NULL columns must all be supplied
        // on every insert, since a conflicting insert rebuilds the row from scratch. The nullable
        // columns after game_venue_name fall back to NULL whenever a replacing insert omits them.
        db.execSQL("CREATE TABLE IF NOT EXISTS games (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "game_checkin TEXT NOT NULL,"
                + "game_date INTEGER NOT NULL,"
                + "game_group TEXT NOT NULL,"
                + "game_guess_available INTEGER NOT NULL,"
                + "game_guest_guess INTEGER NOT NULL,"
                + "game_guest_score TEXT NOT NULL,"
                + "game_guest_team TEXT NOT NULL,"
                + "game_home_guess INTEGER NOT NULL,"
                + "game_home_score TEXT NOT NULL,"
                + "game_home_team TEXT NOT NULL,"
                + "game_hot INTEGER NOT NULL,"
                + "game_live_commentary INTEGER NOT NULL,"
                + "game_notif_count TEXT NOT NULL,"
                + "game_notification INTEGER NOT NULL,"
                + "game_number INTEGER NOT NULL,"
                + "game_phase TEXT NOT NULL,"
                + "game_progress INTEGER NOT NULL,"
                + "game_progress_code TEXT NOT NULL,"
                + "game_tournament_id TEXT NOT NULL,"
                + "game_tournament_phase INTEGER NOT NULL,"
                + "game_user_checkin INTEGER NOT NULL,"
                + "game_user_guess INTEGER NOT NULL,"
                + "game_venue TEXT NOT NULL,"
                + "game_venue_name TEXT,"
                + "game_notification_is_goal INTEGER,"
                + "game_notification_is_penalty INTEGER,"
                + "game_notification_is_period INTEGER,"
                + "game_notification_is_game INTEGER,"
                + "game_notification_local INTEGER,"
                + "game_home_best_player INTEGER,"
                + "game_guest_best_player INTEGER,"
                + "game_playoff INTEGER,"
                + "game_highlight_url TEXT,"
                + "game_highlight_vimeo_url TEXT,"
                + "game_highlight_vimeo_thumb_url TEXT,"
                + "game_venue_lat TEXT,"
                + "game_venue_long TEXT,"
                + "game_venue_foursquare_id TEXT,"
                + "game_spectators INTEGER,"
                + "game_home_bench TEXT,"
                + "game_guest_bench TEXT,"
                + "score_by_period TEXT,"
                + "game_progress_code_name TEXT,"
                + "game_home_guess_score INTEGER,"
                + "game_guest_guess_score INTEGER,"
                + "game_guess_points INTEGER,"
                + "game_guess_rank INTEGER,"
                + "game_guessing_users_count INTEGER,"
                + "game_video_actions_count INTEGER,"
                + "UNIQUE (game_tournament_id,game_number) ON CONFLICT REPLACE)");

        // Keyed by tournament, position and game number, so each position holds one official per
        // game. If two officials share the same position string in one game, only the last one
        // inserted remains. game_number is TEXT here, while it is INTEGER in games.
        db.execSQL("CREATE TABLE IF NOT EXISTS game_officials ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "game_tournament_id TEXT NOT NULL,"
                + "game_number TEXT NOT NULL,"
                + "official_speed TEXT,"
                + "official_distance TEXT,"
                + "official_image_url TEXT,"
                + "game_official_family_name TEXT NOT NULL,"
                + "game_official_given_name TEXT NOT NULL,"
                + "game_official_nationality TEXT NOT NULL,"
                + "game_official_position TEXT NOT NULL,"
                + "UNIQUE (game_tournament_id,game_official_position,game_number) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS Lineup (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "lineup_unique_id INTEGER,"
                + "lineup_game_number TEXT NOT NULL,"
                + "lineup_line_number INTEGER NOT NULL,"
                + "lineup_line_position INTEGER NOT NULL,"
                + "lineup_home_player_image_url TEXT,"
                + "lineup_home_player_small_image_url TEXT,"
                + "lineup_home_player_member_id INTEGER NOT NULL,"
                + "lineup_home_player_name TEXT,"
                + "lineup_home_player_number TEXT,"
                + "lineup_guest_player_image_url TEXT,"
                + "lineup_guest_player_small_image_url TEXT,"
                + "lineup_guest_player_member_id INTEGER NOT NULL,"
                + "lineup_guest_player_name TEXT,"
                + "lineup_guest_player_number TEXT,"
                + "lineup_tournament_id TEXT NOT NULL,"
                + "UNIQUE (lineup_game_number,lineup_tournament_id,lineup_line_number,lineup_line_position) ON CONFLICT REPLACE)");

        // Keyed by situation_id alone, so ids must be distinct across every game and tournament.
        // Otherwise an event from one game replaces an event from another.
        db.execSQL("CREATE TABLE IF NOT EXISTS situations (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "situation_id TEXT NOT NULL,"
                + "situation_action_1 TEXT NOT NULL,"
                + "situation_action_2 TEXT NOT NULL,"
                + "situation_action_3 TEXT NOT NULL,"
                + "situation_game_number TEXT NOT NULL,"
                + "situation_jersey TEXT,"
                + "situation_noc TEXT NOT NULL,"
                + "situation_period TEXT NOT NULL,"
                + "situation_player_name TEXT,"
                + "situation_time TEXT NOT NULL,"
                + "situation_tournament_id TEXT NOT NULL,"
                + "situation_type TEXT NOT NULL,"
                + "UNIQUE (situation_id) ON CONFLICT REPLACE)");

        // Same columns and key as situations, plus the situation_x and situation_y coordinates,
        // which are NOT NULL. A row without coordinates therefore cannot be stored here at all.
        db.execSQL("CREATE TABLE IF NOT EXISTS situations_extended (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "situation_id TEXT NOT NULL,"
                + "situation_action_1 TEXT NOT NULL,"
                + "situation_action_2 TEXT NOT NULL,"
                + "situation_action_3 TEXT NOT NULL,"
                + "situation_game_number TEXT NOT NULL,"
                + "situation_jersey TEXT,"
                + "situation_noc TEXT NOT NULL,"
                + "situation_period TEXT NOT NULL,"
                + "situation_player_name TEXT,"
                + "situation_time TEXT NOT NULL,"
                + "situation_tournament_id TEXT NOT NULL,"
                + "situation_type TEXT NOT NULL,"
                + "situation_x TEXT NOT NULL,"
                + "situation_y TEXT NOT NULL,"
                + "UNIQUE (situation_id) ON CONFLICT REPLACE)");

        // One row per game_result_id. The integer period_order sits beside the TEXT period, so
        // ordering by period_order compares numbers while ordering by period compares strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.GAME_RESULTS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "game_result_id TEXT NOT NULL,"
                + "game_number TEXT NOT NULL,"
                + "guest_pim INTEGER NOT NULL,"
                + "guest_ppg INTEGER NOT NULL,"
                + "guest_score INTEGER NOT NULL,"
                + "guest_shg INTEGER NOT NULL,"
                + "guest_sog INTEGER NOT NULL,"
                + "guest_ssg INTEGER NOT NULL,"
                + "guest_tpp INTEGER NOT NULL,"
                + "home_pim INTEGER NOT NULL,"
                + "home_ppg INTEGER NOT NULL,"
                + "home_score INTEGER NOT NULL,"
                + "home_shg INTEGER NOT NULL,"
                + "home_sog INTEGER NOT NULL,"
                + "home_ssg INTEGER NOT NULL,"
                + "home_tpp INTEGER NOT NULL,"
                + "period TEXT NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "period_order INTEGER NOT NULL,"
                + "UNIQUE (game_result_id) ON CONFLICT REPLACE)");

        // Replacement is driven only by unique_id, so the same tournament and position can occur
        // in several rows if their unique_id values differ. final_ranking_tournament_id is INTEGER
        // here, unlike the TEXT tournament ids used elsewhere.
        db.execSQL("CREATE TABLE IF NOT EXISTS final_rankings (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "unique_id TEXT NOT NULL,"
                + "final_ranking_tournament_id INTEGER NOT NULL,"
                + "final_ranking_position INTEGER NOT NULL,"
                + "final_ranking_noc TEXT NOT NULL,"
                + "UNIQUE (unique_id) ON CONFLICT REPLACE)");

        // This table has no UNIQUE constraint, so every insert appends a row, and inserting the
        // same date twice yields two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS calendar (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "date INTEGER NOT NULL,"
                + "year INTEGER NOT NULL,"
                + "month INTEGER NOT NULL,"
                + "day INTEGER NOT NULL )");

        // Keyed by unique_id only. The home_tpp and guest_tpp columns are TEXT while every other
        // per-team counter is INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS scoreboard (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "game_num INTEGER NOT NULL,"
                + "home_team TEXT NOT NULL,"
                + "guest_team TEXT NOT NULL,"
                + "home_score INTEGER NOT NULL,"
                + "guest_score INTEGER NOT NULL,"
                + "progress_code TEXT NOT NULL,"
                + "progress_code_name TEXT NOT NULL,"
                + "progress INTEGER NOT NULL,"
                + "period TEXT NOT NULL,"
                + "home_sog INTEGER NOT NULL,"
                + "home_tpp TEXT NOT NULL,"
                + "home_ppg INTEGER NOT NULL,"
                + "home_pim INTEGER NOT NULL,"
                + "home_ssg INTEGER NOT NULL,"
                + "home_shg INTEGER NOT NULL,"
                + "guest_sog INTEGER NOT NULL,"
                + "guest_tpp TEXT NOT NULL,"
                + "guest_ppg INTEGER NOT NULL,"
                + "guest_ssg INTEGER NOT NULL,"
                + "guest_shg INTEGER NOT NULL,"
                + "guest_pim INTEGER NOT NULL,"
                + "unique_id TEXT NOT NULL,"
                + "UNIQUE (unique_id) ON CONFLICT REPLACE)");

        // The sort column is part of the key so that repeated penalties stay apart. For example,
        // the same jersey of the same NOC receiving the same action_2 twice in one game needs two
        // different sort values, or the second insert replaces the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS penalties (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "game_num INTEGER NOT NULL,"
                + "action_1 TEXT NOT NULL,"
                + "action_2 TEXT NOT NULL,"
                + "action_3 TEXT NOT NULL,"
                + "jersey INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "period INTEGER NOT NULL,"
                + "player TEXT NOT NULL,"
                + "time TEXT NOT NULL,"
                + "sort INTEGER NOT NULL,"
                + "UNIQUE (game_num,tournament_id,noc,jersey,action_2,sort) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS calendar (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "date INTEGER NOT NULL,"
                + "year INTEGER NOT NULL,"
                + "month INTEGER NOT NULL,"
                + "day INTEGER NOT NULL )");

        // fav_favorited defaults to 1, so inserting just a member id and a tournament id records a
        // favorite. The key is fav_member_id alone: favoriting a member under a second tournament
        // replaces the first row, leaving only the later tournament id. This also keeps
        // MEMEBERS_JOIN_FAVORITES to at most one match per member.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.FAVORITES + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "fav_favorited INTEGER DEFAULT 1,"
                + "fav_member_id TEXT NOT NULL,"
                + "fav_tournament_id TEXT NOT NULL,"
                + "UNIQUE (fav_member_id) ON CONFLICT REPLACE)");

        // One row per member per tour. gamesPlayed and plus_minus are nullable, while the
        // descriptive and statistics text columns must be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.HISTORICAL + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tour_id TEXT NOT NULL,"
                + "member_id TEXT NOT NULL,"
                + "category TEXT NOT NULL,"
                + "name_long TEXT NOT NULL,"
                + "name_short TEXT NOT NULL,"
                + "statistics TEXT NOT NULL,"
                + "year TEXT NOT NULL,"
                + "gamesPlayed INTEGER,"
                + "plus_minus INTEGER,"
                + "UNIQUE (member_id,tour_id) ON CONFLICT REPLACE)");

        // Keyed by unique_id, not by tournament and game number, so the same game could be stored
        // twice under different unique_id values.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.HISTORICAL_GAMES + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "datetime INTEGER NOT NULL,"
                + "game_number INTEGER NOT NULL,"
                + "game_phase INTEGER NOT NULL,"
                + "tournament_group TEXT,"
                + "guest_team TEXT NOT NULL,"
                + "guest_team_score INTEGER NOT NULL,"
                + "home_team TEXT NOT NULL,"
                + "home_team_score INTEGER NOT NULL,"
                + "tournament_category INTEGER NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "tournament_long_name TEXT NOT NULL,"
                + "tournament_phase TEXT NOT NULL,"
                + "tournament_short_name TEXT NOT NULL,"
                + "unique_id TEXT NOT NULL,"
                + "year INTEGER NOT NULL,"
                + "UNIQUE (unique_id) ON CONFLICT REPLACE)");

        // The remaining tables are built by helpers. None of them declares a foreign key, so the
        // order of these calls has no effect on the result.
        createLastUpdateTable(db);
        createNewsTable(db);
        createTableNewsRanking(db);
        createStatisticTables(db);
        createTeamMembersTable(db);
        createMedalsTable(db);
        createHighlightsTable(db);
        createMyTeamTable(db);
        createMyTeamGamesTable(db);
        createMyTeamBestPlayersTable(db);
        createMyTeamHighlightsTable(db);
        createMyTeamNewsTable(db);
        createMyTeamAllNewsTable(db);
        createGameDetailPlayersComparisonTable(db);
        createGameDetailTeamRankHistoryTable(db);
        createPlayerDetailBestPlayerGameTable(db);
        createPodcastTable(db);
    }

    /**
     * One last_update value per id. Writing the same id again replaces the stored value.
     * last_update is TEXT, so comparing two values compares strings.
     */
    private void createLastUpdateTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.LAST_UPDATE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "last_update TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");
    }

    /**
     * The first five tables hold per-team figures keyed by id, with noc, rank and a REAL
     * efficiency. Each has one extra count column of its own. The later tables hold per-player
     * rankings and carry memberId, which the *_JOIN_MEMBERS strings in Tables match to
     * teamMembers.member_id.
     */
    private void createStatisticTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_SE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "efficiency REAL NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "goals INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "shots INTEGER NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_PP + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "efficiency REAL NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "goals INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "advantage INTEGER NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_PK + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "efficiency REAL NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "goals INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "disadvantage INTEGER NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_GK + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "efficiency REAL NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "goals INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "sog INTEGER NOT NULL,"
                + "saves INTEGER NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        // Penalty minute counts are split into separate two, five and ten minute columns,
        // alongside mp, gm and total_min, with no efficiency column, unlike the four tables above.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_PEN + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "two_min INTEGER NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "five_min INTEGER NOT NULL,"
                + "mp INTEGER NOT NULL,"
                + "gm INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "ten_min INTEGER NOT NULL,"
                + "total_min INTEGER NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        // All the player ranking tables from here on share one column layout. They differ only in
        // name, and each is reached through its *_JOIN_MEMBERS constant for player details.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_POINTS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "memberId TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_GOALS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "memberId TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_SAVES + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "memberId TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_ASSISTS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "memberId TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_FACEOFF + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "memberId TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_PLUSMMINUS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "memberId TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_PENALTIES + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "memberId TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.STATISTICS_DEFENSE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT NOT NULL,"
                + "games INTEGER NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "rank INTEGER NOT NULL,"
                + "memberId TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");
    }

    /**
     * Keyed by member_id alone, so a member appears once, whatever the tournament. Inserting the
     * same member for another tournament replaces the row, and member_tournament_id then names the
     * later tournament. SQLite matches column names without regard to case, so
     * MEMBER_IMG_SMALL_URL can also be read as member_img_small_url.
     */
    private void createTeamMembersTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.TEAM_MEMBERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "member_id TEXT NOT NULL,"
                + "member_given_name TEXT NOT NULL,"
                + "member_family_name TEXT NOT NULL,"
                + "member_birthday INTEGER,"
                + "member_jersey INTEGER NOT NULL,"
                + "member_captain TEXT NOT NULL,"
                + "member_home_club TEXT NOT NULL,"
                + "member_home_club_country TEXT NOT NULL,"
                + "member_height TEXT NOT NULL,"
                + "member_nationality TEXT NOT NULL,"
                + "member_img TEXT,"
                + "MEMBER_IMG_SMALL_URL TEXT,"
                + "member_noc TEXT NOT NULL,"
                + "member_position TEXT NOT NULL,"
                + "member_position_group INTEGER NOT NULL,"
                + "member_scoreboard_name TEXT NOT NULL,"
                + "member_shoots TEXT NOT NULL,"
                + "member_statistics TEXT NOT NULL,"
                + "member_statistics_order REAL NOT NULL,"
                + "member_tournament_id TEXT NOT NULL,"
                + "member_weight TEXT NOT NULL,"
                + "member_facebook_id TEXT,"
                + "member_twitter_id TEXT,"
                + "member_instagram_id TEXT,"
                + "gamesPlayed INTEGER,"
                + "rank INTEGER,"
                + "rankStatGoals INTEGER,"
                + "rankStatPoints INTEGER,"
                + "rankStatGP INTEGER,"
                + "rankGoals INTEGER,"
                + "rankPoints INTEGER,"
                + "rankGoalkeeping INTEGER,"
                + "plus_minus INTEGER,"
                + "ppg INTEGER,"
                + "shg INTEGER,"
                + "shots INTEGER,"
                + "games_dressed INTEGER,"
                + "svs INTEGER,"
                + "sog INTEGER,"
                + "ga INTEGER,"
                + "ppga INTEGER,"
                + "shga INTEGER,"
                + "defRank INTEGER,"
                + "faceoffRank INTEGER,"
                + "faceoffPerc INTEGER,"
                + "faceoffWin INTEGER,"
                + "faceoffLost INTEGER,"
                + "faceoffNet INTEGER,"
                + "plusMinusRank INTEGER,"
                + "plus INTEGER,"
                + "minus INTEGER,"
                + "penTwo INTEGER,"
                + "penFive INTEGER,"
                + "penTen INTEGER,"
                + "penGameMisconduct INTEGER,"
                + "penMatchPenalty INTEGER,"
                + "pimAvg TEXT,"
                + "penRank INTEGER,"
                + "assists INTEGER,"
                + "assistRank INTEGER,"
                + "birthCountry INTEGER,"
                + "time_on_ice_total INTEGER,"
                + "time_on_ice_pp INTEGER,"
                + "time_on_ice_sh INTEGER,"
                + "UNIQUE (member_id) ON CONFLICT REPLACE)");
    }

    /**
     * This table has no UNIQUE constraint, so repeated inserts of the same country, tournament and
     * group accumulate rows instead of replacing each other. Every value, including rank and
     * points, is TEXT.
     */
    private void createTableNewsRanking(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.NEWS_RANKINGS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "ranking_country_code TEXT NOT NULL,"
                + "ranking_tournament_id TEXT NOT NULL,"
                + "ranking_group TEXT NOT NULL,"
                + "ranking_rank TEXT NOT NULL,"
                + "ranking_points TEXT NOT NULL)");
    }

    /**
     * Every column is nullable, and most default to NULL. SQLite treats NULLs as distinct under
     * UNIQUE, so rows inserted without News_ID never replace each other, while rows sharing a
     * News_ID do. News_DESCRIPRION defaults to an empty string rather than NULL.
     */
    private void createNewsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.NEWS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "News_ID TEXT DEFAULT NULL,"
                + "News_TOURNAMENT_ID TEXT DEFAULT NULL,"
                + "News_TYPE INTEGER DEFAULT 0,"
                + "News_TIME_LONG TEXT DEFAULT NULL,"
                + "News_DESCRIPRION TEXT DEFAULT '',"
                + "News_GAME_NUMBER TEXT,"
                + "News_GUEST_BP_FAMILY_NAME TEXT,"
                + "News_GUEST_BP_ID TEXT,"
                + "News_GUEST_BP_PHOTO TEXT,"
                + "News_GUEST_BP_REAL_NAME INTEGER,"
                + "News_GUEST_SCORE TEXT DEFAULT NULL,"
                + "News_GUEST_TEAM_SHORT TEXT DEFAULT NULL,"
                + "News_HOME_BP_FAMILY_NAME TEXT DEFAULT NULL,"
                + "News_HOME_BP_ID TEXT DEFAULT NULL,"
                + "News_HOME_BP_PHOTO TEXT DEFAULT NULL,"
                + "News_HOME_BP_REAL_NAME TEXT DEFAULT NULL,"
                + "News_HOME_SCORE TEXT DEFAULT NULL,"
                + "News_HOME_TEAM_SHORT TEXT DEFAULT NULL,"
                + "News_TEXT TEXT DEFAULT NULL,"
                + "News_TITLE TEXT DEFAULT NULL,"
                + "News_PHOTO_URL TEXT DEFAULT NULL,"
                + "News_home_ranking_group TEXT DEFAULT NULL,"
                + "News_guest_ranking_group TEXT DEFAULT NULL,"
                + "News_MEDALS_NOC_1 TEXT DEFAULT NULL,"
                + "News_MEDALS_NOC_2 TEXT DEFAULT NULL,"
                + "News_MEDALS_NOC_3 TEXT DEFAULT NULL,"
                + "UNIQUE (News_ID) ON CONFLICT REPLACE)");
    }

    /**
     * One medal row per tournament, NOC and season. medal is stored as an INTEGER.
     */
    private void createMedalsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.MEDALS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "referenced_tournament_id TEXT NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "season TEXT NOT NULL,"
                + "medal INTEGER NOT NULL,"
                + "UNIQUE (tournament_id,noc,season) ON CONFLICT REPLACE)");
    }

    /**
     * Keyed by highlight_id, NOC and tournament together, so the same highlight_id may be stored
     * once for each team and tournament pairing.
     */
    private void createHighlightsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.HIGHLIGHTS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "highlight_id TEXT NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "noc TEXT NOT NULL,"
                + "image_url TEXT NOT NULL,"
                + "url TEXT NOT NULL,"
                + "UNIQUE (highlight_id,noc,tournament_id) ON CONFLICT REPLACE)");
    }

    /**
     * Holds at most one selected team per tournament. Choosing another NOC for the same tournament
     * replaces the earlier choice.
     */
    private void createMyTeamTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.MY_TEAM + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "my_team_noc TEXT NOT NULL,"
                + "UNIQUE (tournament_id) ON CONFLICT REPLACE)");
    }

    /**
     * The key uses game_order rather than game_number. Writing a game at an order already taken
     * replaces whatever game sat in that slot, and the same game_number can occupy two slots. The
     * join in Tables matches rows to games by tournament and number.
     */
    private void createMyTeamGamesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.MY_TEAM_GAMES + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "my_team_noc TEXT NOT NULL,"
                + "game_number INTEGER NOT NULL,"
                + "game_order INTEGER NOT NULL,"
                + "is_selected INTEGER NOT NULL,"
                + "UNIQUE (tournament_id,my_team_noc,game_order) ON CONFLICT REPLACE)");
    }

    /**
     * Ordered slots of best players per team and tournament. A player written to an occupied
     * player_order replaces the previous occupant.
     */
    private void createMyTeamBestPlayersTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.MY_TEAM_BEST_PLAYERS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "my_team_noc TEXT NOT NULL,"
                + "player_id TEXT NOT NULL,"
                + "player_order INTEGER NOT NULL,"
                + "UNIQUE (tournament_id,my_team_noc,player_order) ON CONFLICT REPLACE)");
    }

    /**
     * The same slot pattern as my_team_best_players, indexed by highlight_order and pointing at
     * highlights through highlight_id.
     */
    private void createMyTeamHighlightsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.MY_TEAM_HIGHLIGHTS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "my_team_noc TEXT NOT NULL,"
                + "highlight_id TEXT NOT NULL,"
                + "highlight_order INTEGER NOT NULL,"
                + "UNIQUE (tournament_id,my_team_noc,highlight_order) ON CONFLICT REPLACE)");
    }

    /**
     * Ordered news slots per team and tournament. A write to an occupied news_order replaces the
     * previous news_id there.
     */
    private void createMyTeamNewsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.MY_TEAM_NEWS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "my_team_noc TEXT NOT NULL,"
                + "news_id TEXT NOT NULL,"
                + "news_order INTEGER NOT NULL,"
                + "UNIQUE (tournament_id,my_team_noc,news_order) ON CONFLICT REPLACE)");
    }

    /**
     * The same layout and key as my_team_news, kept in a separate table so the two ordered lists
     * do not overwrite each other's slots.
     */
    private void createMyTeamAllNewsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.MY_TEAM_ALL_NEWS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "my_team_noc TEXT NOT NULL,"
                + "news_id TEXT NOT NULL,"
                + "news_order INTEGER NOT NULL,"
                + "UNIQUE (tournament_id,my_team_noc,news_order) ON CONFLICT REPLACE)");
    }

    /**
     * Holds one player id per category per game. Storing a second player for the same game and
     * category replaces the first.
     */
    private void createGameDetailPlayersComparisonTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.GAME_DETAIL_PLAYERS_COMPARISON + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "game_number TEXT NOT NULL,"
                + "category INTEGER NOT NULL,"
                + "player_id TEXT NOT NULL,"
                + "UNIQUE (tournament_id,game_number,category) ON CONFLICT REPLACE)");
    }

    /**
     * One row per pair of current tournament and referenced game. Each row stores both teams'
     * ranks for that past game along with its season and names.
     */
    private void createGameDetailTeamRankHistoryTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.GAME_DETAIL_TEAM_RANK_HISTORY + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "referenced_tournament_id TEXT NOT NULL,"
                + "referenced_game_number TEXT NOT NULL,"
                + "long_name TEXT NOT NULL,"
                + "short_name TEXT NOT NULL,"
                + "category INTEGER NOT NULL,"
                + "season_year INTEGER NOT NULL,"
                + "home_team_rank INTEGER NOT NULL,"
                + "guest_team_rank INTEGER NOT NULL,"
                + "UNIQUE (tournament_id,referenced_tournament_id,referenced_game_number) ON CONFLICT REPLACE)");
    }

    /**
     * One row per member per tournament. The game and count columns are nullable, so a member
     * without a recorded most-goals or best-player game can still have a row.
     */
    private void createPlayerDetailBestPlayerGameTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.PLAYER_DETAIL_BEST_PLAYER_GAME + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "tournament_id TEXT NOT NULL,"
                + "team_member_id TEXT NOT NULL,"
                + "most_goal_game TEXT,"
                + "most_goal_game_against TEXT,"
                + "most_goal_game_num_goals INTEGER,"
                + "best_player_game TEXT,"
                + "best_player_game_against TEXT,"
                + "UNIQUE (tournament_id,team_member_id) ON CONFLICT REPLACE)");
    }

    /**
     * Keyed by the provided integer id, which is separate from the local _id. Re-inserting a
     * podcast with the same id replaces the previous row.
     */
    private void createPodcastTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.PODCAST + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id INTEGER NOT NULL,"
                + "vendor_id TEXT NOT NULL,"
                + "title TEXT NOT NULL,"
                + "url TEXT NOT NULL,"
                + "image_url TEXT,"
                + "duration_label TEXT NOT NULL,"
                + "duration TEXT NOT NULL,"
                + "game_number TEXT NOT NULL,"
                + "tournament_id TEXT NOT NULL,"
                + "published_at TEXT NOT NULL,"
                + "UNIQUE (id) ON CONFLICT REPLACE)");
    }

    /**
     * SQLiteOpenHelper calls this only when the stored version is lower than DATABASE_VERSION, so
     * the check below passes on every such call. As a result, every upgrade discards all stored
     * data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != DATABASE_VERSION) {
            // Runs before any table is dropped, while the old tables and their rows still exist.
            App.getInstance().updateDb();

            // Dropping must come first: every CREATE in onCreate uses IF NOT EXISTS, so running it
            // over existing tables would keep their old columns, and newly added columns would be
            // missing.
            deleteTables(db);
            onCreate(db);
        }
    }

    /**
     * Collects table names from sqlite_master first and drops them only after the cursor is
     * closed, so the schema is not changed while it is still being read. Because the names come
     * from the database itself, tables that onCreate no longer creates are removed too.
     */
    private void deleteTables(SQLiteDatabase db) {
        List<String> tables = new ArrayList<>();

        // Query to get names of all tables in the database
        Cursor cursorTables = db.rawQuery(
                "SELECT * FROM sqlite_master WHERE type='table';", null);
        // On an empty result, moveToFirst returns false and isAfterLast is true, so the loop below
        // does not run and nothing is dropped.
        cursorTables.moveToFirst();

        // Save all names in a list as long as there are entries
        while (!cursorTables.isAfterLast()) {
            // In sqlite_master the columns are type, name, tbl_name, rootpage and sql, so index 1
            // is the table name.
            String tableName = cursorTables.getString(1);
            // Exclude metadata tables from deletion
            if (!tableName.equals("android_metadata") &&
                    !tableName.equals("sqlite_sequence"))
                tables.add(tableName);
            cursorTables.moveToNext();
        }
        // The cursor is closed here, before any DROP runs.
        cursorTables.close();

        // Delete all tables
        for (String table : tables) {
            // Dropping an AUTOINCREMENT table also removes its entry from sqlite_sequence, so the
            // recreated tables start their _id numbering again from 1.
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }

    /**
     * Interface fields are implicitly public static final. Plain names stand for single tables.
     * Strings containing LEFT OUTER JOIN are complete join expressions, meant to go wherever a
     * table name is expected. Every table has an _id column, so a query over a join must qualify
     * _id and any other shared column with its table name or alias.
     */
    public interface Tables {

        String TOURNAMENTS = "tournaments";
        String TEAM_STANDINGS = "teamStandings";
        String TEAMS = "teams";
        /**
         * Joins each team to the five team statistics tables by tournament and NOC. A team with no
         * statistics row keeps its row, with NULL in every statistics column. All five tables
         * carry efficiency, games, goals, rank and id, so those columns need a table prefix.
         */
        String TEAM_JOIN_STATS = "teams " +
                "LEFT OUTER JOIN statistics_se ON teams.team_tournament_id=statistics_se.tournament_id AND teams.team_noc=statistics_se.noc " +
                "LEFT OUTER JOIN statistics_pp ON teams.team_tournament_id=statistics_pp.tournament_id AND teams.team_noc=statistics_pp.noc " +
                "LEFT OUTER JOIN statistics_pk ON teams.team_tournament_id=statistics_pk.tournament_id AND teams.team_noc=statistics_pk.noc " +
                "LEFT OUTER JOIN statistics_gk ON teams.team_tournament_id=statistics_gk.tournament_id AND teams.team_noc=statistics_gk.noc " +
                "LEFT OUTER JOIN statistics_pen ON teams.team_tournament_id=statistics_pen.tournament_id AND teams.team_noc=statistics_pen.noc";
        /**
         * team_names is unique on team_noc, so each team row matches at most one name, and the
         * join never multiplies rows.
         */
        String TEAMS_JOIN_TEAM_NAMES = "teams LEFT OUTER JOIN team_names ON teams.team_noc=team_names.team_noc";
        String TEAM_NAMES = "team_names";
        String GAMES = "games";
        /**
         * No create method here makes a playOff table. Any such table left in the file is still
         * removed on upgrade, because deleteTables drops whatever sqlite_master lists.
         */
        String OLD_PLAYOFF = "playOff";
        String OLD_FAVORITES = "favorites";
        /**
         * tournaments is unique on tournament_id, so each game gains at most one tournament's
         * columns, or NULLs if that tournament is not stored.
         */
        String GAMES_JOIN_TOURNAMENTS = "games LEFT OUTER JOIN tournaments ON games.game_tournament_id=tournaments.tournament_id";
        /**
         * Joins teamMembers twice, as T1 and T2, and teams twice, as TM1 and TM2. Their columns
         * must be selected through these aliases to tell the home side from the guest side.
         */
        String GAME_JOIN_MEMBERS = "games " +
                "LEFT OUTER JOIN teamMembers AS T1 ON games.game_home_best_player=T1.member_id " +
                "LEFT OUTER JOIN teamMembers AS T2 ON games.game_guest_best_player=T2.member_id " +
                "LEFT OUTER JOIN teams AS TM1 ON games.game_home_team=TM1.team_noc AND games.game_tournament_id=TM1.team_tournament_id " +
                "LEFT OUTER JOIN teams AS TM2 ON games.game_guest_team=TM2.team_noc AND games.game_tournament_id=TM2.team_tournament_id";
        String GAME_OFFICIALS = "game_officials";
        String LINEUP = "Lineup";
        String SITUATIONS = "situations";
        String SITUATIONS_EXTENDED = "situations_extended";
        String GAME_RESULTS = "gameResult";
        String FINAL_RANKINGS = "final_rankings";
        String SCOREBOARD = "scoreboard";
        /**
         * games is unique on tournament plus game number, so each scoreboard row matches at most
         * one game. Both tables also have columns such as _id, so those need a table prefix.
         */
        String SCOREBOARD_JOIN_GAME = "scoreboard " +
                "LEFT OUTER JOIN games ON scoreboard.tournament_id=games.game_tournament_id AND scoreboard.game_num=games.game_number";
        String PENALTIES = "penalties";
        String HISTORICAL = "historical";
        String HISTORICAL_GAMES = "historical_games";
        /**
         * The join requires the favorite's tournament to equal the member's tournament. A member
         * whose favorite row names another tournament therefore shows NULL favorite columns.
         */
        String MEMEBERS_JOIN_FAVORITES = "teamMembers LEFT OUTER JOIN favorites ON favorites.fav_member_id=teamMembers.member_id AND favorites.fav_tournament_id=teamMembers.member_tournament_id";
        String LAST_UPDATE = "lastUpdate";
        String FAVORITES = "favorites";
        String NEWS = "news";
        String NEWS_RANKINGS = "news_rankings";
        String TEAM_MEMBERS = "teamMembers";
        String MEDALS = "medals";
        /**
         * Left join on NOC: a ranking whose NOC has no stored name still appears, with a NULL
         * team_name.
         */
        String FINAL_RANKINGS_JOIN_TEAM_NAMES = "final_rankings LEFT OUTER JOIN team_names ON final_rankings.final_ranking_noc=team_names.team_noc";
        /**
         * Works like FINAL_RANKINGS_JOIN_TEAM_NAMES, matching standings_noc to the single
         * team_names row for that NOC.
         */
        String TEAM_STANDINGS_JOIN_TEAM_NAMES = "teamStandings LEFT OUTER JOIN team_names ON teamStandings.standings_noc=team_names.team_noc";
        /**
         * teamMembers is unique on member_id, so each historical row picks up at most one member
         * row.
         */
        String HISTORICAL_JOIN_MEMBERS = "historical LEFT OUTER JOIN teamMembers ON historical.member_id=teamMembers.member_id";
        String STATISTICS_SE = "statistics_se";
        String STATISTICS_PP = "statistics_pp";
        String STATISTICS_PK = "statistics_pk";
        String STATISTICS_GK = "statistics_gk";
        String STATISTICS_PEN = "statistics_pen";
        String STATISTICS_GOALS = "statistics_goals";
        /**
         * The same shape as the other *_JOIN_MEMBERS strings. teamMembers is unique on member_id,
         * so each ranking row gets at most one member's details, or NULLs when that member is not
         * stored.
         */
        String STATISTICS_GOALS_JOIN_MEMBERS =
                "statistics_goals " +
                        "LEFT OUTER JOIN teamMembers " +
                        "ON statistics_goals.memberId = teamMembers.member_id";
        String STATISTICS_ASSISTS = "statistics_assists";
        String STATISTICS_ASSISTS_JOIN_MEMBERS =
                "statistics_assists " +
                        "LEFT OUTER JOIN teamMembers " +
                        "ON statistics_assists.memberId = teamMembers.member_id";
        String STATISTICS_POINTS = "statistics_points";
        String STATISTICS_POINTS_JOIN_MEMBERS =
                "statistics_points " +
                        "LEFT OUTER JOIN teamMembers " +
                        "ON statistics_points.memberId = teamMembers.member_id";
        String STATISTICS_SAVES = "statistics_saves";
        String STATISTICS_SAVES_JOIN_MEMBERS =
                "statistics_saves " +
                        "LEFT OUTER JOIN teamMembers " +
                        "ON statistics_saves.memberId = teamMembers.member_id";
        String STATISTICS_FACEOFF = "statistics_faceoff";
        String STATISTICS_FACEOFF_JOIN_MEMBERS =
                "statistics_faceoff " +
                        "LEFT OUTER JOIN teamMembers " +
                        "ON statistics_faceoff.memberId = teamMembers.member_id";
        /**
         * Uses the table named by STATISTICS_PLUSMMINUS just below.
         */
        String STATISTICS_PLUSMINUS_JOIN_MEMBERS =
                "statistics_plusminus " +
                        "LEFT OUTER JOIN teamMembers " +
                        "ON statistics_plusminus.memberId = teamMembers.member_id";
        String STATISTICS_PLUSMMINUS = "statistics_plusminus";
        String STATISTICS_PENALTIES = "statistics_penalties";
        String STATISTICS_PENALTIES_JOIN_MEMBERS =
                "statistics_penalties " +
                        "LEFT OUTER JOIN teamMembers " +
                        "ON statistics_penalties.memberId = teamMembers.member_id";
        String STATISTICS_DEFENSE = "statistics_defense";
        String STATISTICS_DEFENSE_JOIN_MEMBERS =
                "statistics_defense " +
                        "LEFT OUTER JOIN teamMembers " +
                        "ON statistics_defense.memberId = teamMembers.member_id";
        String CALENDAR = "calendar";
        String HIGHLIGHTS = "highlights";
        String MY_TEAM = "my_team";
        String MY_TEAM_GAMES = "my_team_games";
        /**
         * Matches each ordered slot to its game by tournament and game number. A slot whose game
         * is not stored yet still appears, with NULL game columns.
         */
        String MY_TEAM_GAMES_JOIN_GAMES =
                "my_team_games LEFT OUTER JOIN games " +
                        "ON my_team_games.tournament_id=games.game_tournament_id AND my_team_games.game_number=games.game_number";
        String MY_TEAM_BEST_PLAYERS = "my_team_best_players";
        /**
         * Each best-player slot gets at most one teamMembers row, since member_id is unique there.
         */
        String MY_TEAM_BEST_PLAYERS_JOIN_TEAM_MEMBERS = "my_team_best_players LEFT OUTER JOIN teamMembers ON my_team_best_players.player_id=teamMembers.member_id";
        String MY_TEAM_HIGHLIGHTS = "my_team_highlights";
        String MY_TEAM_HIGHLIGHTS_JOIN_HIGHLIGHTS = "my_team_highlights LEFT OUTER JOIN highlights ON my_team_highlights.highlight_id=highlights.highlight_id";
        String MY_TEAM_NEWS = "my_team_news";
        /**
         * news is unique on News_ID, so each slot joins to at most one article. The upper-case
         * News_ID matches the column created in createNewsTable.
         */
        String MY_TEAM_NEWS_JOIN_NEWS = "my_team_news LEFT OUTER JOIN news ON my_team_news.news_id=news.News_ID";
        String MY_TEAM_ALL_NEWS = "my_team_all_news";
        /**
         * Same join as MY_TEAM_NEWS_JOIN_NEWS, applied to the separate all-news slot table.
         */
        String MY_TEAM_ALL_NEWS_JOIN_NEWS = "my_team_all_news LEFT OUTER JOIN news ON my_team_all_news.news_id=news.News_ID";
        String GAME_DETAIL_PLAYERS_COMPARISON = "game_detail_players_comparison";
        /**
         * Each comparison row joins to at most one teamMembers row through player_id.
         */
        String GAME_DETAIL_PLAYER_COMPARISON_JOIN_TEAM_MEMBERS = "game_detail_players_comparison LEFT OUTER JOIN teamMembers ON game_detail_players_comparison.player_id=teamMembers.member_id";
        String GAME_DETAIL_TEAM_RANK_HISTORY = "game_detail_team_rank_history";
        String PLAYER_DETAIL_BEST_PLAYER_GAME = "player_detail_best_player_game";
        /**
         * Matches the table created by createPodcastTable. It is the last table that onCreate
         * creates.
         */
        String PODCAST = "podcast";
    }
}
