/*
 * Converts a JSON array of team standings into one insert per entry for the TeamStandings table.
 * Each row carries a team's NOC, tournament, phase and group, plus its games, goals, overtime
 * results, points and rank. These are copied from the bean without calculation. No delete is
 * queued and the resolver is not read.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.TeamStanding;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Own {@link JSONSQLHandler} implementation. Defines the reading process of team standing data from the json to
 * the database.
 */
public class TeamStandingHandler extends JSONSQLHandler {

    /**
     * Initializes a new instance of the {@link TeamStandingHandler} class.
     */
    public TeamStandingHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(final String json, @SuppressWarnings("UnusedParameters")
    final ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        // A null from Jackson, as for a JSON null, leaves the batch empty. The declared exceptions
        // come from malformed or mismatched JSON.
        List<TeamStanding> teamStandings = mapper.readValue(json, new TypeReference<ArrayList<TeamStanding>>() {
        });
        if (teamStandings != null) {
            for (TeamStanding standing : teamStandings) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.TeamStandings.CONTENT_URI);
                builder.withValue("standings_games_lost", standing.getGamesLost());
                builder.withValue("standings_games_played", standing.getGamesPlayed());
                builder.withValue("standings_games_won", standing.getGamesWon());
                // gdf is copied as delivered, not derived here from goals for and against.
                builder.withValue("standings_gdf", standing.getGdf());
                builder.withValue("standings_goals_against", standing.getGoalsAgainst());
                builder.withValue("standings_goals_for", standing.getGoalsFor());
                builder.withValue("standings_group", standing.getGroup());
                builder.withValue("standings_noc", standing.getNoc());
                // Overtime losses and wins are stored in their own columns, next to plain games
                // won and lost.
                builder.withValue("standings_otl", standing.getOtl());
                builder.withValue("standings_otw", standing.getOtw());
                builder.withValue("standings_phase", standing.getPhase());
                builder.withValue("standings_points", standing.getPoints());
                builder.withValue("standings_rank", standing.getRank());
                // Group, phase and tournament id are stored with each row, although
                // TeamStandingsQuery reads only phase.
                builder.withValue("standings_tournament_id", standing.getTournamentID());
                batch.add(builder.build());
            }
        }
        return batch;
    }
}
