/*
 * Maps a JSON array of past games into insert operations for the historical games table, one row
 * per array element. Date, teams, scores, phase and tournament descriptors are copied field by
 * field. The class is used through the inherited parseAndApply, which supplies the resolver and
 * applies the returned batch.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.HistoricalGamesData;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HistoricalGamesHandler extends JSONSQLHandler {

    public HistoricalGamesHandler() {
        // This is the same authority the other handlers pass, so all of their batches are applied
        // through one provider.
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver)
            throws JsonParseException, JsonMappingException, IOException {
        final ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

        ObjectMapper objectMapper = new ObjectMapper();

        // Input that is not an array, or that Jackson cannot map to HistoricalGamesData, raises an
        // exception that parseAndApply reports as HandlerException.
        List<HistoricalGamesData> data = objectMapper.readValue(json,
                new TypeReference<ArrayList<HistoricalGamesData>>() {
                });

        // A JSON null yields an empty batch instead of a failure.
        if (data != null) {
            for (HistoricalGamesData historicalGamesData : data) {
                final ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.HistoricalGames.CONTENT_URI);

                builder.withValue("datetime", historicalGamesData.getDatetime());
                builder.withValue("game_number", historicalGamesData.getGameNumber());
                builder.withValue("game_phase", historicalGamesData.getGamePhase());
                // Column names differ from the getter names here: the group value goes to
                // tournament_group, and the guest and home NOC values fill guest_team and
                // home_team.
                builder.withValue("tournament_group", historicalGamesData.getGroup());
                builder.withValue("guest_team", historicalGamesData.getGuestNoc());
                builder.withValue("guest_team_score", historicalGamesData.getGuestTeamScore());
                builder.withValue("home_team", historicalGamesData.getHomeNoc());
                builder.withValue("home_team_score", historicalGamesData.getHomeTeamScore());
                builder.withValue("tournament_category", historicalGamesData.getTournamentCategory());
                builder.withValue("tournament_id", historicalGamesData.getTournamentId());
                builder.withValue("tournament_long_name", historicalGamesData.getTournamentLongName());
                builder.withValue("tournament_phase", historicalGamesData.getTournamentPhase());
                builder.withValue("tournament_short_name", historicalGamesData.getTournamentShortName());
                // unique_id is taken from the payload as given; the batch is not checked for
                // duplicate ids before insertion.
                builder.withValue("unique_id", historicalGamesData.getUniqueId());
                builder.withValue("year", historicalGamesData.getYear());

                batch.add(builder.build());
            }
        }

        return batch;
    }
}
