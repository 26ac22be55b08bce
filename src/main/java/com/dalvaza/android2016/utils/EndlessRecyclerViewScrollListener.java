/*
 * Turns scroll events into page requests for a list that grows as it is scrolled. onScrolled keeps
 * three values between calls: the last page asked for, the item count seen after the last load,
 * and whether a load is pending.
 */
package com.dalvaza.android2016.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore with the next page number (from 1) once fewer than five rows of items are
 * left below the last visible one. A new call waits until the item count has grown; a shrinking
 * count (a reload) starts again from page 0.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final RecyclerView.LayoutManager mLayoutManager;
    private final int mVisibleThreshold;
    private int mCurrentPage = 0;
    private int mPreviousTotalItemCount = 0;
    private boolean mLoading = true;

    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        // A staggered grid shows several items per row, so the threshold is counted in items: with
        // 3 spans, 5 rows become 15 items.
        int spans = layoutManager instanceof StaggeredGridLayoutManager
                ? ((StaggeredGridLayoutManager) layoutManager).getSpanCount() : 1;
        mVisibleThreshold = VISIBLE_THRESHOLD * spans;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = getLastVisibleItemPosition();

        // A smaller count than before means the list was cleared or replaced; an empty list stays
        // in the loading state until items arrive, while a non-empty one may ask for page 1 at
        // once.
        if (totalItemCount < mPreviousTotalItemCount) {
            mCurrentPage = 0;
            mPreviousTotalItemCount = totalItemCount;
            mLoading = totalItemCount == 0;
        }
        // mLoading starts true with a previous count of 0, so no page is requested until the first
        // items have arrived.
        if (mLoading && totalItemCount > mPreviousTotalItemCount) {
            mLoading = false;
            mPreviousTotalItemCount = totalItemCount;
        }
        // For example 20 items with the last visible at 16 gives 16 + 5 = 21 > 20, so page
        // mCurrentPage + 1 is requested.
        if (!mLoading && lastVisibleItemPosition + mVisibleThreshold > totalItemCount) {
            mCurrentPage++;
            onLoadMore(mCurrentPage, totalItemCount);
            mLoading = true;
        }
    }

    private int getLastVisibleItemPosition() {
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int max = -1;
            for (int position : ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, position);
            }
            return max;
        }
        if (mLayoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        // With any other layout manager -1 is used, so a request then depends on the item count
        // alone.
        return -1;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
