/*
 * Converts a JSON array of teams into one insert per team for the Teams table. Each row carries
 * the team's NOC and tournament id together with its notification flags, jersey data and cheer
 * counts. Nothing is deleted first and the resolver is ignored; the caller applies the returned
 * batch.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.Team;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Own {@link JSONSQLHandler} implementation. Defines the reading process of team data from the json to
 * the database.
 */
public class TeamHandler extends JSONSQLHandler {

    /**
     * Initializes a new instance of the {@link TeamHandler} class.
     */
    public TeamHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(final String json, @SuppressWarnings("UnusedParameters")
    final ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        // Jackson returns null for a JSON null, which gives an empty batch; an empty array gives
        // one too.
        List<Team> teams = mapper.readValue(json, new TypeReference<ArrayList<Team>>() {
        });
        if (teams != null) {
            for (Team team : teams) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.Teams.CONTENT_URI);
                builder.withValue("team_noc", team.getNoc());
                builder.withValue("team_tournament_id", team.getTournamentID());
                // Per-team notification settings are copied as read: a main flag, four event-type
                // flags and a local flag.
                builder.withValue("team_notification", team.getNotification());
                builder.withValue("team_notification_is_goal", team.getNotifGoal());
                builder.withValue("team_notification_is_penalty", team.getNotifPenalty());
                builder.withValue("team_notification_is_period", team.getNotifPeriod());
                builder.withValue("team_notification_is_game", team.getNotifGame());
                builder.withValue("team_notification_local", team.getNotifLocal());
                // The bean's away jersey is stored in the guest jersey column.
                builder.withValue("team_home_jersey", team.getHomeJersey());
                builder.withValue("team_guest_jersey", team.getAwayJersey());
                // The total cheer count and the user's own cheer count are copied unchanged.
                builder.withValue("team_cheers_count", team.getCheersCount());
                builder.withValue("team_user_cheer_count", team.getUserCheer());
                batch.add(builder.build());
            }
        }
        return batch;
    }
}
