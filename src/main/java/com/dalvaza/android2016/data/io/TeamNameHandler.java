/*
 * Converts a JSON array of team names into one insert per entry for the TeamNames table, each row
 * pairing a NOC with its name. Old rows are not deleted here and the resolver is ignored.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.TeamName;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Own {@link JSONSQLHandler} implementation. Defines the reading process of team name data from the json to
 * the database.
 */
public class TeamNameHandler extends JSONSQLHandler {

    /**
     * Initializes a new instance of the {@link TeamNameHandler} class.
     */
    public TeamNameHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(final String json, @SuppressWarnings("UnusedParameters")
    final ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        // A JSON null makes Jackson return null, which leaves the batch empty. Invalid JSON throws
        // before anything is queued.
        List<TeamName> teams = mapper.readValue(json, new TypeReference<ArrayList<TeamName>>() {
        });
        if (teams != null) {
            for (TeamName team : teams) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.TeamNames.CONTENT_URI);
                // Both values are copied as read, so a NOC repeated in the input yields two insert
                // operations.
                builder.withValue("team_noc", team.getNoc());
                builder.withValue("team_name", team.getName());
                batch.add(builder.build());
            }
        }
        return batch;
    }
}
