/*
 * Turns a JSON array of power-play statistic records into a list of ContentProviderOperation
 * inserts for the StatisticsPP content URI. Jackson maps the text onto StatisticPP beans, and
 * every bean becomes one insert whose columns are copied from its getters. The list is only built
 * here, not applied. Unlike the team-member statistics handlers, no delete of older rows is queued
 * ahead of the inserts.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.StatisticPP;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StatisticsPPHandler extends JSONSQLHandler {

    public StatisticsPPHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>();

        ObjectMapper objectMapper = new ObjectMapper();
        List<StatisticPP> statisticPPs = null;
        // A JSON null makes readValue return null, and the method then returns an empty list.
        // Malformed text throws before any operation is built.
        statisticPPs = objectMapper.readValue(json, new TypeReference<ArrayList<StatisticPP>>() {
        });

        if (statisticPPs != null) {
            for (StatisticPP pp : statisticPPs) {
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(IIHFContract.StatisticsPP.CONTENT_URI);
                builder.withValue("id", pp.getUniqueID());

                builder.withValue("efficiency", pp.getEfficiency());
                builder.withValue("games", pp.getGames());
                builder.withValue("goals", pp.getGoals());
                builder.withValue("advantage", pp.getAdvantage());
                builder.withValue("noc", pp.getNoc());
                builder.withValue("rank", pp.getRank());
                builder.withValue("tournament_id", pp.getTournamentID());
                contentProviderOperations.add(builder.build());
            }
        }

        return contentProviderOperations;
    }

}
