/*
 * Converts a JSON array of podcasts into a batch that first deletes every stored podcast and then
 * inserts one row per non-null entry. Jackson maps the array to PodcastResponse beans, and each
 * bean's ten fields are copied into Podcast columns. The list is returned without being applied,
 * so the delete and inserts take effect only when a caller runs them in order.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.response.podcast.PodcastResponse;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides a handler for parsing a list of "podcasts".
 */
public class PodcastHandler extends JSONSQLHandler {

    public PodcastHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String jsonString, ContentResolver contentResolver) throws IOException {
        final ArrayList<ContentProviderOperation> batchOperations = new ArrayList<>();

        // Parse and mapping errors are IOException subclasses and propagate before anything is
        // queued, so bad input yields no delete.
        final List<PodcastResponse> podcastResponses = new ObjectMapper().readValue(jsonString,
                new TypeReference<ArrayList<PodcastResponse>>() {
                });

        //delete previous data
        batchOperations.add(ContentProviderOperation.newDelete(IIHFContract.Podcast.CONTENT_URI).build());

        // A JSON null body gives a null list and an empty array gives an empty one; either way the
        // batch only clears the table.
        if (podcastResponses != null) {
            for (PodcastResponse item : podcastResponses) {
                if (item != null) {
                    ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newInsert(IIHFContract.Podcast.CONTENT_URI);

                    // These column names match those PodcastQuery projects, so rows written here
                    // can be read back with its indices.
                    builder.withValue("id", item.getId());
                    builder.withValue("vendor_id", item.getVendorId());
                    builder.withValue("title", item.getTitle());
                    builder.withValue("url", item.getUrl());
                    builder.withValue("image_url", item.getImageUrl());
                    builder.withValue("duration_label", item.getDurationLabel());
                    builder.withValue("duration", item.getDuration());
                    builder.withValue("game_number", item.getGameNumber());
                    builder.withValue("tournament_id", item.getTournamentId());
                    builder.withValue("published_at", item.getPublishedAt());

                    batchOperations.add(builder.build());
                }
            }

        }

        return batchOperations;
    }
}
