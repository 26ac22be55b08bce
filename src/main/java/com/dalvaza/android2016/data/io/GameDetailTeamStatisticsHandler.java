/*
 * Turns a JSON team-statistics response for a game into content-provider inserts, which parse
 * returns without applying. For the home team and then the guest team, up to five statistic
 * objects are read: goalkeeping, PK, PP, SE and PEN. Each object goes through its own save helper
 * into its own table. All five helpers write id, games, noc, rank and tournament_id. The first
 * four also write efficiency and goals plus one or two counts specific to their kind, while PEN
 * writes penalty-minute columns instead. Missing teams or statistics are skipped, so the batch
 * holds between zero and ten operations.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.entity.gamedetail.GuestTeamStatistics;
import com.dalvaza.android2016.data.bean.entity.gamedetail.HomeTeamStatistics;
import com.dalvaza.android2016.data.bean.legacy.StatisticGK;
import com.dalvaza.android2016.data.bean.legacy.StatisticPEN;
import com.dalvaza.android2016.data.bean.legacy.StatisticPK;
import com.dalvaza.android2016.data.bean.legacy.StatisticPP;
import com.dalvaza.android2016.data.bean.legacy.StatisticSe;
import com.dalvaza.android2016.data.bean.response.gamedetail.GetGameDetailTeamStatisticsResponse;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;

public class GameDetailTeamStatisticsHandler extends JSONSQLHandler {
    public GameDetailTeamStatisticsHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        ObjectMapper mapper = new ObjectMapper();
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();

        // If the JSON is the literal null, readValue returns null and an empty batch comes back.
        // Malformed JSON throws one of the declared exceptions, so no partial batch is returned.
        GetGameDetailTeamStatisticsResponse loader = mapper.readValue(json, new TypeReference<GetGameDetailTeamStatisticsResponse>() {});

        if (loader != null) {
            // Home rows are added before guest rows. Within a team the order is always
            // goalkeeping, PK, PP, SE, then PEN.
            HomeTeamStatistics homeTeam = loader.getHomeTeam();
            if (homeTeam != null) {
                // Each statistic is checked on its own, so a missing one is skipped without
                // affecting the rest of that team's rows.
                if (homeTeam.getGk() != null) {
                    ContentProviderOperation.Builder builder = saveStatisticsGK(ContentProviderOperation.newInsert(IIHFContract.StatisticsGK.CONTENT_URI), homeTeam.getGk());
                    batch.add(builder.build());
                }
                if (homeTeam.getPk() != null) {
                    ContentProviderOperation.Builder builder = saveStatisticsPK(ContentProviderOperation.newInsert(IIHFContract.StatisticsPK.CONTENT_URI), homeTeam.getPk());
                    batch.add(builder.build());
                }
                if (homeTeam.getPp() != null) {
                    ContentProviderOperation.Builder builder = saveStatisticsPP(ContentProviderOperation.newInsert(IIHFContract.StatisticsPP.CONTENT_URI), homeTeam.getPp());
                    batch.add(builder.build());
                }
                if (homeTeam.getSe() != null) {
                    ContentProviderOperation.Builder builder = saveStatisticsSE(ContentProviderOperation.newInsert(IIHFContract.StatisticsSe.CONTENT_URI), homeTeam.getSe());
                    batch.add(builder.build());
                }
                if (homeTeam.getPen() != null) {
                    ContentProviderOperation.Builder builder = saveStatisticsPEN(ContentProviderOperation.newInsert(IIHFContract.StatisticsPEN.CONTENT_URI), homeTeam.getPen());
                    batch.add(builder.build());
                }
            }

            // The guest block mirrors the home block and writes to the same five tables. The
            // written columns do not record which side a row came from; only the statistic's own
            // values, such as noc, tell them apart.
            GuestTeamStatistics guestTeam = loader.getGuestTeam();
            if (guestTeam != null) {
                if (guestTeam.getGk() != null) {
                    ContentProviderOperation.Builder builder = saveStatisticsGK(ContentProviderOperation.newInsert(IIHFContract.StatisticsGK.CONTENT_URI), guestTeam.getGk());
                    batch.add(builder.build());
                }
                if (guestTeam.getPk() != null) {
                    ContentProviderOperation.Builder builder = saveStatisticsPK(ContentProviderOperation.newInsert(IIHFContract.StatisticsPK.CONTENT_URI), guestTeam.getPk());
                    batch.add(builder.build());
                }
                if (guestTeam.getPp() != null) {
                    ContentProviderOperation.Builder builder = saveStatisticsPP(ContentProviderOperation.newInsert(IIHFContract.StatisticsPP.CONTENT_URI), guestTeam.getPp());
                    batch.add(builder.build());
                }
                if (guestTeam.getSe() != null) {
                    ContentProviderOperation.Builder builder = saveStatisticsSE(ContentProviderOperation.newInsert(IIHFContract.StatisticsSe.CONTENT_URI), guestTeam.getSe());
                    batch.add(builder.build());
                }
                if (guestTeam.getPen() != null) {
                    ContentProviderOperation.Builder builder = saveStatisticsPEN(ContentProviderOperation.newInsert(IIHFContract.StatisticsPEN.CONTENT_URI), guestTeam.getPen());
                    batch.add(builder.build());
                }
            }
        }

        return batch;
    }

    /**
     * Goalkeeper row: the shared columns plus shots on goal (sog) and saves. Efficiency is copied
     * from the object as it is, not recomputed here from saves and sog.
     */
    private ContentProviderOperation.Builder saveStatisticsGK(ContentProviderOperation.Builder builder, StatisticGK statistics) {
        builder.withValue("id", statistics.getUniqueID());
        builder.withValue("efficiency", statistics.getEfficiency());
        builder.withValue("games", statistics.getGames());
        builder.withValue("goals", statistics.getGoals());
        builder.withValue("sog", statistics.getSog());
        builder.withValue("saves", statistics.getSaves());
        builder.withValue("noc", statistics.getNoc());
        builder.withValue("rank", statistics.getRank());
        builder.withValue("tournament_id", statistics.getTournamentID());
        return builder;
    }

    /**
     * PK row: the same shared columns as the goalkeeper row, with disadvantage in place of sog and
     * saves.
     */
    private ContentProviderOperation.Builder saveStatisticsPK(ContentProviderOperation.Builder builder, StatisticPK statistics) {
        builder.withValue("id", statistics.getUniqueID());
        builder.withValue("efficiency", statistics.getEfficiency());
        builder.withValue("games", statistics.getGames());
        builder.withValue("goals", statistics.getGoals());
        builder.withValue("disadvantage", statistics.getDisadvantage());
        builder.withValue("noc", statistics.getNoc());
        builder.withValue("rank", statistics.getRank());
        builder.withValue("tournament_id", statistics.getTournamentID());
        return builder;
    }

    /**
     * PP row: the same shared columns, with advantage as its only specific count.
     */
    private ContentProviderOperation.Builder saveStatisticsPP(ContentProviderOperation.Builder builder, StatisticPP statistics) {
        builder.withValue("id", statistics.getUniqueID());
        builder.withValue("efficiency", statistics.getEfficiency());
        builder.withValue("games", statistics.getGames());
        builder.withValue("goals", statistics.getGoals());
        builder.withValue("advantage", statistics.getAdvantage());
        builder.withValue("noc", statistics.getNoc());
        builder.withValue("rank", statistics.getRank());
        builder.withValue("tournament_id", statistics.getTournamentID());
        return builder;
    }

    /**
     * SE row: the same shared columns, with shots as its only specific count. It targets the
     * StatisticsSe table URI.
     */
    private ContentProviderOperation.Builder saveStatisticsSE(ContentProviderOperation.Builder builder, StatisticSe statistics) {
        builder.withValue("id", statistics.getUniqueID());
        builder.withValue("efficiency", statistics.getEfficiency());
        builder.withValue("games", statistics.getGames());
        builder.withValue("goals", statistics.getGoals());
        builder.withValue("shots", statistics.getShots());
        builder.withValue("noc", statistics.getNoc());
        builder.withValue("rank", statistics.getRank());
        builder.withValue("tournament_id", statistics.getTournamentID());
        return builder;
    }

    /**
     * PEN row: no efficiency or goals columns. It keeps id, noc, games, rank and tournament_id,
     * and adds the penalty columns below.
     */
    private ContentProviderOperation.Builder saveStatisticsPEN(ContentProviderOperation.Builder builder, StatisticPEN statistics) {
        builder.withValue("id", statistics.getUniqueID());
        builder.withValue("noc", statistics.getNoc());
        builder.withValue("games", statistics.getGames());
        builder.withValue("rank", statistics.getRank());
        builder.withValue("tournament_id", statistics.getTournamentID());

        // The penalty counts and total_min are copied as given; total_min is not derived here from
        // the other columns.
        builder.withValue("two_min", statistics.getTwoMin());
        builder.withValue("five_min", statistics.getFiveMin());
        builder.withValue("ten_min", statistics.getTenMin());
        builder.withValue("gm", statistics.getGm());
        builder.withValue("mp", statistics.getMp());
        builder.withValue("total_min", statistics.getTotalMin());
        return builder;
    }
}
