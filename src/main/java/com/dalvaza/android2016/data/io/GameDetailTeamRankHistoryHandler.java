/*
 * Turns a JSON array of team rank history entries into one insert per entry for the game-detail
 * team rank history table, keeping array order. Each row copies nine public fields of its entry
 * directly, with no conversion. A JSON null gives an empty batch, null elements are skipped, and
 * malformed JSON throws before anything is built. The batch is returned for the caller to apply.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.TeamRankHistory;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GameDetailTeamRankHistoryHandler extends JSONSQLHandler {

    public GameDetailTeamRankHistoryHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        ObjectMapper mapper = new ObjectMapper();
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();

        // The list is deserialised as ArrayList<TeamRankHistory> through a TypeReference so that
        // Jackson knows the element type. An empty array gives an empty batch.
        List<TeamRankHistory> teamRankHistoryList = mapper.readValue(json, new TypeReference<ArrayList<TeamRankHistory>>() {});
        if (teamRankHistoryList != null) {
            for (TeamRankHistory item : teamRankHistoryList) {
                if (item != null) {
                    ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newInsert(IIHFContract.GameDetailTeamRankHistory.CONTENT_URI);
                    builder.withValue("tournament_id", item.tournamentId);
                    builder.withValue("referenced_tournament_id", item.referencedTournamentId);
                    builder.withValue("referenced_game_number", item.referencedGameNumber);
                    builder.withValue("long_name", item.longName);
                    builder.withValue("short_name", item.shortName);
                    builder.withValue("category", item.category);
                    builder.withValue("season_year", item.seasonYear);
                    builder.withValue("home_team_rank", item.homeTeamRank);
                    builder.withValue("guest_team_rank", item.guestTeamRank);

                    // Only inserts are built here; whether a repeated entry replaces or duplicates
                    // an existing row is left to the provider.
                    batch.add(builder.build());
                }
            }
        }

        return batch;
    }
}
