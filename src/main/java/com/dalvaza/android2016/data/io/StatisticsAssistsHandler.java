/*
 * Turns a JSON array of team members from an assists statistics feed into provider operations.
 * First comes one delete that clears the whole assists statistics table. Then each member gets two
 * inserts: a short assists ranking row and a full team member row with profile, social and
 * statistics columns. Position codes are converted to a numeric group so that members can be
 * grouped by role.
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

public class StatisticsAssistsHandler extends JSONSQLHandler {

    /**
     * Values stored in "member_position_group". Number 5 is the group for any position other than
     * F, D or GK, and 3 and 4 are not used by this class.
     */
    public static final int POSIITON_GROUP_GOALKEEPERS = 0;
    public static final int POSIITON_GROUP_DEFENSE = 1;
    public static final int POSIITON_GROUP_FORWARD = 2;
    public static final int POSIITON_GROUP_OFFICIALS = 5;

    public StatisticsAssistsHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * Malformed JSON throws from the mapper. A JSON null gives an empty batch, while an empty
     * array still queues the delete, which clears the table.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver)
            throws JsonParseException, JsonMappingException, IOException {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();
        List<TeamMember> statsas = mapper.readValue(json,
                new TypeReference<ArrayList<TeamMember>>() { });

        if (statsas != null) {
            // This delete has no selection, so it removes every assists row and not just one
            // tournament's. It is queued before the inserts, so the batch replaces the table.
            batch.add(ContentProviderOperation.
                    newDelete(IIHFContract.StatisticsAssists.CONTENT_URI).build());

            // Each member adds two operations, the assists row and then the team member row, so n
            // members give 2n + 1 operations in total.
            for (TeamMember stats : statsas) {
                ContentProviderOperation.Builder builder =
                        ContentProviderOperation.newInsert(IIHFContract.StatisticsAssists.CONTENT_URI);
                builder.withValue("id", stats.getUniqueID());
                builder.withValue("noc", stats.getNoc());
                builder.withValue("games", stats.getGamesPlayed());
                builder.withValue("tournament_id", stats.getTournamentID());
                builder.withValue("memberId", stats.getMemberID());
                builder.withValue("rank", stats.getRank());
                batch.add(builder.build());

                // The builder is reused for the team member insert, keyed by "member_id". The
                // assists row above links to it through "memberId".
                builder = ContentProviderOperation.newInsert(IIHFContract.TeamMembers.CONTENT_URI);

                builder.withValue("member_id", stats.getMemberID());
                // The birthday is stored as epoch seconds. For example, a Date of 86400000 ms is
                // stored as 86400. A null birthday leaves the column out of the insert.
                if (stats.getBirthday() != null) {
                    builder.withValue("member_birthday",
                            TimeUnit.MILLISECONDS.toSeconds(stats.getBirthday().getTime()));
                }
                builder.withValue("member_captain", stats.getCaptain());
                builder.withValue("member_family_name", stats.getFamilyName());
                builder.withValue("member_given_name", stats.getGivenName());
                builder.withValue("member_height", stats.getHeight());
                builder.withValue("member_home_club", stats.getHomeClub());
                builder.withValue("member_home_club_country", stats.getHomeClubCountry());
                builder.withValue("member_jersey", stats.getJerseyNumber());
                builder.withValue("member_nationality", stats.getNationality());
                builder.withValue("member_noc", stats.getNoc());
                builder.withValue("member_position", stats.getPosition());
                // The group is derived from the same position string stored above, so the two
                // columns always agree for a row.
                builder.withValue("member_position_group",
                        getPositionGroup(stats.getPosition()));
                builder.withValue("member_scoreboard_name", stats.getScoreboardName());
                builder.withValue("member_statistics_order", stats.getStatisticsOrder());
                builder.withValue("member_statistics", stats.getStatistics());
                builder.withValue("member_tournament_id", stats.getTournamentID());
                builder.withValue("member_weight", stats.getWeight());
                builder.withValue("member_shoots", stats.getShoots());
                builder.withValue("member_img", stats.getImageUrl());
                builder.withValue("MEMBER_IMG_SMALL_URL", stats.getSmallImageUrl());
                builder.withValue("member_facebook_id", stats.getFacebookId());
                builder.withValue("member_instagram_id", stats.getInstagramId());
                builder.withValue("member_twitter_id", stats.getTwitterId());
                builder.withValue("gamesPlayed", stats.getGamesPlayed());
                builder.withValue("rank", stats.getRank());
                builder.withValue("rankStatGoals", stats.getRankStatGoals());
                builder.withValue("rankStatPoints", stats.getRankStatPoints());
                builder.withValue("rankStatGP", stats.getRankStatGP());
                builder.withValue("rankGoals", stats.getRankGoals());
                builder.withValue("rankPoints", stats.getRankPoints());
                builder.withValue("plus_minus", stats.getPlusMinus());
                builder.withValue("games_dressed", stats.getGamesDressed());
                builder.withValue("svs", stats.getSvs());
                builder.withValue("sog", stats.getSog());
                builder.withValue("ga", stats.getGa());
                builder.withValue("ppga", stats.getPpga());
                builder.withValue("shga", stats.getShga());
                builder.withValue("defRank", stats.getDefRank());
                builder.withValue("faceoffRank", stats.getFaceoffRank());
                builder.withValue("faceoffPerc", stats.getFaceoffPerc());
                builder.withValue("faceoffWin", stats.getFaceoffWin());
                builder.withValue("faceoffLost", stats.getFaceoffLost());
                builder.withValue("faceoffNet", stats.getFaceoffNet());
                builder.withValue("plusMinusRank", stats.getPlusMinusRank());
                builder.withValue("plus", stats.getPlus());
                builder.withValue("minus", stats.getMinus());
                builder.withValue("penTwo", stats.getPenTwo());
                builder.withValue("penFive", stats.getPenFive());
                builder.withValue("penTen", stats.getPenTen());
                builder.withValue("penGameMisconduct", stats.getPenGameMisconduct());
                builder.withValue("penMatchPenalty", stats.getPenMatchPenalty());
                builder.withValue("pimAvg", stats.getPimAvg());
                builder.withValue("penRank", stats.getPenRank());
                builder.withValue("assists", stats.getAssists());
                builder.withValue("assistRank", stats.getAssistRank());
                builder.withValue("birthCountry", stats.getBirthCountry());

                batch.add(builder.build());
            }
        }
        return batch;
    }

    /**
     * "F"→2, "D"→1, "GK"→0. Anything else, including null, returns 5, because equals is called on
     * the literal and never on the argument.
     */
    private int getPositionGroup(String position) {
        if ("F".equals(position)) {
            return POSIITON_GROUP_FORWARD;
        } else if ("D".equals(position)) {
            return POSIITON_GROUP_DEFENSE;
        } else if ("GK".equals(position)) {
            return POSIITON_GROUP_GOALKEEPERS;
        } else {
            return POSIITON_GROUP_OFFICIALS;
        }
    }
}
