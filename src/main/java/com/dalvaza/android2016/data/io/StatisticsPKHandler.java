/*
 * Converts a JSON array of penalty killing statistics into inserts for their table, one per entry,
 * in input order. There is no delete and no team member write, so the operation count always
 * equals the entry count.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.StatisticPK;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StatisticsPKHandler extends JSONSQLHandler {


    /**
     * Hands JSONSQLHandler the same provider string as the other handlers.
     */
    public StatisticsPKHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * A JSON null or an empty array gives an empty list; malformed JSON throws a Jackson exception
     * instead of returning.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();
        // The TypeReference has Jackson produce StatisticPK elements rather than maps.
        List<StatisticPK> statisticsPK = (List<StatisticPK>) mapper.readValue(
                json, new TypeReference<ArrayList<StatisticPK>>() {
                });

        if (statisticsPK != null) {

            for (StatisticPK statisticPK : statisticsPK) {

                // Each entry becomes a single insert; three entries give three operations.
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.StatisticsPK.CONTENT_URI);
                builder.withValue("id",statisticPK.getUniqueID());
                // efficiency, goals and disadvantage are stored as parsed; no ratio is worked out
                // here.
                builder.withValue("efficiency",statisticPK.getEfficiency());
                builder.withValue("games",statisticPK.getGames());
                builder.withValue("goals",statisticPK.getGoals());
                builder.withValue("disadvantage",statisticPK.getDisadvantage());
                builder.withValue("noc",statisticPK.getNoc());
                builder.withValue("rank",statisticPK.getRank());
                builder.withValue("tournament_id",statisticPK.getTournamentID());
                operations.add(builder.build());

            }

        }

        // Returned unapplied; the caller decides when the batch runs.
        return operations;

    }

}
