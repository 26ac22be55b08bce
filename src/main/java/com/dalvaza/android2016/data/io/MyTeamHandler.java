/*
 * Turns one my-team JSON response into a flat list of content-provider insert operations, without
 * reading the resolver it is given. parse reads the response with Jackson, then walks the team,
 * games, best players, news, highlights, statistics and medals in that fixed order. Each item goes
 * to a save* helper that fills a builder with column values. Games, best players, news and
 * highlights each yield a shared row followed directly by a my-team link row. That link row
 * records the team's tournament id, its NOC, the item's key and the item's position in the
 * response list. The helpers share no state beyond the position-group constants, so each can be
 * called alone.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.entity.myteam.Medal;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.bean.legacy.Highlights;
import com.dalvaza.android2016.data.bean.legacy.News;
import com.dalvaza.android2016.data.bean.legacy.NewsRssItem;
import com.dalvaza.android2016.data.bean.legacy.StatisticGK;
import com.dalvaza.android2016.data.bean.legacy.StatisticPEN;
import com.dalvaza.android2016.data.bean.legacy.StatisticPK;
import com.dalvaza.android2016.data.bean.legacy.StatisticPP;
import com.dalvaza.android2016.data.bean.legacy.StatisticSe;
import com.dalvaza.android2016.data.bean.legacy.Team;
import com.dalvaza.android2016.data.bean.legacy.TeamMember;
import com.dalvaza.android2016.data.bean.response.myteam.GetMyTeamResponse;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyTeamHandler extends JSONSQLHandler {
    /**
     * Values written to member_position_group by getPositionGroup. Sorted ascending they run
     * goalkeepers, defense, forwards, then the default group, which also takes every unmatched or
     * missing position.
     */
    public static final int POSITION_GROUP_GOALKEEPERS = 0;
    public static final int POSITION_GROUP_DEFENSE = 1;
    public static final int POSITION_GROUP_FORWARD = 2;
    public static final int POSITION_GROUP_OFFICIALS = 5;

    public MyTeamHandler() {
        // MyTeamNewsHandler passes the same provider name to the base class.
        super("com.dalvaza.android2016.provider");
    }

    /**
     * Operations are only collected and returned, never applied here.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(String jsonContent, ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        // Operations are appended in the order they are built: the team row first, then each link
        // row right after the shared row it refers to.
        ArrayList<ContentProviderOperation> visitor = new ArrayList<ContentProviderOperation>();
        ObjectMapper objectMapper = new ObjectMapper();

        // The anonymous TypeReference subclass keeps the generic type for Jackson. A malformed
        // document throws before any operation is built. A literal JSON null gives null data and
        // so an empty list.
        GetMyTeamResponse data = objectMapper.readValue(jsonContent, new TypeReference<GetMyTeamResponse>() {
        });
        if (data != null) {
            // The team row is optional. Without a team, the games, best players, news and
            // highlights loops below still insert their shared rows but skip the my-team link
            // rows, which need the team's tournament id and NOC.
            if (data.getTeam() != null) {
                visitor.add(saveTeamData(
                        ContentProviderOperation.newInsert(IIHFContract.Teams.CONTENT_URI),
                        data.getTeam()
                ).build());
            }

            List<Game> games = data.getGames();
            if (games != null) {
                // order is the 0-based index in the response list. It rises for every game even
                // when no team row exists, so the third game always gets order 2.
                int order = 0;
                for (Game item : games) {
                    visitor.add(saveGame(
                            ContentProviderOperation.newInsert(IIHFContract.Games.CONTENT_URI),
                            item
                    ).build());
                    // Only the game whose number equals the response's selected game number gets
                    // 1. For example, with selected number 12, game 12 is stored with is_selected
                    // 1 and every other game with 0.
                    boolean isSelected = item.getGameNumber() == data.getSelectedGameNumber();
                    if (data.getTeam() != null) {
                        // The link row stores only the game number and the team keys, not the
                        // game's other columns.
                        visitor.add(saveMyTeamGame(
                                ContentProviderOperation.newInsert(IIHFContract.MyTeamGames.CONTENT_URI),
                                data.getTeam().getTournamentID(),
                                data.getTeam().getNoc(),
                                item,
                                order,
                                isSelected ? 1 : 0
                        ).build());
                    }
                    order++;
                }
            }

            // Best players go into the general TeamMembers table through saveBestPlayer. Their
            // link rows keep the member id and list position.
            List<TeamMember> bestPlayers = data.getBestPlayers();
            if (bestPlayers != null) {
                int order = 0;
                for (TeamMember item : bestPlayers) {
                    visitor.add(saveBestPlayer(
                            ContentProviderOperation.newInsert(IIHFContract.TeamMembers.CONTENT_URI),
                            item
                    ).build());
                    if (data.getTeam() != null) {
                        visitor.add(saveMyTeamBestPlayer(
                                ContentProviderOperation.newInsert(IIHFContract.MyTeamBestPlayers.CONTENT_URI),
                                data.getTeam().getTournamentID(),
                                data.getTeam().getNoc(),
                                item,
                                order
                        ).build());
                    }
                    order++;
                }
            }

            // Unlike MyTeamNewsHandler, items are not skipped when their data is null, so a
            // non-RSS item still gets its id, time, tournament id and type stored. Link rows here
            // go to MyTeamNews, not MyTeamAllNews.
            List<News> newsList = data.getNews();
            if (newsList != null) {
                int order = 0;
                for (News item : newsList) {
                    visitor.add(saveNewsItem(
                            ContentProviderOperation.newInsert(IIHFContract.News.CONTENT_URI),
                            item
                    ).build());
                    if (data.getTeam() != null) {
                        visitor.add(saveMyTeamNewsItem(
                                ContentProviderOperation.newInsert(IIHFContract.MyTeamNews.CONTENT_URI),
                                data.getTeam().getTournamentID(),
                                data.getTeam().getNoc(),
                                item,
                                order
                        ).build());
                    }
                    order++;
                }
            }

            // Highlights follow the same pattern: a shared row, then a link row with the same
            // 0-based order rule as games.
            List<Highlights> highlights = data.getHighlights();
            if (highlights != null) {
                int order = 0;
                for (Highlights item : highlights) {
                    visitor.add(saveHighlightsItem(
                            ContentProviderOperation.newInsert(IIHFContract.Highlights.CONTENT_URI),
                            item
                    ).build());
                    if (data.getTeam() != null) {
                        visitor.add(saveMyTeamHighlight(
                                ContentProviderOperation.newInsert(IIHFContract.MyTeamHighlights.CONTENT_URI),
                                data.getTeam().getTournamentID(),
                                data.getTeam().getNoc(),
                                item,
                                order
                        ).build());
                    }
                    order++;
                }
            }

            // Each of the five statistic groups is optional. When present, a group becomes exactly
            // one row in its own table, with no link row to the team.
            if (data.getStatistics() != null) {
                if (data.getStatistics().getGk() != null) {
                    visitor.add(saveStatisticsGK(
                                    ContentProviderOperation.newInsert(IIHFContract.StatisticsGK.CONTENT_URI),
                                    data.getStatistics().getGk()
                    ).build());
                }

                if (data.getStatistics().getPk() != null) {
                    visitor.add(saveStatisticsPK(
                                    ContentProviderOperation.newInsert(IIHFContract.StatisticsPK.CONTENT_URI),
                                    data.getStatistics().getPk()
                    ).build());
                }

                if (data.getStatistics().getPp() != null) {
                    visitor.add(saveStatisticsPP(
                                    ContentProviderOperation.newInsert(IIHFContract.StatisticsPP.CONTENT_URI),
                                    data.getStatistics().getPp()
                    ).build());
                }

                if (data.getStatistics().getSe() != null) {
                    visitor.add(saveStatisticsSE(
                                    ContentProviderOperation.newInsert(IIHFContract.StatisticsSe.CONTENT_URI),
                                    data.getStatistics().getSe()
                    ).build());
                }

                if (data.getStatistics().getPen() != null) {
                    visitor.add(saveStatisticsPEN(
                                    ContentProviderOperation.newInsert(IIHFContract.StatisticsPEN.CONTENT_URI),
                                    data.getStatistics().getPen()
                    ).build());
                }
            }

            // Medals get one row each but no link row and no order, so their list position is not
            // kept.
            List<Medal> medals = data.getMedals();
            if (medals != null) {
                for (Medal item : medals) {
                    visitor.add(saveMedal(
                            ContentProviderOperation.newInsert(IIHFContract.Medals.CONTENT_URI),
                            item
                    ).build());
                }
            }
        }
        return visitor;
    }

    /**
     * Copies the team's keys, notification switches, jerseys and cheer counts into one Teams row.
     * No getter result is checked, so whatever each getter returns is stored as is.
     */
    private ContentProviderOperation.Builder saveTeamData(ContentProviderOperation.Builder builder, Team item) {
        builder.withValue("team_noc", item.getNoc());
        builder.withValue("team_tournament_id", item.getTournamentID());
        builder.withValue("team_notification", item.getNotification());
        builder.withValue("team_notification_is_goal", item.getNotifGoal());
        builder.withValue("team_notification_is_penalty", item.getNotifPenalty());
        builder.withValue("team_notification_is_period", item.getNotifPeriod());
        builder.withValue("team_notification_is_game", item.getNotifGame());
        builder.withValue("team_notification_local", item.getNotifLocal());
        builder.withValue("team_home_jersey", item.getHomeJersey());
        builder.withValue("team_guest_jersey", item.getAwayJersey());
        builder.withValue("team_cheers_count", item.getCheersCount());
        builder.withValue("team_user_cheer_count", item.getUserCheer());
        return builder;
    }

    /**
     * Maps one game onto the Games columns field by field; only the date is converted.
     */
    private ContentProviderOperation.Builder saveGame(ContentProviderOperation.Builder builder, Game item) {
        builder.withValue("game_tournament_id", item.getTournamentID());
        builder.withValue("game_tournament_phase", item.getTournamentPhase());
        builder.withValue("game_hot", item.getHot());
        builder.withValue("game_live_commentary", item.getLiveCommentaryAvailable());
        builder.withValue("game_guest_guess", item.getGuestTeamGuess());
        builder.withValue("game_home_guess", item.getHomeTeamGuess());
        // Stored in whole seconds, and toSeconds truncates, so 90,500 ms becomes 90. Unlike the
        // birthday in saveBestPlayer, the date-time is read without a null check, so every game
        // must carry one.
        builder.withValue("game_date", TimeUnit.MILLISECONDS.toSeconds(item.getDateTime().getTime()));
        builder.withValue("game_group", item.getGroup());
        builder.withValue("game_number", item.getGameNumber());
        builder.withValue("game_home_team", item.getHomeTeam());
        builder.withValue("game_guest_team", item.getGuestTeam());
        builder.withValue("game_home_score", item.getHomeTeamScore());
        builder.withValue("game_guest_score", item.getGuestTeamScore());
        builder.withValue("game_notif_count", item.getNotificationsCount());
        builder.withValue("game_venue", item.getVenue());
        builder.withValue("game_venue_name", item.getVenueName());
        builder.withValue("game_progress", item.getProgressPerc());
        builder.withValue("game_progress_code", item.getProgressCode());
        builder.withValue("game_user_guess", item.getUserGuess());
        builder.withValue("game_checkin", item.getCheckInsCount());
        builder.withValue("game_user_checkin", item.getUserCheckIn());
        builder.withValue("game_guess_available", item.getGuessAvailable());
        builder.withValue("game_phase", item.getGamePhase());
        builder.withValue("game_notification", item.getNotification());
        builder.withValue("game_notification_is_goal", item.getNotifGoal());
        builder.withValue("game_notification_is_penalty", item.getNotifPenalty());
        builder.withValue("game_notification_is_period", item.getNotifPeriod());
        builder.withValue("game_notification_is_game", item.getNotifGame());
        builder.withValue("game_notification_local", item.getNotifLocal());
        builder.withValue("game_home_best_player", item.getHomeBestPlayer());
        builder.withValue("game_guest_best_player", item.getGuestBestPlayer());
        builder.withValue("game_playoff", item.getPlayoff());
        builder.withValue("game_highlight_url", item.getHighlightsURL());
        builder.withValue("game_venue_lat", item.getVenueLat());
        builder.withValue("game_venue_long", item.getVenueLong());
        builder.withValue("game_venue_foursquare_id", item.getVenueFoursquareId());
        builder.withValue("game_spectators", item.getSpectators());
        builder.withValue("game_home_bench", item.getHomeBench());
        builder.withValue("game_guest_bench", item.getGuestBench());
        builder.withValue("score_by_period", item.getScoreByPeriod());
        return builder;
    }

    /**
     * Fills one TeamMembers row. Besides copying fields, it derives the position group from the
     * position string.
     */
    private ContentProviderOperation.Builder saveBestPlayer(ContentProviderOperation.Builder builder, TeamMember item) {
        builder.withValue("member_id", item.getMemberID());
        // A missing birthday leaves member_birthday out of the insert rather than writing null.
        // Otherwise it is stored in seconds, like game_date.
        if (item.getBirthday() != null) {
            builder.withValue("member_birthday", TimeUnit.MILLISECONDS.toSeconds(item.getBirthday().getTime()));
        }
        builder.withValue("member_captain", item.getCaptain());
        builder.withValue("member_family_name", item.getFamilyName());
        builder.withValue("member_given_name", item.getGivenName());
        builder.withValue("member_height", item.getHeight());
        builder.withValue("member_home_club", item.getHomeClub());
        builder.withValue("member_home_club_country", item.getHomeClubCountry());
        builder.withValue("member_img", item.getImageUrl());
        builder.withValue("MEMBER_IMG_SMALL_URL", item.getSmallImageUrl());
        builder.withValue("member_jersey", item.getJerseyNumber());
        builder.withValue("member_nationality", item.getNationality());
        builder.withValue("member_noc", item.getNoc());
        // A null position is stored as "", so this column never receives null. getPositionGroup
        // gets the raw value and handles null itself. For example, "GK" stores "GK" with group 0,
        // while null stores "" with group 5.
        builder.withValue("member_position", item.getPosition() == null ? "" : item.getPosition());
        builder.withValue("member_position_group", getPositionGroup(item.getPosition()));
        builder.withValue("member_scoreboard_name", item.getScoreboardName());
        builder.withValue("member_shoots", item.getShoots());
        builder.withValue("member_statistics", item.getStatistics());
        builder.withValue("member_statistics_order", item.getStatisticsOrder());
        builder.withValue("member_tournament_id", item.getTournamentID());
        builder.withValue("member_weight", item.getWeight());
        builder.withValue("member_facebook_id", item.getFacebookId());
        builder.withValue("member_instagram_id", item.getInstagramId());
        builder.withValue("member_twitter_id", item.getTwitterId());
        builder.withValue("gamesPlayed", item.getGamesPlayed());
        builder.withValue("rankStatGoals", item.getRankStatGoals());
        builder.withValue("rankStatPoints", item.getRankStatPoints());
        builder.withValue("rankStatGP", item.getRankStatGP());
        builder.withValue("rankGoals", item.getRankGoals());
        builder.withValue("rankPoints", item.getRankPoints());
        builder.withValue("birthCountry", item.getBirthCountry());
        builder.withValue("plus_minus", item.getPlusMinus());
        builder.withValue("time_on_ice_total", item.getTimeOnIceTotal());
        builder.withValue("time_on_ice_pp", item.getTimeOnIcePP());
        builder.withValue("time_on_ice_sh", item.getTimeOnIceSH());
        return builder;
    }

    /**
     * A null position falls to the default group, like any other unmatched position.
     * Matching is exact and case-sensitive, so "d" or "G" fall to the default group.
     */
    private int getPositionGroup(String position) {
        // Switching on a null String throws NullPointerException. Null is therefore swapped for
        // "", which matches no case and reaches the default.
        switch (position == null ? "" : position) {
            case "D":
                return POSITION_GROUP_DEFENSE;
            case "F":
                return POSITION_GROUP_FORWARD;
            case "GK":
                return POSITION_GROUP_GOALKEEPERS;
            default:
                return POSITION_GROUP_OFFICIALS;
        }
    }

    /**
     * Only four columns are always written. The text columns are filled just for RSS items that
     * carry params, so any other type inserts without title, text, description or photo.
     */
    private ContentProviderOperation.Builder saveNewsItem(ContentProviderOperation.Builder builder, News item) {
        int type = NewsHandler.getType(item.getType());

        builder.withValue("News_ID", item.getId());
        builder.withValue("News_TIME_LONG", item.getTime());
        builder.withValue("News_TOURNAMENT_ID", item.getTournamentID());
        builder.withValue("News_TYPE", type);
        // type 7: RSS item carrying its own text fields
        if (type == 7) {
            // Data of any other class, or RSS data whose params are null, leaves the four text
            // columns out of the insert.
            if (item.getData() != null && item.getData() instanceof NewsRssItem) {
                NewsRssItem.Params params = ((NewsRssItem) item.getData()).getParams();
                if (params != null) {
                    builder.withValue("News_DESCRIPRION", params.getDescription());
                    builder.withValue("News_TEXT", params.getText());
                    builder.withValue("News_TITLE", params.getTitle());
                    builder.withValue("News_PHOTO_URL", params.getImage());
                }
            }
        }

        return builder;
    }

    /**
     * Copies five fields. The link row added in parse refers back to this row by the same
     * highlight_id.
     */
    private ContentProviderOperation.Builder saveHighlightsItem(ContentProviderOperation.Builder builder, Highlights item) {
        builder.withValue("highlight_id", item.getId());
        builder.withValue("tournament_id", item.getTournamentId());
        builder.withValue("noc", item.getNoc());
        builder.withValue("image_url", item.getImageUrl());
        builder.withValue("url", item.getUrl());
        return builder;
    }

    /**
     * The GK, PK, PP and SE builders share id (taken from getUniqueID), efficiency, games, goals,
     * noc, rank and tournament_id. GK adds sog and saves, PK disadvantage, PP advantage and SE
     * shots. Efficiency is copied as returned, not computed from the other counts here.
     */
    private ContentProviderOperation.Builder saveStatisticsGK(ContentProviderOperation.Builder builder, StatisticGK item) {
        builder.withValue("id", item.getUniqueID());
        builder.withValue("efficiency", item.getEfficiency());
        builder.withValue("games", item.getGames());
        builder.withValue("goals", item.getGoals());
        builder.withValue("sog", item.getSog());
        builder.withValue("saves", item.getSaves());
        builder.withValue("noc", item.getNoc());
        builder.withValue("rank", item.getRank());
        builder.withValue("tournament_id", item.getTournamentID());
        return builder;
    }

    private ContentProviderOperation.Builder saveStatisticsPK(ContentProviderOperation.Builder builder, StatisticPK item) {
        builder.withValue("id", item.getUniqueID());
        builder.withValue("efficiency", item.getEfficiency());
        builder.withValue("games", item.getGames());
        builder.withValue("goals", item.getGoals());
        builder.withValue("disadvantage", item.getDisadvantage());
        builder.withValue("noc", item.getNoc());
        builder.withValue("rank", item.getRank());
        builder.withValue("tournament_id", item.getTournamentID());
        return builder;
    }

    private ContentProviderOperation.Builder saveStatisticsPP(ContentProviderOperation.Builder builder, StatisticPP item) {
        builder.withValue("id", item.getUniqueID());
        builder.withValue("efficiency", item.getEfficiency());
        builder.withValue("games", item.getGames());
        builder.withValue("goals", item.getGoals());
        builder.withValue("advantage", item.getAdvantage());
        builder.withValue("noc", item.getNoc());
        builder.withValue("rank", item.getRank());
        builder.withValue("tournament_id", item.getTournamentID());
        return builder;
    }

    private ContentProviderOperation.Builder saveStatisticsSE(ContentProviderOperation.Builder builder, StatisticSe item) {
        builder.withValue("id", item.getUniqueID());
        builder.withValue("efficiency", item.getEfficiency());
        builder.withValue("games", item.getGames());
        builder.withValue("goals", item.getGoals());
        builder.withValue("shots", item.getShots());
        builder.withValue("noc", item.getNoc());
        builder.withValue("rank", item.getRank());
        builder.withValue("tournament_id", item.getTournamentID());
        return builder;
    }

    /**
     * PEN writes no efficiency or goals. total_min is copied as returned, not summed from the
     * other minute columns.
     */
    private ContentProviderOperation.Builder saveStatisticsPEN(ContentProviderOperation.Builder builder, StatisticPEN item) {
        builder.withValue("id", item.getUniqueID());
        builder.withValue("noc", item.getNoc());
        builder.withValue("games", item.getGames());
        builder.withValue("rank", item.getRank());
        builder.withValue("tournament_id", item.getTournamentID());
        builder.withValue("two_min", item.getTwoMin());
        builder.withValue("five_min", item.getFiveMin());
        builder.withValue("ten_min", item.getTenMin());
        builder.withValue("gm", item.getGm());
        builder.withValue("mp", item.getMp());
        builder.withValue("total_min", item.getTotalMin());
        return builder;
    }

    /**
     * Both the tournament id and the referenced tournament id are copied as is; nothing ties the
     * row to the team.
     */
    private ContentProviderOperation.Builder saveMedal(ContentProviderOperation.Builder builder, Medal item) {
        builder.withValue("tournament_id", item.getTournamentId());
        builder.withValue("referenced_tournament_id", item.getReferencedTournamentId());
        builder.withValue("noc", item.getNoc());
        builder.withValue("season", item.getSeason());
        builder.withValue("medal", item.getMedal());
        return builder;
    }

    /**
     * The four saveMyTeam* helpers share tournament_id and my_team_noc from the team, then add the
     * item's key and its 0-based list position. is_selected exists only on game links.
     */
    private ContentProviderOperation.Builder saveMyTeamGame(ContentProviderOperation.Builder builder,
                                                            int tournamentId, String noc, Game item, int order, int isSelected) {
        builder.withValue("tournament_id", tournamentId);
        builder.withValue("my_team_noc", noc);
        builder.withValue("game_number", item.getGameNumber());
        builder.withValue("game_order", order);
        builder.withValue("is_selected", isSelected);
        return builder;
    }

    /**
     * The player key is the member id, the same value saveBestPlayer writes to member_id.
     */
    private ContentProviderOperation.Builder saveMyTeamBestPlayer(ContentProviderOperation.Builder builder,
                                                                  int tournamentId, String noc, TeamMember item, int order) {
        builder.withValue("tournament_id", tournamentId);
        builder.withValue("my_team_noc", noc);
        builder.withValue("player_id", item.getMemberID());
        builder.withValue("player_order", order);
        return builder;
    }

    /**
     * highlight_id matches the value saveHighlightsItem writes for the same item.
     */
    private ContentProviderOperation.Builder saveMyTeamHighlight(ContentProviderOperation.Builder builder,
                                                                 int tournamentId, String noc, Highlights item, int order) {
        builder.withValue("tournament_id", tournamentId);
        builder.withValue("my_team_noc", noc);
        builder.withValue("highlight_id", item.getId());
        builder.withValue("highlight_order", order);
        return builder;
    }

    /**
     * news_id matches the News_ID that saveNewsItem writes. The layout is identical to
     * MyTeamNewsHandler's helper of the same name.
     */
    private ContentProviderOperation.Builder saveMyTeamNewsItem(ContentProviderOperation.Builder builder,
                                                                int tournamentId, String noc, News item, int order) {
        builder.withValue("tournament_id", tournamentId);
        builder.withValue("my_team_noc", noc);
        builder.withValue("news_id", item.getId());
        builder.withValue("news_order", order);
        return builder;
    }
}
