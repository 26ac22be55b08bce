/*
 * Raises periodic "fetch new data" callbacks from a Handler timer and reacts to connectivity
 * broadcasts. When connectivity is lost it stops the timer and reports offline, and when
 * connectivity returns it requests one fetch. The timer and the receiver share isAutoRefresh and
 * isOffline, and both report through one optional AutoRefreshListener.
 */
package com.dalvaza.android2016.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.dalvaza.android2016.utils.LogUtils;

public class AutoRefreshProvider {

	private static final String TAG = LogUtils.makeLogTag(AutoRefreshProvider.class);

	private AutoRefreshListener mListener;
	/**
	 * Delay between callbacks, 60 * 1000 = 60000 ms by default; setInterval only affects posts
	 * made after it is called.
	 */
	private long autoRefreshInterval = 60 * 1000L;
	private boolean isAutoRefresh = false;
	private boolean isOffline = false;
	/**
	 * Created with the no-argument Handler constructor, so it posts to the looper of the thread
	 * that builds the provider, and that thread must have one.
	 */
	private Handler autoRefreshHandler = new Handler();
	/**
	 * The receiver is created here; the owner registers it, through getConnectivityReceiver, for
	 * as long as it uses this provider.
	 */
	private BroadcastReceiver myConnectivityReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
				// Only the online-to-offline transition stops the timer and notifies; further "no
				// connectivity" broadcasts while already offline do nothing.
				if (!isOffline) {
					stopAutoRefreshing();
					notifyOnOffline();
				}
				isOffline = true;
			} else {
				// On returning online only one fetch is requested; the timer stopped on going
				// offline is not restarted here, so periodic refresh resumes only when
				// startAutoRefresh is called again.
				if (isOffline) {
					notifyOnFetchNewData();
				}
				isOffline = false;
			}
		}
	};

	private Runnable autoRefreshRunnable = new Runnable() {

		@Override
		public void run() {
			// A run already queued when refreshing stops ends here without re-posting; otherwise
			// it notifies and schedules the next run, which keeps the chain going.
			if (isAutoRefresh) {
				notifyOnFetchNewData();
				autoRefreshHandler.postDelayed(this, autoRefreshInterval);
			}
		}
	};

	public AutoRefreshProvider() {}

	public void setInterval(long millis) {
		this.autoRefreshInterval = millis;
	}

	public void startAutoRefresh() {
		startAutoRefreshing();
	}

	public void stopAutoRefresh() {
		stopAutoRefreshing();
	}

	public void setAutoRefreshListener(AutoRefreshListener listener) {
		mListener = listener;
	}

	public BroadcastReceiver getConnectivityReceiver() {
		return myConnectivityReceiver;
	}

	private void startAutoRefreshing() {
		// Repeated start calls are ignored. Removing before posting keeps at most one run queued,
		// and the first callback comes one full interval after start, not at once.
		if (isAutoRefresh) {
			return;
		}
		isAutoRefresh = true;
		autoRefreshHandler.removeCallbacks(autoRefreshRunnable);
		autoRefreshHandler.postDelayed(autoRefreshRunnable, autoRefreshInterval);
		LogUtils.LOGD(TAG, "auto refresh started");
	}

	private void stopAutoRefreshing() {
		if (!isAutoRefresh) {
			return;
		}
		autoRefreshHandler.removeCallbacks(autoRefreshRunnable);
		LogUtils.LOGD(TAG, "auto refresh stoppped");
		isAutoRefresh = false;
	}

	private void notifyOnOffline() {
		if (mListener != null) {
			mListener.onIsOffline();
		}
	}

	private void notifyOnFetchNewData() {
		if (mListener != null) {
			mListener.onFetchNewData();
		}
	}

	public interface AutoRefreshListener {

		public void onIsOffline();

		public void onFetchNewData();
	}
}
