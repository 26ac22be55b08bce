/*
 * Shows the teams of one tournament in a grid. newInstance stores the tournament id and onCreate
 * reads it back. onActivityCreated attaches an empty TeamsAdapter and starts a loader for the
 * tournament's teams sorted by name. onLoadFinished turns each row into a Team and swaps the whole
 * list into the adapter. The adapter must be attached before the loader starts, because
 * onLoadFinished casts mGrid.getAdapter() to TeamsAdapter.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.Team;
import com.dalvaza.android2016.data.io.ParticipantsQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.Utils;

import java.util.ArrayList;

public class ParticipantsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final String TAG = LogUtils.makeLogTag(ParticipantsFragment.class);
    private static final int TOURNAMENT_DETAIL_LOADER = 80;
    private static final String ARG_EVENT_ID = "arg_event_id";
    private int mTournamentId;

    @InjectView(R.id.fragment_participants_grid) GridView mGrid;

    public static Fragment newInstance(int tournamentId) {
        Fragment fragment = new ParticipantsFragment();
        Bundle args = new Bundle(1);
        args.putInt(ARG_EVENT_ID, tournamentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance, so the fragment must be created through it.
        mTournamentId = getArguments().getInt(ARG_EVENT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_participants, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TeamsHolderFragment.TeamsAdapter adapter = new TeamsHolderFragment.TeamsAdapter(getActivity(), false);
        mGrid.setAdapter(adapter);
        getLoaderManager().initLoader(TOURNAMENT_DETAIL_LOADER, null, this);
    }

    //Loader callbacks
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The teams arrive in ascending team_name order, and that order is kept in the grid.
        return new CursorLoader(
                getActivity(),
                IIHFContract.Teams.buildTournamentTeamsUri(String.valueOf(mTournamentId)),
                ParticipantsQuery.PROJECTION,
                null,
                null,
                "team_name ASC"
        );
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data != null && data.moveToFirst()) {
            String fakeTeamName;
            String realTeamName;
            // The list is sized from the row count, so it does not grow while it is being filled.
            ArrayList<Team> teams = new ArrayList<>(data.getCount());
            if (data.moveToFirst()) {
                do {
                    // column 2 holds the team short name
                    fakeTeamName = data.getString(2);
                    // The short name and the prefix go to Utils.getStringByName, and the result
                    // becomes the display name. The short name is also kept on the Team.
                    realTeamName = Utils.getStringByName(getActivity(), "teamlist.noc.code.", fakeTeamName, false);
                    teams.add(new Team(realTeamName, fakeTeamName));
                } while (data.moveToNext());
            }
            ((TeamsHolderFragment.TeamsAdapter) mGrid.getAdapter()).swapItems(teams);
            mGrid.setSelected(true);
        } else {
            // A null or empty cursor only logs, and the grid keeps whatever items it already had.
            Log.d(TAG, "onLoadFinished with empty cursor!!!");
        }
    }

    /**
     * Nothing needs releasing here, because the adapter holds Team objects and not the cursor.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

}
