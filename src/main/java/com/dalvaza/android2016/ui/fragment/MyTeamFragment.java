/*
 * Shows the chosen team for the current tournament as a scrolling page of sections: games, best
 * players, highlights, news, statistics, medals and jerseys. Two loaders start with the view, one
 * for the stored team choice and one for the tournament's teams. The remaining twelve loaders wait
 * until a team code is known, from setMyTeamNoc or from the team picker. Each finished cursor goes
 * to the view model, and the view model fills the sections through the MyTeamView methods here.
 * Every loader URI is built from mMyTeamNoc and mSelectedTournamentId, so a team change must
 * restart the loaders, not just init them. While resumed, a handler asks for fresh data every
 * minute, and statistics are pushed into their view only once enough of it has scrolled into
 * sight.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.Country;
import com.dalvaza.android2016.data.bean.entity.myteam.GameDetailData;
import com.dalvaza.android2016.data.bean.entity.myteam.GameListTabData;
import com.dalvaza.android2016.data.bean.entity.myteam.HighlightsData;
import com.dalvaza.android2016.data.bean.entity.myteam.MedalData;
import com.dalvaza.android2016.data.bean.entity.myteam.NewsData;
import com.dalvaza.android2016.data.bean.entity.myteam.PlayerData;
import com.dalvaza.android2016.data.bean.entity.myteam.StatisticsData;
import com.dalvaza.android2016.data.io.MyTeamQuery;
import com.dalvaza.android2016.data.io.ParticipantsQuery;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.activity.NewsActivity;
import com.dalvaza.android2016.ui.activity.PlayerActivity;
import com.dalvaza.android2016.ui.activity.TeamActivity;
import com.dalvaza.android2016.ui.adapter.myteam.BestPlayersAdapter;
import com.dalvaza.android2016.ui.adapter.myteam.HighlightsAdapter;
import com.dalvaza.android2016.ui.adapter.myteam.MedalsAdapter;
import com.dalvaza.android2016.ui.adapter.myteam.NewsAdapter;
import com.dalvaza.android2016.ui.dialog.SelectTeamDialogFragment;
import com.dalvaza.android2016.ui.listener.ChangeMyTeamListener;
import com.dalvaza.android2016.ui.viewmodel.myteam.MyTeamView;
import com.dalvaza.android2016.ui.viewmodel.myteam.MyTeamViewModel;
import com.dalvaza.android2016.ui.widget.myteam.GameDetail;
import com.dalvaza.android2016.ui.widget.myteam.GameDetailCompleted;
import com.dalvaza.android2016.ui.widget.myteam.GameListTabs;
import com.dalvaza.android2016.ui.widget.myteam.JerseysView;
import com.dalvaza.android2016.ui.widget.myteam.SectionHeader;
import com.dalvaza.android2016.ui.widget.myteam.StatisticsView;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.PrefUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

/**
 * Acts as its own MyTeamView, loader callback and click listener for every child widget and
 * adapter, so all routing of data and clicks happens in this one instance; BaseFragment supplies
 * the view model whose class getViewModelClass returns.
 */
public class MyTeamFragment extends BaseFragment<MyTeamView, MyTeamViewModel> implements MyTeamView, GameListTabs.OnGameListTabClickListener, SelectTeamDialogFragment.SelectTeamDialogListener, LoaderManager.LoaderCallbacks<Cursor>, GameDetailCompleted.OnGameDetailListClickListener, GameDetail.OnGameDetailClickListener, BestPlayersAdapter.OnItemClickListener, HighlightsAdapter.OnItemClickListener, NewsAdapter.OnItemClickListener, SectionHeader.ShowAllClickListener {

    /**
     * Loader id for the stored team choice of the tournament. onCreateLoader, getViewUri and
     * onLoadFinished all switch on the id alone, so every loader id in this class must stay
     * distinct.
     */
    private static final int LOADER_MY_TEAM = 1;

    public static final String TAG = LogUtils.makeLogTag(MyTeamFragment.class);
    /**
     * Loader id for the teams taking part in the tournament, which become mTeams for the team
     * picker dialog.
     */
    private static final int LOADER_MY_TEAM_TEAMS = 5;
    /**
     * Threshold compared with UiUtils.getVisiblePercent of the statistics view: statistics are
     * pushed only when more than this share of the view is visible.
     */
    private static final int MIN_VIEW_VISIBLE_AREA_PERCENT = 40;

    /**
     * Milliseconds. The same value is the first delay after onResume and every re-post from the
     * runnable, so the first refresh comes a full interval after resuming, not at once.
     */
    private static final int AUTO_REFRESH_INTERVAL = (1000 * 60); //AutoRefresh interval = 1 min

    /**
     * Posted runnables run on the thread that created this handler; onPause removes the pending
     * refresh so none runs while paused.
     */
    private Handler mAutoRefreshHandler = new Handler();

    /**
     * Picks the notification menu icon; setNotification changes it and the options menu is rebuilt
     * to show it.
     */
    private boolean mHasSetNotifications = false;
    /**
     * True once showStatistics has pushed data into mStatisticsView. The auto-refresh and
     * resetLoaders set it back to false so that the next qualifying scroll pushes fresh data.
     */
    private boolean isStatisticViewLoaded = false;
    /**
     * Counts how many of the five statistics deliveries (GK, PK, PP, SE, PEN) held real data since
     * the last reset; at zero checkStatisticsView hides the section.
     */
    private int mLoadedStatisticsCount = 0;
    /**
     * Set when no team is stored but the team list has not arrived yet, so setTeams opens the
     * picker once the countries are known.
     */
    private boolean mShowSelectTeamDialog = false;
    /**
     * Tab index handed to GameListTabs.setTabsData when game data is redrawn; a team change sets
     * it to -1 so the previous team's tab index is not reapplied.
     */
    private int mSelectedTab = -1;

