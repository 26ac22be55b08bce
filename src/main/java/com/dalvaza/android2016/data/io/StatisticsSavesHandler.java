/*
 * Turns a JSON array of team members that carry goalkeeper save figures into one batch of content
 * provider operations. parse reads the array with Jackson and first queues a delete of every saves
 * row. Then, for each member, it queues an insert into the saves table and another into the team
 * members table, so the delete comes before all inserts. getPositionGroup maps each member's
 * position code to the group number stored with that member. The batch is only built here and is
 * returned for the caller to apply.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.TeamMember;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Own {@link JSONSQLHandler} implementation. Defines the reading process of saves statistics data from the json to
 * the database.
 */
public class StatisticsSavesHandler extends JSONSQLHandler {

    /**
     * Position group codes written to member_position_group. Officials (5) is the fallback for any
     * position code that getPositionGroup does not recognise.
     */
    public static final int POSIITON_GROUP_GOALKEEPERS = 0;
    public static final int POSIITON_GROUP_DEFENSE = 1;
    public static final int POSIITON_GROUP_FORWARD = 2;
    public static final int POSIITON_GROUP_OFFICIALS = 5;

    /**
     * Initializes a new instance of the {@link StatisticsSavesHandler} class.
     */
    public StatisticsSavesHandler() {
        // Hands the provider package string to the base class, which defines how it is used.
        super("com.dalvaza.android2016.provider");
    }

    /**
     * Returns an empty batch when Jackson yields null for the input, for example the JSON literal
     * null. Malformed JSON, or fields that don't fit TeamMember, raise the declared Jackson
     * exceptions before anything is queued. The resolver is not read.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(final String json, @SuppressWarnings("UnusedParameters")
    final ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        List<TeamMember> teamMembers = mapper.readValue(json, new TypeReference<ArrayList<TeamMember>>() {
        });
        // For an empty array the delete is still queued, so applying the batch empties the saves
        // table.
        if (teamMembers != null) {
            // first remove all old entries in database
            batch.add(ContentProviderOperation.newDelete(IIHFContract.StatisticsSaves.CONTENT_URI).build());

            for (TeamMember se : teamMembers) {
                // Builds the saves row. It is keyed by the member's unique id, takes games from
                // games played, and carries the member id that also goes into the team members row
                // queued below.
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.StatisticsSaves.CONTENT_URI);
                builder.withValue("id", se.getUniqueID());

                builder.withValue("noc", se.getNoc());
                builder.withValue("games", se.getGamesPlayed());
                builder.withValue("tournament_id", se.getTournamentID());
                builder.withValue("memberId", se.getMemberID());
                builder.withValue("rank", se.getRank());
                batch.add(builder.build());

                // The same builder variable is reused for a second insert, which describes the
                // member in the team members table.
                builder = ContentProviderOperation.newInsert(IIHFContract.TeamMembers.CONTENT_URI);
                builder.withValue("member_id", se.getMemberID());
                // Birthday is converted from epoch milliseconds to seconds, e.g. 90,000 ms becomes
                // 90 s. A null birthday leaves the column out of the insert entirely.
                if (se.getBirthday() != null) {
                    builder.withValue("member_birthday",
                            TimeUnit.MILLISECONDS.toSeconds(se.getBirthday().getTime()));
                }
                builder.withValue("member_captain", se.getCaptain());
                builder.withValue("member_family_name", se.getFamilyName());
                builder.withValue("member_given_name", se.getGivenName());
                builder.withValue("member_height", se.getHeight());
                builder.withValue("member_home_club", se.getHomeClub());
                builder.withValue("member_home_club_country", se.getHomeClubCountry());
                builder.withValue("member_jersey", se.getJerseyNumber());
                builder.withValue("member_nationality", se.getNationality());
                builder.withValue("member_noc", se.getNoc());
                builder.withValue("member_position", se.getPosition());
                // Derived from the raw position code, e.g. "D" gives 1. A null or unknown code
                // gives 5.
                builder.withValue("member_position_group", getPositionGroup(se.getPosition()));
                builder.withValue("member_scoreboard_name", se.getScoreboardName());
                builder.withValue("member_statistics_order", se.getStatisticsOrder());
                builder.withValue("member_statistics", se.getStatistics());
                builder.withValue("member_tournament_id", se.getTournamentID());
                builder.withValue("member_weight", se.getWeight());
                builder.withValue("member_shoots", se.getShoots());
                builder.withValue("member_img", se.getImageUrl());
                builder.withValue("MEMBER_IMG_SMALL_URL", se.getSmallImageUrl());
                builder.withValue("member_facebook_id", se.getFacebookId());
                builder.withValue("member_instagram_id", se.getInstagramId());
                builder.withValue("member_twitter_id", se.getTwitterId());

                // statistics
                builder.withValue("gamesPlayed", se.getGamesPlayed());
                // This rank goes into the member row as well as the saves row above.
                builder.withValue("rank", se.getRank());
                builder.withValue("rankStatGoals", se.getRankStatGoals());
                builder.withValue("rankStatPoints", se.getRankStatPoints());
                builder.withValue("rankStatGP", se.getRankStatGP());
                builder.withValue("rankGoals", se.getRankGoals());
                builder.withValue("rankPoints", se.getRankPoints());
                builder.withValue("plus_minus", se.getPlusMinus());

                // Goalkeeper and skater counters are copied straight from the bean; no value is
                // computed here.
                builder.withValue("games_dressed", se.getGamesDressed());
                builder.withValue("svs", se.getSvs());
                builder.withValue("sog", se.getSog());
                builder.withValue("ga", se.getGa());
                builder.withValue("ppga", se.getPpga());
                builder.withValue("shga", se.getShga());
                builder.withValue("defRank", se.getDefRank());
                builder.withValue("faceoffRank", se.getFaceoffRank());
                builder.withValue("faceoffPerc", se.getFaceoffPerc());
                builder.withValue("faceoffWin", se.getFaceoffWin());
                builder.withValue("faceoffLost", se.getFaceoffLost());
                builder.withValue("faceoffNet", se.getFaceoffNet());
                builder.withValue("plusMinusRank", se.getPlusMinusRank());
                builder.withValue("plus", se.getPlus());
                builder.withValue("minus", se.getMinus());
                builder.withValue("penTwo", se.getPenTwo());
                builder.withValue("penFive", se.getPenFive());
                builder.withValue("penTen", se.getPenTen());
                builder.withValue("penGameMisconduct", se.getPenGameMisconduct());
                builder.withValue("penMatchPenalty", se.getPenMatchPenalty());
                builder.withValue("pimAvg", se.getPimAvg());
                builder.withValue("penRank", se.getPenRank());
                builder.withValue("assists", se.getAssists());
                builder.withValue("assistRank", se.getAssistRank());
                builder.withValue("birthCountry", se.getBirthCountry());

                // Each member yields one insert for each of the two tables, so n members give 2n +
                // 1 operations including the leading delete.
                batch.add(builder.build());
            }
        }

        return batch;
    }

    /**
     * Uses an exact, case-sensitive comparison: "F" gives 2, "D" gives 1, "GK" gives 0, and
     * anything else gives 5. Null also gives 5, because equals is called on the literal rather
     * than on position.
     */
    private int getPositionGroup(final String position) {
        if ("F".equals(position)) {
            return POSIITON_GROUP_FORWARD;
        }
        if ("D".equals(position)) {
            return POSIITON_GROUP_DEFENSE;
        }
        if ("GK".equals(position)) {
            return POSIITON_GROUP_GOALKEEPERS;
        }
        return POSIITON_GROUP_OFFICIALS;
    }

}
