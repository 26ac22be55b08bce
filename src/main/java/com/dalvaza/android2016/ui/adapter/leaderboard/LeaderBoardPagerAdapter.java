/*
 * Builds the leaderboard tabs as fragments, with one to three pages chosen from two inputs fixed
 * at construction: whether a game number was given and whether the user is logged in. getCount,
 * getItem and getPageTitle each branch on the same four combinations in the same order, so the
 * page count, the fragment at each position and its title stay aligned. The Total page is always
 * first. The Game page appears only with a game number, and the Me page only when logged in, where
 * it is always last.
 */
package com.dalvaza.android2016.ui.adapter.leaderboard;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.fragment.GameLeaderBoardFragment;
import com.dalvaza.android2016.ui.fragment.TotalLeaderBoardFragment;
import com.dalvaza.android2016.ui.fragment.UserDetailLeaderBoardFragment;

public class LeaderBoardPagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab at position 0
     */
    private static final int TAB_1 = 0;
    /**
     * Tab at position 1
     */
    public static final int TAB_2 = TAB_1 + 1;
    /**
     * Tab at position 2
     */
    private static final int TAB_3 = TAB_2 + 1;

    /**
     * Marks that no game was chosen. The four-argument constructor stores it, and every branch
     * below tests gameNumber against it to leave out the Game tab.
     */
    private static final int GAME_NUMBER_INVALID = -1;

    /**
     * Read from the auth manager only when logged in, otherwise left at 0; only the logged-in
     * branches pass it to the Me fragment.
     */
    private int userId;
    private Context mContext;
    private int tournamentId;
    private int gameNumber;
    private boolean isLoggedIn;

    public LeaderBoardPagerAdapter(Context context, FragmentManager fm, int tournamentId, int gameNumber, boolean isLoggedIn) {
        super(fm);
        mContext = context;
        this.tournamentId = tournamentId;
        this.gameNumber = gameNumber;
        this.isLoggedIn = isLoggedIn;
        if (isLoggedIn) {
            userId = App.getInstance().getAuthManager().getUserId();
        }
    }

    /**
     * Tournament-wide variant: without a game number the Game tab is never shown.
     */
    public LeaderBoardPagerAdapter(Context context, FragmentManager fm, int tournamentId, boolean isLoggedIn) {
        super(fm);
        mContext = context;
        this.tournamentId = tournamentId;
        this.gameNumber = GAME_NUMBER_INVALID;
        this.isLoggedIn = isLoggedIn;
        if (isLoggedIn) {
            userId = App.getInstance().getAuthManager().getUserId();
        }
    }

    @Override
    public int getCount() {
        // Four cases: no game and logged out gives 1 page (Total); no game and logged in gives 2
        // (Total, Me); a game but logged out gives 2 (Total, Game); both give 3 (Total, Game, Me).
        if (gameNumber == GAME_NUMBER_INVALID && !isLoggedIn) {
            return 1;
        } else if (gameNumber == GAME_NUMBER_INVALID) {
            return 2;
        } else if (!isLoggedIn) {
            return 2;
        }
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // These branches must mirror getCount. With a single page, any position returns the Total
        // fragment.
        if (gameNumber == GAME_NUMBER_INVALID && !isLoggedIn) {
            return TotalLeaderBoardFragment.newInstance();
        } else if (gameNumber == GAME_NUMBER_INVALID) {
            switch (position) {
                case TAB_1:
                    return TotalLeaderBoardFragment.newInstance();
                case TAB_2:
                    // Me sits at position 1 here because there is no Game tab ahead of it.
                    return UserDetailLeaderBoardFragment.newInstance(userId, true);
            }
        } else if (!isLoggedIn) {
            switch (position) {
                case TAB_1:
                    return TotalLeaderBoardFragment.newInstance();
                case TAB_2:
                    return GameLeaderBoardFragment.newInstance(tournamentId, gameNumber);
            }
        } else {
            switch (position) {
                case TAB_1:
                    return TotalLeaderBoardFragment.newInstance();
                case TAB_2:
                    return GameLeaderBoardFragment.newInstance(tournamentId, gameNumber);
                case TAB_3:
                    return UserDetailLeaderBoardFragment.newInstance(userId, true);
            }
        }
        // Reached only for a position that the current branch's switch does not list, i.e. one at
        // or beyond getCount.
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow exactly the tab order used by getItem. Changing one order without the
        // other mislabels the pages.
        if (gameNumber == GAME_NUMBER_INVALID && !isLoggedIn) {
            return mContext.getString(R.string.betit_leaderboard_action_Total);
        } else if (gameNumber == GAME_NUMBER_INVALID) {
            switch (position) {
                case TAB_1:
                    return mContext.getString(R.string.betit_leaderboard_action_Total);
                case TAB_2:
                    return mContext.getString(R.string.betit_leaderboard_action_Me);
            }
        } else if (!isLoggedIn) {
            switch (position) {
                case TAB_1:
                    return mContext.getString(R.string.betit_leaderboard_action_Total);
                case TAB_2:
                    return mContext.getString(R.string.betit_leaderboard_action_Game);
            }
        } else {
            switch (position) {
                case TAB_1:
                    return mContext.getString(R.string.betit_leaderboard_action_Total);
                case TAB_2:
                    return mContext.getString(R.string.betit_leaderboard_action_Game);
                case TAB_3:
                    return mContext.getString(R.string.betit_leaderboard_action_Me);
            }
        }
        return null;
    }

}
