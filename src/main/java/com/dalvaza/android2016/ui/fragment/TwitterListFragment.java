/*
 * Shows a social feed of FeedItems in a ListFragment, loaded by a TwitterLoader built from the
 * activity intent's data. The loader is started in onActivityCreated, and each finished load
 * appends its items to the FeedAdapter. When the list scrolls near its end, onScroll forces the
 * same loader to fetch again, as long as it is not loading and reports more results. The helper
 * methods look up that loader by LOADER and return false when the fragment is not added or no
 * loader exists yet.
 */
package com.dalvaza.android2016.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.FeedItem;
import com.dalvaza.android2016.data.social.TwitterLoader;
import com.dalvaza.android2016.ui.adapter.FeedAdapter;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.List;

public class TwitterListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<List<FeedItem>>,
        AbsListView.OnScrollListener {
    public static final String TAG = LogUtils.makeLogTag(TwitterListFragment.class);
    /**
     * One id for initLoader and every getLoader lookup, so all helpers reach the same loader
     * instance.
     */
    private static final int LOADER = 1231487;
    /**
     * Holds the ListFragment's own view inside this fragment's custom layout.
     */
    private LinearLayout mListFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The standard list hierarchy from the superclass is nested, unchanged, inside list_frame.
        // getListView and setListShown then still find the ListFragment's own views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_list, container,
                false);
        mListFrame = (LinearLayout) ButterKnife.findById(root, R.id.list_frame);
        mListFrame.addView(view);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UiUtils.styleListFragment(getListView(), getActivity());
        UiUtils.styleListPadding(getListView(), getActivity());
        getListView().setDividerHeight((int) getResources().getDimension(R.dimen.padding_4));
        // Intent data present selects no_data_error; without it the empty view shows
        // no_data_social.
        int emptyTextId = getActivity().getIntent().getData() == null ? R.string.no_data_social
                : R.string.no_data_error;
        UiUtils.setListEmptyView(getListView(), getActivity(), emptyTextId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setListAdapter(new FeedAdapter(getActivity()));
        // Shows the progress state until the first onLoadFinished calls setListShown(true).
        setListShown(false);
        getListView().setOnScrollListener(this);
        // initLoader reuses a loader already registered under this id, for example after a
        // configuration change. It calls onCreateLoader only when none exists.
        getLoaderManager().initLoader(LOADER, null, this);
    }

    /**
     * The cast holds because onCreateLoader only ever creates a TwitterLoader for this id.
     */
    private boolean hasMoreResults() {
        if (isAdded()) {
            Loader loader = getLoaderManager().getLoader(LOADER);
            if (loader != null) {
                return ((TwitterLoader) loader).hasMoreResults();
            }
        }

        return false;
    }

    private boolean isLoading() {
        if (isAdded()) {
            Loader loader = getLoaderManager().getLoader(LOADER);
            if (loader != null) {
                return ((TwitterLoader) loader).isLoading();
            }
        }

        return false;
    }

    /**
     * Returns the loader's error state, or false when the fragment is not added or has no loader.
     */
    private boolean hasError() {
        if (isAdded()) {
            Loader loader = getLoaderManager().getLoader(LOADER);
            if (loader != null) {
                return ((TwitterLoader) loader).hasError();
            }
        }

        return false;
    }

    /**
     * forceLoad starts another load, whose result arrives in onLoadFinished and is appended to the
     * list.
     */
    private void loadMoreResults() {
        if (isAdded()) {
            Loader loader = getLoaderManager().getLoader(LOADER);
            if (loader != null) {
                loader.forceLoad();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads when the last visible row is within 10 of the end. For example, first 85, visible
        // 6, total 100 gives 91 >= 90, so it loads. A call with no visible rows is skipped.
        if (!isLoading() && hasMoreResults() && visibleItemCount != 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 10) {
            loadMoreResults();
        }
    }

    @Override
    public Loader<List<FeedItem>> onCreateLoader(final int id, final Bundle args) {
        // The intent's data is passed to the loader and also decides the empty text in
        // onViewCreated.
        return new TwitterLoader(getActivity(), getActivity().getIntent().getData());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onLoadFinished(final Loader<List<FeedItem>> loader, final List<FeedItem> data) {

        // Items are appended, not replaced, so each forced load extends the list. With null data
        // the list is still shown, revealing the empty view if nothing was added.
        if (getListAdapter() != null && data != null) {
            ((FeedAdapter) getListAdapter()).addAll(data);
        }

        setListShown(true);
    }

    @Override
    public void onLoaderReset(final Loader<List<FeedItem>> loader) {
        // Detaches the adapter once the loader's data is no longer valid.
        setListAdapter(null);
    }
}
