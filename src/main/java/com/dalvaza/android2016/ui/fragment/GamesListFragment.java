/*
 * Shows one tournament phase's games in a grid and lets the user narrow them with a filter menu of
 * groups, venues and teams. Two loader kinds drive this. A filter loader reads the phase's filter
 * values into a GamesFilter, and its completion starts a games loader for the selected filter
 * position. The menu selection, refreshFilter and the restored state all change mCurrentPosition
 * and then start the matching games loader. The parent fragment must implement both listener
 * interfaces: it reports whether this phase is the selected one, controls one-time autoscroll and
 * performs pull-to-refresh fetches.
 */
package com.dalvaza.android2016.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.data.io.GameListQuery;
import com.dalvaza.android2016.data.io.GamesFilterQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.adapter.GamesCursorAdapter;
import com.dalvaza.android2016.ui.adapter.GamesFilter;
import com.dalvaza.android2016.ui.adapter.GamesFilterSpinnerAdapter;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.List;

public class GamesListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        ActionBar.OnNavigationListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    public static final String TAG = LogUtils.makeLogTag(GamesListFragment.class);
    /*
        LoaderID constants
        Phase and filter position are added to these bases
     */
    private static final int PHASE_FILTER_LOADER = 50;
    /**
     * Loader ids are base plus phase, and games ids also add the filter position. For phase 3, the
     * filter loader is 53 and filter position 2 loads as 105. Branching on "< PHASE_GAMES_LOADER"
     * only separates the two kinds while the phase stays below 50.
     */
    private static final int PHASE_GAMES_LOADER = 100;
    @InjectView(R.id.fragment_games_grid)
    GridView mGrid;
    @InjectView(R.id.frame)
    SwipeRefreshLayout mRefresh;
    private GamesFilter mFilter;
    private GamesCursorAdapter mAdapter;
    private String mTournamentId;
    /**
     * Index into the filter list for the filter now selected; 0 is the first entry.
     */
    private volatile int mCurrentPosition = 0;
    /**
     * Default only; onCreate replaces it with the phase from the arguments.
     */
    private int mTournamentPhase = 3;
    /**
     * Filter position whose games loader was last started, or -1 before any, so the first
     * refreshData call always proceeds.
     */
    private int mLastPosition = -1;
    private int mScrollIndex = -1;
    private MenuFilterListener mFilterListener;
    private PhaseSelectedListener mPhaseListener;
    private static final String PARAM_PHASE_ID = "phase_id";
    private static final String BUNDLE_SCROLL_INDEX = "scroll_index";
    private static final String PARAM_TOURNAMENT_ID = "tournament_id";
    private static final String PARAM_FILTER_POSITION = "filter_position";
    private static final String PARAM_LAST_POSITION = "last_position";

    /**
     * Arguments survive fragment recreation, so phase and tournament are read back in onCreate
     * rather than set as fields here.
     */
    public static GamesListFragment newInstance(int phase, String tournamentId) {
        GamesListFragment fragment = new GamesListFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_PHASE_ID, phase);
        args.putString(PARAM_TOURNAMENT_ID, tournamentId);
        fragment.setArguments(args);
        return fragment;
    }

    public GamesListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mTournamentId = args.getString(PARAM_TOURNAMENT_ID);
            mTournamentPhase = args.getInt(PARAM_PHASE_ID);
            // Restored positions are read before the filter data exists. The menu can still be
            // rebuilt here only if mFilter is already set.
            if (savedInstanceState != null) {
                mCurrentPosition = savedInstanceState.getInt(PARAM_FILTER_POSITION);
                mLastPosition = savedInstanceState.getInt(PARAM_LAST_POSITION, -1);
                mScrollIndex = savedInstanceState.getInt(BUNDLE_SCROLL_INDEX);
                if (isActive()) {
                    refreshFilterListMenu();
                }
            }

        } else {
            // Returning here leaves mAdapter null, so the grid later gets no adapter.
            LogUtils.LOGD(TAG, "Error: missing arguments....");
            return;
        }
        mAdapter = new GamesCursorAdapter(getActivity(), false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Both listeners are the parent fragment, not the activity; the cast fails if it lacks
            // either interface.
            mFilterListener = (MenuFilterListener) getParentFragment();
            mPhaseListener = (PhaseSelectedListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MenuFilterListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_games_grid, container, false);
        ButterKnife.inject(this, root);
        // The adapter is created once in onCreate and reused across view recreations, so a
        // recreated grid keeps any cursor already swapped in.
        mGrid.setAdapter(mAdapter);

        // Without columns the layout is a single list, so vertical gaps between items are removed.
        if (!UiUtils.hasColumns(getActivity())) {
            mGrid.setVerticalSpacing(0);
        }
        mRefresh.setOnRefreshListener(this);
        TypedValue typedvalueattr = new TypedValue();
        // The first spinner color comes from the theme attribute; resolving references gives its
        // resource id for setColorSchemeResources.
        getActivity().getTheme().resolveAttribute(R.attr.dynamicTextColor,
                typedvalueattr, true);
        mRefresh.setColorSchemeResources(typedvalueattr.resourceId,
                R.color.holo_red,
                R.color.holo_orange,
                R.color.holo_purple);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGrid.setOnItemClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /* Init Loader  */
        getLoaderManager().initLoader(PHASE_FILTER_LOADER + mTournamentPhase, null, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a running refresh indicator when the fragment leaves the screen.
        mRefresh.setRefreshing(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PARAM_FILTER_POSITION, mCurrentPosition);
        outState.putInt(PARAM_LAST_POSITION, mLastPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        ((GamesHolderFragment) getParentFragment()).fetchData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter returns a Game for the tapped position, and its game number keys the detail
        // URI together with the tournament id.
        Game g = mAdapter.getItem(position);
        Uri gameUri = IIHFContract.Games
                .buildGameDetailUri(mTournamentId, String.valueOf(g.getGameNumber()));
        startActivity(GameActivity.createIntent(getActivity(),
                gameUri, g.getHomeTeam(), g.getGuestTeam(), g.getProgressPerc()));
    }

    /**
     * Starts the games loader for the current filter position unless that position was already
     * loaded. initLoader reuses an existing loader with the same id, so returning to an earlier
     * filter shows its kept result instead of querying again.
     */
    public void refreshData() {
        if (mLastPosition == mCurrentPosition) {
            LogUtils.LOGD(TAG, "refreshFragmentData  CANCELLED!!!: phase:" + mTournamentPhase + ", filter" +
                    mFilter.getValue(mCurrentPosition));
            return;
        }
        if (mFilter.getValue(mCurrentPosition) == null) {
            LogUtils.LOGD(TAG, "------------------ NULL FILTER -----------");
        }

        getLoaderManager().initLoader(PHASE_GAMES_LOADER + mTournamentPhase + mCurrentPosition,
                null,
                this);
        mLastPosition = mCurrentPosition;
    }

    /**
     * Before the filter loader has finished, mFilter is null and the request is dropped.
     * Afterwards, the type and value are mapped to a menu index and loaded.
     */
    public void refreshFilter(final int type, final String value) {
        if (mFilter != null) {
            mCurrentPosition = mFilter.getIndexByTypeAndValue(type, value);
            refreshData();
        }

    }


    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        Uri baseUri = IIHFContract.Games.buildGamesPhaseUri("" + mTournamentId,
                String.valueOf(mTournamentPhase));
        if (i < PHASE_GAMES_LOADER) {
            return new CursorLoader(getActivity(),
                    baseUri,
                    GamesFilterQuery.PROJECTION,
                    null,
                    null,
                    null);
        }

        String selection = null;
        String[] selectionArgs = null;

        // filter types: 0 none, 1 group, 2 venue, 3 team
        if (mFilter != null && mFilter.getType(mCurrentPosition) != 0) {

            final String filterVal = mFilter.getValue(mCurrentPosition);
            switch (mFilter.getType(mCurrentPosition)) {
                case 1:
                    selection = "game_group =?";
                    selectionArgs = new String[]{filterVal};
                    break;
                case 2:
                    selection = "game_venue =?";
                    selectionArgs = new String[]{filterVal};
                    break;
                case 3:
                    // A team matches as either home or guest, so its value is bound to both
                    // placeholders.
                    selection = "(game_home_team =? OR game_guest_team =? )";
                    selectionArgs = new String[]{filterVal, filterVal};
                    break;
            }
        }

        return new CursorLoader(getActivity(),
                baseUri,
                GameListQuery.PROJECTION,
                selection,
                selectionArgs,
                "game_number ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // Results can arrive after the fragment has detached; without an activity there is nothing
        // to update.
        if (getActivity() == null) {
            return;
        }
        if (cursorLoader.getId() < PHASE_GAMES_LOADER) {
            // An empty filter cursor leaves mFilter unset, but the games loader still starts and
            // then loads unfiltered.
            if (cursor != null && cursor.moveToFirst()) {
                mFilter = new GamesFilter(cursor);
                mFilter.getList(getActivity());
                if (isActive()) {
                    refreshFilterListMenu();
                }
            }
            getLoaderManager().initLoader(PHASE_GAMES_LOADER + mTournamentPhase + mCurrentPosition, null, this);
        } else {
            // Drops results from loaders of filter positions no longer selected. If position 0 (id
            // 103 for phase 3) is still loading when the user picks position 2 (id 105), the late
            // 103 result is ignored.
            if (cursorLoader.getId() != PHASE_GAMES_LOADER + mTournamentPhase + mCurrentPosition) {
                return;
            }
            if (cursor != null && cursor.moveToFirst()) {
                mAdapter.swapCursor(cursor);
                mGrid.setVisibility(View.VISIBLE);
                if (isActive()) {
                    // Autoscroll runs only for the selected phase and only when the parent allows
                    // it. A position of 0 or less means no scroll.
                    if(mPhaseListener.shouldAutoscroll(mTournamentPhase)) {
                        int scrollPosition = mPhaseListener.getAutoscrollPosition();
                        if(scrollPosition > 0) {
                            // Clamps to the last item: with 10 games and a requested position of
                            // 15, the grid scrolls to 9.
                            if (mAdapter.getCount() <= scrollPosition) {
                                scrollPosition = mAdapter.getCount() - 1;
                            }
                            scrollListViewToPosition(scrollPosition);
                        }
                    }
                }
            } else {
                // An empty or null result also replaces the cursor the adapter holds, so the grid
                // shows no games.
                Log.d("GamesListFragment", "Empty cursor");
                mAdapter.swapCursor(cursor);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {

    }

    /**
     * Rebuilds the filter menu from mFilter, with menu index i matching filter position i. On
     * phones it goes into action-bar list navigation; on tablets it goes into the HomeActivity
     * spinner. Both preselect mCurrentPosition and report picks to onNavigationItemSelected.
     */
    public void refreshFilterListMenu() {
        if (mFilter != null) {
            final GamesFilterSpinnerAdapter filterListAdapter = new GamesFilterSpinnerAdapter(getActivity());
            List<String> t = mFilter.getList(getActivity().getApplicationContext());

            for (int i = 0; i < t.size(); i++) {
                String item = t.get(i);
                // Type 3 entries are teams and are added through the adapter's team-specific
                // method.
                if (mFilter.getType(i) == 3) {
                    filterListAdapter.addTeamItem(item);
                } else {
                    filterListAdapter.addItem(item);
                }
            }
            if (!UiUtils.isTablet(getActivity())) {
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                actionBar
                        .setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
                actionBar.setListNavigationCallbacks(filterListAdapter, this);
                actionBar.setSelectedNavigationItem(mCurrentPosition);
            } else {
                ((HomeActivity) getActivity()).setSpinner(filterListAdapter, mCurrentPosition, this);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Same position selected again
        if (itemPosition == mCurrentPosition) {
            return false;
        }
        mCurrentPosition = itemPosition;
        refreshData();
        // The data reloads in every case, but only the selected phase reports the change to the
        // parent.
        if (mFilterListener != null && isActive()) {
            final String filterValue = mFilter.getValue(mCurrentPosition);
            final int filterType = mFilter.getType(mCurrentPosition);
            mFilterListener.filterChanged(filterType, filterValue, mTournamentPhase);
        }
        return true;
    }

    /**
     * With no parent listener, the fragment treats itself as the selected phase.
     */
    private boolean isActive() {
        if (mPhaseListener != null) {
            return mPhaseListener.isPhaseSelected(mTournamentPhase);
        } else
            return true;
    }

    private void scrollListViewToPosition(final int position) {
        // The clamped position is mapped through the adapter before scrolling, and the mapped
        // value is used for both the scroll and the focus.
        final int finalScrollPosition = mAdapter.getPosition(position);
        // Waits one second before scrolling so the grid has time to lay out the new cursor.
        mGrid.postDelayed(new Runnable() {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void run() {
                if (UiUtils.hasHoneycomb()) {
                    mGrid.smoothScrollToPositionFromTop(finalScrollPosition, 0);
                } else {
                    mGrid.setSelection(finalScrollPosition);
                }
                // getChildAt takes an index among the visible children, not an adapter position,
                // so the first visible position is subtracted.
                View row = mGrid.getChildAt(finalScrollPosition - mGrid.getFirstVisiblePosition());
                if (row != null) {
                    row.requestFocus();
                }
            }
        }, 1000);
        // Runs right away, not after the delayed scroll, so the parent blocks further autoscrolls
        // as soon as one is scheduled.
        mPhaseListener.blockAutoscroling();
    }

    /**
     * Lets the parent turn the refresh indicator on and off around its fetches.
     */
    public void setRefreshing(boolean isRefreshed) {
        mRefresh.setRefreshing(isRefreshed);
    }

    /**
     * Implemented by the parent fragment; receives the filter type, value and phase whenever the
     * selected phase's filter changes.
     */
    public interface MenuFilterListener {
        void filterChanged(int filterType, String filterValue, int phase);
    }

    /**
     * Implemented by the parent fragment; it decides which phase is selected and whether
     * autoscroll may run, and supplies the target position.
     */
    public interface PhaseSelectedListener {
        int getAutoscrollPosition();
        boolean isPhaseSelected(int phase);
        boolean shouldAutoscroll(int phase);
        void blockAutoscroling();
    }

}
