/*
 * Parses a single JSON object, which holds a member id and a list of tournament records, into
 * insert operations for the historical table. One row is built per record. The member id comes
 * from the enclosing object and is copied into every row, which ties each record to that member.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.HistoricalData;
import com.dalvaza.android2016.data.bean.legacy.Record;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;

public class HistoricalDataHandler extends JSONSQLHandler {

    public HistoricalDataHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver)
            throws JsonParseException, JsonMappingException, IOException {
        final ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

        ObjectMapper objectMapper = new ObjectMapper();

        // Unlike the other handlers, the top level here is one object rather than an array, so an
        // array payload fails with JsonMappingException.
        HistoricalData historicalData = objectMapper.readValue(json,
                new TypeReference<HistoricalData>() {
                });


        // A null document and a missing or null record list both produce an empty batch.
        if (historicalData != null && historicalData.getRecords() != null) {

            for (Record record : historicalData.getRecords()) {
                final ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.Historical.CONTENT_URI);

                // Every row gets the same member id; for example, a document with member id 42 and
                // three records yields three inserts that each have member_id 42.
                builder.withValue("member_id", historicalData.getMemberID());
                builder.withValue("category", record.getTournamentCategory());
                builder.withValue("tour_id", record.getTournamentId());
                builder.withValue("name_long", record.getTournamentLongName());
                builder.withValue("name_short", record.getTournamentShortName());
                builder.withValue("statistics", record.getStatistics());
                builder.withValue("year", record.getYear());
                builder.withValue("gamesPlayed", record.getGamesPlayed());
                builder.withValue("plus_minus", record.getPlusMinus());

                batch.add(builder.build());
            }
        }

        return batch;
    }
}
