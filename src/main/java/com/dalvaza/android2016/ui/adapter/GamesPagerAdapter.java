/*
 * Pages one games-list fragment per tournament phase. A ";"-separated id string is parsed into
 * phase ids, and their order gives the page positions. Titles come from a fixed mapping of ids to
 * strings. Each page fragment is created with its phase id and the tournament id. Existing page
 * fragments are found again through the tag format FragmentPagerAdapter uses, which lets
 * filterChangedBroadcast push a filter change into pages already created.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.fragment.GamesListFragment;

import java.util.ArrayList;
import java.util.List;

public class GamesPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    private String mTournamentId;
    private List<Integer> mIds;
    private final Context mContext;

    public GamesPagerAdapter(FragmentManager fm, String ids, String tournamentId, Context context) {
        super(fm);
        mFragmentManager = fm;
        mTournamentId = tournamentId;
        mIds = getPhasesList(ids);
        mContext = context;
    }

    /**
     * Ids that don't parse are logged and skipped, so "9;x;1" gives [9, 1] and later positions
     * shift down. An id with a leading space such as " 3" also fails to parse.
     */
    private List<Integer> getPhasesList(String ids) {

        List<Integer> ints = new ArrayList<>();

        String[] splittedIds = ids.split(";");

        for (String id : splittedIds) {
            try {
                ints.add(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                Log.e("Phase numbers", "Wrong phase number in tournament phases", e);
            }
        }

        return ints;
    }

    @Override
    public int getCount() {
        if (mIds != null) {
            return mIds.size();
        } else {
            return 0;
        }
    }

    /**
     * Phase ids not listed here get an empty title.
     */
    private String getPhaseTitle(int phase_id) {

        Resources res = mContext.getResources();

        switch (phase_id) {
            case 1:
                return res.getString(R.string.gamePhase_Finals);
            case 2:
                return res.getString(R.string.gamePhase_Semifinals);
            case 3:
                return res.getString(R.string.gamePhase_Quarterfinals);
            case 9:
                return res.getString(R.string.gamePhase_Preliminary_Round);
            case 5:
                return res.getString(R.string.gamePhase_Relegation_Round);
            case 8:
                return res.getString(R.string.gamePhase_Placement_Round);
             default:
                return "";
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return getPhaseTitle(mIds.get(position));
    }

    @Override
    public Fragment getItem(int position) {

        return GamesListFragment.newInstance(mIds.get(position), mTournamentId);
    }

    /**
     * Returns -1 for a position past the end.
     */
    public int getPhaseId(int position) {
        if (mIds != null && mIds.size() > position) {
            return mIds.get(position);
        } else {
            return -1;
        }
    }

    /**
     * Returns 0, the first page, when the phase is not among the ids.
     */
    public int getPositionByPhase(int phase_id) {

        for (int i = 0; i < mIds.size(); i++) {
            if (mIds.get(i) == phase_id) {
                return i;
            }
        }

        return 0;
    }

    public int getPhasesCount() {
        if (mIds != null) {
            return mIds.size();
        } else {
            return 0;
        }
    }

    public Fragment getExistingFragment(View container, int position) {
        String tag = makeFragmentName(container.getId(), position);
        return mFragmentManager.findFragmentByTag(tag);
    }

    /**
     * Assumes the pager view has the id R.id.pager; with any other id the tag differs and the
     * lookup returns null.
     */
    public GamesListFragment getExistingFragment(int position) {
        String tag = makeFragmentName(R.id.pager, position);
        return (GamesListFragment) mFragmentManager.findFragmentByTag(tag);
    }

    /**
     * Matches the tag FragmentPagerAdapter gives the fragments it adds: "android:switcher:", the
     * container view id and the position. Lookups therefore find only fragments the adapter has
     * already created.
     */
    private static String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    /**
     * Pages not yet created are skipped, and the page whose phase equals currentPhaseId is left
     * out, so only the other live pages receive refreshFilter.
     */
    public void filterChangedBroadcast(int filterType, String filterValue, int currentPhaseId) {

        for (int pos = 0; pos < getCount(); pos++) {
            GamesListFragment fragment = getExistingFragment(pos);
            if (fragment != null) {
                if(getPhaseId(pos) != currentPhaseId ) {
                    fragment.refreshFilter(filterType, filterValue);
                }
            }
        }

    }

}
