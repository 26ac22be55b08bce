/*
 * Parses a JSON array of team members into content provider operations that rebuild the face-off
 * statistics table and add a team member row per member. parse emits a single delete of the
 * face-off statistics URI first. It then emits, for each member in input order, a statistics
 * insert followed by a member insert. Keeping the delete at the head matters when the list is
 * applied in order, since a delete placed later would wipe the rows just inserted.
 * getPositionGroup maps the position string to the group code saved with each member.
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

public class StatisticsFaceOffHandler extends JSONSQLHandler {

    /**
     * Values for member_position_group. The mapper below only ever produces 0, 1, 2 or 5.
     */
    public static final int POSIITON_GROUP_GOALKEEPERS = 0;
    public static final int POSIITON_GROUP_DEFENSE = 1;
    public static final int POSIITON_GROUP_FORWARD = 2;
    public static final int POSIITON_GROUP_OFFICIALS = 5;

    /**
     * Hands JSONSQLHandler the same provider string the other handlers here use.
     */
    public StatisticsFaceOffHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * Produces one delete plus two inserts per member; two members give 5 operations. A JSON null
     * yields an empty list. Input Jackson cannot read throws a Jackson exception, so nothing is
     * returned.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();
        // A fresh mapper per call keeps the handler free of shared parse state. The TypeReference
        // makes Jackson build TeamMember elements.
        List<TeamMember> teamMembers = (List<TeamMember>) mapper.readValue(
                json, new TypeReference<ArrayList<TeamMember>>() {
                });

        // An empty JSON array is non-null, so it still adds the delete and leaves the face-off
        // table empty. Only a JSON null skips everything.
        if (teamMembers != null) {

            // Built with no selection, so it clears the whole face-off statistics table before the
            // new inserts.
            operations.add(ContentProviderOperation.newDelete(IIHFContract.StatisticsFaceOff.CONTENT_URI).build());

            for (TeamMember teamMember : teamMembers) {

                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.StatisticsFaceOff.CONTENT_URI);
                // The statistics row keeps only identity and ranking columns; the member's detail
                // goes into the team member row built next.
                builder.withValue("id",teamMember.getUniqueID());
                builder.withValue("noc",teamMember.getNoc());
                builder.withValue("games",teamMember.getGamesPlayed());
                builder.withValue("tournament_id",teamMember.getTournamentID());
                // Same member id as member_id below, linking the two inserts for this member.
                builder.withValue("memberId",teamMember.getMemberID());
                builder.withValue("rank",teamMember.getRank());
                operations.add(builder.build());

                // No delete is issued for the team members table here, so existing member rows are
                // never removed by this handler.
                ContentProviderOperation.Builder memberBuilder = ContentProviderOperation
                        .newInsert(IIHFContract.TeamMembers.CONTENT_URI);
                memberBuilder.withValue("member_id",teamMember.getMemberID());
                // Milliseconds truncated to seconds: 946684800999 becomes 946684800. A missing
                // birthday is left out.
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
                // Group derived from the position stored on the line above; "F" gives 2.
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
                // The games count is written twice: as games on the statistics row and as
                // gamesPlayed on the member row.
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
                // Added right after its statistics insert, keeping each member's two operations
                // adjacent in the batch.
                operations.add(memberBuilder.build());
            }
        }

        return operations;

    }

    /**
     * Matches exact, case-sensitive codes: "F" gives 2, "D" gives 1, "GK" gives 0. Null is safe,
     * since equals is called on the literal.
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
        // Every other value, such as null, "f" or "", ends up in group 5.
        return POSIITON_GROUP_OFFICIALS;
    }

}
