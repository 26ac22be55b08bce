package com.dalvaza.android2016.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvaza.android2016.data.bean.legacy.FeedItem;
import com.dalvaza.android2016.ui.adapter.FeedAdapter;

import java.util.List;

/**
 * RecyclerView form of the social feed. The items, their order and the row binding are those of
 * FeedAdapter: each holder is a frame into which FeedAdapter.getView puts its list_item_feed row,
 * reusing the row already there.
 */
public class RecyclerFeedAdapter extends RecyclerView.Adapter<RecyclerFeedAdapter.ViewHolder> {

    private final FeedAdapter mFeedAdapter;

    public RecyclerFeedAdapter(Context ctx) {
        mFeedAdapter = new FeedAdapter(ctx);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(frame);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        View row = holder.frame.getChildCount() > 0 ? holder.frame.getChildAt(0) : null;
        View bound = mFeedAdapter.getView(position, row, holder.frame);
        if (bound != row) {
            holder.frame.removeAllViews();
            holder.frame.addView(bound);
        }
    }

    @Override
    public int getItemCount() {
        return mFeedAdapter.getCount();
    }

    /**
     * Adds the items not shown yet and keeps the feed newest first.
     */
    public void addAll(List<FeedItem> items) {
        mFeedAdapter.addAll(items);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final FrameLayout frame;

        ViewHolder(FrameLayout frame) {
            super(frame);
            this.frame = frame;
        }
    }
}
