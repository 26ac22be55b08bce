/*
 * Lists social feed posts from a mutable list, each in a list_item_feed row with name, relative
 * time, message, an optional small picture and an optional large image. addAll merges new posts
 * while skipping ones already present, then orders the whole list by FeedItem's natural order
 * reversed. clear empties the list, and both methods notify the list view to redraw. getView
 * reuses rows through a ViewHolder kept in the row's tag, and on every bind it sets each property
 * that differs between posts, because rows are recycled between them.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.FeedItem;
import com.dalvaza.android2016.ui.widget.SquareFrameLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedAdapter extends BaseAdapter {

    /**
     * Backing list. The two-argument constructor stores the caller's list as is, so later changes
     * made through this adapter also show in that list.
     */
    private ArrayList<FeedItem> mList;
    /**
     * Guards the merge in addAll and the clear.
     */
    private final Object mLock = new Object();
    private Context mCtx;

    public FeedAdapter(Context ctx, ArrayList<FeedItem> feedItems) {
        mCtx = ctx;
        mList = feedItems;
    }

    public FeedAdapter(Context ctx) {
        mCtx = ctx;
        mList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FeedItem getItem(int position) {
        // Positions outside the list throw, unlike a null-returning lookup.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so a post's id changes when sorting moves it.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(mCtx).inflate(R.layout.list_item_feed, parent, false);
            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        FeedItem item = getItem(position);

        // A url containing the marker is_url_link makes this a link post. Its link is appended to
        // the message, and the url is not loaded as an image.
        boolean hasUrlLink = item.getUrl() != null && item.getUrl().contains("is_url_link");

        holder.name.setText(item.getName());
        // For a link post, the message "Goal!" is shown as "Goal!", a blank line, then the link
        // URL.
        holder.message.setText(hasUrlLink ? item.getMessage() + "\n\n" + item.getLinkUrl() : item.getMessage());

        long time = item.getCreated().getTime();

        // A post less than a minute old shows a fixed string instead of a relative span. A post 30
        // 000 ms old gets the string, while one 90 000 ms old gets the DateUtils span.
        if (System.currentTimeMillis() - time < DateUtils.MINUTE_IN_MILLIS) {
            holder.date.setText(R.string.social_minute_ago);
        } else {
            holder.date.setText(DateUtils.getRelativeTimeSpanString(time));
        }

        if (!TextUtils.isEmpty(item.getPic())) {
            Picasso.with(mCtx).load(item.getPic()).noFade().into(holder.foto);
        } else {
            // Cancelling stops an earlier load meant for this recycled view from filling it after
            // the drawable is cleared.
            Picasso.with(mCtx).cancelRequest(holder.foto);
            holder.foto.setImageDrawable(null);
        }

        // Only a non-empty url that is not a link post gets the large-image look: dark bottom
        // gradient, white text, square frame and the loaded image.
        if (!TextUtils.isEmpty(item.getUrl()) && !hasUrlLink) {

            holder.linear_layout.setBackgroundResource(R.drawable.gradient_bottom_black);
            holder.message.setTextColor(Color.WHITE);
            holder.name.setTextColor(Color.WHITE);

            holder.image.setVisibility(View.VISIBLE);
            holder.square_layout.setSquareEnabled(true);
            Picasso.with(mCtx).load(item.getUrl()).into(holder.image);
        } else {

            // Resource 0 removes the background, so a recycled row loses any gradient from an
            // image post.
            holder.linear_layout.setBackgroundResource(0);
            holder.message.setTextColor(Color.BLACK);
            holder.name.setTextColor(Color.BLACK);

            holder.square_layout.setSquareEnabled(false);
            holder.image.setVisibility(View.GONE);
        }

        return view;
    }

    public void addAll(List<FeedItem> list) {

        synchronized (mLock) {
            for (FeedItem item : list) {
                // contains relies on FeedItem.equals, so a post equal to one already listed is
                // skipped. Duplicates inside the incoming list are also kept out, since each is
                // checked after earlier ones are added.
                if (!mList.contains(item)) {
                    mList.add(item);
                }
            }
        }

        // Sorting and then reversing gives descending compareTo order over the whole list, old and
        // new posts together.
        Collections.sort(mList);
        Collections.reverse(mList);

        // Redraws even when every incoming post was already present.
        notifyDataSetChanged();
    }


    public void clear() {
        synchronized (mLock) {
            mList.clear();
        }
        // Rows disappear only after this notification, because getCount reads the now empty list.
        notifyDataSetChanged();
    }

    /**
     * View holder for each feed item.
     */
    static class ViewHolder {

        @InjectView(R.id.name)
        TextView name;

        @InjectView(R.id.date)
        TextView date;

        @InjectView(R.id.message)
        TextView message;

        @InjectView(R.id.foto)
        ImageView foto;

        @InjectView(R.id.image)
        ImageView image;

        @InjectView(R.id.square_layout)
        SquareFrameLayout square_layout;

        @InjectView(R.id.linear_layout_feed_item)
        LinearLayout linear_layout;

        /**
         * ButterKnife fills the annotated fields from the row view v.
         */
        ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
