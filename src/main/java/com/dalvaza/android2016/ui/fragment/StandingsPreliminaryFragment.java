/*
 * Shows the preliminary-phase standings as a tabbed pager with one page per group, or a no-data
 * child fragment when no groups are known. On a fresh start onActivityCreated starts a cursor
 * loader that queries team standings for the current tournament and phase 9. onLoadFinished stores
 * the single comma-joined group string in mGroups and calls showContent. After recreation a saved
 * string is reused from saved state instead of starting the loader. showContent turns the string
 * into a sorted, de-duplicated list and hands it, with the tournament id, to
 * PreliminaryStandingsPagerAdapter.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.PreliminaryStandingsPagerAdapter;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Shows the preliminary round standings, one tab per group.
 */
public class StandingsPreliminaryFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = LogUtils.makeLogTag(StandingsPreliminaryFragment.class);

    /**
     * Loader id; it only has to be unique within this fragment's LoaderManager.
     */
    private static final int LOADER = 1312;

    /**
     * Bundle key under which the raw comma-joined group string is kept across recreation, so the
     * query does not run again.
     */
    private static final String SAVE_GROUPS = "save_groups";

    @InjectView(R.id.tab_layout)
    TabLayout mTabLayout;

    @InjectView(R.id.pager)
    ViewPager mPager;

    /**
     * Read once in onCreate and used both to build the query URI and by the pager adapter.
     */
    private int mTournamentId;

    /**
     * Raw comma-separated group names as the loader returned them, for example "B,A,B"; it stays
     * null until a load yields a non-null value.
     */
    private String mGroups;

    public StandingsPreliminaryFragment() {
        // Required empty constructor
    }

    public static Fragment newInstance() {
        final Fragment fragment = new StandingsPreliminaryFragment();

        final Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTournamentId = EventUtils.getTournamentId(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pager_layout_fixed, container, false);

        // Binds mTabLayout and mPager from the inflated view; both must be set before showContent
        // runs.
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A restored fragment shows the stored string directly; if no load had produced a value
        // before, the loader is started as on a fresh start.
        if (savedInstanceState != null && savedInstanceState.getString(SAVE_GROUPS) != null) {
            mGroups = savedInstanceState.getString(SAVE_GROUPS);
            showContent();
        } else {
            getLoaderManager().initLoader(LOADER, null, this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(SAVE_GROUPS, mGroups);
    }

    /**
     * Splits on commas, drops empty tokens, then sorts and removes duplicates through the
     * TreeSet's natural String order; "B,A,,B" gives [A, B]. Null or empty input returns null.
     */
    private ArrayList<String> processGroups(String groups) {
        if (groups != null && groups.length() > 0) {
            String[] tokens = groups.split(",");
            if (tokens != null && tokens.length > 0) {
                // filter and sort using a treeset
                TreeSet<String> set = new TreeSet<>();
                String token;
                for (int i = 0; i < tokens.length; i++) {
                    token = tokens[i];
                    if (token != null && token.length() > 0) {
                        set.add(token);
                    }
                }
                return new ArrayList<>(set);
            }
        }
        return null;
    }

    private void showContent() {
        ArrayList<String> groups = processGroups(mGroups);
        // Only a non-empty list builds the pager. Any NoDataFragment left from an earlier empty
        // result is removed so it no longer covers the pages.
        if (groups != null && groups.size() > 0) {
            PreliminaryStandingsPagerAdapter adapter = new PreliminaryStandingsPagerAdapter(getChildFragmentManager(), mTournamentId, groups, getActivity());
            mPager.setAdapter(adapter);
            mPager.setVisibility(View.VISIBLE);
            // The tabs are bound after the adapter is set so that they are built from its pages.
            mTabLayout.setupWithViewPager(mPager);

            Fragment f = getChildFragmentManager().findFragmentByTag(NoDataFragment.TAG);
            if (f != null) {
                getChildFragmentManager().beginTransaction().remove(f).commit();
            }
        } else {
            // Otherwise the pager is hidden and a NoDataFragment goes into pager_frame under its
            // TAG, which is how the success branch later finds and removes it.
            mPager.setVisibility(View.GONE);
            NoDataFragment f = new NoDataFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.pager_frame, f, NoDataFragment.TAG).commit();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // phase 9 is the preliminary round
        Uri uri = IIHFContract.TeamStandings.buildTournamentPhaseUri(String.valueOf(mTournamentId), String.valueOf(9));

        // The only column is a group_concat expression, so a single row is expected whose first
        // column joins the standings_group values with commas.
        String[] projection = { "group_concat(standings_group)" };

        return new CursorLoader(getActivity(), uri, projection, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor, an empty cursor or a null value keeps the previous mGroups. showContent
        // still runs, so the no-data view appears when nothing was ever loaded.
        if (data != null && data.moveToFirst()) {
            String groups = data.getString(0);
            if (groups != null) {
                mGroups = groups;
            }
        }

        showContent();
    }

    /**
     * Nothing to release: the cursor is read once in onLoadFinished and no reference to it is
     * kept.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // No-op
    }

}
