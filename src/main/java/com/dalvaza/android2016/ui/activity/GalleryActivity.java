/*
 * Loads a venue's photo list page by page through a FoursquareLoader and shows it in a gallery
 * fragment inside a FrameLayout built in code. Each finished page is appended to mData, which is
 * saved and restored with the instance state, and fragments read the full list through getData.
 * Each page is also passed to whichever fragment mCallback currently points at. Scrolling near the
 * end makes onScroll force the next page. showDetail puts a detail fragment on the back stack and
 * points mCallback at it, and onBackPressed points it back at the gallery.
 */
package com.dalvaza.android2016.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.dalvaza.android2016.data.social.FoursquareLoader;
import com.dalvaza.android2016.ui.fragment.FoursquareDetailFragment;
import com.dalvaza.android2016.ui.fragment.FoursquareGalleryFragment;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends SkodaActivity implements LoaderManager.LoaderCallbacks<List<String>> {

	private static final int LOADER = 21312;
	/**
	 * Id of the code-built container that holds both the gallery and the detail fragments.
	 */
	private static final int VIEW_ID = 81279;
	private static final String SAVE_LIST = "save_list";

	private ProgressDialog mProgress;
	private ArrayList<String> mData;

	/**
	 * Set only on first creation, in showDetail and in onBackPressed, so after recreation it stays
	 * null and pages are not forwarded until one of the latter two runs.
	 */
	private LoaderCallback mCallback;
	private boolean mSkipRedelivery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		UiUtils.setThemeByTournament(this);
		super.onCreate(savedInstanceState);
		FrameLayout content = new FrameLayout(this);
		content.setId(VIEW_ID);
		setContentView(content);

		if (savedInstanceState == null) {
			// Only first creation adds the gallery fragment; after recreation the fragment manager
			// restores it into VIEW_ID.
			mData = new ArrayList<String>();
			FoursquareGalleryFragment fragment = new FoursquareGalleryFragment();
			mCallback = fragment;
			String tag = FoursquareGalleryFragment.TAG;
			getSupportFragmentManager().beginTransaction().replace(VIEW_ID, fragment, tag).commit();
		} else {
			mData = savedInstanceState.getStringArrayList(SAVE_LIST);
			// A retained loader first redelivers its last page, which mData already holds.
			mSkipRedelivery = getSupportLoaderManager().getLoader(LOADER) != null && mData != null && !mData.isEmpty();
		}

		getSupportLoaderManager().initLoader(LOADER, getIntent().getExtras(), this);
		// The dialog is not cancelable; it closes when a load finishes or the activity is destroyed.
		showProgress(true);
	}

	@Override
	protected void onDestroy() {
		showProgress(false);
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the accumulated list lets a recreated activity show it without reloading every
		// page.
		outState.putStringArrayList(SAVE_LIST, mData);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Once Back has popped the detail fragment, callbacks go to the gallery fragment found by
		// tag; if none is found, mCallback becomes null.
		mCallback = (LoaderCallback) getSupportFragmentManager().findFragmentByTag(FoursquareGalleryFragment.TAG);
	}

	/**
	 * Each show creates a new dialog; clearing the reference on dismiss makes a second dismiss do
	 * nothing.
	 */
	private void showProgress(boolean show) {
		if (show) {
			mProgress = new ProgressDialog(this);
			mProgress.setCancelable(false);
			mProgress.setMessage("Getting venue photos ...");
			mProgress.show();
		} else {
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		}
	}

	private boolean hasMoreResults() {
		Loader<List<String>> loader = getSupportLoaderManager().getLoader(LOADER);
		// Each of these checks casts to FoursquareLoader, so onCreateLoader must keep returning
		// that type, and each answers false while no loader exists.
		return loader != null && ((FoursquareLoader) loader).hasMoreResults();
	}

	private boolean isLoading() {
		Loader<List<String>> loader = getSupportLoaderManager().getLoader(LOADER);
		return loader != null && ((FoursquareLoader) loader).isLoading();
	}

	private boolean hasError() {
		Loader<List<String>> loader = getSupportLoaderManager().getLoader(LOADER);
		return loader != null && ((FoursquareLoader) loader).hasError();
	}

	private void loadMoreResults() {
		Loader<List<String>> loader = getSupportLoaderManager().getLoader(LOADER);
		if (loader != null) {
			// forceLoad starts a new load on the existing loader, and its result arrives in
			// onLoadFinished as the next page.
			loader.forceLoad();
		}
	}

	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Loads only when idle, more pages remain, the list is off the top, and the last visible
		// item is within 10 of the end. For example first 35, visible 8 and total 50 give 43 >=
		// 40, so the next page is forced.
		if (!isLoading() && hasMoreResults() && firstVisibleItem != 0 && visibleItemCount + firstVisibleItem >= totalItemCount - 10) {
			loadMoreResults();
		}
	}

	public List<String> getData() {
		return mData;
	}

	public void showDetail(final int pos) {
		Fragment fragment = FoursquareDetailFragment.newInstance(pos);
		String tag = FoursquareDetailFragment.TAG;
		// The back-stack entry lets Back return to the gallery.
		getSupportFragmentManager().beginTransaction().replace(VIEW_ID, fragment, tag).addToBackStack("").commit();
		mCallback = (LoaderCallback) fragment;
	}

	@Override
	public Loader<List<String>> onCreateLoader(int id, Bundle args) {
		String venueId = getIntent().getStringExtra(FoursquareActivity.FOURSQUARE_ID);
		// The venue id comes from the activity's intent, not from args.
		return new FoursquareLoader(this, venueId);
	}

	@Override
	public void onLoadFinished(Loader<List<String>> loader, List<String> data) {
		// The skip applies once only, so later pages append normally, and the callback still
		// receives the redelivered page.
		if (mSkipRedelivery) {
			mSkipRedelivery = false;
		} else {
			mData.addAll(data);
		}
		if (mCallback != null) {
			// The callback receives only this page, while mData holds every page loaded so far.
			mCallback.OnDataLoaded(data);
		}

		showProgress(false);
	}

	@Override
	public void onLoaderReset(Loader<List<String>> loader) {
		if (mCallback != null) {
			// Passing null tells the fragment that the loader's data is gone; mData keeps its
			// pages.
			mCallback.OnDataLoaded(null);
		}
	}

	public interface LoaderCallback {
		public void OnDataLoaded(List<String> data);
	}

}
