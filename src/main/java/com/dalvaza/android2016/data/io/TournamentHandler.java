/*
 * Turns a JSON array of tournaments into a batch of content provider operations that replaces the
 * whole tournaments table. Jackson maps the text into Tournament beans. parse then queues one
 * delete of every row at the tournaments URI, followed by one insert per bean that copies each
 * getter into its matching column. The batch is only built and returned here, and the caller
 * applies it, so the delete and the inserts run in list order.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.Tournament;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TournamentHandler extends JSONSQLHandler {

    /**
     * The authority string handed to the base class is the same one GuessingService passes to
     * applyBatch.
     */
    public TournamentHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String data, ContentResolver resolver)
            throws JsonParseException, JsonMappingException, IOException {

        ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

        ObjectMapper mapper = new ObjectMapper();
        // Jackson's readValue throws on malformed JSON or on a shape that does not fit a list of
        // Tournament, so no operations are built in that case.
        List<Tournament> tournaments = mapper.readValue(data,
                new TypeReference<ArrayList<Tournament>>() {
                });

        // The delete comes first so that the inserts after it refill an emptied table; with an
        // empty or null list the batch holds only this delete, and applying it clears the table.
        batch.add(ContentProviderOperation.newDelete(
                IIHFContract.Tournaments.CONTENT_URI).build());

        if (tournaments != null) {
            for (Tournament tournament : tournaments) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.Tournaments.CONTENT_URI);
                builder.withValue("tournament_id",
                        tournament.getTournamentID());
                builder.withValue("tournament_name",
                        tournament.getName());
                builder.withValue("tournament_short_name",
                        tournament.getShortName());
                builder.withValue("tournament_long_name",
                        tournament.getLongName());
                builder.withValue("tournament_desc",
                        tournament.getTournamentDescription());
                builder.withValue("tournament_category_id",
                        tournament.getCategory());
                builder.withValue("tournament_category_name",
                        tournament.getCategoryName());
                // Dates are stored as whole epoch seconds, and toSeconds truncates, so 90,500 ms
                // becomes 90. Both the start date and the end date are dereferenced, so each
                // tournament must carry them.
                builder.withValue("tournament_start",
                        TimeUnit.MILLISECONDS.toSeconds(tournament.getStartDate().getTime()));
                builder.withValue("tournament_end",
                        TimeUnit.MILLISECONDS.toSeconds(tournament.getEndDate().getTime()));
                builder.withValue("tournament_game_phases",
                        tournament.getGamePhases());
                builder.withValue("tournament_icerink",
                        tournament.getIcerink());
                builder.withValue("tournament_logo",
                        tournament.getLogoUrl());
                builder.withValue("tournament_feat_logo",
                        tournament.getFeaturedImageUrl());
                builder.withValue("tournament_feat",
                        tournament.getFeatured());
                builder.withValue("tournament_feat_pos",
                        tournament.getFeaturedPosition());
                builder.withValue("tournament_sort",
                        tournament.getSort());
                builder.withValue("tournament_type",
                        tournament.getType());
                builder.withValue("tournament_venues",
                        tournament.getVenues());
                builder.withValue("tournament_version_required",
                        tournament.getVersionRequired());
                builder.withValue("tournament_graphic_theme",
                        tournament.getGraphicThemePrefix());

                batch.add(builder.build());
            }
        }

        return batch;
    }

}
