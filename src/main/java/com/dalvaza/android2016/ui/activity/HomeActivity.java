/*
 * Runs the main screen: a navigation fragment plus a content frame whose fragment is swapped for
 * the chosen menu entry. Phones bind views from the layout and drive a navigation drawer; tablets
 * inflate a custom action bar view showing tournament title, category, logo and an event selector.
 * mSelectedMenu is the shared state: onMenuItemClicked sets it, it survives recreation through the
 * saved state, and switchContent, setTitleBySelectedMenu, onBackPressed and onActivityResult read
 * it. A selection made while the drawer is open is applied only when the drawer closes. A
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, refreshes the podcast
 * icon.
 */
package com.dalvaza.android2016.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.flurry.android.FlurryAgent;
import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.TournamentData;
import com.dalvaza.android2016.managers.AudioService;
import com.dalvaza.android2016.ui.fragment.CheerForTeamFragment;
import com.dalvaza.android2016.ui.fragment.EventsDialogFragment;
import com.dalvaza.android2016.ui.fragment.GamesHolderFragment;
import com.dalvaza.android2016.ui.fragment.GuessingLeaderBoardFragment;
import com.dalvaza.android2016.ui.fragment.MyTeamFragment;
import com.dalvaza.android2016.ui.fragment.NavigationFragment;
import com.dalvaza.android2016.ui.fragment.NewsPagerFragment;
import com.dalvaza.android2016.ui.fragment.StandingsHolderFragment;
import com.dalvaza.android2016.ui.fragment.StatisticsHolderFragment;
import com.dalvaza.android2016.ui.fragment.TeamsHolderFragment;
import com.dalvaza.android2016.ui.listener.ChangeMyTeamListener;
import com.dalvaza.android2016.utils.AppRater;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

import java.util.HashMap;

