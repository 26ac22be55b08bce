/*
 * Turns a JSON array of team members into a batch of content provider operations for the caller to
 * apply. parse reads the array with Jackson. It then emits one delete that clears the defense
 * statistics table, followed by two inserts per member: one into that table and one into the team
 * members table. The delete must stay first so that, applied in list order, it removes only old
 * rows and not the ones inserted after it. getPositionGroup turns each member's position code into
 * the numeric group stored on the member row.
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

public class StatisticsDefenseHandler extends JSONSQLHandler {

    /**
     * Group codes written to member_position_group. getPositionGroup returns only these four
     * values, so 3 and 4 never come from this class.
     */
    public static final int POSIITON_GROUP_GOALKEEPERS = 0;
    public static final int POSIITON_GROUP_DEFENSE = 1;
    public static final int POSIITON_GROUP_FORWARD = 2;
    public static final int POSIITON_GROUP_OFFICIALS = 5;

    /**
     * Passes the provider string to JSONSQLHandler, as each handler shown here does.
     */
    public StatisticsDefenseHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * Returns 1 + 2n operations for n parsed members (for example, 7 for three members), or an
     * empty list when the JSON is the literal null. Malformed JSON, or JSON that does not fit
     * TeamMember, throws before any operation is built, so a failed parse never yields a partial
     * batch.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();
        // The TypeReference keeps the element type at runtime so Jackson builds TeamMember objects
        // rather than maps. The cast only narrows ArrayList to List.
        List<TeamMember> teamMembers = (List<TeamMember>) mapper.readValue(
                json, new TypeReference<ArrayList<TeamMember>>() {
                });

        // readValue gives null only for a JSON null. An empty array gives an empty list, which
        // still passes here and produces a lone delete that empties the table.
        if (teamMembers != null) {

            // No selection is given, so every row behind the defense statistics URI is removed,
            // and the table afterwards holds only what this payload inserts.
            operations.add(ContentProviderOperation.newDelete(IIHFContract.StatisticsDefense.CONTENT_URI).build());

            for (TeamMember teamMember : teamMembers) {

                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.StatisticsDefense.CONTENT_URI);
                builder.withValue("id",teamMember.getUniqueID());
                builder.withValue("noc",teamMember.getNoc());
                builder.withValue("games",teamMember.getGamesPlayed());
                builder.withValue("tournament_id",teamMember.getTournamentID());
                // memberId ties this row to the member_id column of the team member row below,
                // which receives the same value.
                builder.withValue("memberId",teamMember.getMemberID());
                builder.withValue("rank",teamMember.getRank());
                operations.add(builder.build());

                // Team member rows get no matching delete, so this handler never clears that
                // table. What a repeated member_id does is left to the provider.
                ContentProviderOperation.Builder memberBuilder = ContentProviderOperation
                        .newInsert(IIHFContract.TeamMembers.CONTENT_URI);
                memberBuilder.withValue("member_id",teamMember.getMemberID());
                // Stored in whole seconds: 946684800123 ms becomes 946684800. A member with no
                // birthday is stored without one.
                if (teamMember.getBirthday() != null) {
                    memberBuilder.withValue("member_birthday", TimeUnit.MILLISECONDS.toSeconds(teamMember.getBirthday().getTime()));
                }
                memberBuilder.withValue("member_captain",teamMember.getCaptain());
                memberBuilder.withValue("member_family_name",teamMember.getFamilyName());
                memberBuilder.withValue("member_given_name",teamMember.getGivenName());
                memberBuilder.withValue("member_height",teamMember.getHeight());
                memberBuilder.withValue("member_home_club",teamMember.getHomeClub());
                memberBuilder.withValue("member_home_club_country",teamMember.getHomeClubCountry());
                memberBuilder.withValue("member_jersey",teamMember.getJerseyNumber());
                memberBuilder.withValue("member_nationality",teamMember.getNationality());
                memberBuilder.withValue("member_noc",teamMember.getNoc());
                memberBuilder.withValue("member_position",teamMember.getPosition());
                // Derived from the same position string stored just above; for example, "D" gives
                // 1.
                memberBuilder.withValue("member_position_group", getPositionGroup(teamMember.getPosition()));
                memberBuilder.withValue("member_scoreboard_name",teamMember.getScoreboardName());
                memberBuilder.withValue("member_statistics_order",teamMember.getStatisticsOrder());
                memberBuilder.withValue("member_statistics",teamMember.getStatistics());
                memberBuilder.withValue("member_tournament_id",teamMember.getTournamentID());
                memberBuilder.withValue("member_weight",teamMember.getWeight());
                memberBuilder.withValue("member_shoots",teamMember.getShoots());
                memberBuilder.withValue("member_img",teamMember.getImageUrl());
                memberBuilder.withValue("MEMBER_IMG_SMALL_URL",teamMember.getSmallImageUrl());
                memberBuilder.withValue("member_facebook_id",teamMember.getFacebookId());
                memberBuilder.withValue("member_instagram_id",teamMember.getInstagramId());
                memberBuilder.withValue("member_twitter_id",teamMember.getTwitterId());
                // The games count goes into both rows: as games on the statistics row and as
                // gamesPlayed here.
                memberBuilder.withValue("gamesPlayed",teamMember.getGamesPlayed());
                memberBuilder.withValue("rank",teamMember.getRank());
                memberBuilder.withValue("rankStatGoals",teamMember.getRankStatGoals());
                memberBuilder.withValue("rankStatPoints",teamMember.getRankStatPoints());
                memberBuilder.withValue("rankStatGP",teamMember.getRankStatGP());
                memberBuilder.withValue("rankGoals",teamMember.getRankGoals());
                memberBuilder.withValue("rankPoints",teamMember.getRankPoints());
                memberBuilder.withValue("plus_minus",teamMember.getPlusMinus());
                memberBuilder.withValue("games_dressed",teamMember.getGamesDressed());
                memberBuilder.withValue("svs",teamMember.getSvs());
                memberBuilder.withValue("sog",teamMember.getSog());
                memberBuilder.withValue("ga",teamMember.getGa());
                memberBuilder.withValue("ppga",teamMember.getPpga());
                memberBuilder.withValue("shga",teamMember.getShga());
                memberBuilder.withValue("defRank",teamMember.getDefRank());
                memberBuilder.withValue("faceoffRank",teamMember.getFaceoffRank());
                memberBuilder.withValue("faceoffPerc",teamMember.getFaceoffPerc());
                memberBuilder.withValue("faceoffWin",teamMember.getFaceoffWin());
                memberBuilder.withValue("faceoffLost",teamMember.getFaceoffLost());
                memberBuilder.withValue("faceoffNet",teamMember.getFaceoffNet());
                memberBuilder.withValue("plusMinusRank",teamMember.getPlusMinusRank());
                memberBuilder.withValue("plus",teamMember.getPlus());
                memberBuilder.withValue("minus",teamMember.getMinus());
                memberBuilder.withValue("penTwo",teamMember.getPenTwo());
                memberBuilder.withValue("penFive",teamMember.getPenFive());
                memberBuilder.withValue("penTen",teamMember.getPenTen());
                memberBuilder.withValue("penGameMisconduct",teamMember.getPenGameMisconduct());
                memberBuilder.withValue("penMatchPenalty",teamMember.getPenMatchPenalty());
                memberBuilder.withValue("pimAvg",teamMember.getPimAvg());
                memberBuilder.withValue("penRank",teamMember.getPenRank());
                memberBuilder.withValue("assists",teamMember.getAssists());
                memberBuilder.withValue("assistRank",teamMember.getAssistRank());
                memberBuilder.withValue("birthCountry",teamMember.getBirthCountry());
                // The member insert follows its statistics insert, so after the leading delete the
                // batch alternates statistics and member operations.
                operations.add(memberBuilder.build());
            }
        }

        return operations;

    }

    /**
     * Exact, case-sensitive match: "F" gives 2, "D" gives 1, "GK" gives 0. A null position does
     * not throw, because equals is called on the literal.
     */
    private int getPositionGroup(String position) {
        if ("F".equals(position)) {
            return POSIITON_GROUP_FORWARD;
        }
        if ("D".equals(position)) {
            return POSIITON_GROUP_DEFENSE;
        }
        if ("GK".equals(position)) {
            return POSIITON_GROUP_GOALKEEPERS;
        }
        // Anything else falls into group 5, including null, lowercase "gk" and an empty string.
        return POSIITON_GROUP_OFFICIALS;
    }

}
