/*
 * Turns a JSON array of games into one insert per non-null game for the games table, keeping list
 * order, and returns the batch without applying it. Each row carries about fifty columns copied
 * from the Game getters. The one conversion is the start time, which is stored in seconds. A JSON
 * null gives an empty batch, and malformed JSON throws IOException before any operation exists.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameHandler extends JSONSQLHandler {

    public GameHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();

        // The list is deserialised as ArrayList<Game> through a TypeReference so that Jackson
        // knows the element type. Null elements inside the array are skipped below.
        List<Game> games = mapper.readValue(json, new TypeReference<ArrayList<Game>>(){});
        if (games != null) {
            for (Game game : games) {
                if (game != null) {
                    // Only inserts are built here; whether a repeated game number replaces or
                    // duplicates a row is left to the provider.
                    ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newInsert(IIHFContract.Games.CONTENT_URI);

                    // Apart from game_date, every value is copied unconverted from its getter.
                    // Column names are passed to the provider exactly as written.
                    builder.withValue("game_tournament_id", game.getTournamentID());
                    builder.withValue("game_tournament_phase", game.getTournamentPhase());
                    builder.withValue("game_hot", game.getHot());
                    builder.withValue("game_live_commentary", game.getLiveCommentaryAvailable());
                    builder.withValue("game_guest_guess", game.getGuestTeamGuess());
                    builder.withValue("game_home_guess", game.getHomeTeamGuess());
                    // getDateTime() is used without a null check, so a game with a null date makes
                    // parse throw, and no batch is returned for the whole list. Example:
                    // 1,000,000,999 ms becomes 1,000,000 s, because toSeconds drops the remainder.
                    builder.withValue("game_date", TimeUnit.MILLISECONDS.toSeconds(game.getDateTime().getTime()));
                    builder.withValue("game_group", game.getGroup());
                    builder.withValue("game_number", game.getGameNumber());
                    builder.withValue("game_home_team", game.getHomeTeam());
                    builder.withValue("game_guest_team", game.getGuestTeam());
                    builder.withValue("game_home_score", game.getHomeTeamScore());
                    builder.withValue("game_guest_score", game.getGuestTeamScore());
                    builder.withValue("game_notif_count", game.getNotificationsCount());
                    builder.withValue("game_venue", game.getVenue());
                    builder.withValue("game_venue_name", game.getVenueName());
                    builder.withValue("game_progress", game.getProgressPerc());
                    builder.withValue("game_progress_code", game.getProgressCode());
                    builder.withValue("game_user_guess", game.getUserGuess());
                    builder.withValue("game_checkin", game.getCheckInsCount());
                    builder.withValue("game_user_checkin", game.getUserCheckIn());
                    builder.withValue("game_guess_available", game.getGuessAvailable());
                    builder.withValue("game_phase", game.getGamePhase());
                    builder.withValue("game_notification", game.getNotification());
                    builder.withValue("game_notification_is_goal", game.getNotifGoal());
                    builder.withValue("game_notification_is_penalty", game.getNotifPenalty());
                    builder.withValue("game_notification_is_period", game.getNotifPeriod());
                    builder.withValue("game_notification_is_game", game.getNotifGame());
                    builder.withValue("game_notification_local", game.getNotifLocal());
                    builder.withValue("game_home_best_player", game.getHomeBestPlayer());
                    builder.withValue("game_guest_best_player", game.getGuestBestPlayer());
                    builder.withValue("game_playoff", game.getPlayoff());
                    builder.withValue("game_highlight_url", game.getHighlightsURL());
                    builder.withValue("game_highlight_vimeo_url", game.getHighlightsVimeoURL());
                    builder.withValue("game_highlight_vimeo_thumb_url", game.getHighlightsVimeoThumbURL());
                    builder.withValue("game_venue_lat", game.getVenueLat());
                    builder.withValue("game_venue_long", game.getVenueLong());
                    builder.withValue("game_venue_foursquare_id", game.getVenueFoursquareId());
                    builder.withValue("game_spectators", game.getSpectators());
                    builder.withValue("game_home_bench", game.getHomeBench());
                    builder.withValue("game_guest_bench", game.getGuestBench());
                    builder.withValue("game_progress_code_name", game.getProgressCodeName());
                    // This is the one column here without the game_ prefix, so its key must be
                    // written exactly as shown.
                    builder.withValue("score_by_period", game.getScoreByPeriod());
                    builder.withValue("game_home_guess_score", game.getHomeTeamGuessScore());
                    builder.withValue("game_guest_guess_score", game.getGuestTeamGuessScore());
                    builder.withValue("game_guess_points", game.getPoints());
                    builder.withValue("game_guess_rank", game.getRank());
                    builder.withValue("game_guessing_users_count", game.getGuessingUsersCount());
                    builder.withValue("game_video_actions_count", game.getVideoActionsCount());

                    batch.add(builder.build());
                }
            }
        }

        return batch;
    }
}
