/*
 * Turns a JSON array of team-member points statistics into content provider operations that empty
 * and refill the StatisticsPoints table and write each member's full record to TeamMembers. parse
 * maps the text to TeamMember beans with Jackson and queues one delete. Then, for every bean, it
 * queues a points insert followed by a TeamMembers insert whose position group comes from
 * getPositionGroup. The list is returned unapplied, and its order keeps the delete ahead of all
 * inserts.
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

public class StatisticsPointsHandler extends JSONSQLHandler {

    /**
     * Codes stored in member_position_group: 0 goalkeepers, 1 defense, 2 forwards, and 5 as the
     * default for other or missing positions.
     */
    public static final int POSIITON_GROUP_FORWARD = 2;
    public static final int POSIITON_GROUP_DEFENSE = 1;
    public static final int POSIITON_GROUP_GOALKEEPERS = 0;
    public static final int POSIITON_GROUP_OFFICIALS = 5;

    public StatisticsPointsHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * For n members the list holds 1 + 2n operations; for example, 4 members give 9. Each member's
     * points row is placed directly before its TeamMembers row.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver) throws JsonParseException, JsonMappingException, IOException {
        ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>();

        ObjectMapper objectMapper = new ObjectMapper();
        List<TeamMember> members = null;
        // Jackson builds TeamMember objects through the TypeReference. A JSON null gives null,
        // while malformed text or input that cannot be mapped throws before anything is queued.
        members = objectMapper.readValue(json, new TypeReference<ArrayList<TeamMember>>() {
        });
        // With a JSON null no delete is queued and the points table stays as it was. An empty
        // array still queues the delete, which leaves the table empty once the batch is applied.
        if (members != null) {
            // A single delete without selection, placed before the loop so that it precedes every
            // insert in the batch.
            contentProviderOperations.add(ContentProviderOperation.newDelete(IIHFContract.StatisticsPoints.CONTENT_URI).build());
            for (TeamMember member : members) {
                // The points row holds identifiers, games and rank only. memberId carries the same
                // getMemberID value that the TeamMembers row stores as member_id, where the
                // scoring figures themselves are kept.
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(IIHFContract.StatisticsPoints.CONTENT_URI);
                builder.withValue("id", member.getUniqueID());

                builder.withValue("noc", member.getNoc());
                builder.withValue("games", member.getGamesPlayed());
                builder.withValue("tournament_id", member.getTournamentID());
                builder.withValue("memberId", member.getMemberID());

                builder.withValue("rank", member.getRank());

                contentProviderOperations.add(builder.build());

                // One member insert per array element, built without checking whether that
                // member_id is already stored.
                ContentProviderOperation.Builder builderMember = ContentProviderOperation.newInsert(IIHFContract.TeamMembers.CONTENT_URI);
                builderMember.withValue("member_id", member.getMemberID());
                // A missing birthday is left out. The value is converted to whole seconds, for
                // example 946684800000 ms becomes 946684800.
                if (member.getBirthday() != null) {
                    builderMember.withValue("member_birthday", TimeUnit.MILLISECONDS.toSeconds(member.getBirthday().getTime()));
                }
                builderMember.withValue("member_captain", member.getCaptain());
                builderMember.withValue("member_family_name", member.getFamilyName());
                builderMember.withValue("member_given_name", member.getGivenName());
                builderMember.withValue("member_height", member.getHeight());
                builderMember.withValue("member_home_club", member.getHomeClub());
                builderMember.withValue("member_home_club_country", member.getHomeClubCountry());
                builderMember.withValue("member_jersey", member.getJerseyNumber());
                builderMember.withValue("member_nationality", member.getNationality());
                builderMember.withValue("member_noc", member.getNoc());
                builderMember.withValue("member_position", member.getPosition());
                // Derived from the position code; for example, "D" is stored as 1 and a null
                // position as 5.
                builderMember.withValue("member_position_group", getPositionGroup(member.getPosition()));
                builderMember.withValue("member_scoreboard_name", member.getScoreboardName());
                builderMember.withValue("member_statistics_order", member.getStatisticsOrder());
                builderMember.withValue("member_statistics", member.getStatistics());
                builderMember.withValue("member_tournament_id", member.getTournamentID());
                builderMember.withValue("member_weight", member.getWeight());
                builderMember.withValue("member_shoots", member.getShoots());
                builderMember.withValue("member_img", member.getImageUrl());
                builderMember.withValue("MEMBER_IMG_SMALL_URL", member.getSmallImageUrl());
                builderMember.withValue("member_facebook_id", member.getFacebookId());
                builderMember.withValue("member_instagram_id", member.getInstagramId());
                builderMember.withValue("member_twitter_id", member.getTwitterId());

                // Same getter as the games column of the points row.
                builderMember.withValue("gamesPlayed", member.getGamesPlayed());
                builderMember.withValue("rank", member.getRank());
                builderMember.withValue("rankStatGoals", member.getRankStatGoals());
                builderMember.withValue("rankStatPoints", member.getRankStatPoints());
                builderMember.withValue("rankStatGP", member.getRankStatGP());
                builderMember.withValue("rankGoals", member.getRankGoals());
                builderMember.withValue("rankPoints", member.getRankPoints());
                // rankGoalkeeping and the time-on-ice columns are written only by this handler
                // among these member-based statistics handlers; ppg, shg and shots by the goals
                // handler too.
                builderMember.withValue("rankGoalkeeping", member.getRankGoalkeeping());

                builderMember.withValue("plus_minus", member.getPlusMinus());
                // ppg, shg and shots sit beside the goalkeeping, faceoff, plus/minus, penalty and
                // assist figures. A points batch therefore writes every member column the
                // penalties and plus/minus handlers write as well.
                builderMember.withValue("ppg", member.getPpg());
                builderMember.withValue("shg", member.getShg());
                builderMember.withValue("shots", member.getShots());
                builderMember.withValue("games_dressed", member.getGamesDressed());
                builderMember.withValue("svs", member.getSvs());
                builderMember.withValue("sog", member.getSog());
                builderMember.withValue("ga", member.getGa());
                builderMember.withValue("ppga", member.getPpga());
                builderMember.withValue("shga", member.getShga());
                builderMember.withValue("defRank", member.getDefRank());

                builderMember.withValue("faceoffRank", member.getFaceoffRank());
                builderMember.withValue("faceoffPerc", member.getFaceoffPerc());
                builderMember.withValue("faceoffWin", member.getFaceoffWin());
                builderMember.withValue("faceoffLost", member.getFaceoffLost());
                builderMember.withValue("faceoffNet", member.getFaceoffNet());

                builderMember.withValue("plusMinusRank", member.getPlusMinusRank());
                builderMember.withValue("plus", member.getPlus());
                builderMember.withValue("minus", member.getMinus());

                builderMember.withValue("penTwo", member.getPenTwo());
                builderMember.withValue("penFive", member.getPenFive());
                builderMember.withValue("penTen", member.getPenTen());
                builderMember.withValue("penGameMisconduct", member.getPenGameMisconduct());
                builderMember.withValue("penMatchPenalty", member.getPenMatchPenalty());
                builderMember.withValue("pimAvg", member.getPimAvg());
                builderMember.withValue("penRank", member.getPenRank());

                builderMember.withValue("assists", member.getAssists());
                builderMember.withValue("assistRank", member.getAssistRank());

                builderMember.withValue("birthCountry", member.getBirthCountry());

                // These three values are passed straight from the getters, in whatever unit the
                // JSON uses. Unlike the birthday, they are not converted.
                builderMember.withValue("time_on_ice_total", member.getTimeOnIceTotal());
                builderMember.withValue("time_on_ice_pp", member.getTimeOnIcePP());
                builderMember.withValue("time_on_ice_sh", member.getTimeOnIceSH());

                contentProviderOperations.add(builderMember.build());
            }
        }

        return contentProviderOperations;
    }

    /**
     * Case-sensitive exact match: "F" gives 2, "D" gives 1, "GK" gives 0, and any other string or
     * null gives 5; for example, "d" yields 5. The literal is the receiver of equals so that a
     * null position does not throw. The annotation silences the inspection about reading static
     * constants through this.
     */
    @SuppressWarnings("AccessStaticViaInstance")
    private int getPositionGroup(String position) {
        int positionGroup = this.POSIITON_GROUP_OFFICIALS;
        if ("F".equals(position)) {
            positionGroup = this.POSIITON_GROUP_FORWARD;
        } else if ("D".equals(position)) {
            positionGroup = this.POSIITON_GROUP_DEFENSE;
        } else if ("GK".equals(position)) {
            positionGroup = this.POSIITON_GROUP_GOALKEEPERS;
        }
        return positionGroup;
    }

}
