/*
 * Shows a team roster, or player search results, from the content provider in a list. The
 * arguments carry a team-members URI and an optional search string. onCreate reads the search and
 * builds the adapter, and onActivityCreated starts the loader. onCreateLoader queries that URI
 * with an optional name filter, sorted by position group and then family name, and onLoadFinished
 * attaches the cursor. On tablets, non-search lists also get a team summary fragment above the
 * rows (portrait only) and a jerseys fragment below, each in a FrameLayout list header or footer.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.TeamRosterQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * Roster fragment. Shows either a list of team members or search results.
 */
public class TeamRosterFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = LogUtils.makeLogTag(TeamRosterFragment.class);

    public static final String ARG_TEAM = "arg_team";

    /**
     * When absent, mSearchQuery stays null, no filter is applied, and the tablet header and footer
     * are added.
     */
    public static final String ARG_SEARCH = "arg_search";

    private static final int LOADER = 22;

    private RosterCursorAdapter mAdapter;

    private String mSearchQuery = null;

    public static Fragment newFromTeamUri(Uri team) {
        Fragment fragment = new TeamRosterFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_TEAM, team);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The team URI is built from yearId and query, or covers the whole tournament when query (the
     * team) is null; search is used as a name filter.
     */
    public static Fragment newFromSearch(int yearId, String query, String search) {
        Fragment fragment = new TeamRosterFragment();
        Bundle args = new Bundle(2);
        args.putParcelable(ARG_TEAM, query == null
                ? IIHFContract.TeamMembers.buildTeamMemberForTournamentUri(String.valueOf(yearId))
                : IIHFContract.TeamMembers.buildTeamMemberForTeamUri(String.valueOf(yearId), query));
        // A null search stores null, which get(ARG_SEARCH) also reads as absent, so the header and
        // footer still appear.
        args.putString(ARG_SEARCH, search);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchQuery = getArguments().getString(ARG_SEARCH);
        mAdapter = new RosterCursorAdapter(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UiUtils.styleListFragment(getListView(), getActivity());
        UiUtils.setListEmptyView(getListView(), getActivity());

        // Add team summary and jerseys fragments
        if (UiUtils.isTablet(getActivity())) {
            // Header and footer views are added here, before setListAdapter runs in
            // onLoadFinished, which older ListView versions require.
            UiUtils.styleListPadding(getListView(), getActivity());
            addHeader();
            addFooter();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The arguments bundle is handed on so onCreateLoader can read ARG_TEAM from it.
        // initLoader reuses an existing loader with this id, for example after a configuration
        // change.
        super.onActivityCreated(savedInstanceState);

        // Init loader for the team roster
        getLoaderManager().initLoader(LOADER, getArguments(), this);
    }

    /**
     * Skipped in landscape and for searches. The container is added first and the 8dp spacer after
     * it, so the summary sits above the gap. Both count as header views, which onListItemClick
     * subtracts from click positions.
     */
    private void addHeader() {
        // Don't add header for a search query
        if (!UiUtils.isLand(getActivity()) && getArguments().get(ARG_SEARCH) == null) {

            //create container for team summary fragment
            FrameLayout container = new FrameLayout(getActivity());
            // The child fragment transaction places the fragment by view id, so the container
            // needs a non-zero id it can find in this fragment's view.
            container.setId(1231);

            // Set top padding for the list
            View header = new View(getActivity());
            // ListView rows take AbsListView.LayoutParams; this empty view only supplies 8dp of
            // vertical spacing.
            header.setLayoutParams(new AbsListView.LayoutParams(0,
                    Utils.getDp(getActivity(), 8)));

            // Add views to the list
            getListView().addHeaderView(container);
            getListView().addHeaderView(header);

            // Get team noc
            Uri team = getArguments().getParcelable(ARG_TEAM);
            String shortTeam = IIHFContract.TeamMembers.getNoc(team);

            // Add team summary fragment to the container
            TeamSummaryFragment fragment = TeamSummaryFragment.newInstance(shortTeam);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(container.getId(), fragment, TeamSummaryFragment.TAG)
                    .commit();
        }
    }

    /**
     * Unlike the header, this is added in both orientations for non-search lists. The spacer is
     * added before the container so the gap sits above the jerseys. The container is added with
     * isSelectable false so it does not act as a list item.
     */
    private void addFooter() {
        // Don't add footer for a search query
        if (getArguments().get(ARG_SEARCH) == null) {

            // Create a container for team jerseys fragment
            FrameLayout container = new FrameLayout(getActivity());
            container.setId(9867);

            // Set bottom padding for the list
            View footer = new View(getActivity());
            footer.setLayoutParams(new AbsListView.LayoutParams(0,
                    Utils.getDp(getActivity(), 8)));

            getListView().addFooterView(footer);
            getListView().addFooterView(container, null, false);

            // Get team noc
            Uri team = getArguments().getParcelable(ARG_TEAM);
            String shortTeam = IIHFContract.TeamMembers.getNoc(team);

            // Add team jerseys fragment to the container
            Fragment fragment = TeamJerseysFragment.newInstance(shortTeam);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(container.getId(), fragment, TeamJerseysFragment.TAG)
                    .commit();
        }
    }

    /**
     * With a search, both names are matched with LIKE against the query wrapped in '%', so "son"
     * selects any member whose family or given name contains it. Without one, selection and args
     * stay null and the whole URI result is returned. Sorting by position group first lets
     * bindView find group boundaries by comparing neighbouring rows.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Build selection string
        String selection = null;
        String[] args = null;
        if (mSearchQuery != null) {
            args = new String[]{"%" + mSearchQuery + "%", "%" + mSearchQuery + "%"};
            selection = "(member_family_name like ? OR " +
                    "+ member_given_name like ? )";
        }

        Uri uri = bundle.getParcelable(ARG_TEAM);

        return new CursorLoader(getActivity(),
                uri, TeamRosterQuery.PROJECTION,
                selection, args,
                "member_position_group ASC, member_family_name ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // getActivity() is null once the fragment is detached, and the list is not touched then.
        if (getActivity() == null)
            return;

        mAdapter.swapCursor(cursor);
        // On the first load this also makes ListFragment show the list in place of its progress
        // indicator.
        setListAdapter(mAdapter);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {

    }

    /**
     * Click positions count header views, so they are shifted to adapter rows. With the two header
     * views added in tablet portrait, position 2 becomes row 0.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Open player profile page
        int pos = position - getListView().getHeaderViewsCount();
        // Ignore clicks on header and footer spacers
        if (pos < 0 || pos >= mAdapter.getCount())
            return;
        Cursor c = (Cursor) mAdapter.getItem(pos);
        // getItem moves the adapter's cursor to that row; column 10 holds the member id used in
        // the profile URI.
        String playerId = c.getString(10);
        Uri uri = IIHFContract.TeamMembers.buildTeamMemberUri(playerId);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Cursor adapter with three row layouts chosen by the position group in column 7. The query's
     * ordering keeps each group's rows together, so each group gets one title row.
     */
    private class RosterCursorAdapter extends CursorAdapter {

        private static final int VIEW_TYPE_GOALIE = 0;
        private static final int VIEW_TYPE_PLAYER = 1;
        private static final int VIEW_TYPE_STAFF = 2;

        public RosterCursorAdapter(Context context) {
            // Starts with no cursor and with autoRequery off; new cursors arrive only through
            // swapCursor from the loader.
            super(context, null, false);
        }

        @Override
        public int getItemViewType(int position) {
            // getItem moves the shared cursor to position, so newView and bindView pass the
            // cursor's current position to leave it where it is.
            Cursor c = (Cursor) getItem(position);
            int group = c.getInt(7);
            int type;
            // Group 0 gives a goalie row, 5 a staff row, and 1, 2 or any other value a player row;
            // for example group 3 uses the player layout.
            switch (group)
            {
                default:
                case 1:
                case 2:
                    type = VIEW_TYPE_PLAYER;
                    break;
                case 0:
                    type = VIEW_TYPE_GOALIE;
                    break;
                case 5:
                    type = VIEW_TYPE_STAFF;
                    break;
            }

            return type;
        }

        @Override
        public int getViewTypeCount() {
            // Must equal the number of distinct values getItemViewType returns (0 to 2), so a
            // recycled view is only reused for rows of the same layout.
            return 3;
        }


        @Override
        public View newView(Context context, Cursor cursor, ViewGroup container) {
            View view;
            switch (getItemViewType(cursor.getPosition())) {
                default:
                case VIEW_TYPE_STAFF:
                    int layout = R.layout.list_item_roster_staff;
                    view = LayoutInflater.from(context).inflate(layout, container, false);
                    break;
                case VIEW_TYPE_PLAYER:
                    layout = R.layout.list_item_roster_player;
                    view = LayoutInflater.from(context).inflate(layout, container, false);
                    break;
                case VIEW_TYPE_GOALIE:
                    layout = R.layout.list_item_roster_goalie;
                    view = LayoutInflater.from(context).inflate(layout, container, false);
                    break;
            }
            // The holder looks the views up once; bindView reads it back from the tag each time
            // the row is reused.
            view.setTag(new ViewHolder(view));

            return view;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ViewHolder holder = (ViewHolder) view.getTag();

            // Column indexes follow TeamRosterQuery.PROJECTION as read here: 12 image URL, 1 and 2
            // names, 3 jersey, 7 position group, 8 ';'-separated stats, 13 and 14 extra values.
            String imageUrl = cursor.getString(12);
            String firstName = cursor.getString(1);
            String lastName = cursor.getString(2);
            int group = cursor.getInt(7);
            String jersey = '#' + cursor.getString(3);

            //stats separated with ';'
            String stats = cursor.getString(8);
            String val1 = cursor.getString(13);
            String val2 = cursor.getString(14);

            //set names
            holder.first.setText(firstName);
            holder.last.setText(lastName);
            holder.jersey.setText(jersey);

            //set image
            if (imageUrl != null)
                Picasso.with(context)
                        .load(imageUrl)
                        .noFade()
                        .placeholder(R.drawable.player_placeholder)
                        .error(R.drawable.player_placeholder)
                        .into(holder.image);
            else {
                // Cancelling any pending load into this recycled ImageView keeps an earlier row's
                // photo from arriving after the placeholder is set.
                Picasso.with(context).cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.player_placeholder);
            }

            //parse stats
            TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(';');
            splitter.setString(stats);


            switch (getItemViewType(cursor.getPosition()))
            {
                case VIEW_TYPE_PLAYER:
                    // Within player rows, groups 1 and 2 show stat4 filled from column 14. Other
                    // groups that fell to the player type, such as 3, hide it.
                    if (group == 1 ||
                            group == 2) {
                        holder.stat4.setVisibility(View.VISIBLE);
                        holder.value4.setText(val2);
                    } else {
                        holder.stat4.setVisibility(View.GONE);
                    }
                    holder.value0.setText(val1);
                    // Player rows map the first three stats fields to value3, value1 and value2 in
                    // that order, so "a;b;c" puts b in value1. A missing field leaves that view's
                    // earlier text, which may come from a recycled row.
                    if (splitter.hasNext()) holder.value3.setText(splitter.next());
                    if (splitter.hasNext()) holder.value1.setText(splitter.next());
                    if (splitter.hasNext()) holder.value2.setText(splitter.next());
                    break;
                case VIEW_TYPE_GOALIE:
                    if (val1 != null) holder.value0.setText(val1);
                    // Goalie rows put the first two fields into value1 and value2, discard the
                    // third and fourth, and show the fifth in value3; "a;b;c;d;e" shows a, b and
                    // e.
                    if (splitter.hasNext()) holder.value1.setText(splitter.next());
                    if (splitter.hasNext()) holder.value2.setText(splitter.next());
                    // Skips the fourth and fifth fields to show the sixth, when present.
                    if (splitter.hasNext()) splitter.next();
                    if (splitter.hasNext()) splitter.next();
                    if (splitter.hasNext()) holder.value3.setText(splitter.next());
                    break;
                case VIEW_TYPE_STAFF:
                    String position = cursor.getString(6);
                    // Staff rows reuse the jersey view for the text Utils.getStringByName returns
                    // for position column 6, replacing the '#' jersey set above.
                    String pos = Utils.getStringByName(mContext, position, false);
                    holder.jersey.setText(pos);
                    break;
            }

            //get previous position
            int previousPosition = -1;
            // On the first row, moveToPrevious moves to -1 and returns false. In both cases the
            // following moveToNext returns the cursor to the row being bound, which isFirst and
            // isLast below rely on.
            if (cursor.moveToPrevious())
                previousPosition = cursor.getInt(7);
            //reset cursor to initial position
            cursor.moveToNext();

            //if a first item in a group, show header
            if (previousPosition == -1 || previousPosition != group) {
                // A row whose group differs from the previous row's starts a group: with groups 0,
                // 0, 1 the title and separator show on rows 0 and 2 only.
                holder.header.setVisibility(View.VISIBLE);
                holder.separator.setVisibility(View.VISIBLE);
                holder.header.setText(getPositionGroupTitle(context, group).toString());
            } else {
                holder.header.setVisibility(View.GONE);
                holder.separator.setVisibility(View.GONE);
            }

            if (UiUtils.isTablet(mContext))
                UiUtils.setListViewRow(view, cursor.isFirst(), cursor.isLast());
        }


        /**
         * Maps 0, 1 and 2 to the goalies, defense and forwards titles; any other group, including
         * staff group 5, gets the officials title.
         */
        private CharSequence getPositionGroupTitle(Context context, int position) {
            String formatString;
            switch (position)
            {
                default:
                    formatString = context.getString(R.string.team_detail_roster_officials);
                    break;
                case 0:
                    formatString = context.getString(R.string.team_detail_roster_goalies);
                    break;
                case 1:
                    formatString = context.getString(R.string.team_detail_roster_defense);
                    break;
                case 2:
                    formatString = context.getString(R.string.team_detail_roster_forwards);
                    break;
            }

            return formatString;
        }
    }

    static class ViewHolder {

        @InjectView(R.id.header)
        TextView header;

        @InjectView(R.id.player_first)
        TextView first;

        @InjectView(R.id.player_last)
        TextView last;

        @InjectView(R.id.player_jersey)
        TextView jersey;

        @InjectView(R.id.image)
        ImageView image;

        @InjectView(R.id.separator_top)
        View separator;

        @Optional
        @InjectView(R.id.value0)
        TextView value0;

        @Optional
        @InjectView(R.id.value1)
        TextView value1;

        @Optional
        @InjectView(R.id.value2)
        TextView value2;

        @Optional
        @InjectView(R.id.value3)
        TextView value3;

        @Optional
        @InjectView(R.id.stat4)
        LinearLayout stat4;

        @Optional
        @InjectView(R.id.value4)
        TextView value4;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
