/*
 * Shows the playoff stages either in a tab-driven pager or, on landscape tablets, as three
 * fragments laid out next to each other. onCreateView picks the layout and injects the optional
 * views. onActivityCreated then chooses its path by whether a pager was found, so the two methods
 * must agree on which layout carries R.id.pager.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.adapter.PlayoffPagerAdapter;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * Shows the playoff stages, side by side on landscape tablets and in tabs otherwise.
 */
public class StandingsPlayoffFragment extends Fragment {

    public static final String TAG = LogUtils.makeLogTag(StandingsPlayoffFragment.class);

    @InjectView(R.id.tab_layout)
    @Optional
    TabLayout mTabLayout;

    @InjectView(R.id.pager)
    @Optional
    ViewPager mPager;

    public static Fragment newInstance() {
        final StandingsPlayoffFragment f = new StandingsPlayoffFragment();

        final Bundle args = new Bundle();

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v;

        // If this layout lacks R.id.pager, mPager stays null and onActivityCreated fills the three
        // fixed containers instead.
        if (UiUtils.isTablet(getActivity()) && UiUtils.isLand(getActivity())) {
            // inflate the large view with all three stages next to each other
            v = inflater.inflate(R.layout.fragment_standings_playoff, container, false);
        } else {
            // inflate the view with tab layout
            v = inflater.inflate(R.layout.pager_layout_fixed, container, false);
            v.setBackgroundResource(R.color.bg_app_dim);
        }

        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Create views content of child fragment.
        final int tournamentId = EventUtils.getTournamentId(getActivity());

        // mTabLayout is used here without a null check, so any layout that has a pager must also
        // have R.id.tab_layout.
        if (mPager != null) {
            final PlayoffPagerAdapter adapter = new PlayoffPagerAdapter(getChildFragmentManager(), tournamentId, getActivity());
            mPager.setAdapter(adapter);
            // Keeps two pages on each side of the current one alive, so switching tabs does not
            // recreate nearby stage fragments.
            mPager.setOffscreenPageLimit(2);
            mTabLayout.setupWithViewPager(mPager);
        } else {
            // one fragment per playoff stage
            final Fragment p3 = PlayoffFragment.newInstance(tournamentId, 3);
            final Fragment p2 = PlayoffFragment.newInstance(tournamentId, 2);
            final Fragment p1 = PlayoffFragment.newInstance(tournamentId, 1);

            // Insert the fragment by replacing any existing fragment
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.standings_playoff1, p3, PlayoffFragment.TAG)
                    .replace(R.id.standings_playoff2, p2, PlayoffFragment.TAG)
                    .replace(R.id.standings_playoff3, p1, PlayoffFragment.TAG)
                    .commit();
        }
    }
}
