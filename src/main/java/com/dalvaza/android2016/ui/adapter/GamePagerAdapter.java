/*
 * Supplies the six tabs of a game detail pager: info, lineups, actions, clips, statistics and
 * history. Each tab is a fragment built from the game's uri, number, tournament id and the two noc
 * values given to the constructor. The position constants tie getItem and getPageTitle together,
 * so a tab's fragment and title come from the same constant. refreshFragments walks all six
 * positions, finds the fragments already attached under the pager tag for R.id.pager, and asks
 * each to reload through DataRefreshInterface.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.fragment.GameClipsFragment;
import com.dalvaza.android2016.ui.fragment.GameDetailHistoryFragment;
import com.dalvaza.android2016.ui.fragment.GameDetailLineupsFragment;
import com.dalvaza.android2016.ui.fragment.GameDetailStatisticsFragment;
import com.dalvaza.android2016.ui.fragment.GameInfoFragment;
import com.dalvaza.android2016.ui.fragment.GameSituationsListFragment;

public class GamePagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab positions. Each value from 0 to 5 is used once, and getCount returns 6 to cover them.
     */
    final public static int ACTIONS = 2;

    final private static int STAT = 4;

    final private static int HISTORY = 5;

    private final static int CLIPS = 3;

    private final static int INFO = 0;

    private final static int LINEUPS = 1;

    private int mGameNumber;

    private FragmentManager mFragmentManager;

    private Context mContext;

    private Uri mGameUri;

    private String mTournamentId;

    private String mHomeNoc;

    private String mGuestNoc;

    public GamePagerAdapter(FragmentManager fm, String tournamentId, int gameNumber, Uri gameUri, String homeNoc, String guestNoc,
            Context context) {
        super(fm);
        mFragmentManager = fm;
        mTournamentId = tournamentId;
        mGameNumber = gameNumber;
        mContext = context;
        mGameUri = gameUri;

        mHomeNoc = homeNoc;
        mGuestNoc = guestNoc;
    }

    @Override
    public Fragment getItem(int position) {

        // A position maps through the constants, for example 3 is CLIPS and gives a
        // GameClipsFragment.
        switch (position) {

            case INFO:
                return GameInfoFragment.newInstance(mGameUri, mHomeNoc, mGuestNoc);

            case LINEUPS:
                return GameDetailLineupsFragment.newInstance(mHomeNoc, mGuestNoc, mGameNumber);

            case ACTIONS:
                return GameSituationsListFragment.newInstance(mGameUri, mGameNumber, mTournamentId, false);

            case HISTORY:
                return GameDetailHistoryFragment.newInstance(mGameNumber, mHomeNoc, mGuestNoc);

            case STAT:
                return GameDetailStatisticsFragment.newInstance(mGameUri, mGameNumber, mTournamentId, mHomeNoc, mGuestNoc);

            case CLIPS:
                // mTournamentId must hold a decimal integer here, or parseInt throws
                // NumberFormatException when the clips tab is created.
                return GameClipsFragment.newInstance(Integer.parseInt(mTournamentId), mGameNumber);

        }

        // Positions outside 0..5 get an empty Fragment.
        return new Fragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Resources resources = mContext.getResources();
        switch (position) {
            case INFO:
                return resources.getString(R.string.gamedetail_tabitem_title_Game_info);
            case LINEUPS:
                return resources.getString(R.string.gamedetail_tabitem_title_Lineups);
            case ACTIONS:
                return resources.getString(R.string.gamedetail_tabitem_title_Actions);
            case CLIPS:
                return resources.getString(R.string.gamedetail_tabitem_title_Clips);
            case STAT:
                return resources.getString(R.string.gamedetail_tabitem_title_Statistics);
            case HISTORY:
                return resources.getString(R.string.gamedetail_tabitem_title_History);
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        return 6;
    }

    /**
     * Every fragment in this pager that is attached when refreshFragments runs must implement
     * this.
     */
    public interface DataRefreshInterface {
        void refreshData();
    }

    /**
     * Pages not created yet are skipped. An attached fragment without the interface fails the cast
     * and is rethrown with its description.
     */
    public void refreshFragments() {
        for (int i = 0; i < getCount(); i++) {

            Fragment fragment = getExistingFragment(i);
            if (fragment != null) {
                try {
                    DataRefreshInterface dataRefreshInterface = (DataRefreshInterface) fragment;
                    dataRefreshInterface.refreshData();
                } catch (ClassCastException e) {
                    throw new ClassCastException(
                            fragment.toString() + " must implement DataRefreshInterface");
                }

            }

        }
    }

    public Fragment getExistingFragment(int index) {
        // Uses R.id.pager instead of a container argument, so it finds fragments only when this
        // adapter is set on the view with that id.
        String name = makeFragmentName(R.id.pager, index);
        return mFragmentManager.findFragmentByTag(name);
    }

    /**
     * Matches the tag FragmentPagerAdapter gives its fragments. getItemId is not overridden, so
     * the index is the tab position.
     */
    private static String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }
}
