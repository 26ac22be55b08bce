/*
 * Supplies the three pages of a team's detail screen, summary, roster and jerseys, from one team
 * Uri. getItem builds a new fragment for a position and passes it either the Uri itself or the
 * code that IIHFContract.TeamMembers.getNoc extracts from it. getPageTitle returns the matching
 * string resource, and getCount fixes the page count at COUNT.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.fragment.TeamJerseysFragment;
import com.dalvaza.android2016.ui.fragment.TeamRosterFragment;
import com.dalvaza.android2016.ui.fragment.TeamSummaryFragment;

public class TeamDetailPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page positions. COUNT must equal the number of cases handled in getItem and getPageTitle.
     */
    public static final int TEAM = 0;
    public static final int ROSTER = 1;
    public static final int JERSEY = 2;
    public static final int COUNT = 3;

    private Uri mTeamUri;
    private Context mCtx;

    public TeamDetailPagerAdapter(Context ctx, FragmentManager supportFm, Uri teamUri) {
        super(supportFm);
        mTeamUri = teamUri;
        mCtx = ctx;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TEAM:
                return TeamSummaryFragment.newInstance(IIHFContract.TeamMembers.getNoc(mTeamUri));
            case ROSTER:
                return TeamRosterFragment.newFromTeamUri(mTeamUri);
            case JERSEY:
                return TeamJerseysFragment.newInstance(IIHFContract.TeamMembers.getNoc(mTeamUri));
        }
        // Positions outside 0 to 2 get an empty Fragment rather than null.
        return new Fragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case TEAM:
                return mCtx.getString(R.string.team_detail);
            case ROSTER:
                return mCtx.getString(R.string.team_roster);
            case JERSEY:
                return mCtx.getString(R.string.team_jerseys);
        }
        // Unknown positions get an empty title.
        return "";
    }

    @Override
    public int getCount() {

        return COUNT;
    }
}
