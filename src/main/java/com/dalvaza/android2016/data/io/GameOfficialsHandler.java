/*
 * Turns a JSON array of game official records into a batch of insert operations for the game
 * officials table. The inherited parseAndApply calls parse and then applies the returned batch
 * under the authority given to the base constructor. Nothing is written to the database here; the
 * caller only receives the list of operations.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.GameOfficialsData;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GameOfficialsHandler extends JSONSQLHandler {

    public GameOfficialsHandler() {
        // applyBatch sends every operation to this one authority, so the string must match the
        // provider that serves IIHFContract.GameOfficials.CONTENT_URI.
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver)
            throws JsonParseException, JsonMappingException, IOException {
        final ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

        ObjectMapper objectMapper = new ObjectMapper();

        // Jackson maps the whole string as a list in one step; malformed or unmappable input
        // throws JsonParseException or JsonMappingException, which parseAndApply wraps in
        // HandlerException.
        List<GameOfficialsData> data = objectMapper.readValue(json,
                new TypeReference<ArrayList<GameOfficialsData>>() {
                });

        // A JSON literal null makes readValue return null, and then an empty batch is returned.
        if (data != null) {
            for (GameOfficialsData officialData : data) {
                // Null array elements are skipped, so an array of three entries with one null
                // produces two inserts.
                if (officialData != null) {

                    final ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newInsert(IIHFContract.GameOfficials.CONTENT_URI);

                    // Rows are only inserted; this handler neither deletes nor updates existing
                    // rows, so parsing the same payload twice adds the same records again unless
                    // the provider handles conflicts.
                    builder.withValue("game_tournament_id", officialData.tournamentId);
                    builder.withValue("game_number", officialData.gameNumber);
                    builder.withValue("official_speed", officialData.officialSpeed);
                    builder.withValue("official_distance", officialData.officialDistance);
                    builder.withValue("official_image_url", officialData.officialImageUrl);
                    builder.withValue("game_official_family_name", officialData.officialFamilyName);
                    builder.withValue("game_official_given_name", officialData.officialGivenName);
                    builder.withValue("game_official_nationality", officialData.officialNationality);
                    builder.withValue("game_official_position", officialData.officialPosition);

                    batch.add(builder.build());
                }
            }
        }

        return batch;
    }
}
