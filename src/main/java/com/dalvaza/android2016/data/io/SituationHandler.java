/*
 * Turns a JSON array of situations for one game into provider operations: a delete of that game's
 * stored situations, then one insert per situation. The delete is placed first so that applying
 * the batch in order replaces the game's rows instead of piling duplicates on top of them.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.Situation;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SituationHandler extends JSONSQLHandler {

    public SituationHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * The mapper's JSON exceptions are subclasses of IOException, so this clause covers them. A
     * JSON null or an empty array yields an empty batch.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver)
            throws IOException {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();
        List<Situation> situations = mapper.readValue(json,
                new TypeReference<ArrayList<Situation>>() { });

        // remove the existing situations of this game
        if (situations != null && situations.size() > 0) {
            // The game to clear comes only from the first entry's tournament id and game number,
            // so every entry is expected to belong to that game.
            Situation situation = situations.get(0);
            batch.add(ContentProviderOperation.newDelete(IIHFContract.Situations.
                            buildGameSituationsUri(String.valueOf(situation.getTournamentID()),
                                    String.valueOf(situation.getGameNumber()))
                    ).build()
            );
        }

        // This is a separate null check because the delete block above does nothing for an empty
        // list, while this loop still needs to handle the non-null case.
        if (situations != null) {
            for (Situation situation : situations) {
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(
                        IIHFContract.Situations.CONTENT_URI);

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

                batch.add(builder.build());
            }
        }
        return batch;
    }
}
