/*
 * Converts a JSON array of penalty statistics into insert operations for the penalty statistics
 * table, one per entry, in the order Jackson returns them. It issues no delete and writes no team
 * member rows, so the returned list holds inserts only and its size equals the number of entries.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.StatisticPEN;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StatisticsPENHandler extends JSONSQLHandler {


    /**
     * Gives JSONSQLHandler the provider string every handler here passes.
     */
    public StatisticsPENHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * Returns an empty list for a JSON null or an empty array. Input that cannot be mapped to
     * StatisticPEN throws before any operation is built.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();
        // The TypeReference makes Jackson build StatisticPEN elements; the cast only narrows
        // ArrayList to List.
        List<StatisticPEN> statisticsPEN = (List<StatisticPEN>) mapper.readValue(
                json, new TypeReference<ArrayList<StatisticPEN>>() {
                });

        if (statisticsPEN != null) {

            for (StatisticPEN statisticPEN : statisticsPEN) {

                // One insert per entry; five entries give five operations.
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.StatisticsPEN.CONTENT_URI);
                builder.withValue("id",statisticPEN.getUniqueID());
                builder.withValue("noc",statisticPEN.getNoc());
                builder.withValue("games",statisticPEN.getGames());
                builder.withValue("rank",statisticPEN.getRank());
                builder.withValue("tournament_id",statisticPEN.getTournamentID());
                // The two, five and ten minute counts are copied as parsed.
                builder.withValue("two_min",statisticPEN.getTwoMin());
                builder.withValue("five_min",statisticPEN.getFiveMin());
                builder.withValue("ten_min",statisticPEN.getTenMin());
                builder.withValue("gm",statisticPEN.getGm());
                builder.withValue("mp",statisticPEN.getMp());
                // total_min is taken from the entry as parsed, not summed here from the columns
                // above.
                builder.withValue("total_min",statisticPEN.getTotalMin());
                operations.add(builder.build());

            }

        }

        // Only builds the batch; applying it is left to the caller.
        return operations;

    }

}
