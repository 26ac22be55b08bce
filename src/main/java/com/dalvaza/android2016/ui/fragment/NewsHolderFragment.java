/*
 * Hosts a news list child fragment and a detail pane, using a side-by-side layout on landscape
 * tablets and a single stacked pane otherwise. On first creation it adds the list and flags one
 * refresh, which onResume performs by turning on the list's spinner and asking ServiceHelper to
 * fetch news for the current tournament. The service listener is registered only between onResume
 * and onPause. It turns the spinner off when a fetch finishes or fails, and shows a dialog when
 * there is no connection. Picking an RSS or image item fills the detail container; in single-pane
 * mode the list is hidden and the change is put on the back stack so goBack can undo it.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.UiUtils;

public class NewsHolderFragment extends Fragment implements NewsListFragment.onNewsSelectedListener {

    public static final String ARG_WIDE = "arg_wide";
    protected static final String NO_CONN_DIALOG = "dialog";
    /**
     * Set once in onCreate from the activity; it picks the layout and decides whether detail
     * navigation hides the list and uses the back stack.
     */
    private boolean mIsWide = false;

    /**
     * True only after a fresh creation, so a fragment restored from saved state does not fetch
     * again; onResume clears it after one refresh.
     */
    private boolean mShouldTriggerRefresh = false;
    /**
     * Used by the listener and the detail transactions; after a restore it is looked up again in
     * the child manager rather than created.
     */
    private NewsListFragment mList;

    public static Fragment newInstance() {
        Fragment f = new NewsHolderFragment();
        Bundle args = new Bundle(1);
        f.setArguments(args);
        return f;
    }

    public NewsHolderFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which chooses the layout from this flag.
        mIsWide = UiUtils.isTabletLand(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        if (mIsWide) {
            v = inflater.inflate(R.layout.fragment_news_holder_wide, container, false);
        } else {
            v = inflater.inflate(R.layout.fragment_news_holder, container, false);
        }
        v.setBackgroundResource(R.color.bg_app_dim);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null state means first creation, so the list is added here and the refresh is armed.
        if (savedInstanceState == null) {
            mShouldTriggerRefresh = true;
            mList = (NewsListFragment) NewsListFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.list, mList, NewsListFragment.TAG)
                    .commit();
        } else {
            mShouldTriggerRefresh = false;
            mList = (NewsListFragment) getChildFragmentManager().findFragmentById(R.id.list);
            // In single-pane mode, a restored fragment in standings_content means a detail was
            // showing over the list, so the list is hidden again.
            if (!mIsWide
                    && getChildFragmentManager().findFragmentById(R.id.standings_content) != null) {
                getChildFragmentManager().beginTransaction().hide(mList).commit();
            } else if (mIsWide && mList.isHidden()) {
                // The wide layout always shows the list beside the detail.
                getChildFragmentManager().beginTransaction().show(mList).commit();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered with the same listener and number that onPause unregisters, so callbacks
        // arrive only while resumed.
        ServiceHelper.getInstance(getActivity().getApplicationContext())
                .registerListener(mServiceListener, ServiceHelper.NEWS);
        // Runs after registration so the listener is in place to clear the spinner when this fetch
        // ends.
        if (mShouldTriggerRefresh) {
            triggerRefresh();
            mShouldTriggerRefresh = false;
        }
    }

    @Override
    public void onPause() {
        ServiceHelper.getInstance(getActivity())
                .unregisterListener(mServiceListener, ServiceHelper.NEWS);
        super.onPause();
    }

    private ServiceHelper.ServiceHelperListener mServiceListener = new ServiceHelper.ServiceHelperListener() {
        @Override
        public void onServiceStarted() {

        }

        @Override
        public void onServiceFinished() {
            // Callbacks can arrive after the fragment is detached; with no activity, nothing is
            // touched.
            if (getActivity() == null) {
                return;
            }
            if (mList != null) {
                mList.setRefreshing(false);
            }
        }

        @Override
        public void onServiceError(String errorMessage) {
            if (getActivity() == null) {
                return;
            }
            if (mList != null) {
                mList.setRefreshing(false);
            }
        }

        @Override
        public void onNoConnection() {
            if (getActivity() == null) {
                return;
            }
            // Shown through the manager that holds this fragment, not the child manager, under the
            // NO_CONN_DIALOG tag.
            new NoConnectionDialogFragment().show(getFragmentManager(), NO_CONN_DIALOG);
        }
    };

    @Override
    public void onRssSelected(String uri) {
        // The selected id string is turned into a content URI that the detail fragment loads from.
        Fragment f = NewsRssFragment.newInstance(IIHFContract.News.buildNewsUriByID(uri));
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        t.replace(R.id.standings_content, f, NewsRssFragment.TAG);
        // The wide layout shows list and detail together, so only a replace is needed; single-pane
        // hides the list and records a back entry so popping shows it again.
        if (!mIsWide) {
            t.hide(mList);
            t.addToBackStack("");
        }
        t.commit();
    }

    @Override
    public void onImageSelected(String uri) {
        Fragment f = NewsImageFragment.newInstance(IIHFContract.News.buildNewsUriByID(uri));
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        t.replace(R.id.standings_content, f, NewsImageFragment.TAG);
        if (!mIsWide) {
            t.hide(mList);
            t.addToBackStack("");
        }
        t.commit();
    }

    public void fetchData() {
        ServiceHelper.getInstance(getActivity().getApplicationContext())
                .fetchNews(String.valueOf(EventUtils.getTournamentId(getActivity())));
    }

    /**
     * True only in single-pane mode when a back entry was popped, which restores the list; in wide
     * mode it always returns false, so the caller handles back itself.
     */
    public boolean goBack() {
        getChildFragmentManager().getBackStackEntryCount();
        return !mIsWide && getChildFragmentManager().popBackStackImmediate();
    }

    /**
     * The spinner is shown before the fetch starts; the service listener turns it off.
     */
    private void triggerRefresh() {
        if (mList != null) {
            mList.setRefreshing(true);
        }
        fetchData();
    }
}
