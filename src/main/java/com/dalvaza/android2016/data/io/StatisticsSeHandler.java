/*
 * Maps a JSON array of per-team shooting statistics onto one insert per entry in the StatisticsSe
 * table. No delete is queued, so rows already stored remain when the batch is applied.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.StatisticSe;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Own {@link JSONSQLHandler} implementation. Defines the reading process of shooting statistics data from the json to
 * the database.
 */
public class StatisticsSeHandler extends JSONSQLHandler {

    /**
     * Initializes a new instance of the {@link StatisticsSeHandler} class.
     */
    public StatisticsSeHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * A null result from Jackson yields an empty batch. Parse errors propagate before any
     * operation is built, and the resolver is not used.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(final String json, @SuppressWarnings("UnusedParameters")
    final ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        List<StatisticSe> statisticsSes = mapper.readValue(json, new TypeReference<ArrayList<StatisticSe>>() {
        });
        if (statisticsSes != null) {
            for (StatisticSe se : statisticsSes) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.StatisticsSe.CONTENT_URI);
                // Each row is keyed by the entry's unique id. The other values, efficiency
                // included, are copied unchanged, so no ratio is computed here.
                builder.withValue("id", se.getUniqueID());

                builder.withValue("efficiency", se.getEfficiency());
                builder.withValue("games", se.getGames());
                builder.withValue("goals", se.getGoals());
                builder.withValue("shots", se.getShots());
                builder.withValue("noc", se.getNoc());
                builder.withValue("rank", se.getRank());
                builder.withValue("tournament_id", se.getTournamentID());
                batch.add(builder.build());
            }
        }
        // Operations follow the order of the JSON array.
        return batch;
    }
}
