/*
 * Turns a JSON array of extended situations for one game into provider operations. A delete of the
 * game's stored situations comes first, followed by one insert per situation, including its x and
 * y values. Because the delete is placed ahead of the inserts in the batch, applying the batch in
 * order replaces the game's situations rather than adding to them.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.SituationExtended;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SituationExtendedHandler extends JSONSQLHandler {

    public SituationExtendedHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * Malformed JSON throws from the mapper. A JSON null gives an empty batch, and an empty array
     * gives an empty batch too, so no delete is queued for it.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver)
            throws JsonParseException, JsonMappingException, IOException {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();
        List<SituationExtended> situations = mapper.readValue(json,
                new TypeReference<ArrayList<SituationExtended>>() { });

        // remove the existing situations of this game
        if (situations != null && situations.size() > 0) {
            // The first element alone decides which game's rows are deleted. The situations in the
            // array are therefore expected to share one tournament id and game number.
            SituationExtended situation = situations.get(0);
            batch.add(ContentProviderOperation.newDelete(IIHFContract.SituationsExtended.
                    buildGameSituationsUri(String.valueOf(situation.getTournamentID()),
                            String.valueOf(situation.getGameNumber()))
                    ).build()
            );
        }

        // The null check is repeated because the delete block above is skipped for both null and
        // empty lists. For an empty list this loop simply adds nothing.
        if (situations != null) {
            for (SituationExtended situation : situations) {
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(
                        IIHFContract.SituationsExtended.CONTENT_URI);

                builder.withValue("situation_id", situation.getUniqueID());
                builder.withValue("situation_noc", situation.getNoc());
                builder.withValue("situation_game_number", situation.getGameNumber());
                builder.withValue("situation_player_name", situation.getPlayerName());
                builder.withValue("situation_jersey", situation.getJerseyNumber());
                builder.withValue("situation_type", situation.getType());
                builder.withValue("situation_action_1", situation.getActionCode1());
                builder.withValue("situation_action_2", situation.getActionCode2());
                builder.withValue("situation_action_3", situation.getActionCode3());
                builder.withValue("situation_time", situation.getTime());
                builder.withValue("situation_tournament_id", situation.getTournamentID());
                builder.withValue("situation_period", situation.getPeriod());
                // The x and y values are the only columns this handler writes beyond those written
                // by the plain situation handler.
                builder.withValue("situation_x", situation.getX());
                builder.withValue("situation_y", situation.getY());

                batch.add(builder.build());
            }
        }
        return batch;
    }
}
