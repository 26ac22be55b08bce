package com.dalvaza.android2016.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.fragment.StartupFragment;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;

/**
 * Launcher screen. It shows the startup fragment while the stored tournament data is read back,
 * then goes on to the home screen, or to the tournament list when no tournament is chosen yet.
 * EventUtils.activateTournament comes back here after a new choice.
 */
public class StartupActivity extends SkodaActivity {

    private static final String TAG = LogUtils.makeLogTag(StartupActivity.class);

    /**
     * How long the startup screen stays up before the next screen is opened.
     */
    private static final long STARTUP_DELAY_MILLIS = 1000L;

    private final Handler mHandler = new Handler();

    private final Runnable mStartRunnable = this::startNextActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (savedInstanceState == null) {
            inflateFragment(StartupFragment.newInstance(), StartupFragment.class.getName());
        }

        mHandler.postDelayed(mStartRunnable, STARTUP_DELAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // A startup left early (back pressed) must not open the next screen afterwards.
        mHandler.removeCallbacks(mStartRunnable);
        super.onDestroy();
    }

    private void startNextActivity() {
        Intent intent;
        if (EventUtils.isTournamentSet(this)) {
            // Refreshes the stored tournament data from the database before the home screen reads
            // it for its theme and titles.
            EventUtils.initTournamentData(this);
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, EventsActivity.class);
        }
        LogUtils.LOGD(TAG, "starting " + intent.getComponent().getShortClassName());
        startActivity(intent);
        finish();
    }
}
