/*
 * Shows the tournament screen. On first creation it requests the tournament list if online, or
 * shows a no-connection dialog if not, and it opens an events menu dialog after a short delay. A
 * connectivity receiver, registered in onResume and unregistered in onPause, shows the dialog when
 * connectivity drops and refetches when it returns. The delayed menu Runnable is posted in
 * onCreate, cancelled in onPause and re-posted in onResume while still pending.
 */
package com.dalvaza.android2016.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;

import com.flurry.android.FlurryAgent;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.ui.fragment.EventsDialogFragment;
import com.dalvaza.android2016.ui.fragment.NoConnectionDialogFragment;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.NetUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Use this activity to show tournaments
 */
public class EventsActivity extends SkodaActivity {

	private static final int ID = 1231;
	private static final String TAG = LogUtils.makeLogTag(EventsActivity.class);

	/**
	 * Seeded from NetUtils in onCreate and then updated by the receiver, so the dialog and the
	 * refetch fire only on transitions.
	 */
	private boolean mIsOffline = false;

	private Handler mHandler;
	private Runnable mShowMenu;
	private boolean mMenuPending = false;

	private BroadcastReceiver mConnectivityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
				if (!mIsOffline) {
					new NoConnectionDialogFragment().show(getSupportFragmentManager(), NoConnectionDialogFragment.TAG);
				}
				mIsOffline = true;
			} else {
				if (mIsOffline) {
					fetchTournamennts();
				}
				mIsOffline = false;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();

		mIsOffline = !NetUtils.isOnline(this);
		// Only a fresh start fetches or shows the dialog; after recreation such as rotation
		// neither happens here, though the receiver still reacts to later changes.
		if (savedInstanceState == null) {
			if (mIsOffline) {
				new NoConnectionDialogFragment().show(getSupportFragmentManager(), NoConnectionDialogFragment.TAG);
			} else {
				fetchTournamennts();
			}
		}

		mHandler = new Handler();
		// Stays true until the Runnable runs, and onResume checks it to decide whether to
		// reschedule the menu.
		mMenuPending = true;
		// The events menu and its analytics event appear 700 ms after the screen resumes, once per
		// creation including after rotation; a pause before then postpones them to the next resume.
		mShowMenu = new Runnable() {
			@Override
			public void run() {
				mMenuPending = false;
				new EventsDialogFragment().show(getSupportFragmentManager(), EventsDialogFragment.TAG);
				Map<String, String> map = new HashMap<String, String>();
				map.put("event_menu", EventsDialogFragment.TAG);
				FlurryAgent.logEvent("event_menu", map);
			}
		};
		mHandler.postDelayed(mShowMenu, 700);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void fetchTournamennts() {
		ServiceHelper.getInstance(this).fetchTournamentList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each registration here is matched by the unregisterReceiver in onPause; unregistering a
		// receiver that is not registered throws IllegalArgumentException, so the two must stay
		// paired.
		this.registerReceiver(this.mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		if (mMenuPending) {
			// Removing before re-posting keeps only one run queued; on the first resume after
			// onCreate this replaces the onCreate post and restarts the 700 ms delay.
			mHandler.removeCallbacks(mShowMenu);
			mHandler.postDelayed(mShowMenu, 700);
		}
	}

	@Override
	protected void onPause() {
		this.unregisterReceiver(this.mConnectivityReceiver);
		mHandler.removeCallbacks(mShowMenu);
		super.onPause();
	}
}
