/*
 * Turns one best-player-game JSON response into a list of content-provider inserts. It adds a
 * Games row for each game the response names, the most-goals game and the best-player game, then
 * one PlayerDetailBestPlayerGame row that refers to those games by game number for the given
 * tournament and team member. Which saveBestPlayerGame overload runs depends on which games are
 * present, so columns for an absent game are simply not set. parse only builds and returns the
 * list, and no delete operation is queued.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.bean.response.playerdetail.GetBestPlayerGameResponse;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class BestPlayerGameHandler extends JSONSQLHandler {

	public BestPlayerGameHandler() {
		super("com.dalvaza.android2016.provider");
	}

	@Override
	public ArrayList<ContentProviderOperation> parse(final String body, final ContentResolver resolver)
			throws JsonParseException, JsonMappingException, IOException {
		
		final ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
		final ObjectMapper mapper = new ObjectMapper();
		
		
		// readValue throws on malformed or unmappable JSON, and the exception propagates to the
		// caller as declared; a JSON null body yields null, which is handled below.
		final GetBestPlayerGameResponse bestPlayerGameResponse = mapper.readValue(body,
				new TypeReference<GetBestPlayerGameResponse>() {});
		
		// A null response gives an empty batch, so applying it changes nothing.
		if (bestPlayerGameResponse == null) {
			// Nothing to do here
			return batch;
		}

		
		// builder is kept for the link row, while gameBuilder is used for the first game insert.
		Builder builder = ContentProviderOperation.newInsert(IIHFContract.PlayerDetailBestPlayerGame.CONTENT_URI);
		Builder gameBuilder = ContentProviderOperation.newInsert(IIHFContract.Games.CONTENT_URI);
		
		final int tournamentId = bestPlayerGameResponse.getTournamentId();
		final int teamMemberId = bestPlayerGameResponse.getMemberId();
		final Game mostGoalGame;
		final String mostGoalGameAgainst;
		final Integer mostGoalNumGoals;
		if (bestPlayerGameResponse.getMostGoalsGame() != null) {
			mostGoalGame = bestPlayerGameResponse.getMostGoalsGame().getGame();
			mostGoalGameAgainst = bestPlayerGameResponse.getMostGoalsGame().getAgainst();
			mostGoalNumGoals = bestPlayerGameResponse.getMostGoalsGame().getNumGoals();
			// Each game named in the response is also written to Games with its full set of
			// columns.
			gameBuilder = saveGame(gameBuilder, mostGoalGame);
			batch.add(gameBuilder.build());
		} else {
			mostGoalGame = null;
			mostGoalGameAgainst = null;
			mostGoalNumGoals = null;
		}
		
		final Game bestPlayerGame;
		final String bestPlayerGameAgainst;
		if (bestPlayerGameResponse.getBestPlayerGame() != null) {
			bestPlayerGame = bestPlayerGameResponse.getBestPlayerGame().getGame();
			bestPlayerGameAgainst = bestPlayerGameResponse.getBestPlayerGame().getAgainst();
			// A fresh builder keeps this game's values separate from those already set on
			// gameBuilder for the most-goals game.
			gameBuilder = saveGame(ContentProviderOperation.newInsert(IIHFContract.Games.CONTENT_URI), bestPlayerGame);
			batch.add(gameBuilder.build());
		} else {
			bestPlayerGame = null;
			bestPlayerGameAgainst = null;
		}
		
		// There are three cases: both games fill all seven link columns, most-goals alone fills
		// five, and best-player alone fills four. With a most-goals game only, the batch is a
		// Games insert followed by a link insert with tournament_id, team_member_id,
		// most_goal_game, most_goal_game_against and most_goal_game_num_goals. With neither game,
		// the batch stays empty.
		if (mostGoalGame != null && bestPlayerGame != null) {
			builder = saveBestPlayerGame(builder, tournamentId, teamMemberId,
					mostGoalGame.getGameNumber(), mostGoalGameAgainst, mostGoalNumGoals,
					bestPlayerGame.getGameNumber(), bestPlayerGameAgainst);
			batch.add(builder.build());
		} else if (mostGoalGame != null) {
			builder = saveBestPlayerGame(builder, tournamentId, teamMemberId,
					mostGoalGame.getGameNumber(), mostGoalGameAgainst, mostGoalNumGoals);
			batch.add(builder.build());
		} else if (bestPlayerGame != null){
			builder = saveBestPlayerGame(builder, tournamentId, teamMemberId,
					bestPlayerGame.getGameNumber(), bestPlayerGameAgainst);
			batch.add(builder.build());
		}
		
		return batch;
	}

	/**
	 * Fills every link column and returns the same builder it was given.
	 */
	private Builder saveBestPlayerGame(final Builder builder, Integer tournamentId,
									   Integer teamMemberId,
									   Integer mostGoalGameNumber, String mostGoalGameAgainst,
									   Integer mostGoalNumGoals,
									   Integer bestPlayerGameNumber, String bestPlayerGameAgainst) {
		builder.withValue("tournament_id", tournamentId);
		builder.withValue("team_member_id", teamMemberId);
		builder.withValue("most_goal_game", mostGoalGameNumber);
		builder.withValue("most_goal_game_against", mostGoalGameAgainst);
		builder.withValue("most_goal_game_num_goals", mostGoalNumGoals);
		builder.withValue("best_player_game", bestPlayerGameNumber);
		builder.withValue("best_player_game_against", bestPlayerGameAgainst);
		return builder;
	}
	
	/**
	 * Variant for a response that has only the most-goals game, so the best_player_game columns
	 * are left out of the insert.
	 */
	private Builder saveBestPlayerGame(final Builder builder, Integer tournamentId,
									   Integer teamMemberId,
									   Integer mostGoalGameNumber, String mostGoalGameAgainst,
									   Integer mostGoalNumGoals) {
		builder.withValue("tournament_id", tournamentId);
		builder.withValue("team_member_id", teamMemberId);
		builder.withValue("most_goal_game", mostGoalGameNumber);
		builder.withValue("most_goal_game_against", mostGoalGameAgainst);
		builder.withValue("most_goal_game_num_goals", mostGoalNumGoals);
		return builder;
	}
	
	/**
	 * Variant for a response that has only the best-player game, so the three most_goal_game
	 * columns are left out.
	 */
	private Builder saveBestPlayerGame(final Builder builder, Integer tournamentId,
			Integer teamMemberId,
			Integer bestPlayerGameNumber, String bestPlayerGameAgainst) {
		builder.withValue("tournament_id", tournamentId);
		builder.withValue("team_member_id", teamMemberId);
		builder.withValue("best_player_game", bestPlayerGameNumber);
		builder.withValue("best_player_game_against", bestPlayerGameAgainst);
		return builder;
	}
	
	/**
	 * Copies the whole Game bean into Games columns, one withValue per field, and returns the same
	 * builder. game and its date must be non-null, because getDateTime().getTime() is
	 * dereferenced.
	 */
	private Builder saveGame(final Builder builder, final Game game) {
		
		builder.withValue("game_tournament_id", game.getTournamentID());
		builder.withValue("game_tournament_phase", game.getTournamentPhase());
		builder.withValue("game_hot", game.getHot());
		builder.withValue("game_live_commentary", game.getLiveCommentaryAvailable());
		builder.withValue("game_guest_guess", game.getGuestTeamGuess());
		builder.withValue("game_home_guess", game.getHomeTeamGuess());
		// The date is stored in whole seconds, truncated from milliseconds; for example, 1500 ms
		// becomes 1.
		builder.withValue("game_date", TimeUnit.MILLISECONDS.toSeconds(game.getDateTime()
				.getTime()));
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
		// This key has no game_ prefix, unlike the other columns here, so keep it exactly as
		// written when editing.
		builder.withValue("score_by_period", game.getScoreByPeriod());
		builder.withValue("game_home_guess_score", game.getHomeTeamGuessScore());
		builder.withValue("game_guest_guess_score", game.getGuestTeamGuessScore());
		builder.withValue("game_guess_points", game.getPoints());
		builder.withValue("game_guess_rank", game.getRank());
		builder.withValue("game_guessing_users_count", game.getGuessingUsersCount());
		builder.withValue("game_video_actions_count", game.getVideoActionsCount());
		return builder;
	}
}
