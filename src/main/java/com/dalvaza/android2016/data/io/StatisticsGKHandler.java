/*
 * Turns a JSON array of goalkeeper statistics into inserts for the goalkeeper statistics table,
 * one per entry, in input order. Unlike the member-based handlers, it adds no delete and writes no
 * team member rows, so each call only appends insert operations.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.StatisticGK;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StatisticsGKHandler extends JSONSQLHandler {


    /**
     * Passes JSONSQLHandler the provider string shared by the handlers here.
     */
    public StatisticsGKHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * n entries give exactly n insert operations; for example, four goalkeepers give four.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();
        // A JSON null leaves this null and an empty array leaves it empty; both end in an empty
        // list. Malformed input throws a Jackson exception instead.
        List<StatisticGK> statisticsGK = (List<StatisticGK>) mapper.readValue(
                json, new TypeReference<ArrayList<StatisticGK>>() {
                });

        if (statisticsGK != null) {

            for (StatisticGK statisticGK : statisticsGK) {

                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.StatisticsGK.CONTENT_URI);
                // The id comes from the parsed entry's unique id, so the provider receives it
                // rather than generating one here.
                builder.withValue("id",statisticGK.getUniqueID());
                // efficiency, saves and sog are copied as parsed; nothing is computed from them
                // here.
                builder.withValue("efficiency",statisticGK.getEfficiency());
                builder.withValue("games",statisticGK.getGames());
                builder.withValue("goals",statisticGK.getGoals());
                builder.withValue("sog",statisticGK.getSog());
                builder.withValue("saves",statisticGK.getSaves());
                builder.withValue("noc",statisticGK.getNoc());
                builder.withValue("rank",statisticGK.getRank());
                builder.withValue("tournament_id",statisticGK.getTournamentID());
                operations.add(builder.build());

            }

        }

        // Operations are only built here; nothing is applied to the provider by this method.
        return operations;

    }

}
