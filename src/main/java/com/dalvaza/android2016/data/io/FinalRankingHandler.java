/*
 * Replaces all FinalRankings rows with the entries of a JSON array: one delete of the whole table,
 * then one insert per ranking. The batch is only built here and returned. JSON errors propagate as
 * the declared exceptions before any operation is queued.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.FinalRanking;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FinalRankingHandler extends JSONSQLHandler {

	public FinalRankingHandler() {
		super("com.dalvaza.android2016.provider");
	}

	@Override
	public ArrayList<ContentProviderOperation> parse(String body, ContentResolver resolver)
			throws JsonParseException, JsonMappingException, IOException {

        final ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
        final ObjectMapper mapper = new ObjectMapper();
        final List<FinalRanking> finalRankings;


        // Parsing runs before the delete is added, so bad JSON throws and no batch is returned.
        finalRankings = mapper.readValue(body, new TypeReference<ArrayList<FinalRanking>>() {});


        // The delete is queued even when the array is empty or null, so such a response leaves the
        // table empty.
        batch.add(ContentProviderOperation.newDelete(IIHFContract.FinalRankings.CONTENT_URI).build());
        if (finalRankings != null) {


            ContentProviderOperation.Builder builder;

            for (final FinalRanking finalRanking : finalRankings) {

                builder = ContentProviderOperation.newInsert(IIHFContract.FinalRankings.CONTENT_URI);
                // unique_id comes from the response, not from the provider's _id column.
                builder.withValue("unique_id", finalRanking.getUniqueID());
                builder.withValue("final_ranking_position", finalRanking.getPosition());
                builder.withValue("final_ranking_tournament_id", finalRanking.getTournamentID());
                builder.withValue("final_ranking_noc", finalRanking.getNoc());

                batch.add(builder.build());
            }
        }

        return batch;
	}
}
