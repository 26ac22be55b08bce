/*
 * Shows the current tournament's teams in a grid that is filled by a CursorLoader over the content
 * provider. Pulling to refresh asks ServiceHelper to fetch the list again, and the service
 * callbacks turn the spinner off. A tap on a team opens a view of that team's members. Calls run
 * in this order: onCreate reads the tournament id, onCreateView binds the views, onActivityCreated
 * installs the adapter and starts the loader, and onResume makes one automatic fetch for a freshly
 * created fragment. A preference listener reloads the cursor when "my_team" changes, so the
 * favourite markers get bound again.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.Team;
import com.dalvaza.android2016.data.io.ParticipantsQuery;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.PrefUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The teams fragment.
 */
public class TeamsHolderFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Loader id, shared by initLoader and by the lookup in the preference listener.
     */
    private static final int LOADER = 10;

    public static final String TAG = LogUtils.makeLogTag(TeamsHolderFragment.class);

    @InjectView(R.id.fragment_teams_grid) GridView mGrid;
    @InjectView(R.id.frame) SwipeRefreshLayout mRefresh;

    /**
     * A value of -1 means no tournament is known. In that case no options menu is set,
     * onCreateLoader returns null and no automatic fetch happens.
     */
    private int mTournamentId;
    /**
     * Set only on a first creation with a valid tournament, and cleared once onResume has used it.
     */
    private boolean mShouldTriggerRefresh = false;

    /**
     * Registered for ServiceHelper.TEAMS_LIST in onResume and unregistered in onPause, so it only
     * receives callbacks while the fragment is resumed.
     */
    private ServiceHelper.ServiceHelperListener mServiceListener = new ServiceHelper.ServiceHelperListener() {
        @Override
        public void onServiceStarted() {}

        @Override
        public void onServiceFinished() {
            // Stops the spinner whether the fetch came from a pull or from onResume.
            mRefresh.setRefreshing(false);
        }

        @Override
        public void onServiceError(String errorMessage) {
            mRefresh.setRefreshing(false);
        }

        @Override
        public void onNoConnection() {
            // Shows the dialog under its TAG through the fragment manager.
            NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
            dialog.show(getFragmentManager(), NoConnectionDialogFragment.TAG);
        }
    };

    /**
     * Registered in onAttach and unregistered in onDetach, so it can fire while the fragment is
     * attached but has no views or loader yet.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mPrefsListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                              String key) {
            // To avoid NPEs
            if (getActivity() == null) {
                return;
            }

            if (key.equals("my_team")) {
                Loader loader = getLoaderManager().getLoader(LOADER);
                // getLoader returns null before initLoader has run in onActivityCreated, and then
                // there is nothing to reload.
                if (loader != null) {
                    // forceLoad re-runs the query, onLoadFinished swaps in fresh items, and
                    // bindView reads the my-teams preference again for each row.
                    loader.forceLoad();
                }
            }
        }
    };

    public static Fragment newInstance() {
        Fragment fragment = new TeamsHolderFragment();

        // The arguments bundle is left empty.
        Bundle args = new Bundle(1);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTournamentId = EventUtils.getTournamentId(getActivity());

        if (mTournamentId != -1) {
            // A null savedInstanceState means a first creation, so a restored fragment does not
            // fetch again by itself.
            mShouldTriggerRefresh = savedInstanceState == null;
        } else {
            return;
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_teams_holder, container, false);
        // Must run before mRefresh is touched, because the injection is what fills it.
        ButterKnife.inject(this, rootView);

        mRefresh.setOnRefreshListener(this);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's dynamicTextColor attribute to a colour resource id, which becomes
        // the first spinner colour.
        getActivity().getTheme().resolveAttribute(R.attr.dynamicTextColor, typedValue, true);
        mRefresh.setColorSchemeResources(typedValue.resourceId, R.color.holo_red,
                R.color.holo_orange, R.color.holo_purple);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Passing true selects the grid_item_team row layout in newView.
        TeamsAdapter adapter = new TeamsAdapter(getActivity(), true);
        mGrid.setAdapter(adapter);
        mGrid.setSelector(android.R.color.transparent);
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // The position indexes the adapter's sorted list, so it maps to the same team the
                // row shows.
                String noc = ((TeamsAdapter) mGrid.getAdapter()).getNoc(position);

                startActivity(new Intent(Intent.ACTION_VIEW,
                        IIHFContract.TeamMembers.buildTeamMemberForTeamUri(
                                String.valueOf(mTournamentId), noc)));
            }
        });

        if (UiUtils.isTablet(getActivity())) {
            mGrid.setBackgroundResource(R.drawable.fragment_bubble_bg);
            UiUtils.styleViewPadding(mRefresh, getActivity());
        }

        // Started after the adapter is set, because onLoadFinished casts mGrid's adapter to
        // TeamsAdapter.
        getLoaderManager().initLoader(LOADER, null, this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Called after super.onAttach, so getActivity already returns the attaching activity.
        SharedPreferences sp = PrefUtils.getSharedPrefs(getActivity());
        sp.registerOnSharedPreferenceChangeListener(mPrefsListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        ServiceHelper helper = ServiceHelper.getInstance(getActivity());
        helper.registerListener(mServiceListener, ServiceHelper.TEAMS_LIST);

        // Runs once only. Clearing the flag keeps later resumes from starting another fetch.
        if (mShouldTriggerRefresh) {
            mRefresh.setRefreshing(true);
            triggerRefresh();
            mShouldTriggerRefresh = false;
        }
    }

    @Override
    public void onPause() {
        ServiceHelper helper = ServiceHelper.getInstance(getActivity());
        helper.unregisterListener(mServiceListener, ServiceHelper.TEAMS_LIST);

        super.onPause();
        // With the listener gone, no finish callback can stop the spinner, so it is stopped here.
        mRefresh.setRefreshing(false);
    }

    @Override
    public void onDetach() {
        // Unregisters before super.onDetach while getActivity still returns the activity,
        // balancing the registration in onAttach.
        SharedPreferences sp = PrefUtils.getSharedPrefs(getActivity());
        sp.unregisterOnSharedPreferenceChangeListener(mPrefsListener);

        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Utils.isLeakCanaryEnabled()) {
            // Hands the destroyed fragment to LeakCanary's watcher, which reports it if it is not
            // garbage collected.
            App.getRefWatcher(getActivity()).watch(this);
        }
    }

    private void triggerRefresh() {
        // Passes the application context to ServiceHelper rather than the activity.
        ServiceHelper.getInstance(getActivity().getApplicationContext())
                .fetchTeamsList(mTournamentId);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        Loader loader = null;
        if (mTournamentId == -1) {
            return loader;
        }

        // Queries the teams of this tournament ordered by team name, though swapItems re-sorts the
        // list by Team's natural order anyway.
        loader = new CursorLoader(
                getActivity(),
                IIHFContract.Teams.buildTournamentTeamsUri(String.valueOf(mTournamentId)),
                ParticipantsQuery.PROJECTION,
                null,
                null,
                "team_names.team_name"
        );
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // To avoid NPEs
        if (getActivity() == null) {
            return;
        }

        // Sized from the row count. An empty cursor yields an empty list, which clears the grid.
        ArrayList<Team> items = new ArrayList<Team>(cursor.getCount());

        // moveToFirst returns false for an empty cursor, so the loop is skipped.
        if (cursor.moveToFirst()) {
            do {
                // column 2 holds the NOC code
                String noc = cursor.getString(2);
                // Looks up the displayed team name as a string resource named from the
                // "teamlist.noc.code." prefix and the NOC code.
                String nameTranslated = Utils.getStringByName(getActivity(),
                        "teamlist.noc.code.", noc, false);
                Team team = new Team(nameTranslated, noc);
                items.add(team);
            } while (cursor.moveToNext());
        }

        ((TeamsAdapter) mGrid.getAdapter()).swapItems(items);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        // no op
    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout already shows its spinner for a pull, so only the fetch is started
        // here.
        triggerRefresh();
    }

    /**
     * Stored as the row view's tag so each rebind skips the view lookups. fav is null when the
     * inflated row layout has no R.id.fav.
     */
    static class ViewHolder {
        @InjectView(R.id.name) TextView name;
        @InjectView(R.id.flag) ImageView flag;
        @Optional @InjectView(R.id.fav) ImageView fav;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }

    /**
     * List adapter of Team rows, used in this file with the grid and the loader.
     */
    public static class TeamsAdapter extends BaseAdapter {
        final private Context context;
        final private LayoutInflater inflater;
        /**
         * Starts empty so getCount is 0 until the first load finishes.
         */
        private List<Team> mItems = (List<Team>) Collections.<Team>emptyList();
        private boolean mSelectable;

        public TeamsAdapter(Context context, boolean selectable) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            mSelectable = selectable;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Sorts the given list in place, so the caller's list is reordered too, and then redraws
         * the grid.
         */
        public void swapItems(List<Team> items) {
            mItems = items;
            Collections.sort(mItems);
            notifyDataSetChanged();
        }

        public List<Team> getItems() {
            return mItems;
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so ids change whenever the list is swapped.
            return position;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Team getItem(int position) {
            return getItems().get(position);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View v;
            if (convertView == null) {
                v = newView(inflater, position, parent);
                if (v == null) {
                    throw new IllegalStateException("newView result must not be null.");
                }
            } else {
                v = convertView;
            }
            bindView(getItem(position), position, v);
            return v;
        }

        public View newView(LayoutInflater inflater, int position, ViewGroup container) {
            // A selectable adapter uses grid_item_team, otherwise grid_item_team_participants.
            View view = inflater.inflate(mSelectable ? R.layout.grid_item_team :
                    R.layout.grid_item_team_participants, container, false);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
            return view;
        }

        public void bindView(Team team, int position, View view) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            String noc = team.getNoc();

            viewHolder.name.setText(team.getNameTranslated());
            UiUtils.setFlag(context, viewHolder.flag, noc);

            // The fav marker shows only when the team's NOC is in the saved my-teams set. Each
            // bind hides it otherwise, so a recycled row does not keep a stale marker.
            if (PrefUtils.getMyTeams(context).contains(noc) && viewHolder.fav != null) {
                viewHolder.fav.setVisibility(View.VISIBLE);
            } else if (viewHolder.fav != null) {
                viewHolder.fav.setVisibility(View.GONE);
            }
        }

        public String getNoc(int position) {
            return getItem(position).getNoc();
        }

    }
}
