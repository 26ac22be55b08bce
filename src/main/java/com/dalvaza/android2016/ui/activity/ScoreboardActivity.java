/*
 * Shows a full-screen scoreboard for one game whose URI arrives as an extra, hosting a
 * ScoreboardFragment in the container view. Launches not made explicitly stay only on tablets or
 * in landscape, close when the device turns to portrait, and go up rather than back. A
 * SystemUiHider on the container hides the system UI and reschedules a hide each time it
 * reappears. A menu toggle keeps the screen on, and that choice survives recreation.
 */
package com.dalvaza.android2016.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.fragment.ScoreboardFragment;
import com.dalvaza.android2016.utils.SystemUiHider;
import com.dalvaza.android2016.utils.UiUtils;

public class ScoreboardActivity extends SkodaActivity {

    @InjectView(R.id.container)
    View mFrame;

    /**
     * delayedHide removes any pending mHideRunnable before posting again, so at most one hide is
     * queued at a time.
     */
    Handler mHideHandler = new Handler();
    private boolean mScreenOn = true;
    private static final boolean AUTO_HIDE = true;
    private static final boolean TOGGLE_ON_CLICK = true;
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

    private static final String EXTRA_GAME_URI = "game_uri";
    private static final String EXTRA_LAUNCHED_EXPLICITLY = "launched_explicitly";
    private static final String SAVE_SCREEN = "save_screen";

    private SystemUiHider mSystemUiHider;
    private Uri mGameUri;
    private boolean mIsLanuchedExplicitly;

    private static final int HIDER_FLAGS = 6;

    /**
     * Non-explicit launches get FLAG_ACTIVITY_NO_ANIMATION so the scoreboard appears without a
     * transition; explicit ones keep the default animation.
     */
    public static Intent createIntent(final Context context, Uri gameUri, boolean isLaunchedExplicitly) {
        Intent intent = new Intent(context, ScoreboardActivity.class);
        intent.putExtra(EXTRA_GAME_URI, gameUri);
        intent.putExtra(EXTRA_LAUNCHED_EXPLICITLY, isLaunchedExplicitly);

        if (!isLaunchedExplicitly) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }

        return intent;
    }

    /**
     * Hides the system UI.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            mSystemUiHider.hide();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen is set on the window before super.onCreate and before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        UiUtils.setThemeByTournament(this);

        super.onCreate(savedInstanceState);

        mIsLanuchedExplicitly = getIntent().getBooleanExtra(EXTRA_LAUNCHED_EXPLICITLY, false);

        // Example: a non-explicit launch on a phone held in portrait finishes at once and returns
        // before the layout, the hider or the game URI are set up.
        if (!mIsLanuchedExplicitly && !UiUtils.isTablet(this) && !UiUtils.isLand(this)) {
            finish();
            return;
        }

        if (mIsLanuchedExplicitly) {
            // Explicit launches are locked to sensor landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        setContentView(R.layout.activity_fragment_container);
        ButterKnife.inject(this);

        // The hider works on mFrame, so it has to be created after ButterKnife.inject has set that
        // field.
        mSystemUiHider = SystemUiHider.getInstance(this, mFrame, HIDER_FLAGS);
        mSystemUiHider.setup();
        mSystemUiHider.setOnVisibilityChangeListener(new SystemUiHider.OnVisibilityChangeListener() {
            @Override
            public void onVisibilityChange(boolean visible) {
                if (visible && AUTO_HIDE) {
                    // Schedule a hide().
                    delayedHide(AUTO_HIDE_DELAY_MILLIS);
                }
            }
        });

        mGameUri = getIntent().getParcelableExtra(EXTRA_GAME_URI);
        // Integer.valueOf throws NumberFormatException if the game-number segment is not a decimal
        // integer.
        int gameNumber = Integer.valueOf(IIHFContract.Games.getGameNumber(mGameUri));
        setTitle(getString(R.string.game_game_num, gameNumber));

        // On recreation the fragment manager restores the existing ScoreboardFragment, so only the
        // keep-screen-on choice is read back; a fresh start adds the fragment.
        if (savedInstanceState != null) {
            mScreenOn = savedInstanceState.getBoolean(SAVE_SCREEN);
        } else {
            inflateFragment(mGameUri);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Tablets hide the system UI one second after creation, sooner than the three-second
        // auto-hide used when it reappears.
        if (UiUtils.isTablet(this)) {
            delayedHide(1000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.scoreboard_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        MenuItem item = menu.findItem(R.id.action_wake_lock);
        // Reapplying mScreenOn here sets the window flag as well as the icon, so a restored choice
        // takes effect once the menu is prepared.
        setMenuScreen(item, mScreenOn);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        } else if (id == R.id.action_wake_lock) {
            // Each tap flips the current state: on becomes off and off becomes on.
            setMenuScreen(item, !mScreenOn);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A non-explicit launch goes up to the parent screen instead of back through the task
        // stack.
        if (!mIsLanuchedExplicitly) {
            NavUtils.navigateUpFromSameTask(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_SCREEN, mScreenOn);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Non-explicit launches close on turning to portrait, matching the start-up check in
        // onCreate.
        if (!mIsLanuchedExplicitly && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            finish();
        }
    }

    private void inflateFragment(Uri gameUri) {
        ScoreboardFragment fragment = ScoreboardFragment.newInstance(gameUri);
        // A null tag is passed, and replace swaps out whatever fragment the container already
        // holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, null).commit();
    }

    /**
     * Sets or clears FLAG_KEEP_SCREEN_ON, then stores the state and picks the matching icon, so
     * the window flag, the field and the icon stay in step.
     */
    private void setMenuScreen(MenuItem item, boolean checked) {
        if (!checked) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mScreenOn = checked;
        item.setIcon(mScreenOn ? R.drawable.ic_menu_keepon : R.drawable.ic_menu_keepoff);
    }

    private void delayedHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }
}
