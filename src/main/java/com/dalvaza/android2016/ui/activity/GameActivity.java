package com.dalvaza.android2016.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.GameListQuery;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.GamePagerAdapter;
import com.dalvaza.android2016.ui.fragment.GameHeaderFragment;
import com.dalvaza.android2016.ui.fragment.GameHeaderGuessFragment;
import com.dalvaza.android2016.ui.fragment.GameHeaderLoginFragment;
import com.dalvaza.android2016.ui.fragment.GuessingLeaderBoardFragment;
import com.dalvaza.android2016.ui.fragment.IceRinkFragment;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * Game centre for the game that the data Uri names (IIHFContract.Games.buildGameDetailUri). The
 * header slot on top holds the game header, or in its place the login or guess header; the detail
 * tabs of GamePagerAdapter fill the rest. The leaderboard and the ice rink open over the tabs and
 * close with back.
 */
public class GameActivity extends SkodaActivity implements
        GameHeaderFragment.GameHeaderFragmentListener,
        GameHeaderFragment.AutoRefreshListener,
        GameHeaderLoginFragment.GameHeaderLoginFragmentListener,
        GameHeaderGuessFragment.GameHeaderGuessFragmentListener,
        GuessingLeaderBoardFragment.LeaderBoardFragmentListener,
        LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = LogUtils.makeLogTag(GameActivity.class);

    private static final String EXTRA_HOME_TEAM = "home_team";
    private static final String EXTRA_GUEST_TEAM = "guest_team";
    private static final String EXTRA_STATE = "state";

    private static final String TAG_HEADER = "game_header";
    private static final int LOADER_GAME = 1;

    /**
     * Game progress up to this value means the game has not started yet (as in
     * GameHeaderFragment); a game past it opens on the actions tab.
     */
    private static final int PROGRESS_NOT_STARTED = 5;

    private static final int MENU_SCOREBOARD = Menu.FIRST;
    private static final int MENU_ICE_RINK = Menu.FIRST + 1;

    private final Handler mHandler = new Handler();
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshGame();
            mHandler.postDelayed(this, mRefreshInterval);
        }
    };

    private Uri mGameUri;
    private int mTournamentId;
    private int mGameNumber;
    private TabLayout mTabLayout;
    private ViewPager mPager;
    private View mOverlay;
    private GamePagerAdapter mPagerAdapter;
    private boolean mIsRestored;
    /**
     * 0 while no auto refresh runs.
     */
    private long mRefreshInterval;

    public static Intent createIntent(Context context, Uri gameUri) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.setData(gameUri);
        return intent;
    }

    /**
     * The teams let the detail tabs start before the game row is read; state is the game
     * progress.
     */
    public static Intent createIntent(Context context, Uri gameUri, String homeTeam, String guestTeam, int state) {
        Intent intent = createIntent(context, gameUri);
        intent.putExtra(EXTRA_HOME_TEAM, homeTeam);
        intent.putExtra(EXTRA_GUEST_TEAM, guestTeam);
        intent.putExtra(EXTRA_STATE, state);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UiUtils.setThemeByTournament(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        mGameUri = getIntent().getData();
        mTournamentId = Integer.parseInt(IIHFContract.Games.getTournamentId(mGameUri));
        mGameNumber = Integer.parseInt(IIHFContract.Games.getGameNumber(mGameUri));
        mIsRestored = savedInstanceState != null;

        setTitle(getString(R.string.game_game_num, mGameNumber));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mPager = (ViewPager) findViewById(R.id.pager);
        mOverlay = findViewById(R.id.game_overlay);

        final FragmentManager fm = getSupportFragmentManager();
        fm.addOnBackStackChangedListener(this::updateOverlay);
        updateOverlay();

        if (!mIsRestored) {
            showGameHeader();
            fetchGameDetail();
        }

        String homeTeam = getIntent().getStringExtra(EXTRA_HOME_TEAM);
        String guestTeam = getIntent().getStringExtra(EXTRA_GUEST_TEAM);
        if (homeTeam != null && guestTeam != null) {
            setupPager(homeTeam, guestTeam, getIntent().getIntExtra(EXTRA_STATE, 0));
        } else {
            // Opened with the Uri alone (news, push, player): the teams come from the game row.
            getSupportLoaderManager().initLoader(LOADER_GAME, null, this);
        }

        // A phone turned to landscape shows the scoreboard instead; it closes itself in portrait.
        if (!UiUtils.isTablet(this) && UiUtils.isLand(this)) {
            showScoreboard(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRefreshInterval > 0) {
            mHandler.removeCallbacks(mRefreshRunnable);
            mHandler.postDelayed(mRefreshRunnable, mRefreshInterval);
        }
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacks(mRefreshRunnable);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SCOREBOARD, Menu.NONE, R.string.game_menu_scoreboard);
        menu.add(Menu.NONE, MENU_ICE_RINK, Menu.NONE, R.string.game_menu_ice_rink);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_SCOREBOARD:
                showScoreboard(true);
                return true;
            case MENU_ICE_RINK:
                showIceRink(mTournamentId, mGameNumber);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The VK login is started from the activity, so its result arrives here and not in the
        // login header. Results of requests a fragment started carry its index in the upper bits
        // and were already routed to it by super.
        Fragment header = getSupportFragmentManager().findFragmentByTag(TAG_HEADER);
        if (header instanceof GameHeaderLoginFragment && (requestCode & 0xffff0000) == 0) {
            header.onActivityResult(requestCode, resultCode, data);
        }
        // Likewise for a login started from the leaderboard over the tabs.
        Fragment overlay = getSupportFragmentManager().findFragmentById(R.id.game_overlay);
        if (overlay instanceof GuessingLeaderBoardFragment && (requestCode & 0xffff0000) == 0) {
            overlay.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the login or guess header for the game header before it leaves the game.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0
                && !(getSupportFragmentManager().findFragmentByTag(TAG_HEADER) instanceof GameHeaderFragment)) {
            showGameHeader();
            return;
        }
        super.onBackPressed();
    }

    //
    // Game data
    //

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, mGameUri, GameListQuery.PROJECTION, null, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // A game not stored yet gives no row; the tabs wait until the fetch started in onCreate
        // stores it and the loader delivers again.
        if (mPagerAdapter == null && cursor != null && cursor.moveToFirst()) {
            final String homeTeam = cursor.getString(GameListQuery.HOME_TEAM);
            final String guestTeam = cursor.getString(GameListQuery.GUEST_TEAM);
            final int progress = cursor.getInt(GameListQuery.PROGRESS);
            // Posted, because the pager commits fragment transactions when it gets its adapter.
            mHandler.post(() -> {
                if (mPagerAdapter == null && !isFinishing()) {
                    setupPager(homeTeam, guestTeam, progress);
                }
            });
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    private void setupPager(String homeTeam, String guestTeam, int progress) {
        mPagerAdapter = new GamePagerAdapter(getSupportFragmentManager(), String.valueOf(mTournamentId),
                mGameNumber, mGameUri, homeTeam, guestTeam, this);
        mPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mPager);
        if (!mIsRestored) {
            // Earlier meetings of the two teams, for the history tab.
            ServiceHelper.getInstance(this).fetchHistoricalGames(homeTeam, guestTeam, String.valueOf(mTournamentId), mGameNumber);
        }
        // A restored pager keeps the page the user was on.
        if (!mIsRestored && progress > PROGRESS_NOT_STARTED) {
            mPager.setCurrentItem(GamePagerAdapter.ACTIONS);
        }
    }

    /**
     * The game row and the detail that no tab requests itself: lineups, the player comparison and
     * team statistics of the game, and the teams' rank history.
     */
    private void fetchGameDetail() {
        ServiceHelper helper = ServiceHelper.getInstance(this);
        helper.fetchGame(mTournamentId, mGameNumber);
        helper.fetchLineupsList(mTournamentId, mGameNumber);
        helper.fetchGameDetailPlayersComparison(mTournamentId, mGameNumber);
        helper.fetchGameDetailTeamStatistics(mTournamentId, mGameNumber);
        helper.fetchGameDetailTeamRankHistory(mTournamentId, mGameNumber);
    }

    private void refreshGame() {
        LogUtils.LOGD(TAG, "refreshing game " + mGameNumber);
        fetchGameDetail();
        if (mPagerAdapter != null) {
            mPagerAdapter.refreshFragments();
        }
    }

    //
    // Header slot and overlay
    //

    private void showHeader(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.game_header, fragment, TAG_HEADER)
                .commit();
    }

    private void showGameHeader() {
        showHeader(GameHeaderFragment.newInstance(mGameUri));
    }

    private void showOverlay(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.game_overlay, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    private void updateOverlay() {
        mOverlay.setVisibility(getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE);
    }

    //
    // GameHeaderFragment listeners
    //

    @Override
    public void showScoreboard(boolean withAnimation) {
        startActivity(ScoreboardActivity.createIntent(this, mGameUri, withAnimation));
    }

    @Override
    public void showGuessHeader() {
        showHeader(GameHeaderGuessFragment.newInstance(mTournamentId, mGameNumber));
    }

    @Override
    public void showLoginHeader() {
        showHeader(GameHeaderLoginFragment.newInstance());
    }

    @Override
    public void showLeaderBoard() {
        // The leaderboards with this game's tab shown first.
        showOverlay(GuessingLeaderBoardFragment.newInstance(mTournamentId, mGameNumber), GuessingLeaderBoardFragment.TAG);
    }

    @Override
    public void showTeamDetail(int tournamentId, String teamName) {
        Uri teamUri = IIHFContract.TeamMembers.buildTeamMemberForTeamUri(String.valueOf(tournamentId), teamName);
        startActivity(TeamActivity.createIntent(this, teamUri, false));
    }

    @Override
    public void showIceRink(int tournamentId, int gameId) {
        showOverlay(IceRinkFragment.newInstance(IceRinkFragment.createBundle(gameId, tournamentId)), IceRinkFragment.class.getName());
    }

    /**
     * The header calls this on every reload of the game row, so only a changed interval restarts
     * the timer.
     */
    @Override
    public void startAutoRefreshing(long millis) {
        if (mRefreshInterval == millis) {
            return;
        }
        mRefreshInterval = millis;
        mHandler.removeCallbacks(mRefreshRunnable);
        mHandler.postDelayed(mRefreshRunnable, millis);
    }

    @Override
    public void stopAutoRefreshing() {
        mRefreshInterval = 0;
        mHandler.removeCallbacks(mRefreshRunnable);
    }

    //
    // Leaderboard listener
    //

    @Override
    public void openUserDetail(int userId) {
        startActivity(UserDetailGuessingActivity.createIntent(this, userId));
    }

    @Override
    public void openInfo() {
        startActivity(WebViewActivity.createIntent(this, getString(R.string.settings_notification_item_Scoring_rules),
                getString(R.string.scoring_rules_url)));
    }

    //
    // Login and guess header listeners
    //

    @Override
    public void onLoginSuccess() {
        showGuessHeader();
    }

    @Override
    public void onCancelLogin() {
        showGameHeader();
    }

    @Override
    public void onGuessFinished() {
        showGameHeader();
        // The game request carries the access token, so the stored guess is brought up to date.
        ServiceHelper.getInstance(this).fetchGame(mTournamentId, mGameNumber);
    }
}
