/*
 * Converts a JSON array of lineup entries into insert operations for the lineups table. Each entry
 * describes one slot, identified by line number and line position, and carries the home player and
 * the guest player side by side. As a result, a single row holds both opposing players for that
 * slot.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.Lineup;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LineupHandler extends JSONSQLHandler {

    public LineupHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver)
            throws JsonParseException, JsonMappingException, IOException {
        final ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

        ObjectMapper objectMapper = new ObjectMapper();

        // Jackson parse or mapping failures propagate to parseAndApply and surface as
        // HandlerException.
        List<Lineup> result = objectMapper.readValue(json,
                new TypeReference<ArrayList<Lineup>>() {
                });

        // A JSON null yields an empty batch.
        if (result != null) {
            for (Lineup lineup : result) {

                final ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.Lineups.CONTENT_URI);

                // The first five columns identify the slot: the unique id, the tournament, and the
                // game, followed by the line number and position within that game.
                builder.withValue("lineup_unique_id", lineup.getUniqueID());
                builder.withValue("lineup_tournament_id", lineup.getTournamentID());
                builder.withValue("lineup_game_number", lineup.getGameNumber());
                builder.withValue("lineup_line_number", lineup.getLineNumber());
                builder.withValue("lineup_line_position", lineup.getLinePosition());
                // Home and guest columns form parallel sets of five attributes in the same order:
                // image url, small image url, member id, name and number. A column added for one
                // side therefore leaves rows asymmetric unless the other side gets the matching
                // column.
                builder.withValue("lineup_home_player_image_url", lineup.getHomePlayerImageUrl());
                builder.withValue("lineup_home_player_small_image_url", lineup.getHomePlayerSmallImageUrl());
                builder.withValue("lineup_home_player_member_id", lineup.getHomePlayerMemberId());
                builder.withValue("lineup_home_player_name", lineup.getHomePlayerName());
                builder.withValue("lineup_home_player_number", lineup.getHomePlayerNumber());
                builder.withValue("lineup_guest_player_image_url", lineup.getGuestPlayerImageUrl());
                builder.withValue("lineup_guest_player_small_image_url", lineup.getGuestPlayerSmallImageUrl());
                builder.withValue("lineup_guest_player_member_id", lineup.getGuestPlayerMemberId());
                builder.withValue("lineup_guest_player_name", lineup.getGuestPlayerName());
                builder.withValue("lineup_guest_player_number", lineup.getGuestPlayerNumber());

                batch.add(builder.build());
            }
        }

        return batch;
    }

}
