/*
 * Shows a list of feed items from InstagramLoader, placing the stock ListFragment list inside a
 * custom layout and loading more as the user scrolls near the end. The loader is keyed by LOADER
 * and built from the hosting activity's intent data. Each result batch is appended to FeedAdapter.
 * The scroll listener queries the same loader through the state helpers and forces another load
 * when needed. The list stays behind the progress indicator until a load finishes.
 */
package com.dalvaza.android2016.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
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
import com.dalvaza.android2016.data.social.InstagramLoader;
import com.dalvaza.android2016.ui.adapter.FeedAdapter;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.List;

public class InstagramListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<List<FeedItem>>,
        AbsListView.OnScrollListener {

    public static final String TAG = LogUtils.makeLogTag(InstagramListFragment.class);

    private static final int LOADER = 1231487;

    private LinearLayout mListFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stock list view, with its progress and empty containers, is nested inside list_frame
        // of the custom layout.
        View list = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_list, container, false);
        mListFrame = ButterKnife.findById(root, R.id.list_frame);
        mListFrame.addView(list);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiUtils.styleListPadding(getListView(), getActivity());
        UiUtils.styleListFragment(getListView(), getActivity());
        getListView().setDividerHeight((int) getResources().getDimension(R.dimen.padding_4));

        // Intent data decides the empty message: without data, no_data_social; with data,
        // no_data_error.
        int msg = (getActivity().getIntent().getData() == null) ?
                R.string.no_data_social : R.string.no_data_error;
        UiUtils.setListEmptyView(getListView(), getActivity(), msg);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new FeedAdapter(getActivity()));
        // Shows progress instead of the list until onLoadFinished calls setListShown(true).
        setListShown(false);
        getListView().setOnScrollListener(this);
        // initLoader reuses an existing loader with this id, such as one kept across a
        // configuration change, instead of making a new one.
        getLoaderManager().initLoader(LOADER, null, this);
    }

    /**
     * The helpers return false when the fragment is not added or no loader exists. The cast relies
     * on onCreateLoader being the only source of loaders with this id.
     */
    private boolean hasMoreResults() {
        if (!isAdded())
            return false;
        Loader l = getLoaderManager().getLoader(LOADER);
        if (l != null) {
            InstagramLoader loader = (InstagramLoader) l;
            return loader.hasMoreResults();
        }
        return false;
    }

    private boolean isLoading() {
        if (!isAdded())
            return false;
        Loader l = getLoaderManager().getLoader(LOADER);
        if (l != null) {
            InstagramLoader loader = (InstagramLoader) l;
            return loader.isLoading();
        }
        return false;
    }

    private boolean hasError() {
        if (!isAdded())
            return false;
        Loader l = getLoaderManager().getLoader(LOADER);
        if (l != null) {
            InstagramLoader loader = (InstagramLoader) l;
            return loader.hasError();
        }
        return false;
    }

    /**
     * Forces another load on the existing loader; its result arrives through onLoadFinished and is
     * appended.
     */
    private void loadMoreResults() {
        if (!isAdded())
            return;
        Loader l = getLoaderManager().getLoader(LOADER);
        if (l != null) {
            l.forceLoad();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Checking isLoading first stops repeated scroll callbacks from starting loads while one
        // is running.
        if (isLoading())
            return;
        if (!hasMoreResults())
            return;
        if (visibleItemCount == 0)
            return;
        // Loads when the visible window reaches within 10 items of the end. For example, with 50
        // items, first visible 33 and 8 visible, 41 >= 40 triggers a load.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 10)
            loadMoreResults();
    }

    @Override
    public Loader<List<FeedItem>> onCreateLoader(int id, Bundle args) {
        return new InstagramLoader(getActivity(), getActivity().getIntent().getData());
    }

    @TargetApi(VERSION_CODES.HONEYCOMB)
    @Override
    public void onLoadFinished(Loader<List<FeedItem>> loader, final List<FeedItem> posts) {
        // update adapter
        if (getListAdapter() != null && posts != null && posts.size() > 0)
            ((FeedAdapter) getListAdapter()).addAll(posts);

        setListShown(true);
    }

    @Override
    public void onLoaderReset(Loader<List<FeedItem>> loader) {
        // Drops the adapter when the loader's data is reset.
        setListAdapter(null);
    }
}
