/*
 * Shows the final ranking of one tournament as a list, keyed by a tournament id from the fragment
 * arguments. On a fresh start it asks ServiceHelper to fetch the rankings. A CursorLoader then
 * queries the contract's final-rankings URI for that tournament, sorted by position ascending. The
 * result is bound through FinalRankingCursorAdapter, or replaced by a NoDataFragment when there
 * are no rows. mTournamenId is set in onCreate and read by both the loader and the click handler,
 * so onCreate must run before either of them.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.FinalRankingQueryExt;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.FinalRankingCursorAdapter;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * A fragment representing a list of Final Rankings.
 */
public class FinalRankingFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Argument key that onCreate reads back; build the fragment through newInstance so the key is
     * present.
     */
    public static final  String  PARAM_TOURNAMENT_ID = "tournament_id";
    public static final  String  TAG                 = LogUtils.makeLogTag(FinalRankingFragment.class);
    /**
     * Loader id passed to initLoader; the callbacks never check it, so this is the only loader
     * they serve.
     */
    private static final int     FINAL_RANKINGS_LOADER = 96;
    private FinalRankingCursorAdapter mAdapter;
    /**
     * Tournament id from the arguments; it stays 0 when no arguments were supplied, and it builds
     * both the loader URI and the click URI.
     */
    private              int     mTournamenId;

    /**
     * The id goes into the arguments bundle rather than a field, because the framework restores
     * arguments when it recreates the fragment.
     */
    public static FinalRankingFragment newInstance(final int tournament_id) {
        final FinalRankingFragment fragment = new FinalRankingFragment();
        final Bundle               b        = new Bundle(1);
        b.putInt(PARAM_TOURNAMENT_ID, tournament_id);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();

        if (arguments != null) {
            mTournamenId = arguments.getInt(PARAM_TOURNAMENT_ID);
            // Fetch only on a fresh start; after recreation savedInstanceState is non-null and the
            // loader reconnects to the data already stored.
            if (savedInstanceState == null) {
                ServiceHelper.getInstance(getActivity()).fetchFinalRankings(mTournamenId);
            }
            mAdapter = new FinalRankingCursorAdapter(getActivity());
        } else {
            Log.d(TAG, "Error: missing arguments....");
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses an existing loader with this id after recreation, so onLoadFinished
        // can receive the cached cursor without a new query.
        getLoaderManager().initLoader(FINAL_RANKINGS_LOADER, null, this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tablets get shared list styling and padding; phones get a divider 1dp high in pixels,
        // e.g. density 2.0 gives 2 px, with the cast truncating fractions.
        if (UiUtils.isTablet(getActivity())) {
            UiUtils.styleListFragment(getListView(), getActivity());
            UiUtils.styleListPadding(getListView(), getActivity());
        } else {
            getListView().setDivider(getResources().getDrawable(R.color.separator_light));
            getListView().setDividerHeight((int) (1f * getResources()
                    .getDisplayMetrics().density));
        }
    }

    @Override
    public void onListItemClick(final ListView l, final View v, final int position, final long id) {
        // The adapter item is the cursor moved to the tapped row, so getString(2) reads the third
        // column of FinalRankingQueryExt.PROJECTION for that row.
        final Cursor c = (Cursor) mAdapter.getItem(position);
        final Intent i = new Intent(Intent.ACTION_VIEW,
                IIHFContract.TeamMembers.buildTeamMemberForTeamUri(
                        String.valueOf(mTournamenId), c.getString(2)));
        startActivity(i);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // The sort string is passed to the provider as a raw ORDER BY clause, so rows arrive in
        // ascending ranking position.
        final Uri uri = IIHFContract.FinalRankings.buildFinalRankingsTournamentUri(String.valueOf(mTournamenId));
        return new CursorLoader(getActivity(), uri, FinalRankingQueryExt.PROJECTION, null, null,
                "final_ranking_position ASC");
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        ((View) getListView().getParent()).setId(12313);
        setListShown(true);
        // moveToFirst returns false on an empty cursor, so a null cursor and a cursor with zero
        // rows both show the empty state.
        if (data == null || !data.moveToFirst()) {
            final NoDataFragment fragment = new NoDataFragment();
            // The empty-state fragment is added under NoDataFragment.TAG so that a later non-empty
            // load can find it.
            getChildFragmentManager().beginTransaction().replace(12313, fragment, NoDataFragment.TAG).commit();
            Log.d(TAG, "FinalRanking  empty  cursor....");
        } else {
            // The adapter is attached only once data exists, so the list stays without an adapter
            // while every load is empty.
            mAdapter.swapCursor(data);
            this.setListAdapter(mAdapter);
            // Removes any NoDataFragment left by an earlier empty load, looked up by its tag.
            final Fragment f = getChildFragmentManager().findFragmentByTag(NoDataFragment.TAG);
            if (f != null) getChildFragmentManager().beginTransaction().remove(f).commit();
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {

    }
}
