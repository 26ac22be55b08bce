/*
 * Lists feed items in a staggered grid, one column on phones and two on tablets, appending each
 * batch the loader delivers to the adapter. Scrolling near the end asks the same loader for
 * another batch through forceLoad, only while it is not loading and reports more results. The
 * adapter is built in onViewCreated before onActivityCreated starts the loader, and each loader
 * query returns false or does nothing when the fragment is detached or no loader exists.
 */
package com.dalvaza.android2016.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.adapter.RecyclerFeedAdapter;
import com.dalvaza.android2016.data.bean.legacy.FeedItem;
import com.dalvaza.android2016.data.social.TwitterLoader;
import com.dalvaza.android2016.utils.EndlessRecyclerViewScrollListener;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.RecyclerItemDecoration;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.List;

/**
 * Fragment full of social media
 */
public class SocialListFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<FeedItem>>,
        AbsListView.OnScrollListener {

    public static final String TAG = LogUtils.makeLogTag(SocialListFragment.class);

    /**
     * One id for initLoader and the helper methods' lookups, so paging reaches the same loader.
     */
    private static final int LOADER = 1231487;

    private RecyclerFeedAdapter feedAdapter;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_empty_view)
    TextView emptyView;

    public SocialListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        ButterKnife.inject(this, view);

        // set number of columns
        int columns = UiUtils.isTablet(getActivity()) ? 2 : 1;
        // Example: on a tablet columns is 2, so cards fill two vertical staggered columns; on a
        // phone there is a single column.
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Created here, before onActivityCreated starts the loader, so delivered batches have an
        // adapter to go into.
        feedAdapter = new RecyclerFeedAdapter(getActivity());

        // Add a decoration for some padding!
        recyclerView.addItemDecoration(new RecyclerItemDecoration(getResources().getDimensionPixelSize(R.dimen.item_side_padding)));
        recyclerView.setAdapter(feedAdapter);

        // Endless scrolling
        recyclerView.setOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The same rule as onScroll: no page is asked for past the last one.
                if (!isLoading() && hasMoreResults()) {
                    // This listener is what pages the RecyclerView; page and totalItemsCount play
                    // no part in the decision.
                    loadMoreResults();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses a loader that already has this id, for example after a configuration
        // change, and calls onCreateLoader only when none exists.
        getLoaderManager().initLoader(LOADER, null, this);
    }

    private boolean hasMoreResults() {
        // Detached, the fragment answers false without touching the loader manager.
        if (isAdded()) {
            Loader<List<FeedItem>> loader = getLoaderManager().getLoader(LOADER);
            if (loader != null) {
                // The cast relies on the loader under this id being the one onCreateLoader built.
                return ((TwitterLoader) loader).hasMoreResults();
            }
        }
        return false;
    }

    private boolean isLoading() {
        if (isAdded()) {
            Loader<List<FeedItem>> loader = getLoaderManager().getLoader(LOADER);
            if (loader != null) {
                return ((TwitterLoader) loader).isLoading();
            }
        }
        return false;
    }

    private boolean hasError() {
        if (isAdded()) {
            Loader<List<FeedItem>> loader = getLoaderManager().getLoader(LOADER);
            if (loader != null) {
                return ((TwitterLoader) loader).hasError();
            }
        }
        return false;
    }

    private void loadMoreResults() {
        if (isAdded()) {
            Loader<List<FeedItem>> loader = getLoaderManager().getLoader(LOADER);
            if (loader != null) {
                // forceLoad starts a new load even after results were delivered; the next batch
                // comes back through onLoadFinished.
                loader.forceLoad();
            }
        }
    }

    // Scroll listener
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Example: with 40 items and 5 visible from position 26, 26 + 5 = 31 is at least 40 - 10 = 30,
     * so a load starts; from position 24, 29 < 30 and nothing happens. A visible count of zero
     * never triggers a load.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Endless scrolling
        if (!isLoading() && hasMoreResults() && visibleItemCount != 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 10) {
            loadMoreResults();
        }
    }

    // Loader callbacks
    @Override
    public Loader<List<FeedItem>> onCreateLoader(int id, Bundle args) {
        return new TwitterLoader(getActivity());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onLoadFinished(Loader<List<FeedItem>> loader, List<FeedItem> data) {
        // Results are appended, never replacing what is already shown. A null or empty batch shows
        // the empty view only when no earlier items are listed.
        if (feedAdapter != null && data != null && !data.isEmpty()) {
            feedAdapter.addAll(data);
            emptyView.setVisibility(View.GONE);
        } else if (feedAdapter == null || feedAdapter.getItemCount() == 0) {
            // Example: a first load returning nothing shows the empty view; a later empty batch
            // while 20 items are listed leaves it hidden.
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<FeedItem>> loader) {
        // Detaching the adapter takes the listed items off screen once the loader's data is no
        // longer usable, and the empty view takes their place.
        recyclerView.setAdapter(null);
        emptyView.setVisibility(View.VISIBLE);
    }

}
