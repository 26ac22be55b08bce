/*
 * Shows the team rank history entries for one game through a cursor loader and a view model.
 * onCreateView reads the game number from the arguments. onViewCreated registers this fragment as
 * the view and starts the loader, which queries by the current tournament id and that game number,
 * sorted by season_year descending. Each loaded cursor goes to the view model, and
 * showTeamHistoryData fills the adapter and hides the empty placeholder when items arrive.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.gamedetail.TeamRankHistoryData;
import com.dalvaza.android2016.data.bean.legacy.TeamRankHistory;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.gamedetail.TeamHistoryAdapter;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameDetailTeamHistoryView;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameDetailTeamHistoryViewModel;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;

import java.util.ArrayList;

public class GameDetailTeamHistoryFragment extends
        BaseFragment<GameDetailTeamHistoryView, GameDetailTeamHistoryViewModel>
        implements GameDetailTeamHistoryView, LoaderManager.LoaderCallbacks<Cursor> {

    //region Constants

    public static final String TAG = LogUtils.makeLogTag(GameDetailTeamHistoryFragment.class);

    private static final String EXTRA_GAME_NUMBER = "game_number";
    /**
     * Loader id within this fragment's LoaderManager. onCreateLoader and onLoadFinished both
     * switch on it, and any other id yields a null loader.
     */
    private static final int LOADER_TEAM_HISTORY = 200;

    //endregion

    //region Fields

    private int mGameNumber;
    /**
     * Created in onCreateView, so showTeamHistoryData must not run before the view exists.
     */
    private TeamHistoryAdapter mTeamHistoryAdapter;

    @InjectView(R.id.empty_placeholder)
    LinearLayout mEmptyPlaceholder;
    @InjectView(R.id.history_list)
    RecyclerView mTeamHistoryListView;

    //endregion

    //region Constructors

    public static GameDetailTeamHistoryFragment newInstance(int gameNumber) {
        GameDetailTeamHistoryFragment instance = new GameDetailTeamHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_GAME_NUMBER, gameNumber);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //endregion

    //region Fragment Lifecycle

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_game_detail_team_history, container, false);
        ButterKnife.inject(this, rootView);
        // Read here, before onViewCreated starts the loader, because onCreateLoader builds its uri
        // from mGameNumber; if the loader were created first it would query game 0.
        mGameNumber = getArguments().getInt(EXTRA_GAME_NUMBER);
        initializeTeamHistoryListView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);
        // setModelView runs first, so it precedes any result passed to getViewModel(). initLoader
        // reuses an existing loader with this id, so a recreated view gets the last result again
        // instead of starting a new query.
        getLoaderManager().initLoader(LOADER_TEAM_HISTORY, null, this);
    }

    @Override
    public Class<GameDetailTeamHistoryViewModel> getViewModelClass() {
        return GameDetailTeamHistoryViewModel.class;
    }

    //endregion

    //region Loader Callbacks

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_TEAM_HISTORY:
                // Both ids become strings for the uri; for example, tournament 5 and game 12 give
                // the arguments "5" and "12". No selection is applied, and the newest season comes
                // first.
                final Uri teamHistoryUri = IIHFContract.GameDetailTeamRankHistory.buildGameDetailTeamRankHistoryUri(
                        String.valueOf(EventUtils.getTournamentId(getContext())),
                        String.valueOf(mGameNumber));
                return new CursorLoader(getContext(), teamHistoryUri, TeamRankHistory.TeamRankHistoryQuery.PROJECTION, null, null, "season_year DESC");
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case LOADER_TEAM_HISTORY:
                // A null cursor is ignored, leaving whatever the adapter already shows.
                if (null != cursor) {
                    getViewModel().showData(cursor);
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    //endregion

    //region GameDetailTeamHistoryView Implementation

    @Override
    public void showTeamHistoryData(ArrayList<TeamRankHistoryData> items) {
        // items must be non-null. An empty list changes nothing: the placeholder stays as it was
        // and the adapter keeps its old items, and nothing in this class shows the placeholder
        // again once it is hidden.
        if (items.size() > 0) {
            mEmptyPlaceholder.setVisibility(View.GONE);
            mTeamHistoryAdapter.swapItems(items);
        }
    }

    //endregion

    //region Helpers

    private void initializeTeamHistoryListView() {
        mTeamHistoryAdapter = new TeamHistoryAdapter(getContext());
        mTeamHistoryListView.setAdapter(mTeamHistoryAdapter);
    }

    //endregion
}