public class HomeActivity extends SkodaActivity
        implements NavigationFragment.onNaviListener, ChangeMyTeamListener, GuessingLeaderBoardFragment.LeaderBoardFragmentListener {

    @SuppressWarnings("unused")
    private static final String TAG = LogUtils.makeLogTag(HomeActivity.class);

    /**
     * Request code for the settings screen; onActivityResult matches it to rebuild the current
     * content.
     */
    private static final int RESULT_SETTINGS_ACTIVITY = 100;

    private static final String EXTRA_REFRESH_DATA = "refresh_data";
    /**
     * Read once in onCreate on a fresh start, with MENU_DEFAULT_VALUE as the answer when it is
     * absent.
     */
    private static final String EXTRA_SELECT_MENU_ITEM = "select_menu_item";

    private static final String SELECTED_MENU = "selected_menu";
    /**
     * Sentinel for "no item requested"; when getIntExtra returns it, onCreate opens games.
     */
    private static final int MENU_DEFAULT_VALUE = -10;

    /**
     * Tag for the no-connection dialog, also used by NewsActivity so both show it under the same
     * tag.
     */
    protected static final String NO_CONN_DIALOG = "no_conn_dialog";

    /**
     * Optional fields stay null when their view is not in the source; code null-checks mDrawer and
     * mSpinner, and touches mDivider only when mSpinner is non-null, so the two are expected to
     * exist together.
     */
    @InjectView(R.id.drawer_layout) @Optional DrawerLayout mDrawer;
    @InjectView(R.id.content_frame) @Optional FrameLayout mContainerFrameView;

    @InjectView(R.id.action_bar_event_title) @Optional TextView mEventTitle;
    @InjectView(R.id.action_bar_event_subtitle) @Optional TextView mEventSubtitle;
    @InjectView(R.id.action_bar_spinner) @Optional Spinner mSpinner;
    @InjectView(R.id.action_bar_divider) @Optional View mDivider;
    @InjectView(R.id.action_bar_logo) @Optional ImageView mLogo;

    /**
     * Starts at -1, so the first onMenuItemClicked call is not skipped as a repeat of the current
     * item.
     */
    private int mSelectedMenu = -1;

    /**
     * Stays null on tablets, where no drawer is set up; every use is null-checked.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Read by the spinner's item listener at selection time; onMenuItemClicked nulls it so a
     * screen that was left gets no further spinner events.
     */
    private ActionBar.OnNavigationListener mListener;
    /**
     * Set when an item is picked while the drawer is open; onDrawerClosed then calls switchContent
     * and clears it.
     */
    private boolean mSelected;

    public static Intent createIntentRefreshData(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_REFRESH_DATA, true);
        return intent;
    }

    /**
     * On a fresh start onCreate opens this item instead of games, for example itemId TEAMS shows
     * the teams fragment and title.
     */
    public static Intent createIntentAndSelectMenuItem(Context context, int itemId) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_SELECT_MENU_ITEM, itemId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the views inflate with
        // it.
        UiUtils.setThemeByTournament(this);
        super.onCreate(savedInstanceState);

        // The only action listed here is the one broadcastReceiver handles.
        IntentFilter filter = new IntentFilter();
        filter.addAction("podcast_update_icon");
        registerReceiver(broadcastReceiver, filter);

        // super.onCreate may finish the activity. The receiver is registered before this check,
        // so the unregister in onDestroy stays balanced.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_main);

        boolean isTablet = UiUtils.isTablet(this);

        // After recreation the fragment manager restores the navigation fragment itself, so it is
        // added only on a fresh start to avoid a second copy.
        if (savedInstanceState == null) {
            NavigationFragment navigationFragment = NavigationFragment.newInstance(!isTablet);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.navigation_frame, navigationFragment, NavigationFragment.TAG);
            transaction.commit();
        }

        if (!isTablet) {
            ButterKnife.inject(this);
            setUpDrawer();
        } else {
            setUpMenu();
        }

        Intent intent = getIntent();
        int selectedMenu = intent.getIntExtra(EXTRA_SELECT_MENU_ITEM, MENU_DEFAULT_VALUE);

        // On a restore only the title is rebuilt; the content fragment comes back from the
        // fragment manager, so switchContent is not called.
        if (savedInstanceState == null) {
            if (selectedMenu != MENU_DEFAULT_VALUE) {
                onMenuItemClicked(selectedMenu);
                setTitleBySelectedMenu(selectedMenu);
            } else {
                // games
                onMenuItemClicked(NavigationFragment.GAMES);
                setTitleBySelectedMenu(NavigationFragment.GAMES);
            }
        } else {
            mSelectedMenu = savedInstanceState.getInt(SELECTED_MENU);
            setTitleBySelectedMenu(mSelectedMenu);
        }

        AppRater.appLaunched(this);
    }

    /**
     * Invalidating the options menu makes onPrepareOptionsMenu run again and pick the play or
     * pause icon.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        @SuppressWarnings("ConstantConditions")
        public void onReceive(Context context, Intent intent) {
            // Switching on a null String throws NullPointerException, so a missing action returns
            // first.
            if (intent.getAction() == null) {
                return;
            }

            switch (intent.getAction()) {
                case "podcast_update_icon":
                    invalidateOptionsMenu();
                    break;
                default: // fall out
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_MENU, mSelectedMenu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The pause icon shows only when a podcast exists and its player is playing; otherwise the
        // plain podcast icon is used.
        MenuItem podcastMenu = menu.findItem(R.id.action_podcast);

        if (podcastMenu != null) {
            if (AudioService.getPlayingPodcast() != null && AudioService.getPlayingPodcast().getMediaPlayer().isPlaying()) {
                podcastMenu.setIcon(R.drawable.ic_action_podcast_pause_white);
            } else {
                podcastMenu.setIcon(R.drawable.ic_podcast);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (mDrawerToggle != null) {
            // Sync the toggle state after onRestoreInstanceState has occurred.
            mDrawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home button to open or close the drawer; on tablets it
        // is null and the item goes to the switch.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_podcast:
                startActivity(PodcastActivity.createIntent(this));
                break;
            case R.id.action_rotate_screen:
                UiUtils.rotateScreen(this);
                break;
            case R.id.settings:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivityForResult(intent, RESULT_SETTINGS_ACTIVITY);
                break;
            default: // fall below
        }

        // Handled items still fall through to super, so the returned value comes from super for
        // every item the toggle did not take.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Picking EVENT opens the events dialog every time, even when EVENT is already selected, since
     * that check runs before the repeat check. For a new item it resets the action bar, stores the
     * item, then switches content at once, or, with the drawer open, closes it and lets
     * onDrawerClosed switch; for example choosing TEAMS with the drawer open sets mSelected, and
     * the close callback builds the teams fragment. The title changes at once in both cases.
     */
    @Override
    public void onMenuItemClicked(int menuItem) {

        // events
        if (menuItem == NavigationFragment.EVENT) {
            eventSelector();
        }

        if (mSelectedMenu == menuItem) {
            return;
        }

        // reset action bar
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

        // Hides the spinner and divider and drops the listener, so a screen that wants the spinner
        // must call setSpinner again.
        if (mSpinner != null) {
            mSpinner.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mListener = null;
        }

        mSelectedMenu = menuItem;

        if (mDrawer != null) {
            if (!mDrawer.isDrawerOpen(GravityCompat.START)) {
                switchContent();
            } else {
                mSelected = true;
                mDrawer.closeDrawer(GravityCompat.START);
            }
        } else {
            switchContent();
        }

        setTitleBySelectedMenu(mSelectedMenu);
        invalidateMenu();
    }

    @Override
    public void onBackPressed() {
        // if its whats new and we're inside, go back
        if (mSelectedMenu == NavigationFragment.NEWS
                && ((NewsPagerFragment) getSupportFragmentManager().findFragmentByTag(NewsPagerFragment.TAG)).goBack())

            return;

        // if we're inside edit mode, ie. Cheer for team, go back
        if (getSupportFragmentManager().findFragmentByTag(CheerForTeamFragment.TAG) != null) {
            // Popping the back stack leaves edit mode without finishing the activity.
            getSupportFragmentManager().popBackStack();
            return;
        }

        super.onBackPressed();
    }

    /**
     * Returning from settings rebuilds the leaderboard or games content with a fresh fragment; any
     * other request code is handed to the leaderboard fragment when it is present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RESULT_SETTINGS_ACTIVITY:
                // score guessing or games
                if (mSelectedMenu == NavigationFragment.GUESSING_LEADERBOARD || mSelectedMenu == NavigationFragment.GAMES) {
                    switchContent();
                }
                break;

            default:
                GuessingLeaderBoardFragment fragment = (GuessingLeaderBoardFragment) getSupportFragmentManager().findFragmentByTag(GuessingLeaderBoardFragment.TAG);
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Balances the registration made in onCreate, which runs even when onCreate returns early.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Resolves the team's display name from a string resource named by the code, shows it as the
     * subtitle, stores the code app-wide, then asks the navigation fragment to redraw.
     */
    @Override
    public void changeMyTeam(String noc) {
        String name = Utils.getStringByName(this, noc, true);

        setToolbarSubtitle(name);

        App.getInstance().setActualMyTeamNoc(noc);

        notifyRefreshNavigationDrawer();
    }

    @Override
    public void openInfo() {
        startActivity(WebViewActivity.createIntent(this, getString(R.string.settings_notification_item_Scoring_rules), getString(R.string.scoring_rules_url)));
    }

    @Override
    public void openUserDetail(int userId) {
        startActivity(UserDetailGuessingActivity.createIntent(this, userId));
    }

    /**
     * Reached from a click on the event header via the injector and from onMenuItemClicked for
     * EVENT; shows the events dialog and logs an analytics event carrying the dialog tag.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.action_bar_event)
    @Optional
    public void eventSelector() {
        DialogFragment fragment = new EventsDialogFragment();
        fragment.show(getSupportFragmentManager(), EventsDialogFragment.TAG);

        HashMap<String, String> eventMenu = new HashMap<>();
        eventMenu.put("event_menu", EventsDialogFragment.TAG);
        FlurryAgent.logEvent("event_menu", eventMenu);
    }

    /**
     * Needs mDrawer bound, so it runs only on phones after injection. The callbacks ignore drawers
     * other than the navigation frame, so another drawer in the layout cannot trigger the deferred
     * content switch.
     */
    private void setUpDrawer() {
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (drawerView.getId() != R.id.navigation_frame) return;
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerClosed(View view) {
                if (view.getId() != R.id.navigation_frame) return;

                super.onDrawerClosed(view);

                // Completes a selection made while the drawer was open; switchContent reads the
                // mSelectedMenu stored earlier.
                if (mSelected) {
                    switchContent();
                }

                mSelected = false;

                invalidateMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerView.getId() != R.id.navigation_frame) return;
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
            }

            @Override
            public boolean onOptionsItemSelected(MenuItem item) {
                // close drawer
                if (mDrawer.isDrawerOpen(GravityCompat.END)) {
                    mDrawer.closeDrawer(GravityCompat.END);
                }
                return super.onOptionsItemSelected(item);
            }
        };
        // Routes drawer events to the toggle so its icon and the callbacks above follow the
        // drawer.
        mDrawer.setDrawerListener(mDrawerToggle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Tablet path: the custom action bar view is inflated and injected, so mEventTitle,
     * mEventSubtitle and mLogo must be in that layout, since they are used unchecked.
     */
    private void setUpMenu() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);

        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        View view = LayoutInflater.from(this).inflate(R.layout.action_bar_custom_view, null);
        actionBar.setCustomView(view, layout);
        actionBar.setDisplayShowCustomEnabled(true);

        ButterKnife.inject(this, view);

        TournamentData data = EventUtils.getTournamentData(this);
        mEventTitle.setText(data.getTournamentTitle().toUpperCase());
        mEventSubtitle.setText(EventUtils.getCategoryTitle(this));

        // The logo comes from a theme attribute, falling back to img_iihf_logo when the theme does
        // not set it; the TypedArray is recycled once read.
        TypedArray a = obtainStyledAttributes(new int[]{ R.attr.menu_logo_drawable });
        int resourceId = a.getResourceId(0, R.drawable.img_iihf_logo);
        mLogo.setImageResource(resourceId);
        a.recycle();
    }

    private void invalidateMenu() {
        supportInvalidateOptionsMenu();
    }

    /**
     * Builds a fresh fragment for mSelectedMenu and replaces the content frame with it under its
     * tag, which onBackPressed and onActivityResult use to find it. EVENT and PODCAST build no
     * fragment, so the previous content stays; PODCAST opens its own activity instead. An unknown
     * id also leaves the frame as it is.
     */
    private void switchContent() {
        Fragment fragment = null;
        String fragmentTag = null;
        switch (mSelectedMenu) {

            case NavigationFragment.EVENT: // events
                // already called
                break;

            case NavigationFragment.MY_TEAM: // my team
                fragment = MyTeamFragment.newInstance();
                fragmentTag = MyTeamFragment.TAG;
                break;

            case NavigationFragment.NEWS: // what's new
                fragment = NewsPagerFragment.newInstance();
                fragmentTag = NewsPagerFragment.TAG;
                break;

            case NavigationFragment.GAMES: // games
                fragment = GamesHolderFragment.newInstance();
                fragmentTag = GamesHolderFragment.TAG;
                break;

            case NavigationFragment.TEAMS: // teams
                fragment = TeamsHolderFragment.newInstance();
                fragmentTag = TeamsHolderFragment.TAG;
                break;

            case NavigationFragment.STANDINGS: // standings
                fragment = StandingsHolderFragment.newInstance();
                fragmentTag = StandingsHolderFragment.TAG;
                break;

            case NavigationFragment.STATISTICS: // statistics
                fragment = StatisticsHolderFragment.newInstance();
                fragmentTag = StatisticsHolderFragment.TAG;
                break;

            case NavigationFragment.GUESSING_LEADERBOARD: // score guessing
                fragment = GuessingLeaderBoardFragment.newInstance(EventUtils.getTournamentId(this));
                fragmentTag = GuessingLeaderBoardFragment.TAG;
                break;

            case NavigationFragment.PODCAST: // podcast
                startPodcast();
                break;
        }

        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, fragment, fragmentTag)
                    .commit();
        }
    }

    /**
     * Hides the title first; only my team, news, teams and leaderboard turn it back on, so any
     * other item ends with no title shown.
     */
    private void setTitleBySelectedMenu(int menuId) {
        setActionbarTitleEnabled(false);

        switch (menuId) {

            case NavigationFragment.EVENT: // events
                // already called
                break;

            case NavigationFragment.MY_TEAM: // my team
                setActionbarTitleEnabled(true);
                setTitle(R.string.sidemenu_item_title_My_team);
                // With no team chosen the subtitle is left unchanged, while the other titled items
                // clear it.
                if (App.getInstance().getActualMyTeamNoc() != null) {
                    setToolbarSubtitle(Utils.getStringByName(this, App.getInstance().getActualMyTeamNoc(), true));
                }
                break;
            case NavigationFragment.NEWS: // what's new
                setActionbarTitleEnabled(true);
                setTitle(R.string.sidemenu_item_title_Whats_new);
                removeToolbarSubtitle();
                break;
            case NavigationFragment.TEAMS: // teams
                setActionbarTitleEnabled(true);
                setTitle(R.string.sidemenu_item_title_Teams);
                removeToolbarSubtitle();
                break;
            case NavigationFragment.GUESSING_LEADERBOARD: // score guessing
                setActionbarTitleEnabled(true);
                setTitle(R.string.betit_leaderboard_title_Leaderboard);
                removeToolbarSubtitle();
                break;
        }
    }

    /**
     * Uses the bound spinner when it exists and otherwise falls back to list navigation on the
     * action bar, which onMenuItemClicked resets to standard mode. The spinner listener forwards
     * positions to mListener only while it is set.
     */
    public void setSpinner(SpinnerAdapter adapter, int selectedIndex, ActionBar.OnNavigationListener listener) {
        if (mSpinner != null) {
            mSpinner.setAdapter(adapter);
            mSpinner.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mSpinner.setSelection(selectedIndex);
            mListener = listener;

            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (mListener != null) {
                        mListener.onNavigationItemSelected(position, id);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // nothing
                }
            });
        } else {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            actionBar.setListNavigationCallbacks(adapter, listener);
            actionBar.setSelectedNavigationItem(selectedIndex);
        }
    }

    /**
     * The support action bar may be absent, so each helper does nothing without one.
     */
    private void setToolbarSubtitle(String subtitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    private void removeToolbarSubtitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle("");
        }
    }

    private void setActionbarTitleEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(enabled);
        }
    }

    private void notifyRefreshNavigationDrawer() {
        if (getNavigationDrawerFragment() != null) {
            getNavigationDrawerFragment().update();
        }
    }

    /**
     * Returns null when no navigation fragment is registered under its tag.
     */
    private NavigationFragment getNavigationDrawerFragment() {
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag(NavigationFragment.TAG);
        return (NavigationFragment) fragment;
    }

    /**
     * Opened as a separate activity, so the content frame keeps its current fragment.
     */
    private void startPodcast() {
        startActivity(PodcastActivity.createIntent(this));
    }
}
