/*
 * Turns a cursor of team-member rows, supplied by the caller, into TeamMember objects and hands
 * the list to a bound PlayersStatisticsView. It runs no loader of its own: whoever queries the
 * rows calls showData directly. The nested StatisticsQuery gives the column list and matching
 * index constants for such a query. onCreate and bindView only delegate to the base class.
 */
package com.dalvaza.android2016.ui.viewmodel.statistics;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvaza.android2016.data.bean.legacy.TeamMember;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class PlayersStatisticsViewModel extends BaseViewModel<PlayersStatisticsView> {

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
    }

    @Override
    public void bindView(@NonNull PlayersStatisticsView view) {
        super.bindView(view);
    }

    /**
     * Cursor loading tasks
     */
    public void showData(Cursor data, int statType) {
        // Created before the null check so that a null or zero-row cursor still reaches the view,
        // as an empty list, through the same showData call used for real data.
        ArrayList<TeamMember> teamMemberArrayList = new ArrayList<>();
        if (data != null && data.getCount() != 0) {
            // Add all records
            data.moveToFirst();
            // Starts at the first row and builds one TeamMember per row until the cursor passes
            // the last row, so three rows give a list of three in cursor order.
            while (!data.isAfterLast()) {
                TeamMember teamMember = new TeamMember(data);
                teamMemberArrayList.add(teamMember);
                data.moveToNext();
            }
            // Delivery is skipped when getView() returns null, and the built list is then dropped.
            if (getView() != null) {
                getView().showData(teamMemberArrayList);
            }
        } else {
            // No data
            if (getView() != null) {
                getView().showData(teamMemberArrayList);
            }
        }
    }

    /**
     * Column set for a team-member query. Each name is qualified with the teamMembers table, and
     * each int constant is that column's position in PROJECTION, for reading a cursor built with
     * this projection.
     */
    public interface StatisticsQuery {

        /**
         * 61 columns at positions 0 to 60. Adding or reordering an entry shifts the position of
         * every later column, so the constants below must move with it.
         */
        String[] PROJECTION = {
                "teamMembers.member_id",
                "teamMembers.member_birthday",
                "teamMembers.member_captain",
                "teamMembers.member_family_name",
                "teamMembers.member_given_name",
                "teamMembers.member_height",
                "teamMembers.member_home_club",
                "teamMembers.member_home_club_country",
                "teamMembers.member_jersey",
                "teamMembers.member_nationality",
                "teamMembers.member_noc",
                "teamMembers.member_position",
                "teamMembers.member_position_group",
                "teamMembers.member_scoreboard_name",
                "teamMembers.member_statistics",
                "teamMembers.member_statistics_order",
                "teamMembers.member_tournament_id",
                "teamMembers.member_weight",
                "teamMembers.member_shoots",
                "teamMembers.member_img",
                "teamMembers.MEMBER_IMG_SMALL_URL",
                "teamMembers.member_facebook_id",
                "teamMembers.member_instagram_id",
                "teamMembers.member_twitter_id",
                "teamMembers.gamesPlayed",
                "teamMembers.rank",
                "teamMembers.rankStatGoals",
                "teamMembers.rankStatPoints",
                "teamMembers.rankStatGP",
                "teamMembers.rankGoals",
                "teamMembers.rankPoints",
                "teamMembers.plus_minus",
                "teamMembers.games_dressed",
                "teamMembers.svs",
                "teamMembers.sog",
                "teamMembers.ga",
                "teamMembers.ppga",
                "teamMembers.shga",
                "teamMembers.defRank",
                "teamMembers.faceoffRank",
                "teamMembers.faceoffPerc",
                "teamMembers.faceoffWin",
                "teamMembers.faceoffLost",
                "teamMembers.faceoffNet",
                "teamMembers.plusMinusRank",
                "teamMembers.plus",
                "teamMembers.minus",
                "teamMembers.penTwo",
                "teamMembers.penFive",
                "teamMembers.penTen",
                "teamMembers.penGameMisconduct",
                "teamMembers.penMatchPenalty",
                "teamMembers.pimAvg",
                "teamMembers.penRank",
                "teamMembers.assists",
                "teamMembers.assistRank",
                "teamMembers.birthCountry",
                "teamMembers.rankGoalkeeping",
                "teamMembers.ppg",
                "teamMembers.shg",
                "teamMembers.shots"
        };

        /**
         * Index of each PROJECTION column: MEMBER_ID is 0 for "teamMembers.member_id", and SHOTS
         * is 60 for the last entry, "teamMembers.shots".
         */
        int MEMBER_ID = 0;
        int MEMBER_BIRTHDAY = 1;
        int MEMBER_CAPTAIN = 2;
        int MEMBER_FAMILY_NAME = 3;
        int MEMBER_GIVEN_NAME = 4;
        int MEMBER_HEIGHT = 5;
        int MEMBER_HOME_CLUB = 6;
        int MEMBER_HOME_CLUB_COUNTRY = 7;
        int MEMBER_JERSEY = 8;
        int MEMBER_NATIONALITY = 9;
        int MEMBER_NOC = 10;
        int MEMBER_POSITION = 11;
        int MEMBER_POSITION_GROUP = 12;
        int MEMBER_SCOREBOARD_NAME = 13;
        int MEMBER_STATISTICS = 14;
        int MEMBER_STATISTICS_ORDER = 15;
        int MEMBER_TOURNAMENT_ID = 16;
        int MEMBER_WEIGHT = 17;
        int MEMBER_SHOOTS = 18;
        int MEMBER_IMG_URL = 19;
        /**
         * Position 20 matches the upper-case entry "teamMembers.MEMBER_IMG_SMALL_URL" exactly as
         * written in PROJECTION.
         */
        int MEMBER_IMG_SMALL_URL = 20;
        /**
         * Positions 21 to 23 are the three social-media id columns, in PROJECTION order.
         */
        int FACEBOOK_ID = 21;
        int INSTAGRAM_ID = 22;
        int TWITTER_ID = 23;
        int GAMES_PLAYED = 24;
        int RANK = 25;
        int RANK_STAT_GOALS = 26;
        int RANK_STAT_POINTS = 27;
        int RANK_STAT_GP = 28;
        int RANK_GOALS = 29;
        int RANK_POINTS = 30;
        int PLUS_MINUS = 31;
        int GAMES_DRESSED = 32;
        int SVS = 33;
        int SOG = 34;
        int GA = 35;
        int PPGA = 36;
        int SHGA = 37;
        int DEF_RANK = 38;
        int FACEOFF_RANK = 39;
        int FACEOFF_PERC = 40;
        int FACEOFF_WIN = 41;
        int FACEOFF_LOST = 42;
        int FACEOFF_NET = 43;
        int PLUSMINUS_RANK = 44;
        int PLUS = 45;
        int MINUS = 46;
        /**
         * Positions 47 to 51 follow the five penalty columns in PROJECTION order, from penTwo
         * through penMatchPenalty.
         */
        int PEN_TWO = 47;
        int PEN_FIVE = 48;
        int PEN_TEN = 49;
        int PEN_GAME_MISCOUNDUCT = 50;
        int PEN_MATCH_PENALTY = 51;
        int PIM_AVG = 52;
        int PEN_RANK = 53;
        int ASSISTS = 54;
        int ASSISTS_RANK = 55;
        int BIRTH_COUNTRY = 56;
        /**
         * Position 57 matches "teamMembers.rankGoalkeeping".
         */
        int RANK_GOALKEEPIG = 57;
        int PPG = 58;
        int SHG = 59;
        int SHOTS = 60;

    }
}
