/*
 * Shows a ranked list of player statistics for the current tournament, either points or goals
 * depending on the type given to newInstance. onCreate reads the type and tournament id;
 * onCreateView nests the inherited list view inside a frame layout and, on landscape tablets, puts
 * a TeamLeadersFragment beside it; onActivityCreated adds header rows and the adapter. A
 * CursorLoader built from the type's URI, projection and sort order feeds PlayersAdapter, whose
 * position arithmetic accounts for the header rows and an optional count of skipped leading rows.
 * Tapping a player row opens that member's URI with ACTION_VIEW.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

/**
 * @see TeamLeadersFragment
 */
public class PlayersStatisticFragment extends RefreshListFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String ARG_TYPE = "type";
    private static final int NO_TYPE = -1;

    /**
     * Values for the type argument; they choose the content URI, projection, sort order and legend
     * label.
     */
    public static final int POINTS_TYPE = 0;
    public static final int GOALS_TYPE = 1;
    public static final String TAG = LogUtils
            .makeLogTag(PlayersStatisticFragment.class);
    /**
     * Loader id passed to initLoader, identifying this fragment's cursor loader in its
     * LoaderManager.
     */
    private static final int STATISTICS_LOADER = 200;

    private PlayersAdapter mAdapter;
    /**
     * Read once in onCreate and embedded in the content URI as a string.
     */
    private int mTournamentId;

    @InjectView(R.id.list_frame)
    LinearLayout mListFrame;

    /**
     * POINTS_TYPE or GOALS_TYPE from the arguments; any other value makes createUriFromType and
     * getProjectionFromType return null.
     */
    private int mType;

    /**
     * The type goes into the arguments bundle so onCreate can read it back whenever the fragment
     * is created from its arguments.
     */
    public static PlayersStatisticFragment newInstance(int type) {
        PlayersStatisticFragment pointsFragment = new PlayersStatisticFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        pointsFragment.setArguments(args);
        return pointsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; without them getArguments() is null and this line
        // throws.
        mType = getArguments().getInt(ARG_TYPE);
        mTournamentId = EventUtils.getTournamentId(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The superclass's list view is not the root: it is placed inside list_frame of the
        // inflated layout, which becomes the fragment's view.
        View listView = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout view = (FrameLayout) inflater.inflate(
                R.layout.fragment_player_stats, container, false);
        // Injection has to come before addView below, since it is what sets mListFrame.
        ButterKnife.inject(this, view);
        mListFrame.addView(listView);

        // On landscape tablets the leaders fragment goes into a separate side frame; otherwise
        // setListHeader puts it into a list header.
        if (UiUtils.isTabletLand(getActivity())) {
            // add leaders fragment to right frame
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.leaders_frame,
                            TeamLeadersFragment.newInstance(mType), TeamLeadersFragment.TAG)
                    .commit();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // add style to list view
        UiUtils.styleListFragment(getListView(), getActivity());

        // add padding to list view
        if (UiUtils.isTablet(getActivity())) {
            UiUtils.styleListPadding(getListView(), getActivity());
        }

        // set an empty view to the list fragment.
        UiUtils.setListEmptyView(getListView(), getActivity(), R.string.no_data_error);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Created before the header branch because the pre-Honeycomb path calls setCount, which
        // uses mAdapter.
        mAdapter = new PlayersAdapter(getActivity());

        // add header layout
        if (UiUtils.hasHoneycomb()) {
            // Adds three headers (leaders frame, spacer, legend) unless on a landscape tablet,
            // where only the legend is added, matching the mHeaders value PlayersAdapter computes.
            setListHeader(UiUtils.isTabletLand(getActivity()));
        } else {
            // Before Honeycomb only the legend header is added, and setCount(0) clears the row
            // offset and starts the loader.
            setListLegend();
            setCount(0);
        }

        // set list adapter
        setListAdapter(mAdapter);

        // Hidden until onLoadFinished shows it.
        setListShown(false);
    }

    /**
     * Header rows are added in display order and before setListAdapter runs in onActivityCreated;
     * the legend always comes last so it sits directly above the player rows.
     */
    private void setListHeader(boolean isTabletLand) {
        if (!isTabletLand) {
            // add leaders fragment to header
            Fragment leadersFragment = TeamLeadersFragment.newInstance(mType);
            FrameLayout headerFrame = new FrameLayout(getActivity());
            // The id lets the child fragment transaction below target this frame with replace.
            headerFrame.setId(R.id.header);
            if (UiUtils.isTablet(getActivity())) {
                // style header frame on tablets
                headerFrame
                        .setBackgroundResource(UiUtils
                                .getAttrId(getActivity(), R.attr.leaders_bg));
                UiUtils.styleViewPadding(headerFrame, getActivity());
            }

            // add leaders header frame
            getListView().addHeaderView(headerFrame, null, false);

            // add padding
            View padding = new View(getActivity());
            padding.setLayoutParams(new AbsListView.LayoutParams(0, Utils.getDp(getActivity(), 8)));
            // This spacer row is not selectable, like the other headers.
            getListView().addHeaderView(padding, null, false);

            // set leaders fragment
            getChildFragmentManager().beginTransaction()
                    .replace(headerFrame.getId(), leadersFragment, TeamLeadersFragment.TAG)
                    .commit();
        }

        setListLegend();
    }

    private void setListLegend() {
        // add list legend header
        LayoutInflater li = LayoutInflater.from(getActivity());
        // Inflated with the list as parent but not attached, so list layout params apply and
        // addHeaderView does the attaching.
        View listHeader = li.inflate(R.layout.stats_header, getListView(), false);

        // style header row
        if (UiUtils.isTablet(getActivity())) {
            listHeader.setBackgroundResource(R.drawable.list_view_row_background_top);
        }

        ((TextView) ButterKnife.findById(listHeader, R.id.stat_pts)).setText(mType == GOALS_TYPE
                ? R.string.statistics_g : R.string.statistics_points);
        // Non-selectable like the other headers; the stat column label above reads statistics_g
        // for GOALS_TYPE and statistics_points for every other type.
        getListView().addHeaderView(listHeader, null, false);
    }

    /**
     * Maps the type to a tournament-scoped content URI built from mTournamentId, or null for an
     * unknown type.
     */
    private Uri createUriFromType(int type) {
        switch (type) {
            case POINTS_TYPE:
                return IIHFContract.StatisticsPoints
                        .buildStatisticsPointsTournamentUri(String.valueOf(mTournamentId));
            case GOALS_TYPE:
                return IIHFContract.StatisticsGoals
                        .buildStatisticsGoalsTournamentUri(String.valueOf(mTournamentId));
            default:
                return null;
        }
    }

    /**
     * Both projections share one column order, so the index constants in StatisticsGoalsQuery work
     * for either.
     */
    private String[] getProjectionFromType(int type) {
        switch (type) {
            case POINTS_TYPE:
                return StatisticsPointsQuery.PROJECTION;
            case GOALS_TYPE:
                return StatisticsGoalsQuery.PROJECTION;
            default:
                return null;
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // Row 0 is always a header; other positions are turned into cursor rows by
        // PlayersAdapter.getItem.
        if (position == 0) {
            // header
            return;
        }

        // Example: with three headers and mCount 0, position 3 maps to cursor row 0.
        Cursor data = (Cursor) mAdapter.getItem(position);
        if (null != data) {
            // The member id column is looked up by name, whichever projection is in use.
            Uri uri = IIHFContract.TeamMembers.buildTeamMemberUri(data
                    .getString(data.getColumnIndexOrThrow("memberId")));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Sorts by the rank column of the table matching the type, then by family and given name;
        // any type other than POINTS_TYPE gets the goals ordering.
        return new CursorLoader(getActivity(), createUriFromType(mType),
                getProjectionFromType(mType), null, null,
                (mType == POINTS_TYPE)
                        ? "statistics_points.rank ASC, member_family_name ASC, member_given_name ASC"
                        : "statistics_goals.rank ASC, member_family_name ASC, member_given_name ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor leaves the adapter's cursor as it was and puts NoDataFragment
        // into the frame container instead.
        if (null != data && data.getCount() > 0) {
            // swapCursor does not close the previous cursor; the loader owns and closes the
            // cursors it delivers.
            mAdapter.swapCursor(data);
            setListShown(true);
        } else {
            setListShown(true); // show empty text message
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.frame, new NoDataFragment(), NoDataFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference before the loader closes its cursor, so no row is bound
        // from a closed cursor.
        mAdapter.swapCursor(null);
    }

    /**
     * Refresh requests do nothing here; data arrives only through the loader.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Sets how many leading cursor rows the adapter hides, then starts the statistics loader, or
     * reconnects to an existing one with the same id, with this fragment as callbacks.
     */
    public void setCount(int count) {
        mAdapter.setCount(count);
        getLoaderManager().initLoader(STATISTICS_LOADER, null, this);
    }

    /**
     * Adapter for showing players statistics list
     */
    private static class PlayersAdapter extends CursorAdapter {

        /**
         * Number of ListView header rows, used by getItem to turn list positions into cursor rows.
         */
        private int mHeaders;
        /**
         * Leading cursor rows to skip: getCount subtracts it, while bindView and getItem add it.
         */
        private int mCount;

        public PlayersAdapter(Context context) {
            // Starts with no cursor and auto-requery off, since the loader supplies cursors
            // through swapCursor. The header count is 1 on landscape tablets or before Honeycomb,
            // where only the legend is added, and 3 otherwise.
            super(context, null, false);

            // initialize header views
            mHeaders = UiUtils.isTabletLand(context) || !UiUtils.hasHoneycomb() ? 1 : 3;
        }

        @Override
        public int getCount() {
            // Example: a 10-row cursor with mCount 2 reports 8 items.
            return super.getCount() - mCount;
        }

        @Override
        public Object getItem(int position) {
            // Position includes header rows, as ListView passes it to onListItemClick. Example:
            // mHeaders 3, mCount 2, position 4 reads cursor row 3.
            return super.getItem(mCount + position - mHeaders);
        }

        public void setCount(int count) {
            mCount = count;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // The ViewHolder kept in the tag spares repeated view lookups each time bindView
            // reuses this row.
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_player_statistic,
                    parent, false);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
            return view;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ViewHolder holder = (ViewHolder) view.getTag();

            // CursorAdapter has already moved the cursor to the adapter position; this shifts it
            // by mCount so item 0 shows cursor row mCount, in step with getCount.
            cursor.moveToPosition(cursor.getPosition() + mCount);

            // set data to views
            String lastName = cursor.getString(StatisticsGoalsQuery.LAST_NAME);
            String firstName = cursor.getString(StatisticsGoalsQuery.FIRST_NAME);
            String nation = cursor.getString(StatisticsGoalsQuery.NOC);
            String games = cursor.getString(StatisticsGoalsQuery.GAMES);
            // Column 4 holds goals or points depending on which projection was loaded, so val2
            // shows the stat matching the type.
            String pointsGoals = cursor.getString(StatisticsGoalsQuery.GOALS);
            String rank = cursor.getString(StatisticsGoalsQuery.RANK);

            holder.first.setText(firstName);
            holder.last.setText(lastName);
            holder.nation.setText(nation);
            holder.val1.setText(games);
            holder.val2.setText(pointsGoals);
            holder.position.setText(rank);

            // On tablets the frame is styled using cursor.isLast(), read after the mCount shift so
            // the final row is detected.
            if (UiUtils.isTablet(context)) {
                UiUtils.setListViewRow(holder.frame, false, cursor.isLast());
            }
        }
    }

    /**
     * Same column order as StatisticsGoalsQuery, whose index constants read both.
     */
    interface StatisticsPointsQuery {

        /**
         * Index 4 is rankStatPoints here where the goals query has rankStatGoals; every other
         * column matches by position.
         */
        String[] PROJECTION = {
                "_id",
                "rank",
                "noc",
                "games",
                "rankStatPoints",
                "member_given_name",
                "member_family_name",
                "member_img",
                "memberId"
        };
    }

    interface StatisticsGoalsQuery {

        int _ID = 0;
        int RANK = 1;
        int NOC = 2;
        int GAMES = 3;
        int GOALS = 4;
        int FIRST_NAME = 5;
        int LAST_NAME = 6;
        int IMG_URL = 7;
        int MEMBER_ID = 8;

        String[] PROJECTION = {
                "_id",
                "rank",
                "noc",
                "games",
                "rankStatGoals",
                "member_given_name",
                "member_family_name",
                "member_img",
                "memberId",
        };
    }

    /**
     * Holds references to views from list item layout.
     */
    public static class ViewHolder {

        @InjectView(R.id.position)
        TextView position;
        @InjectView(R.id.player_last)
        TextView last;
        @InjectView(R.id.player_first)
        TextView first;
        @InjectView(R.id.nationality)
        TextView nation;
        @InjectView(R.id.value1)
        TextView val1;
        @InjectView(R.id.value2)
        TextView val2;
        @InjectView(R.id.item_frame)
        View frame;

        /**
         * Binds every annotated field from the inflated row; each view is required, so a missing
         * id makes injection fail.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
