/*
 * Shows one group's or one phase's team standings as a list backed by a CursorLoader over the
 * team-standings content URI. The URI is built in onCreate from the tournament id, phase and
 * optional group in the arguments. The loader is started in onActivityCreated and queried with
 * TeamStandingsQuery's projection, ordered by rank. Each loaded cursor reports emptiness to the
 * parent fragment, which must be a StandingsGroupFragment; non-empty cursors are bound row by row
 * by StandingsAdapter, which reads columns by fixed index. Tapping a row opens the team results
 * dialog for that row's noc and the same phase.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.TeamStandingsQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * List of team standings in a group.
 */
public class StandingsListFragment extends ListFragment implements
        LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

    public static final String TAG = LogUtils.makeLogTag(StandingsListFragment.class);

    public static final String PARAM_TOURNAMENT_ID = "tournament_id";

    public static final String PARAM_PHASE = "param_phase";

    public static final String PARAM_GROUP = "param_group";

    private StandingsAdapter mAdapter;

    private int mTournamentId;

    private int mPhase;

    /**
     * Query target for the loader; stays null if the fragment was created without arguments.
     */
    private Uri mStandingsUri;

    private static final int GROUP_STANDINGS_LOADER = 201;

    /**
     * Views of one standings row, injected by id; the six optional ones exist only in some row
     * layouts.
     */
    static class ViewHolder {
        @InjectView(R.id.position)
        TextView position;
        @InjectView(R.id.noc)
        TextView noc;
        @InjectView(R.id.games)
        TextView games;
        @InjectView(R.id.points)
        TextView points;
        @InjectView(R.id.flag)
        ImageView flag;
        @InjectView(R.id.background)
        View background;
        @Optional
        @InjectView(R.id.won)
        TextView won;
        @Optional
        @InjectView(R.id.otw)
        TextView otw;
        @Optional
        @InjectView(R.id.otl)
        TextView otl;
        @Optional
        @InjectView(R.id.lost)
        TextView lost;
        @Optional
        @InjectView(R.id.gdf)
        TextView gdf;
        @Optional
        @InjectView(R.id.gfga)
        TextView gfga;

        boolean landscape;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);

            // The presence of the won view alone marks the wider layout; bindView fills all six
            // optional columns only when this is true.
            landscape = won != null;
        }
    }

    private static class StandingsAdapter extends CursorAdapter {

        public StandingsAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
        }

        public StandingsAdapter(Context context, Cursor c, int flags) {
            super(context, c, flags);
        }

        /**
         * Creates a row and attaches its ViewHolder as the tag, so bindView can reuse the
         * looked-up views each time the row is recycled.
         */
        @Override public View newView(Context context, Cursor cursor, ViewGroup parent) {
            final View v = LayoutInflater.from(context).inflate(R.layout.list_item_standings, parent, false);

            v.setTag(new ViewHolder(v));
            return v;
        }

        @Override public void bindView(View view, Context context, Cursor cursor) {
            final ViewHolder holder = (ViewHolder) view.getTag();

            // Column indices here must follow the order of TeamStandingsQuery.PROJECTION; column
            // 10 also feeds the flag lookup and the click handler.
            final String noc = cursor.getString(10);

            holder.noc.setText(noc);

            final int rank = cursor.getInt(12);
            String rankString = String.valueOf(rank);
            // A rank of 127 is displayed as a dash instead of the number.
            if (rank == 127) {
                rankString = "-";
            }
            holder.position.setText(rankString);
            holder.games.setText(cursor.getString(3));
            holder.points.setText(cursor.getString(8));

            UiUtils.setFlag(context, holder.flag, noc);

            if (holder.landscape) {
                holder.won.setText(cursor.getString(2));
                holder.otw.setText(cursor.getString(7));
                holder.otl.setText(cursor.getString(6));
                holder.lost.setText(cursor.getString(1));
                holder.gdf.setText(cursor.getString(11));

                // Joins columns 5 and 4 with a colon; for example, "12" and "4" give "12:4".
                String gfGa = cursor.getString(5).concat(":").concat(cursor.getString(4));
                holder.gfga.setText(gfGa);
            }

            if (UiUtils.isTablet(context)) {
                // On tablets the row background depends on whether this is the cursor's last row.
                UiUtils.setListViewRow(holder.background, false, cursor.isLast());
            }
        }
    }

    /**
     * A null group makes onCreate build a phase-wide URI instead of a per-group one.
     */
    public static StandingsListFragment newInstance(int tournamentId, int phase, String group) {
        final StandingsListFragment f = new StandingsListFragment();

        // Pass parameters to child fragment.
        final Bundle args = new Bundle(3);
        args.putInt(PARAM_TOURNAMENT_ID, tournamentId);
        args.putInt(PARAM_PHASE, phase);
        args.putString(PARAM_GROUP, group);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Evaluate fragment parameters.
        final Bundle args = getArguments();
        if (args != null) {
            mTournamentId = args.getInt(PARAM_TOURNAMENT_ID);
            mPhase = args.getInt(PARAM_PHASE);
            String group = args.getString(PARAM_GROUP);

            if (group != null) {
                mStandingsUri = IIHFContract.TeamStandings.buildTournamentPhaseGroupUri(String.valueOf(mTournamentId),
                        String.valueOf(mPhase), group);
            } else {
                mStandingsUri = IIHFContract.TeamStandings.buildTournamentPhaseUri(String.valueOf(mTournamentId),
                        String.valueOf(mPhase));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new StandingsAdapter(getActivity(), null, false);

        setListAdapter(mAdapter);

        getListView().setOnItemClickListener(this);

        if (UiUtils.isTablet(getActivity())) {
            UiUtils.styleListFragment(getListView(), getActivity());

            final int padding = (int) getActivity().getResources().getDimension(R.dimen.padding_8);

            getListView().setPadding(padding, 0, padding, padding);
            getListView().setClipToPadding(false);
            // Tablets get a styled list with side and bottom padding and return here, so the
            // divider below is set only on other devices.
            return;
        }

        UiUtils.setDivider(getActivity(), getListView());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reconnects to an existing loader with this id after recreation instead of
        // starting a new query.
        getLoaderManager().initLoader(GROUP_STANDINGS_LOADER, null, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is its cursor moved to the clicked position, so column 10 is that row's
        // noc.
        final Cursor c = (Cursor) mAdapter.getItem(position);
        final String noc = c.getString(10);

        TeamResultsDialogFragment.newInstance(mPhase, noc).show(getFragmentManager(), TeamResultsDialogFragment.TAG);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), mStandingsUri, TeamStandingsQuery.PROJECTION,
                null, null, "standings_rank ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Results arriving after the fragment has been detached are ignored.
        if (getActivity() == null) {
            return;
        }

        // A null or row-less cursor flags the parent as empty and is not handed to the adapter.
        if (data == null || !data.moveToFirst()) {
            ((StandingsGroupFragment) getParentFragment()).setEmpty(true);
        } else {
            ((StandingsGroupFragment) getParentFragment()).setEmpty(false);
            mAdapter.swapCursor(data);
        }

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
