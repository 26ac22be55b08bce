/*
 * Builds the batch that loads team members, with their profile and skater statistics, into the
 * team members table. parse reads the JSON array and queues one insert per member. While looping,
 * it tracks the first non-null NOC with its tournament id, and whether every later member shares
 * that NOC. After the loop it puts one delete at the front of the batch: it removes only that
 * team's roster when all members matched, and the whole table otherwise. Old rows are therefore
 * removed before the new ones arrive. getPositionGroup supplies the group code stored for each
 * member.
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
 * Own {@link JSONSQLHandler} implementation. Defines the reading process of team player data from the json to
 * the database.
 */
public class TeamMemberHandler extends JSONSQLHandler {

    /**
     * Codes stored in member_position_group; 5 is the fallback for unknown or null positions.
     */
    public static final int POSIITON_GROUP_GOALKEEPERS = 0;
    public static final int POSIITON_GROUP_DEFENSE = 1;
    public static final int POSIITON_GROUP_FORWARD = 2;
    public static final int POSIITON_GROUP_OFFICIALS = 5;

    /**
     * Initializes a new instance of the {@link TeamMemberHandler} class.
     */
    public TeamMemberHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(final String json, @SuppressWarnings("UnusedParameters")
    final ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        List<TeamMember> members = mapper.readValue(json, new TypeReference<ArrayList<TeamMember>>() {
        });
        // Loop state: existingNoc is the first non-null NOC seen, and tournamentId is that
        // member's tournament id as text. sameCountry turns false once a member's NOC differs from
        // existingNoc.
        String existingNoc = null;
        String tournamentId = null;
        boolean sameCountry = true;
        if (members != null) {
            for (TeamMember member : members) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.TeamMembers.CONTENT_URI);

                // Both values are re-taken on every member until a non-null NOC appears, so they
                // come from the same member. For example, NOCs [null, "CAN"] give existingNoc
                // "CAN" and the second member's tournament id.
                if (existingNoc == null) {
                    existingNoc = member.getNoc();
                    tournamentId = String.valueOf(member.getTournamentID());
                }
                // Skipped while no non-null NOC has been seen, which happens when the first
                // member's NOC is null.
                if (existingNoc != null && !existingNoc.equals(member.getNoc())) {
                    // Once false it stays false. A null NOC that follows a non-null one also
                    // counts as different.
                    sameCountry = false;
                }

                builder.withValue("member_id", member.getMemberID());
                if (member.getBirthday() != null) {
                    builder.withValue("member_birthday",
                            TimeUnit.MILLISECONDS.toSeconds(member.getBirthday().getTime()));
                }
                builder.withValue("member_captain", member.getCaptain());
                builder.withValue("member_family_name", member.getFamilyName());
                builder.withValue("member_given_name", member.getGivenName());
                builder.withValue("member_height", member.getHeight());
                builder.withValue("member_home_club", member.getHomeClub());
                builder.withValue("member_home_club_country", member.getHomeClubCountry());
                builder.withValue("member_img", member.getImageUrl());
                builder.withValue("MEMBER_IMG_SMALL_URL", member.getSmallImageUrl());
                builder.withValue("member_jersey", member.getJerseyNumber());
                builder.withValue("member_nationality", member.getNationality());
                // A null NOC or position is stored as an empty string instead of null.
                builder.withValue("member_noc", member.getNoc() == null ? "" : member.getNoc());
                builder.withValue("member_position", member.getPosition() == null ? "" : member.getPosition());
                // A null position maps to officials.
                builder.withValue("member_position_group", getPositionGroup(member
                        .getPosition()));
                builder.withValue("member_scoreboard_name", member.getScoreboardName());
                builder.withValue("member_shoots", member.getShoots());
                builder.withValue("member_statistics", member.getStatistics());
                builder.withValue("member_statistics_order", member.getStatisticsOrder());
                builder.withValue("member_tournament_id", member.getTournamentID());
                builder.withValue("member_weight", member.getWeight());
                builder.withValue("member_facebook_id", member.getFacebookId());
                builder.withValue("member_instagram_id", member.getInstagramId());
                builder.withValue("member_twitter_id", member.getTwitterId());

                // statistics
                builder.withValue("gamesPlayed", member.getGamesPlayed());
                builder.withValue("rankStatGoals", member.getRankStatGoals());
                builder.withValue("rankStatPoints", member.getRankStatPoints());
                builder.withValue("rankStatGP", member.getRankStatGP());
                builder.withValue("rankGoals", member.getRankGoals());
                builder.withValue("rankPoints", member.getRankPoints());
                builder.withValue("birthCountry", member.getBirthCountry());

                builder.withValue("plus_minus", member.getPlusMinus());
                // Time-on-ice figures are copied from the bean unchanged.
                builder.withValue("time_on_ice_total", member.getTimeOnIceTotal());
                builder.withValue("time_on_ice_pp", member.getTimeOnIcePP());
                builder.withValue("time_on_ice_sh", member.getTimeOnIceSH());

                batch.add(builder.build());
            }
        }
        // Skipped when the list is empty or every NOC is null; in that case nothing is deleted and
        // the inserts add to the rows already stored.
        if (existingNoc != null && tournamentId != null) {
            // members of a single team only replace that team's roster, otherwise all members are replaced
            ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(sameCountry ? IIHFContract
                            .TeamMembers.buildTeamMemberForTeamUri(tournamentId, existingNoc) : IIHFContract
                            .TeamMembers.CONTENT_URI);
            // Index 0 puts the delete ahead of all inserts. Batch operations run in list order, so
            // a delete appended at the end would remove rows just inserted. Example: NOCs [CAN,
            // CAN] delete only the CAN roster for that tournament, while [CAN, SWE] clear the
            // whole table.
            batch.add(0, builder.build());
        }
        return batch;
    }

    private int getPositionGroup(final String position) {
        // Null is turned into "" first because switching on a null String throws
        // NullPointerException; "" then falls to the default. Codes are matched exactly: "F" gives
        // 2, "D" gives 1, "GK" gives 0, and anything else gives 5.
        switch (position == null ? "" : position) {
            case "F":
                return POSIITON_GROUP_FORWARD;
            case "D":
                return POSIITON_GROUP_DEFENSE;
            case "GK":
                return POSIITON_GROUP_GOALKEEPERS;
            default:
                return POSIITON_GROUP_OFFICIALS;
        }
    }

}
