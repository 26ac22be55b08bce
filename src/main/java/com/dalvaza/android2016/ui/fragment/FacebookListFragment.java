/*
 * Shows a social feed in a list, loaded page by page by a FacebookLoader for the URI in the
 * hosting activity's intent. onActivityCreated installs an empty FeedAdapter, hides the list and
 * starts the loader. Each delivered result is appended to the adapter and the list is shown. When
 * scrolling gets near the end, the same loader is asked for another page through forceLoad, unless
 * it is already loading or reports no more results. The private helpers look the loader up by its
 * id and return a neutral value when the fragment is not added.
 */
package com.dalvaza.android2016.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AbsListView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.FeedItem;
import com.dalvaza.android2016.data.social.FacebookLoader;
import com.dalvaza.android2016.ui.adapter.FeedAdapter;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.List;

public class FacebookListFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<List<FeedItem>>, AbsListView.OnScrollListener {

    public static final String TAG = LogUtils.makeLogTag(FacebookListFragment.class);

    private static final int LOADER = 1231487;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiUtils.styleListPadding(getListView(), getActivity());
        UiUtils.styleListFragment(getListView(), getActivity());
        getListView().setDividerHeight((int) getResources().getDimension(R.dimen.padding_4));
        // Without a data URI the social no-data message is shown. With a URI the error message is
        // used.
        int emptyMsgId = getActivity().getIntent().getData() == null ? R.string.no_data_social
                : R.string.no_data_error;
        UiUtils.setListEmptyView(getListView(), getActivity(),
                emptyMsgId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setListAdapter(new FeedAdapter(getActivity()));
        // Keeps the list hidden behind the progress view until the first result arrives.
        setListShown(false);

        getListView().setOnScrollListener(this);

        // Registers this fragment as the scroll listener before the loader starts delivering
        // results.
        getLoaderManager().initLoader(LOADER, null, this);
    }

    @Override
    public Loader<List<FeedItem>> onCreateLoader(int id, Bundle args) {
        return new FacebookLoader(getActivity(), getActivity().getIntent().getData());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onLoadFinished(Loader<List<FeedItem>> loader, List<FeedItem> data){
        // Appends the delivered items to those already in the adapter instead of replacing them.
        if (getListAdapter() != null && data != null) {
            ((FeedAdapter) getListAdapter()).addAll(data);
        }

        // Shows the list even when data is null, so the empty view can appear.
        setListShown(true);
    }

    @Override
    public void onLoaderReset(Loader<List<FeedItem>> loader) {
        // Drops the adapter, and with it the items the loader had delivered.
        setListAdapter(null);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Prevents calling forceLoad again while a page is still loading or once the feed has
        // ended.
        if (isLoading() || !hasMoreResults()) {
            return;
        }

        // load the next page when close to the end of the list
        if (visibleItemCount != 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 10) {
            loadMoreResults();
        }
    }

    private boolean hasMoreResults() {
        // getLoaderManager is only used while the fragment is added. Otherwise the answer is
        // false.
        if (!isAdded()) {
            return false;
        }

        Loader<List<FeedItem>> loader = getLoaderManager().getLoader(LOADER);

        return loader != null && ((FacebookLoader) loader).hasMoreResults();
    }

    private boolean isLoading() {
        // Reports not loading when detached, but onScroll still stops because hasMoreResults is
        // false then.
        if (!isAdded()) {
            return false;
        }

        Loader<List<FeedItem>> loader = getLoaderManager().getLoader(LOADER);

        return loader != null && ((FacebookLoader) loader).isLoading();
    }

    private boolean hasError() {
        if (!isAdded()) {
            return false;
        }

        Loader<List<FeedItem>> loader = getLoaderManager().getLoader(LOADER);

        return loader != null && ((FacebookLoader) loader).hasError();
    }

    private void loadMoreResults() {
        if (!isAdded()) {
            return;
        }

        Loader<List<FeedItem>> loader = getLoaderManager().getLoader(LOADER);

        if (loader != null) {
            // Restarts the existing loader, and its result arrives in onLoadFinished.
            loader.forceLoad();
        }
    }
}