    /**
     * Repeats on the handler every AUTO_REFRESH_INTERVAL for as long as the fragment stays
     * resumed.
     */
    private Runnable mAutoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears the statistics bookkeeping so data arriving after this refresh is counted
            // from zero and pushed again on the next qualifying scroll.
            mLoadedStatisticsCount = 0;
            isStatisticViewLoaded = false;
            loadData();
            // Re-posts itself to keep the cycle going; the removeCallbacks in onPause is the only
            // thing that ends the chain.
            mAutoRefreshHandler.postDelayed(this, AUTO_REFRESH_INTERVAL);
        }
    };


    /**
     * Attaches an empty arguments bundle; this class reads no arguments.
     */
    public static MyTeamFragment newInstance() {
        MyTeamFragment fragment = new MyTeamFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_team, container, false);

        // Must run before initializeViews, which uses the injected views right away.
        ButterKnife.inject(this, view);

        // Read before any loader is created, because every loader URI includes this tournament id.
        mSelectedTournamentId = EventUtils.getTournamentId(getContext());

        initializeViews();

        // Only the team-choice and team-list loaders start here; the team-specific ones need
        // mMyTeamNoc and are started from setMyTeamNoc or the picker.
        setMyTeamLoader();
        setTeamsLoader();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this fragment to the view model as its MyTeamView, after onCreateView has injected
        // the views that the callbacks touch.
        setModelView(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Host activity listener for team changes; onSelectTeamDialogAction checks it for null
        // before calling it.
        mListener = getActivityListener(ChangeMyTeamListener.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the removeCallbacks in onPause, so at most one refresh is pending after each
        // resume.
        mAutoRefreshHandler.postDelayed(mAutoRefreshRunnable, AUTO_REFRESH_INTERVAL);
    }

    @Override
    public void onPause() {
        mAutoRefreshHandler.removeCallbacks(mAutoRefreshRunnable);
        super.onPause();
    }

    @Override
    public Class<MyTeamViewModel> getViewModelClass() {
        return MyTeamViewModel.class;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items already in the menu so that only this fragment's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.my_team_menu, menu);
        MenuItem item = menu.findItem(R.id.button_notification);
        if (item != null) {
            // setNotification calls invalidateOptionsMenu, so this runs again and the icon follows
            // mHasSetNotifications.
            item.setIcon(mHasSetNotifications ? R.drawable.icon_actionbar_notification : R.drawable.icon_actionbar_notification_disabled);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_rotate_screen:
                UiUtils.rotateScreen(getActivity());
                break;
            case R.id.button_notification:
                // Notifications belong to a team, so the dialog stays closed until a team code is
                // set.
                if (mMyTeamNoc != null && !mMyTeamNoc.equals("")) {
                    showNotificationsDialog();
                }
                break;
            case R.id.button_select_team:
                showSelectTeamDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_MY_TEAM_GAMES:
                Uri gamesQueryUri = getViewUri(LOADER_MY_TEAM_GAMES);
                return new CursorLoader(getContext(), gamesQueryUri,
                        MyTeamQuery.MyTeamGamesQuery.PROJECTION, null, null,
                        "game_order ASC");

            case LOADER_MY_TEAM_BEST_PLAYERS:
                Uri bestPlayersQueryUri = getViewUri(LOADER_MY_TEAM_BEST_PLAYERS);
                return new CursorLoader(getContext(), bestPlayersQueryUri,
                        MyTeamQuery.MyTeamBestPlayersQuery.PROJECTION, null, null,
                        "player_order ASC");

            case LOADER_MY_TEAM_NEWS:
                Uri newsQueryUri = getViewUri(LOADER_MY_TEAM_NEWS);
                return new CursorLoader(getContext(), newsQueryUri,
                        MyTeamQuery.MyTeamNewsQuery.PROJECTION, null, null,
                        "news_order ASC");

            case LOADER_MY_TEAM_JERSEYS:
                Uri jerseysQueryUri = getViewUri(LOADER_MY_TEAM_JERSEYS);
                return new CursorLoader(getContext(), jerseysQueryUri,
                        MyTeamQuery.MyTeamJerseysQuery.PROJECTION, null, null,
                        null);

            case LOADER_MY_TEAM_MEDALS:
                Uri medalsQueryUri = getViewUri(LOADER_MY_TEAM_MEDALS);
                // Newest season first.
                return new CursorLoader(getContext(), medalsQueryUri,
                        MyTeamQuery.MyTeamMedalsQuery.PROJECTION, null, null,
                        "season DESC");

            case LOADER_MY_TEAM_STATISTICS_GK:
                Uri gkStatisticsQueryUri = getViewUri(LOADER_MY_TEAM_STATISTICS_GK);
                return new CursorLoader(getContext(), gkStatisticsQueryUri,
                        MyTeamQuery.MyTeamStatisticsGkQuery.PROJECTION, null, null,
                        null);

            case LOADER_MY_TEAM_STATISTICS_PP:
                Uri ppStatisticsQueryUri = getViewUri(LOADER_MY_TEAM_STATISTICS_PP);
                return new CursorLoader(getContext(), ppStatisticsQueryUri,
                        MyTeamQuery.MyTeamStatisticsPpQuery.PROJECTION, null, null,
                        null);

            case LOADER_MY_TEAM_STATISTICS_PK:
                Uri pkStatisticsQueryUri = getViewUri(LOADER_MY_TEAM_STATISTICS_PK);
                return new CursorLoader(getContext(), pkStatisticsQueryUri,
                        MyTeamQuery.MyTeamStatisticsPkQuery.PROJECTION, null, null,
                        null);

            case LOADER_MY_TEAM_STATISTICS_SE:
                Uri seStatisticsQueryUri = getViewUri(LOADER_MY_TEAM_STATISTICS_SE);
                return new CursorLoader(getContext(), seStatisticsQueryUri,
                        MyTeamQuery.MyTeamStatisticsSeQuery.PROJECTION, null, null,
                        null);

            case LOADER_MY_TEAM_STATISTICS_PEN:
                Uri penStatisticsQueryUri = getViewUri(LOADER_MY_TEAM_STATISTICS_PEN);
                return new CursorLoader(getContext(), penStatisticsQueryUri,
                        MyTeamQuery.MyTeamStatisticsPenQuery.PROJECTION, null, null,
                        null);

            case LOADER_MY_TEAM:
                Uri myTeamQueryUri = getViewUri(LOADER_MY_TEAM);
                return new CursorLoader(getContext(), myTeamQueryUri,
                        MyTeamQuery.MyTeamForTournamentQuery.PROJECTION, null, null,
                        null);

            case LOADER_MY_TEAM_TEAMS:
                Uri teamsQueryUri = getViewUri(LOADER_MY_TEAM_TEAMS);
                // Sorted by team name so the picker lists teams alphabetically.
                return new CursorLoader(getContext(), teamsQueryUri,
                        ParticipantsQuery.PROJECTION, null, null,
                        "team_names.team_name");

            case LOADER_MY_TEAM_HIGHLIGHTS:
                Uri highlightsQueryUri = getViewUri(LOADER_MY_TEAM_HIGHLIGHTS);
                return new CursorLoader(getContext(), highlightsQueryUri,
                        MyTeamQuery.MyTeamHighlightsQuery.PROJECTION, null, null,
                        "highlight_order ASC");

            case LOADER_MY_TEAM_DATA:
                Uri myTeamDataQueryUri = getViewUri(LOADER_MY_TEAM_DATA);
                return new CursorLoader(getContext(), myTeamDataQueryUri,
                        MyTeamQuery.TeamQuery.PROJECTION, null, null,
                        null);

            // Unknown ids get no loader; every id passed to initLoader or restartLoader needs a
            // case here and in getViewUri.
            default:
                break;
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case LOADER_MY_TEAM_GAMES:
                if (data != null) {
                    getViewModel().showGameData(data, mMyTeamNoc);
                }
                break;
            case LOADER_MY_TEAM_BEST_PLAYERS:
                if (data != null) {
                    getViewModel().showBestPlayers(data);
                }
                break;
            case LOADER_MY_TEAM_NEWS:
                if (data != null) {
                    getViewModel().showNews(data);
                }
                break;
            case LOADER_MY_TEAM_JERSEYS:
                if (data != null) {
                    getViewModel().showJerseys(data);
                }
                break;
            case LOADER_MY_TEAM_MEDALS:
                if (data != null) {
                    getViewModel().showMedals(data);
                }
                break;
            case LOADER_MY_TEAM_STATISTICS_GK:
                if (data != null) {
                    getViewModel().showStatisticsGk(data);
                }
                break;
            case LOADER_MY_TEAM_STATISTICS_PP:
                if (data != null) {
                    getViewModel().showStatisticsPp(data);
                }
                break;
            case LOADER_MY_TEAM_STATISTICS_SE:
                if (data != null) {
                    getViewModel().showStatisticsSe(data);
                }
                break;
            case LOADER_MY_TEAM_STATISTICS_PK:
                if (data != null) {
                    getViewModel().showStatisticsPk(data);
                }
                break;
            case LOADER_MY_TEAM_STATISTICS_PEN:
                if (data != null) {
                    getViewModel().showStatisticsPen(data);
                }
                break;
            case LOADER_MY_TEAM:
                if (data != null) {
                    // The stored team choice goes to the view model; setMyTeamNoc is the view
                    // callback that then starts the team-specific loaders.
                    getViewModel().getMyTeamNoc(data);
                }
                break;
            case LOADER_MY_TEAM_HIGHLIGHTS:
                if (data != null) {
                    getViewModel().showHighlights(data);
                }
                break;
            case LOADER_MY_TEAM_DATA:
                if (data != null) {
                    // Team data goes to the view model; setNotification is the view callback that
                    // updates the menu icon.
                    getViewModel().getNotificationData(data);
                }
                break;
            case LOADER_MY_TEAM_TEAMS:
                if (data != null) {
                    // Team list goes to the view model; setTeams is the view callback that stores
                    // it and may open a deferred picker.
                    getViewModel().getTeamsData(data);
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onTabClick(int position) {
        int gameProgress = mGameListTabData.get(position).getGameProgress();
        // Stored so a later showGamesListData redraw, such as after an auto-refresh, keeps this
        // tab selected.
        mSelectedTab = position;

        if (gameProgress == 100) { // game is completed
            showGameDetailCompletedData(position);
        } else {
            showGameDetailPlayingData(position, true);
        }
    }

    @OnClick(R.id.panel_game_completed_game)
    public void onGameDetailCompletedClick() {
        openGameDetail();
    }

    @OnClick(R.id.gameDetail)
    public void onGameDetailScheduledClick() {
        openGameDetail();
    }

    @Override
    public void onGameDetailListClick() {
        openGameDetail();
    }

    @Override
    public void onGameDetailClick() {
        openGameDetail();
    }

    @Override
    public void onBestPlayersListItemClick(PlayerData playerData) {
        startActivity(PlayerActivity.createIntent(getContext(), playerData.getTeamMemberId()));
    }

    @Override
    public void onHighlightsListItemClick(HighlightsData highlightsData) {
        // The video URL is opened by whatever app handles ACTION_VIEW for it.
        Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(highlightsData.getVideoUrl()));
        startActivity(linkIntent);
    }

    @Override
    public void onSelectTeamDialogAction(SelectTeamDialogFragment.TeamDialogAction selectTeamDialogAction, Country country) {
        if (selectTeamDialogAction == SelectTeamDialogFragment.TeamDialogAction.ACTION_SET) { // country selected
            // Resets the tab choice so the new team's games do not open at a tab index taken from
            // the previous team.
            mSelectedTab = -1;
            // Skipped when no team was set before, so unsetMyTeam only gets a real code.
            if (!TextUtils.isEmpty(mMyTeamNoc)) {
                PrefUtils.unsetMyTeam(getContext(), mMyTeamNoc);
            }
            mMyTeamNoc = country.getNoc();
            PrefUtils.setMyTeam(getContext(), mMyTeamNoc);

            // loadData reads mMyTeamNoc, so it must come after the assignment above.
            loadData();

            // With an empty code the loaders are only inited. With a real code they are restarted,
            // because initLoader would keep the loaders built with the previous team's URIs.
            if (mMyTeamNoc == null || mMyTeamNoc.equals("")) {
                setLoaders();
            } else {
                resetLoaders();
            }

            App.getInstance().setActualMyTeamNoc(mMyTeamNoc);

            if (mListener != null) {
                mListener.changeMyTeam(country.getNoc());
            }

            // saveMyTeam below is the view callback that applies provider operations as a batch.
            getViewModel().saveMyTeam(String.valueOf(mSelectedTournamentId), mMyTeamNoc);
        }
    }

    @Override
    public void onNewsListItemClick(NewsData newsData) {
        openNewsItemDetail(newsData.getNewsId());
    }

    @Override
    public void onShowAllClick(String s) {
        if (s.equals(getString(R.string.myteam_section_News))) {
            openNewsList();
        } else if (s.equals(getString(R.string.myteam_section_Best_players))) {
            openTeamDetail();
        }
    }

    @OnClick(R.id.place_holder)
    public void onPlaceholderClick() {
        showSelectTeamDialog();
    }

    @Override
    public void setMyTeamNoc(String myTeamNoc) {
        mMyTeamNoc = myTeamNoc;

        if (mMyTeamNoc.equals("")) {
            if (mTeams != null && mTeams.size() > 0) {
                showSelectTeamDialog();
            } else {
                mShowSelectTeamDialog = true;
            }
        } else {
            App.getInstance().setActualMyTeamNoc(mMyTeamNoc);
            mPlaceHolderView.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            loadData();

            // Uses initLoader, so loaders that already exist with these ids are reused with the
            // URIs they were built with.
            setLoaders();
        }
    }

    @Override
    public void saveMyTeam(ArrayList<ContentProviderOperation> operations) {
        try {
            getContext().getContentResolver().applyBatch("com.dalvaza.android2016.provider", operations);
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTeams(ArrayList<Country> teams) {
        mTeams = teams;
        if (mShowSelectTeamDialog) {
            showSelectTeamDialog();
            mShowSelectTeamDialog = false;
        }
    }

    @Override
    public void setNotification(boolean hasNotification) {
        mHasSetNotifications = hasNotification;

        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void showGamesListData(ArrayList<GameListTabData> gameListTabData, SparseArray<ArrayList<GameDetailData>> gameDetailCompletedData) {
        mGameListTabData = gameListTabData;
        mGameListTabsView.setTabsData(mGameListTabData, mSelectedTab);

        // Assigned before either panel is shown because both show methods read it.
        mGameDetailCompletedData = gameDetailCompletedData;

        if (mGameListTabData.get(mGameListTabsView.getSelectedTab()).getGameProgress() == 100) { // game is completed
            showGameDetailCompletedData(mGameListTabsView.getSelectedTab());
        } else {
            // Redraws without animation; only a user tab click animates.
            showGameDetailPlayingData(mGameListTabsView.getSelectedTab(), false);
        }
    }

    @Override
    public void showBestPlayers(ArrayList<PlayerData> playersData) {
        if (playersData.size() > 0) {
            mBestPlayersSection.setVisibility(View.VISIBLE);

            mBestPlayerAdapter.swapItems(playersData);
        } else {
            mBestPlayersSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHighlights(ArrayList<HighlightsData> highlightsData) {
        if (highlightsData.size() > 0) {
            mHighlightsSection.setVisibility(View.VISIBLE);

            mHighlightsAdapter.swapItems(highlightsData);
        } else {
            mHighlightsSection.setVisibility(View.GONE);
        }

        // Recomputed after the visibility change because each shadow depends on which neighbouring
        // sections are visible.
        showSectionShadow();
    }

    @Override
    public void showNews(ArrayList<NewsData> news) {
        if (news.size() > 0) {
            mNewsSection.setVisibility(View.VISIBLE);

            mNewsAdapter.swapItems(news);
        } else {
            mNewsSection.setVisibility(View.GONE);
        }

        showSectionShadow();
    }

    @Override
    public void showMedals(ArrayList<MedalData> medals) {
        if (medals.size() > 0) {
            mMedalsSection.setVisibility(View.VISIBLE);

            mMedalsAdapter.swapItems(medals);
        } else {
            mMedalsSection.setVisibility(View.GONE);
        }

        showSectionShadow();
    }

    @Override
    public void showStatisticsGk(StatisticsData statisticsData) {
        mStatisticsGk = statisticsData;

        if (statisticsData.getPercentage() != -1.0f) { // something is loaded
            mLoadedStatisticsCount++;
        }

        // Updates the section's visibility before the shadows are recomputed, since
        // showSectionShadow reads it.
        checkStatisticsView();

        showSectionShadow();
    }

    @Override
    public void showStatisticsPk(StatisticsData statisticsData) {
        mStatisticsPk = statisticsData;

        if (statisticsData.getPercentage() != -1.0f) { // something is loaded
            mLoadedStatisticsCount++;
        }

        checkStatisticsView();

        showSectionShadow();
    }

    @Override
    public void showStatisticsPp(StatisticsData statisticsData) {
        mStatisticsPp = statisticsData;

        if (statisticsData.getPercentage() != -1.0f) { // something is loaded
            mLoadedStatisticsCount++;
        }

        checkStatisticsView();

        showSectionShadow();
    }

    @Override
    public void showStatisticsSe(StatisticsData statisticsData) {
        mStatisticsSe = statisticsData;

        if (statisticsData.getPercentage() != -1.0f) { // something is loaded
            mLoadedStatisticsCount++;
        }

        checkStatisticsView();

        showSectionShadow();
    }

    @Override
    public void showStatisticsPen(int totalMin, int rank) {
        mStatisticsPenTotalMin = totalMin;
        mStatisticsPenRank = rank;

        if (totalMin != -1) { // something is loaded
            mLoadedStatisticsCount++;
        }

        checkStatisticsView();

        showSectionShadow();
    }

    @Override
    public void showJerseys(String homeJerseyUrl, String guestJerseyUrl) {
        if (homeJerseyUrl.equals("http://") && guestJerseyUrl.equals("http://")) {
            mJerseysView.setVisibility(View.GONE);
        } else {
            mJerseysView.setVisibility(View.VISIBLE);
            mJerseysView.setJerseys(homeJerseyUrl, guestJerseyUrl);
        }

        showSectionShadow();
    }

    private void setMyTeamLoader() {
        getLoaderManager().initLoader(LOADER_MY_TEAM, null, this);
    }

    private void setTeamsLoader() {
        getLoaderManager().initLoader(LOADER_MY_TEAM_TEAMS, null, this);
    }

    /**
     * initLoader creates a loader only for an id not yet registered, so calling this again does
     * not rebuild existing loaders or pick up a new team; resetLoaders is the variant for a team
     * change.
     */
    private void setLoaders() {
        getLoaderManager().initLoader(LOADER_MY_TEAM_DATA, null, this);
        getLoaderManager().initLoader(LOADER_MY_TEAM_GAMES, null, this);
        getLoaderManager().initLoader(LOADER_MY_TEAM_BEST_PLAYERS, null, this);
        getLoaderManager().initLoader(LOADER_MY_TEAM_NEWS, null, this);
        getLoaderManager().initLoader(LOADER_MY_TEAM_HIGHLIGHTS, null, this);
        getLoaderManager().initLoader(LOADER_MY_TEAM_MEDALS, null, this);
        getLoaderManager().initLoader(LOADER_MY_TEAM_JERSEYS, null, this);
        getLoaderManager().initLoader(LOADER_MY_TEAM_STATISTICS_GK, null, this);
        getLoaderManager().initLoader(LOADER_MY_TEAM_STATISTICS_PK, null, this);
        getLoaderManager().initLoader(LOADER_MY_TEAM_STATISTICS_PP, null, this);
        getLoaderManager().initLoader(LOADER_MY_TEAM_STATISTICS_SE, null, this);
        getLoaderManager().initLoader(LOADER_MY_TEAM_STATISTICS_PEN, null, this);
    }

    /**
     * restartLoader drops any existing loader with the id and calls onCreateLoader again, so the
     * current mMyTeamNoc takes effect. The statistics bookkeeping is reset because all five
     * statistics will be delivered again for the new team.
     */
    private void resetLoaders() {
        getLoaderManager().restartLoader(LOADER_MY_TEAM_DATA, null, this);
        getLoaderManager().restartLoader(LOADER_MY_TEAM_GAMES, null, this);
        getLoaderManager().restartLoader(LOADER_MY_TEAM_BEST_PLAYERS, null, this);
        getLoaderManager().restartLoader(LOADER_MY_TEAM_NEWS, null, this);
        getLoaderManager().restartLoader(LOADER_MY_TEAM_HIGHLIGHTS, null, this);
        getLoaderManager().restartLoader(LOADER_MY_TEAM_MEDALS, null, this);
        getLoaderManager().restartLoader(LOADER_MY_TEAM_JERSEYS, null, this);
        getLoaderManager().restartLoader(LOADER_MY_TEAM_STATISTICS_GK, null, this);
        getLoaderManager().restartLoader(LOADER_MY_TEAM_STATISTICS_PK, null, this);
        getLoaderManager().restartLoader(LOADER_MY_TEAM_STATISTICS_PP, null, this);
        getLoaderManager().restartLoader(LOADER_MY_TEAM_STATISTICS_SE, null, this);
        getLoaderManager().restartLoader(LOADER_MY_TEAM_STATISTICS_PEN, null, this);

        isStatisticViewLoaded = false;
        mLoadedStatisticsCount = 0;
    }

    private void initializeViews() {
        // Wires this fragment as the listener of the tab strip and both game panels, then sets up
        // the four lists.
        mGameListTabsView.setNavigationViewListener(this);
        mGameDetailView.setOnGameDetailClickListener(this);
        mGameDetailCompleted.setOnGameDetailListClickListener(this);

        initializeBestPlayersListView();
        initializeHighLightsListView();
        initializeNewsListView();
        initializeMedalsListView();

        // Statistics are pushed from scroll events, not when their loaders finish.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            // The first push happens once at least one statistic has arrived. After that, every
            // scroll with more than 40 percent of the view visible pushes again while the count is
            // five or less. Example: count 3 and 55 percent visible pushes; count 6 after a push
            // stops further pushes until a reset sets the count back to 0.
            @Override
            public void onScrollChanged() {
                //fill the statistics view once enough of it is visible on screen
                if (((!isStatisticViewLoaded && mLoadedStatisticsCount > 0) || (isStatisticViewLoaded && mLoadedStatisticsCount <= 5))
                        && UiUtils.getVisiblePercent(mStatisticsView) > MIN_VIEW_VISIBLE_AREA_PERCENT) {
                    showStatistics();
                    isStatisticViewLoaded = true;
                }
            }
        });
    }

    /**
     * Each list gets its adapter here, with this fragment as item click listener; setHasFixedSize
     * tells RecyclerView that item changes do not change the list's own size.
     */
    private void initializeBestPlayersListView() {
        mBestPlayersHeaderView.setShowAllClickListener(this);
        mBestPlayerListView.setHasFixedSize(true);
        mBestPlayerAdapter = new BestPlayersAdapter(getContext());
        mBestPlayerAdapter.setOnItemClickListener(this);
        mBestPlayerListView.setAdapter(mBestPlayerAdapter);
    }

    private void initializeHighLightsListView() {
        mHighlightsListView.setHasFixedSize(true);
        mHighlightsAdapter = new HighlightsAdapter(getContext());
        mHighlightsAdapter.setOnItemClickListener(this);
        mHighlightsListView.setAdapter(mHighlightsAdapter);
    }

    private void initializeNewsListView() {
        mNewsHeaderView.setShowAllClickListener(this);
        mNewsListView.setHasFixedSize(true);
        mNewsAdapter = new NewsAdapter(getContext());
        mNewsAdapter.setOnItemClickListener(this);
        mNewsListView.setAdapter(mNewsAdapter);
    }

    /**
     * The medals adapter gets no item click listener, so tapping a medal row opens nothing.
     */
    private void initializeMedalsListView() {
        mMedalsListView.setHasFixedSize(true);
        mMedalsAdapter = new MedalsAdapter(getContext());
        mMedalsListView.setAdapter(mMedalsAdapter);
    }

    /**
     * Asks the view model to refresh data for the current tournament and team; getActivity must
     * not be null, so this is only valid while attached.
     */
    private void loadData() {
        ServiceHelper serviceHelper = ServiceHelper.getInstance(getActivity().getApplicationContext());
        getViewModel().loadData(serviceHelper, mSelectedTournamentId, mMyTeamNoc);
    }

    /**
     * Clears both panels before showing the completed one so the hidden panel holds no stale game.
     */
    private void showGameDetailCompletedData(int selectedTab) {
        mGameDetailCompleted.clearData();
        mGameDetailCompleted.setData(mGameDetailCompletedData.get(selectedTab));

        mGameDetailView.clearData();

        mGameDetailCompleted.setVisibility(View.VISIBLE);
        mGameDetailView.setVisibility(View.GONE);
    }

    /**
     * Score, progress and team names come from the tab data, but the score label comes from the
     * first entry of the same tab's detail list, so that list needs at least one entry.
     * getHomeGuess and getGuestGuess are passed as the penalty values.
     */
    private void showGameDetailPlayingData(int selectedTab, boolean showAnimation) {
        mGameDetailView.clearData();
        String homeTeam = mGameListTabData.get(selectedTab).getHomeTeam();
        String guestTeam = mGameListTabData.get(selectedTab).getGuestTeam();
        int gameProgress = mGameListTabData.get(selectedTab).getGameProgress();
        int gameProgressScore1 = mGameListTabData.get(selectedTab).getHomeTeamScore();
        int gameProgressScore2 = mGameListTabData.get(selectedTab).getGuestTeamScore();
        String gameProgressScoreLabel = mGameDetailCompletedData.get(selectedTab).get(0).getGameProgress();
        int penaltySuccessful = mGameListTabData.get(selectedTab).getHomeGuess();
        int penaltyNumber = mGameListTabData.get(selectedTab).getGuestGuess();
        if (showAnimation) {
            mGameDetailView.setData(homeTeam, guestTeam, gameProgressScore1, gameProgressScore2, gameProgress, gameProgressScoreLabel, penaltySuccessful, penaltyNumber);
        } else {
            mGameDetailView.setDataWithoutAnimation(homeTeam, guestTeam, gameProgressScore1, gameProgressScore2, gameProgress, gameProgressScoreLabel, penaltySuccessful, penaltyNumber);
        }
        mGameDetailCompleted.clearData();

        mGameDetailCompleted.setVisibility(View.GONE);
        mGameDetailView.setVisibility(View.VISIBLE);
    }

    /**
     * Pushes whatever has been stored so far; any of the four StatisticsData fields is still null
     * if its loader has not delivered yet.
     */
    private void showStatistics() {
        mStatisticsView.setGoalKeepingStatistics(mStatisticsGk);
        mStatisticsView.setPenaltyKillingStatistics(mStatisticsPk);
        mStatisticsView.setPowerPlayStatistics(mStatisticsPp);
        mStatisticsView.setScoringEfficiencyStatistics(mStatisticsSe);
        mStatisticsView.setPenaltiesStatistics(mStatisticsPenTotalMin, mStatisticsPenRank);
    }

    /**
     * Entries 0 and 1 of the selected tab's detail list supply the home and guest team codes, so
     * the list must hold both. The game number comes from the tab widget and the progress from the
     * tab data.
     */
    private void openGameDetail() {
        int gameNumber = mGameListTabsView.getSelectedGameNumber();
        String homeTeamNoc = mGameDetailCompletedData.get(mGameListTabsView.getSelectedTab()).get(0).getCountry();
        String guestTeamNoc = mGameDetailCompletedData.get(mGameListTabsView.getSelectedTab()).get(1).getCountry();
        int gameProgression = mGameListTabData.get(mGameListTabsView.getSelectedTab()).getGameProgress();
        Uri gameDetailUri = IIHFContract.Games.buildGameDetailUri(String.valueOf(mSelectedTournamentId), String.valueOf(gameNumber));
        startActivity(GameActivity.createIntent(getContext(), gameDetailUri, homeTeamNoc, guestTeamNoc, gameProgression));
    }

    private void openTeamDetail() {
        // Opens the roster of the current team in this tournament; the extra true is passed on to
        // TeamActivity.createIntent.
        Uri teamMembersUri = IIHFContract.TeamMembers.buildTeamMemberForTeamUri(String.valueOf(mSelectedTournamentId), mMyTeamNoc);
        startActivity(TeamActivity.createIntent(getContext(), teamMembersUri, true));
    }

    private void openNewsItemDetail(String newsId) {
        startActivity(NewsActivity.createIntent(getContext(), newsId));
    }

    private void openNewsList() {
        // Uses the createIntent overload without a news id.
        startActivity(NewsActivity.createIntent(getContext()));
    }

    /**
     * Zero loaded statistics hides the section; one or more shows it.
     */
    private void checkStatisticsView() {
        if (mLoadedStatisticsCount > 0) {
            mStatisticsSection.setVisibility(View.VISIBLE);
        } else {
            mStatisticsSection.setVisibility(View.GONE);
        }
    }

    /**
     * Most URIs combine the team code and tournament id; LOADER_MY_TEAM and LOADER_MY_TEAM_TEAMS
     * need only the tournament. Jerseys and team data share one URI and differ only in projection.
     * Unknown ids fall back to the team-choice URI. The builders take team and tournament in
     * differing order, so copy each call's order when adding one.
     */
    private Uri getViewUri(int loaderId) {
        switch (loaderId) {
            case LOADER_MY_TEAM_GAMES:
                return IIHFContract.MyTeamGames.buildGamesForMyTeamUri(mMyTeamNoc, String.valueOf(mSelectedTournamentId));

            case LOADER_MY_TEAM_BEST_PLAYERS:
                return IIHFContract.MyTeamBestPlayers.buildBestPlayersForMyTeamUri(mMyTeamNoc, String.valueOf(mSelectedTournamentId));

            case LOADER_MY_TEAM_NEWS:
                return IIHFContract.MyTeamNews.buildNewsForMyTeamUri(mMyTeamNoc, String.valueOf(mSelectedTournamentId));

            case LOADER_MY_TEAM_JERSEYS:
                return IIHFContract.Teams.buildTournamentTeamUri(String.valueOf(mSelectedTournamentId), mMyTeamNoc);

            case LOADER_MY_TEAM_MEDALS:
                return IIHFContract.Medals.buildMedalsForMyTeamUri(mMyTeamNoc, String.valueOf(mSelectedTournamentId));

            case LOADER_MY_TEAM_STATISTICS_GK:
                return IIHFContract.StatisticsGK.buildStatisticsGKTournamentTeamUri(String.valueOf(mSelectedTournamentId), mMyTeamNoc);

            case LOADER_MY_TEAM_STATISTICS_PK:
                return IIHFContract.StatisticsPK.buildStatisticsPKTournamentTeamUri(String.valueOf(mSelectedTournamentId), mMyTeamNoc);

            case LOADER_MY_TEAM_STATISTICS_PEN:
                return IIHFContract.StatisticsPEN.buildStatisticsPENTournamentTeamUri(String.valueOf(mSelectedTournamentId), mMyTeamNoc);

            case LOADER_MY_TEAM_STATISTICS_PP:
                return IIHFContract.StatisticsPP.buildStatisticsPPTournamentTeamUri(String.valueOf(mSelectedTournamentId), mMyTeamNoc);

            case LOADER_MY_TEAM_STATISTICS_SE:
                return IIHFContract.StatisticsSe.buildStatisticsSeTournamentTeamUri(String.valueOf(mSelectedTournamentId), mMyTeamNoc);

            case LOADER_MY_TEAM:
                return IIHFContract.MyTeam.buildMyTeamTournamentUri(String.valueOf(mSelectedTournamentId));

            case LOADER_MY_TEAM_TEAMS:
                return IIHFContract.Teams.buildTournamentTeamsUri(String.valueOf(mSelectedTournamentId));

            case LOADER_MY_TEAM_HIGHLIGHTS:
                return IIHFContract.MyTeamHighlights.buildHighlightsForMyTeamUri(mMyTeamNoc, String.valueOf(mSelectedTournamentId));

            case LOADER_MY_TEAM_DATA:
                return IIHFContract.Teams.buildTournamentTeamUri(String.valueOf(mSelectedTournamentId), mMyTeamNoc);
        }
        return IIHFContract.MyTeam.buildMyTeamTournamentUri(String.valueOf(mSelectedTournamentId));
    }

    /**
     * Reads the visibility already set on the sections, so it must run after a section's
     * visibility changes. The first three shadows need their own section visible plus one above
     * it. Statistics alone is enough for the medals shadow, and statistics or medals alone is
     * enough for the jerseys shadow.
     */
    private void showSectionShadow() {
        //show shadow between Highlights and Best players
        if (mHighlightsSection.getVisibility() == View.VISIBLE && mBestPlayersSection.getVisibility() == View.VISIBLE) {
            mHighlightsShadowView.setVisibility(View.VISIBLE);
        } else {
            mHighlightsShadowView.setVisibility(View.GONE);
        }
        //show shadow between News and Best players or Highlights
        if (mNewsSection.getVisibility() == View.VISIBLE && (mBestPlayersSection.getVisibility() == View.VISIBLE || mHighlightsSection.getVisibility() == View.VISIBLE)) {
            mNewsShadowView.setVisibility(View.VISIBLE);
        } else {
            mNewsShadowView.setVisibility(View.GONE);
        }
        //show shadow between Statistics and Best players or Highlights or News
        if (mStatisticsSection.getVisibility() == View.VISIBLE && (mBestPlayersSection.getVisibility() == View.VISIBLE || mHighlightsSection.getVisibility() == View.VISIBLE || mNewsSection.getVisibility() == View.VISIBLE)) {
            mStatisticsShadowView.setVisibility(View.VISIBLE);
        } else {
            mStatisticsShadowView.setVisibility(View.GONE);
        }

        //show shadow between Medals and Best players or Highlights or News or Statistics
        if ((mMedalsSection.getVisibility() == View.VISIBLE && (mBestPlayersSection.getVisibility() == View.VISIBLE || mHighlightsSection.getVisibility() == View.VISIBLE || mNewsSection.getVisibility() == View.VISIBLE))
                || mStatisticsSection.getVisibility() == View.VISIBLE) {
            mMedalsShadowView.setVisibility(View.VISIBLE);
        } else {
            mMedalsShadowView.setVisibility(View.GONE);
        }

        //show shadow between Jerseys and Best players or Highlights or News or Statistics or Medals
        if ((mJerseysSection.getVisibility() == View.VISIBLE && (mBestPlayersSection.getVisibility() == View.VISIBLE || mHighlightsSection.getVisibility() == View.VISIBLE || mNewsSection.getVisibility() == View.VISIBLE))
                || mStatisticsSection.getVisibility() == View.VISIBLE
                || mMedalsSection.getVisibility() == View.VISIBLE) {
            mJerseysShadowView.setVisibility(View.VISIBLE);
        } else {
            mJerseysShadowView.setVisibility(View.GONE);
        }
    }

    /**
     * Shown in the child fragment manager; the choice comes back through onSelectTeamDialogAction.
     * setMyTeamNoc waits for mTeams before opening it on its own.
     */
    private void showSelectTeamDialog() {
        new SelectTeamDialogFragment.Builder()
                .setTitle(getString(R.string.myteam_teampicker_SELECT_YOUR_FAVOURITE_TEAM))
                .setCountries(mTeams)
                .setSelectedTeam(mMyTeamNoc)
                .build()
                .show(getChildFragmentManager(), SelectTeamDialogFragment.class.getName());
    }

    /**
     * Opens notification settings for the current tournament and team.
     */
    private void showNotificationsDialog() {
        if (mMyTeamNoc != null) {
            NotificationsDialogFragment
                    .newInstance(mSelectedTournamentId, mMyTeamNoc, null, true)
                    .show(getChildFragmentManager(), NotificationsDialogFragment.TAG);
        }
    }

    /**
     * Registers team notifications for the current tournament and team, passing true for all five
     * flags.
     */
    private void setTeamNotifications() {
        ServiceHelper serviceHelper = ServiceHelper.getInstance(getActivity());
        serviceHelper.registerTeamNotification(mSelectedTournamentId, mMyTeamNoc,
                true, true, true, true, true);
    }

    /**
     * Tab data and per-tab detail lists, read with the same tab position; both are replaced on
     * every showGamesListData.
     */
    private ArrayList<GameListTabData> mGameListTabData;
    private SparseArray<ArrayList<GameDetailData>> mGameDetailCompletedData;

    /**
     * Team code in effect, empty when none is chosen; every team-specific URI, refresh and dialog
     * uses it.
     */
    private String mMyTeamNoc;
    private BestPlayersAdapter mBestPlayerAdapter;
    private HighlightsAdapter mHighlightsAdapter;
    private NewsAdapter mNewsAdapter;
    private MedalsAdapter mMedalsAdapter;

    /**
     * Hidden, with the scroll view shown, once setMyTeamNoc receives a team code; tapping it opens
     * the picker.
     */
    @InjectView(R.id.place_holder)
    LinearLayout mPlaceHolderView;
    @InjectView(R.id.scroll_view)
    ScrollView mScrollView;
    @InjectView(R.id.section_best_players)
    LinearLayout mBestPlayersSection;
    @InjectView(R.id.section_best_players_header)
    SectionHeader mBestPlayersHeaderView;
    @InjectView(R.id.best_player_list)
    RecyclerView mBestPlayerListView;
    @InjectView(R.id.gameDetail)
    GameDetail mGameDetailView;
    @InjectView(R.id.gameDetailCompleted)
    GameDetailCompleted mGameDetailCompleted;
    @InjectView(R.id.gameListTabs)
    GameListTabs mGameListTabsView;
    @InjectView(R.id.section_highlights)
    LinearLayout mHighlightsSection;
    @InjectView(R.id.section_highlights_shadow)
    View mHighlightsShadowView;
    @InjectView(R.id.highlights_list)
    RecyclerView mHighlightsListView;
    @InjectView(R.id.section_news)
    LinearLayout mNewsSection;
    @InjectView(R.id.section_news_shadow)
    View mNewsShadowView;
    @InjectView(R.id.section_news_header)
    SectionHeader mNewsHeaderView;
    @InjectView(R.id.news_list)
    RecyclerView mNewsListView;
    @InjectView(R.id.section_medals)
    LinearLayout mMedalsSection;
    @InjectView(R.id.section_medals_shadow)
    View mMedalsShadowView;
    @InjectView(R.id.medals_list)
    RecyclerView mMedalsListView;
    @InjectView(R.id.section_jerseys)
    LinearLayout mJerseysSection;
    @InjectView(R.id.section_jerseys_shadow)
    View mJerseysShadowView;
    @InjectView(R.id.jerseys_view)
    JerseysView mJerseysView;
    @InjectView(R.id.statistics)
    StatisticsView mStatisticsView;
    @InjectView(R.id.section_statistics)
    LinearLayout mStatisticsSection;
    @InjectView(R.id.section_statistics_shadow)
    View mStatisticsShadowView;

    /**
     * Latest data from each statistics loader, held until the scroll listener pushes it into
     * mStatisticsView.
     */
    private StatisticsData mStatisticsGk;
    private StatisticsData mStatisticsPk;
    private StatisticsData mStatisticsPp;
    private StatisticsData mStatisticsSe;
    private int mStatisticsPenTotalMin;
    private int mStatisticsPenRank;

    /**
     * Set only in onCreateView, from EventUtils.
     */
    private int mSelectedTournamentId;
    /**
     * Countries for the picker, filled by setTeams.
     */
    private ArrayList<Country> mTeams;
    private ChangeMyTeamListener mListener;

    /**
     * Ids of the team-specific loaders. setLoaders starts them together and resetLoaders restarts
     * them together; none may collide with LOADER_MY_TEAM, LOADER_MY_TEAM_TEAMS or each other.
     */
    private static final int LOADER_MY_TEAM_GAMES = 10;
    private static final int LOADER_MY_TEAM_BEST_PLAYERS = 20;
    private static final int LOADER_MY_TEAM_NEWS = 30;
    private static final int LOADER_MY_TEAM_JERSEYS = 40;
    private static final int LOADER_MY_TEAM_HIGHLIGHTS = 50;
    private static final int LOADER_MY_TEAM_MEDALS = 60;
    private static final int LOADER_MY_TEAM_STATISTICS_GK = 70;
    private static final int LOADER_MY_TEAM_STATISTICS_PK = 75;
    private static final int LOADER_MY_TEAM_STATISTICS_PP = 80;
    private static final int LOADER_MY_TEAM_STATISTICS_SE = 85;
    private static final int LOADER_MY_TEAM_STATISTICS_PEN = 90;
    private static final int LOADER_MY_TEAM_DATA = 3;
}
