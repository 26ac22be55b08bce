/*
 * Serves one page per preliminary group name, each showing a standings fragment for the
 * tournament's phase 9 filtered to that group. Its tab title is the upper-cased group label
 * followed by the group name.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.fragment.StandingsGroupFragment;

import java.util.ArrayList;

/**
 * {@link android.support.v4.view.PagerAdapter} for preliminary standings groups
 */
public class PreliminaryStandingsPagerAdapter extends FragmentPagerAdapter {

    private int tournamentId;

    final private Context mContext;

    /**
     * The list is stored without copying, so changes to the caller's list change the page count
     * and titles.
     */
    private ArrayList<String> mGroups;

    public PreliminaryStandingsPagerAdapter(FragmentManager fm, int tournamentId, ArrayList<String> groups, Context ctx) {
        super(fm);
        this.tournamentId = tournamentId;
        mContext = ctx;
        mGroups = groups;
    }

    @Override
    public int getCount() {
        return mGroups.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the label is upper-cased: label "Group" with name "a" gives "GROUP a".
        String title = mContext.getString(R.string.standings_group).toUpperCase();
        title += " " + mGroups.get(position);
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        // 9 is the preliminary round phase
        return StandingsGroupFragment.newInstance(tournamentId, 9, mGroups.get(position));
    }
}
