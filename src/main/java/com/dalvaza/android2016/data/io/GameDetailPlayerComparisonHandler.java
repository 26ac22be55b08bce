/*
 * Turns a JSON player-comparison response for one game into a batch of content-provider inserts,
 * which parse returns without applying. Six award slots are read in a fixed order: best player,
 * scoring leader and best goalkeeper, each for home then guest. Each non-null slot adds two
 * operations, a member row from savePlayer followed by a comparison row from saveGameDetailPlayer.
 * The comparison row ties the response's tournament id and game number, the slot's category code
 * and the player's member id together. An empty response therefore yields no operations, and a
 * full one yields twelve.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.TeamMember;
import com.dalvaza.android2016.data.bean.response.gamedetail.GetGameDetailPlayerComparisonResponse;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class GameDetailPlayerComparisonHandler extends JSONSQLHandler {
    /**
     * Category codes written to the comparison row's category column, one per award slot, and
     * parse uses each exactly once. Rows are stored with these numbers as they are, so any reader
     * matching rows must use the same values; changing one would separate new rows from rows
     * already stored under the old value.
     */
    public static final int HOME_BEST_PLAYER = 1;
    public static final int GUEST_BEST_PLAYER = 5;
    public static final int HOME_SCORING_LEADER = 10;
    public static final int GUEST_SCORING_LEADER = 15;
    public static final int HOME_BEST_GOALKEEPER = 20;
    public static final int GUEST_BEST_GOALKEEPER = 25;

    /**
     * Group codes that getPositionGroup derives from the position string and that savePlayer
     * stores in member_position_group. Only 0, 1, 2 and 5 are ever produced, and 5 is also the
     * result for a null or unrecognised position.
     */
    public static final int POSITION_GROUP_GOALKEEPERS = 0;
    public static final int POSITION_GROUP_DEFENSE = 1;
    public static final int POSITION_GROUP_FORWARD = 2;
    public static final int POSITION_GROUP_OFFICIALS = 5;

    public GameDetailPlayerComparisonHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        ObjectMapper mapper = new ObjectMapper();
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();

        // The anonymous TypeReference gives Jackson the target type. If the JSON is the literal
        // null, readValue returns null and parse returns an empty batch. Malformed JSON throws one
        // of the declared exceptions before any operation is built.
        GetGameDetailPlayerComparisonResponse loader = mapper.readValue(json, new TypeReference<GetGameDetailPlayerComparisonResponse>(){});
        if (loader != null) {
            // Tournament and game number come from the response, not from the players, so every
            // comparison row in this batch carries the same pair.
            int tournamentId = loader.getTournamentId();
            int gameNumber = loader.getGameNumber();

            // The member row is added before its comparison row, which refers to it only through
            // the member id. If the same player fills two slots, for example best player and
            // scoring leader, that player gets two member inserts and two comparison rows with
            // different categories.
            TeamMember homeBestPlayer = loader.getHomeBestPlayerOfTheGame();
            if (homeBestPlayer != null) {
                ContentProviderOperation.Builder builder = savePlayer(ContentProviderOperation.newInsert(IIHFContract.TeamMembers.CONTENT_URI), homeBestPlayer);
                batch.add(builder.build());

                // The builder variable is reused for a new insert against the comparison table;
                // the member operation was already built and added above, so reassigning the
                // variable does not affect it.
                builder = saveGameDetailPlayer(ContentProviderOperation.newInsert(IIHFContract.GameDetailPlayersComparison.CONTENT_URI),
                        tournamentId,
                        gameNumber,
                        HOME_BEST_PLAYER,
                        homeBestPlayer);
                batch.add(builder.build());
            }

            TeamMember guestBestPlayer = loader.getGuestBestPlayerOfTheGame();
            if (guestBestPlayer != null) {
                ContentProviderOperation.Builder builder = savePlayer(ContentProviderOperation.newInsert(IIHFContract.TeamMembers.CONTENT_URI), guestBestPlayer);
                batch.add(builder.build());

                builder = saveGameDetailPlayer(ContentProviderOperation.newInsert(IIHFContract.GameDetailPlayersComparison.CONTENT_URI),
                        tournamentId,
                        gameNumber,
                        GUEST_BEST_PLAYER,
                        guestBestPlayer);
                batch.add(builder.build());
            }

            TeamMember homeScoringLeader = loader.getHomeScoringLeader();
            if (homeScoringLeader != null) {
                ContentProviderOperation.Builder builder = savePlayer(ContentProviderOperation.newInsert(IIHFContract.TeamMembers.CONTENT_URI), homeScoringLeader);
                batch.add(builder.build());

                builder = saveGameDetailPlayer(ContentProviderOperation.newInsert(IIHFContract.GameDetailPlayersComparison.CONTENT_URI),
                        tournamentId,
                        gameNumber,
                        HOME_SCORING_LEADER,
                        homeScoringLeader);
                batch.add(builder.build());
            }

            TeamMember guestScoringLeader = loader.getGuestScoringLeader();
            if (guestScoringLeader != null) {
                ContentProviderOperation.Builder builder = savePlayer(ContentProviderOperation.newInsert(IIHFContract.TeamMembers.CONTENT_URI), guestScoringLeader);
                batch.add(builder.build());

                builder = saveGameDetailPlayer(ContentProviderOperation.newInsert(IIHFContract.GameDetailPlayersComparison.CONTENT_URI),
                        tournamentId,
                        gameNumber,
                        GUEST_SCORING_LEADER,
                        guestScoringLeader);
                batch.add(builder.build());
            }

            TeamMember homeBestGoalkeeper = loader.getHomeBestGoalkeeper();
            if (homeBestGoalkeeper != null) {
                ContentProviderOperation.Builder builder = savePlayer(ContentProviderOperation.newInsert(IIHFContract.TeamMembers.CONTENT_URI), homeBestGoalkeeper);
                batch.add(builder.build());

                builder = saveGameDetailPlayer(ContentProviderOperation.newInsert(IIHFContract.GameDetailPlayersComparison.CONTENT_URI),
                        tournamentId,
                        gameNumber,
                        HOME_BEST_GOALKEEPER,
                        homeBestGoalkeeper);
                batch.add(builder.build());
            }

            TeamMember guestBestGoalkeeper = loader.getGuestBestGoalkeeper();
            if (guestBestGoalkeeper != null) {
                ContentProviderOperation.Builder builder = savePlayer(ContentProviderOperation.newInsert(IIHFContract.TeamMembers.CONTENT_URI), guestBestGoalkeeper);
                batch.add(builder.build());

                builder = saveGameDetailPlayer(ContentProviderOperation.newInsert(IIHFContract.GameDetailPlayersComparison.CONTENT_URI),
                        tournamentId,
                        gameNumber,
                        GUEST_BEST_GOALKEEPER,
                        guestBestGoalkeeper);
                batch.add(builder.build());
            }
        }

        return batch;
    }

    /**
     * Copies every TeamMember field into the member-row builder and returns that same builder for
     * the caller to build. Values go in unconverted, except the birthday, the position and the
     * derived position group.
     */
    private ContentProviderOperation.Builder savePlayer(ContentProviderOperation.Builder builder, TeamMember player) {
        builder.withValue("member_id", player.getMemberID());
        // When the birthday is null, the member_birthday column is left out of this insert
        // entirely rather than being set.
        if (player.getBirthday() != null) {
            // stored as seconds since the epoch
            builder.withValue("member_birthday", TimeUnit.MILLISECONDS.toSeconds(player.getBirthday().getTime()));
        }
        builder.withValue("member_captain", player.getCaptain());
        builder.withValue("member_family_name", player.getFamilyName());
        builder.withValue("member_given_name", player.getGivenName());
        builder.withValue("member_height", player.getHeight());
        builder.withValue("member_home_club", player.getHomeClub());
        builder.withValue("member_home_club_country", player.getHomeClubCountry());
        builder.withValue("member_img", player.getImageUrl());
        builder.withValue("MEMBER_IMG_SMALL_URL", player.getSmallImageUrl());
        builder.withValue("member_jersey", player.getJerseyNumber());
        builder.withValue("member_nationality", player.getNationality());
        builder.withValue("member_noc", player.getNoc());
        // A null position is stored as an empty string, while the group on the next line is
        // computed from the original value. So a null position gives "" together with group 5.
        builder.withValue("member_position", player.getPosition() == null ? "" : player.getPosition());
        builder.withValue("member_position_group", getPositionGroup(player.getPosition()));
        builder.withValue("member_scoreboard_name", player.getScoreboardName());
        builder.withValue("member_shoots", player.getShoots());
        builder.withValue("member_statistics", player.getStatistics());
        builder.withValue("member_statistics_order", player.getStatisticsOrder());
        builder.withValue("member_tournament_id", player.getTournamentID());
        builder.withValue("member_weight", player.getWeight());
        builder.withValue("member_facebook_id", player.getFacebookId());
        builder.withValue("member_instagram_id", player.getInstagramId());
        builder.withValue("member_twitter_id", player.getTwitterId());
        builder.withValue("gamesPlayed", player.getGamesPlayed());
        builder.withValue("rankStatGoals", player.getRankStatGoals());
        builder.withValue("rankStatPoints", player.getRankStatPoints());
        builder.withValue("rankStatGP", player.getRankStatGP());
        builder.withValue("rankGoals", player.getRankGoals());
        builder.withValue("rankPoints", player.getRankPoints());
        builder.withValue("birthCountry", player.getBirthCountry());
        builder.withValue("plus_minus", player.getPlusMinus());
        builder.withValue("time_on_ice_total", player.getTimeOnIceTotal());
        builder.withValue("time_on_ice_pp", player.getTimeOnIcePP());
        builder.withValue("time_on_ice_sh", player.getTimeOnIceSH());
        return builder;
    }

    /**
     * A null position falls to the default group, like any other unmatched position.
     */
    private int getPositionGroup(String position) {
        // This check is required, because a Java switch on a null String throws
        // NullPointerException.
        if (position == null) {
            return POSITION_GROUP_OFFICIALS;
        }
        // Matching is exact and case-sensitive: "GK" gives 0, "D" gives 1 and "F" gives 2, while
        // "gk", "G" or "" all fall through to 5.
        switch (position) {
            case "GK":
                return POSITION_GROUP_GOALKEEPERS;
            case "D":
                return POSITION_GROUP_DEFENSE;
            case "F":
                return POSITION_GROUP_FORWARD;
            default:
                return POSITION_GROUP_OFFICIALS;
        }
    }

    /**
     * Fills one comparison row with the game, the slot (category) and the member. player_id
     * repeats the member_id that savePlayer wrote just before, and that value is the only link
     * between the two rows.
     */
    private ContentProviderOperation.Builder saveGameDetailPlayer(ContentProviderOperation.Builder builder,
                                                                  int tournamentId,
                                                                  int gameNumber,
                                                                  int category,
                                                                  TeamMember player) {
        builder.withValue("tournament_id", tournamentId);
        builder.withValue("game_number", gameNumber);
        builder.withValue("category", category);
        builder.withValue("player_id", player.getMemberID());
        return builder;
    }
}
