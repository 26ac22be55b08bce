/*
 * Lists earlier games between the two teams given as arguments, limited to the current tournament
 * category. onCreate reads the team codes. Once the view exists, onViewCreated registers the
 * fragment with its view model and starts a CursorLoader whose URI is built from the category and
 * both teams. When rows arrive, onLoadFinished turns each row into a HistoricalGamesData and binds
 * the list to the HistoricalGamesListView, which starts out showing its empty view and keeps it if
 * no rows come back.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.HistoricalGamesData;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameDetailHistoricalGamesView;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameDetailHistoricalGamesViewModel;
import com.dalvaza.android2016.ui.widget.HistoricalGamesListView;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;

import java.util.LinkedList;

public class GameDetailHistoricalGamesFragment extends BaseFragment<GameDetailHistoricalGamesView, GameDetailHistoricalGamesViewModel>
        implements GameDetailHistoricalGamesView, LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = LogUtils.makeLogTag(GameDetailHistoricalGamesFragment.class);

    private static final String EXTRA_HOME_NOC = "home_noc";
    private static final String EXTRA_GUEST_NOC = "guest_noc";

    // Loaders
    private static final int LOADER_HISTORICAL_GAMES = 100;

    @InjectView(R.id.frame_historical_games)
    FrameLayout mFrameHistoricalGamesView;
    @InjectView(R.id.list_view_historical_games)
    HistoricalGamesListView mHistoricalGamesView;

    private String mHomeTeam;
    private String mGuestTeam;

    public static GameDetailHistoricalGamesFragment newInstance(String homeNoc, String guestNoc) {
        GameDetailHistoricalGamesFragment fragment = new GameDetailHistoricalGamesFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_HOME_NOC, homeNoc);
        args.putString(EXTRA_GUEST_NOC, guestNoc);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHomeTeam = getArguments().getString(EXTRA_HOME_NOC);
        mGuestTeam = getArguments().getString(EXTRA_GUEST_NOC);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_game_detail_historical_games, container, false);
        ButterKnife.inject(this, root);

        // The empty view stays up until showHistoricalGames binds at least one row.
        mHistoricalGamesView.showEmptyView(true);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);

        // Runs after onCreate has set mHomeTeam and mGuestTeam, which onCreateLoader needs to
        // build the URI. initLoader reuses an existing loader for this id instead of querying
        // again.
        getLoaderManager().initLoader(LOADER_HISTORICAL_GAMES, null, this);
    }

    @Override
    public Class<GameDetailHistoricalGamesViewModel> getViewModelClass() {
        return GameDetailHistoricalGamesViewModel.class;
    }

    /**
     * Only LOADER_HISTORICAL_GAMES is handled; any other id gets null. No selection or arguments
     * are passed, so filtering rests on the URI built from the category id and both team codes.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_HISTORICAL_GAMES:
                Uri uri = IIHFContract.HistoricalGames.buildGameForTeamsFromSameCategory(
                        EventUtils.getTournamentData(getContext()).getCategoryId(), mHomeTeam, mGuestTeam);
                return new CursorLoader(getContext(), uri, HistoricalGamesData.HistoricalGamesQuery.PROJECTION, null, null, null);
        }

        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if(loader.getId() == LOADER_HISTORICAL_GAMES) {
            // A false moveToFirst means an empty cursor, so nothing is bound and the empty view
            // remains. Otherwise the cursor is left on its first row for showHistoricalGames.
            if(data != null && data.moveToFirst()) {
                showHistoricalGames(data);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Expects the cursor already on its first row: the do-while reads the current row before
     * advancing, so three rows give three entries. The caller only calls it with a row present, so
     * the list has at least one entry.
     */
    private void showHistoricalGames(Cursor c) {
        LinkedList<HistoricalGamesData> historicalList = new LinkedList<>();
        do {
            HistoricalGamesData historicalGamesData = new HistoricalGamesData(c);
            historicalList.add(historicalGamesData);
        } while(c.moveToNext());

        if(!historicalList.isEmpty()) {
            mHistoricalGamesView.bindView(historicalList);
            mHistoricalGamesView.showEmptyView(false);
        }
    }
}
