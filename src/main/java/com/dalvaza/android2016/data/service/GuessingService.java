/*
 * Wraps the guessing REST calls as Rx observables. Each call goes to the Retrofit proxy, has its
 * HTTP errors rewritten by the base class's throwException, and is then mapped. sendGuess also
 * writes the returned game into the local games table through the app-wide content resolver before
 * passing the game on. The other two calls emit the response unchanged.
 */
package com.dalvaza.android2016.data.service;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.data.api.GuessingRestApi;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.bean.response.guessing.AddExtraPointsResponse;
import com.dalvaza.android2016.data.bean.response.guessing.GuessPointsChangesResponse;
import com.dalvaza.android2016.provider.IIHFContract;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;

import rx.Observable;

public class GuessingService extends BaseService<GuessingRestApi> {

    public GuessingService(RestAdapter restAdapter) {
        super(restAdapter, GuessingRestApi.class);
    }

    /**
     * Arguments are forwarded to the API in order; homeGuess and guestGuess are sent as given,
     * with no range check here.
     */
    public Observable<Game> sendGuess(String authToken, String language, String deviceId,
            String appVersion, String deviceType, int gameId, int homeGuess, int guestGuess,
            int userId) {
        // The error hook sits before map, so a failed request skips saveGame entirely and only a
        // successful reply is stored. The map runs on whichever thread emits the game, so the
        // provider write happens on that thread too.
        return getApi()
                .sendGuess(authToken, language, deviceId, appVersion, deviceType, gameId,
                        homeGuess, guestGuess,
                        userId)
                .onErrorResumeNext(this::<Game>throwException)
                .map((game) -> saveGame(game));
    }

    /**
     * Builds a one-operation batch that inserts every field of the game as a games row, applies
     * it, and hands back the same game so that it can serve as the map step.
     */
    private Game saveGame(Game game){
        // The resolver comes from the application singleton, since this service holds no context
        // of its own.
        ContentResolver resolver = App.getInstance().getContentResolver();
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        ContentProviderOperation.Builder builder = ContentProviderOperation
                .newInsert(IIHFContract.Games.CONTENT_URI);
        builder.withValue("game_tournament_id",
                game.getTournamentID());
        builder.withValue("game_tournament_phase",
                game.getTournamentPhase());
        builder.withValue("game_hot",
                game.getHot());
        builder.withValue("game_live_commentary",
                game.getLiveCommentaryAvailable());
        builder.withValue("game_guest_guess",
                game.getGuestTeamGuess());
        builder.withValue("game_home_guess",
                game.getHomeTeamGuess());
        // Stored as epoch seconds truncated from the bean's milliseconds, the same way tournament
        // start and end dates are written; the game must have a date, because getDateTime is
        // dereferenced.
        builder.withValue("game_date",
                TimeUnit.MILLISECONDS.toSeconds(game.getDateTime().getTime()));
        builder.withValue("game_group",
                game.getGroup());
        builder.withValue("game_number",
                game.getGameNumber());
        builder.withValue("game_home_team",
                game.getHomeTeam());
        builder.withValue("game_guest_team",
                game.getGuestTeam());
        builder.withValue("game_home_score",
                game.getHomeTeamScore());
        builder.withValue("game_guest_score",
                game.getGuestTeamScore());
        builder.withValue("game_notif_count",
                game.getNotificationsCount());
        builder.withValue("game_venue",
                game.getVenue());
        builder.withValue("game_venue_name",
                game.getVenueName());
        builder.withValue("game_progress",
                game.getProgressPerc());
        builder.withValue("game_progress_code",
                game.getProgressCode());
        builder.withValue("game_user_guess",
                game.getUserGuess());
        builder.withValue("game_checkin",
                game.getCheckInsCount());
        builder.withValue("game_user_checkin",
                game.getUserCheckIn());
        builder.withValue("game_guess_available",
                game.getGuessAvailable());
        builder.withValue("game_phase",
                game.getGamePhase());
        builder.withValue("game_notification",
                game.getNotification());
        builder.withValue("game_notification_is_goal",
                game.getNotifGoal());
        builder.withValue("game_notification_is_penalty",
                game.getNotifPenalty());
        builder.withValue("game_notification_is_period",
                game.getNotifPeriod());
        builder.withValue("game_notification_is_game",
                game.getNotifGame());
        builder.withValue("game_notification_local",
                game.getNotifLocal());
        builder.withValue("game_home_best_player",
                game.getHomeBestPlayer());
        builder.withValue("game_guest_best_player",
                game.getGuestBestPlayer());
        builder.withValue("game_playoff",
                game.getPlayoff());
        builder.withValue("game_highlight_url",
                game.getHighlightsURL());
        builder.withValue("game_highlight_vimeo_url",
                game.getHighlightsVimeoURL());
        builder.withValue("game_highlight_vimeo_thumb_url",
                game.getHighlightsVimeoThumbURL());
        builder.withValue("game_venue_lat",
                game.getVenueLat());
        builder.withValue("game_venue_long",
                game.getVenueLong());
        builder.withValue("game_venue_foursquare_id",
                game.getVenueFoursquareId());
        builder.withValue("game_spectators",
                game.getSpectators());
        builder.withValue("game_home_bench",
                game.getHomeBench());
        builder.withValue("game_guest_bench",
                game.getGuestBench());
        builder.withValue("game_progress_code_name",
                game.getProgressCodeName());
        builder.withValue("game_home_guess_score",
                game.getHomeTeamGuessScore());
        builder.withValue("game_guest_guess_score",
                game.getGuestTeamGuessScore());
        builder.withValue("game_guess_points",
                game.getPoints());
        builder.withValue("game_guess_rank",
                game.getRank());
        builder.withValue("game_guessing_users_count",
                game.getGuessingUsersCount());
        builder.withValue("game_video_actions_count",
                game.getVideoActionsCount());

        // There is a single insert per call; no delete comes before it, unlike the tournament
        // sync, so replacing an existing row depends on the provider.
        batch.add(builder.build());

        // Provider failures are printed and swallowed, so the observable still emits the game even
        // if no row was written, and subscribers cannot tell the two cases apart.
        try {
            resolver.applyBatch("com.dalvaza.android2016.provider", batch);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }

        return game;
    }


    /**
     * Requests one user's point changes since lastUpdated within one tournament. Errors are
     * translated as in sendGuess, and the final map is identity, so subscribers get the server's
     * response object itself.
     */
    public Observable<GuessPointsChangesResponse> getGuessPointsChanges(String authToken, String language,
            String deviceId, String appVersion, String deviceType, int userId,
            long lastUpdated, long tournamentId) {
        return getApi()
                .getGuessPointsChanges(authToken, language, deviceId, appVersion, deviceType,
                        userId, lastUpdated, tournamentId)
                .onErrorResumeNext(this::<GuessPointsChangesResponse>throwException)
                .map((response) -> response);
    }

    /**
     * Sends a points amount for a user to the server without any local write; only the error
     * translation differs from the raw API call.
     */
    public Observable<AddExtraPointsResponse> addExtraPoints(String authToken, String language,
            String deviceId, String appVersion, String deviceType, int userId, int points) {
        return getApi()
                .addExtraPoints(authToken, language, deviceId, appVersion, deviceType,
                        userId, points)
                .onErrorResumeNext(this::<AddExtraPointsResponse>throwException)
                .map((response) -> response);
    }
}
