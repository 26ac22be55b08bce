/*
 * Shows the current tournament's upcoming games that involve any of the user's chosen teams, in a
 * grid. onCreate fixes the content URI from the tournament id and the current time.
 * onActivityCreated starts a CursorLoader whose selection is built from the team preference.
 * onLoadFinished hands the cursor to a shared GamesCursorAdapter. A tap reads the row at that
 * position from the adapter's cursor and opens GameActivity for that game.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.GameListQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.adapter.GamesCursorAdapter;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.PrefUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

import java.util.concurrent.TimeUnit;

public class UpcomingGamesFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Id of the single loader this fragment registers with its LoaderManager.
     */
    private static final int LOADER = 32455;

    public static final String PARAM_TOURNAMENT_ID = "tournament_id";

    public static final String TAG = LogUtils.makeLogTag(UpcomingGamesFragment.class);

    @InjectView(R.id.fragment_games_grid)
    GridView mGrid;

    private Uri mGamesListUri;
    private GamesCursorAdapter mAdapter;

    public static UpcomingGamesFragment newInstance() {
        UpcomingGamesFragment fragment = new UpcomingGamesFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int tournamentId = EventUtils.getTournamentId(getActivity());
        // The current time is in seconds and is taken once in onCreate, so the URI's time value
        // stays fixed for this fragment instance.
        long currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        mGamesListUri = IIHFContract.Games.buildNextNotifiedUri(String.valueOf(tournamentId),
                String.valueOf(currentTime));

        mAdapter = new GamesCursorAdapter(getActivity(), true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_games_grid, container, false);
        ButterKnife.inject(this, v);
        UiUtils.styleListPadding(mGrid, getActivity());
        // Without columns the vertical spacing is set to zero, so rows sit directly under one
        // another.
        if (!UiUtils.hasColumns(getActivity())) {
            mGrid.setVerticalSpacing(0);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position matters to onListItemClick, so the parent, view and id are
                // passed as placeholders.
                onListItemClick(null, null, position, 0);
            }
        });
    }

    /**
     * Moves the adapter's current cursor to the tapped row and builds a game detail URI from the
     * tournament id and the game id column. It then opens GameActivity with the two team names and
     * the integer flag from column 8.
     */
    public void onListItemClick(ListView parent, View view, int position, long id) {
        Cursor c = mAdapter.getCursor();
        c.moveToPosition(position);
        int tournamentId = EventUtils.getTournamentId(getActivity());
        // column indices follow GameListQuery.PROJECTION
        int gameId = c.getInt(12);
        String homeTeam = c.getString(1);
        String guestTeam = c.getString(2);
        int isTimsOT = c.getInt(8);
        Uri gameDetailUri = IIHFContract.Games.buildGameDetailUri(String.valueOf(tournamentId), String.valueOf(gameId));
        startActivity(GameActivity.createIntent(getActivity(), gameDetailUri, homeTeam, guestTeam, isTimsOT));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initLoader reuses a live loader with this id, for example after a configuration change,
        // and only otherwise calls onCreateLoader.
        getLoaderManager().initLoader(LOADER, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // games from my teams

        String myTeams = PrefUtils.getMyTeams(getActivity());
        // The preference holds the team names separated by commas, for example "A,B" gives two
        // entries.
        String[] myTeamsArray = myTeams.split(",");
        String placeholders = Utils.makePlaceholders(myTeamsArray.length);

        // The same placeholder list appears twice, once for the home team and once for the guest
        // team.
        String commonPart = "(" + "game_home_team" + " IN (" + placeholders + ") OR " +
                "game_guest_team" + " IN (" + placeholders + "))";

        // The team array is passed twice so that both placeholder lists get their values in order.
        // For "A,B" the arguments are A, B, A, B.
        String[] searchArgs = Utils.concatAll(myTeamsArray, myTeamsArray);

        return new CursorLoader(getActivity(),
                mGamesListUri,
                GameListQuery.PROJECTION,
                commonPart,
                searchArgs,
                "game_date ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The result is ignored once the fragment is no longer attached to an activity.
        if (getActivity() == null) {
            return;
        }

        // An empty or null result also replaces the cursor the adapter holds, so the grid shows
        // no games.
        if (data != null && data.moveToFirst()) {
            // The grid gets the adapter only when the first non-empty result arrives, so it has no
            // adapter before that.
            if (mGrid.getAdapter() == null) {
                mGrid.setAdapter(mAdapter);
            }
            mAdapter.swapCursor(data);
        } else {
            Log.d("GamesListFragment", "Empty cursor");
            mAdapter.swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
