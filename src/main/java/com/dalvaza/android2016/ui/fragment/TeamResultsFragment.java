/*
 * Lists a team's games from the content provider in a ListFragment. onActivityCreated stores the
 * current tournament id in mTourId, installs a TeamResultsCursorAdapter and starts the loader with
 * the fragment arguments. onCreateLoader turns the team and optional phase into a games URI and
 * selection, and onLoadFinished hands the cursor to the adapter. A row tap reads the game id from
 * the adapter's cursor and opens GameActivity, reusing mTourId, so the id must be set before the
 * loader starts.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.GameListQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.adapter.TeamResultsCursorAdapter;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * Team results fragment. Shows a list of games played by a given team.
 * Can be filtered on a particular tournament phase.
 */
public class TeamResultsFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = LogUtils.makeLogTag(TeamResultsFragment.class);

    private static final String PARAM_PHASE = "param_phase";

    private static final String PARAM_TEAM = "param_team";

    private static final int TEAM_RESULTS_LOADER = 68;

    private TeamResultsCursorAdapter mAdapter;

    /**
     * Shared by the loader URI and the game detail URI built on click.
     */
    private int mTourId;

    public static Fragment newInstance(int phase, String team) {
        Fragment fragment = new TeamResultsFragment();
        Bundle args = new Bundle(2);
        args.putInt(PARAM_PHASE, phase);
        args.putString(PARAM_TEAM, team);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(String team) {
        Fragment fragment = new TeamResultsFragment();
        Bundle args = new Bundle(1);
        args.putString(PARAM_TEAM, team);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiUtils.setDivider(getActivity(), getListView());

        // Set empty view
        View emptyView = UiUtils.getEmptyView(getActivity(), R.string.no_data_error);
        int padding = (int) getResources().getDimension(R.dimen.padding_32);
        emptyView.setPadding(padding, padding, padding, padding);
        ((ViewGroup) getListView().getParent()).addView(emptyView);
        // The empty view sits in the list's parent so it can take the list's place when the
        // adapter has no rows.
        getListView().setEmptyView(emptyView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Get current tournament
        mTourId = EventUtils.getTournamentId(getActivity());

        // Create cursor adapter
        mAdapter = new TeamResultsCursorAdapter(getActivity());
        setListAdapter(mAdapter);

        // Fire up the loader for the list
        getLoaderManager().initLoader(TEAM_RESULTS_LOADER, getArguments(), this);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Get game id from the selected row in the list
        Cursor c = mAdapter.getCursor();
        // This fragment adds no header views, so the click position is the cursor row. Column 12
        // of the projection holds the game id.
        c.moveToPosition(position);

        // Build the game detail URI
        int gameId = c.getInt(12);
        Uri uri = IIHFContract.Games.buildGameDetailUri(String.valueOf(mTourId),
                String.valueOf(gameId));

        startActivity(GameActivity.createIntent(getActivity(), uri));
    }

    /**
     * Measures every adapter row inside a throwaway FrameLayout parent and returns the largest
     * measured width, or 0 for an empty adapter. Each row view is passed back to getView as the
     * convert view, so an adapter that recycles builds only one view.
     */
    public static int getWidestView(Context context, Adapter adapter) {
        int maxWidth = 0;
        View view = null;
        FrameLayout fakeParent = new FrameLayout(context);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            view = adapter.getView(i, view, fakeParent);
            // A measure spec of 0 is MeasureSpec.UNSPECIFIED in both directions, so each row takes
            // its natural width.
            view.measure(0, 0);
            int itemWidth = view.getMeasuredWidth();
            if (itemWidth > maxWidth)
                maxWidth = itemWidth;
        }

        return maxWidth;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        //get phase and team
        int phase = bundle.getInt(PARAM_PHASE);
        // The bundle passed in is the same arguments bundle handed to initLoader, so both reads
        // come from one source. Phase defaults to 0 when it is absent.
        String team = getArguments().getString(PARAM_TEAM);

        // A non-zero phase selects the tournament-and-phase URI, otherwise the tournament-and-team
        // URI. The team filter is applied in the selection either way.
        Uri uri = phase != 0 ?
                IIHFContract.Games.buildGamesPhaseUri(
                        String.valueOf(mTourId), String.valueOf(phase)) :
                IIHFContract.Games.buildGamesTeamUri(String.valueOf(mTourId), team);

        // Fills the three placeholders in order: the team as home team, the team as guest team,
        // and the progress value "100".
        String[] args = new String[]{team, team, "100"};

        return new CursorLoader(getActivity(), uri,
                GameListQuery.PROJECTION,
                "((game_home_team =? OR " +
                        "game_guest_team =?) AND game_progress =? )",
                args,
                "14 ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        if (cursor != null) {
            mAdapter.swapCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {

    }
}
