/*
 * Serves three pages of playoff standings for one tournament, mapping each page position to a
 * phase number that picks both the fragment's data and the tab title. Positions 0, 1 and 2 map to
 * phases 3, 2 and 1, titled quarterfinals, semifinals and finals.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.fragment.PlayoffFragment;

/**
 * {@link android.support.v4.view.PagerAdapter} for playoff standings
 */
public class PlayoffPagerAdapter extends FragmentPagerAdapter {

    private int mTournamentId;

    final private Context mContext;

    public PlayoffPagerAdapter(FragmentManager fm, int tournamentId, Context ctx) {
        super(fm);
        mTournamentId = tournamentId;
        mContext = ctx;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 1 gives phase 2, which is titled with the semifinals string.
        int phase = getPhase(position);
        return getPhaseTitle(phase);
    }

    private CharSequence getPhaseTitle(int phase) {
        switch (phase) {
            case 1:
                return mContext.getString(R.string.standings_finals);
            case 2:
                return mContext.getString(R.string.standings_semifinals);
            case 3:
                return mContext.getString(R.string.standings_quarterfinals);
            default:
                // Phase 0 only comes from positions outside the three counted pages, and it gets
                // an empty title.
                return "";
        }
    }

    @Override
    public Fragment getItem(int position) {
        int phase = getPhase(position);
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, so
        // each phase fragment is created once per manager.
        return PlayoffFragment.newInstance(mTournamentId, phase);
    }

    // pages run from quarterfinals (3) to finals (1)
    private int getPhase(int position) {
        int phase;
        switch (position) {
            case 0:
                phase = 3;
                break;
            case 1:
                phase = 2;
                break;
            case 2:
                phase = 1;
                break;
            default:
                // Positions past 2 get phase 0, which matches no title.
                phase = 0;
        }
        return phase;
    }

    @Override
    public int getCount() {
        // This must agree with the three positions handled in getPhase.
        return 3;
    }
}
