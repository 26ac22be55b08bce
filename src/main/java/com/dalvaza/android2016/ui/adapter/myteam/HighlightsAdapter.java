/*
 * Lists highlight items in a RecyclerView, each shown only as an image loaded from the item's URL.
 * swapItems supplies the list and redraws it. onCreateViewHolder inflates the row and injects its
 * single ImageView into the inner ViewHolder, and onBindViewHolder loads the picture. Tapping a
 * row passes that row's HighlightsData to the registered listener.
 */
package com.dalvaza.android2016.ui.adapter.myteam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.myteam.HighlightsData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter to show highlights
 */
public class HighlightsAdapter extends RecyclerView.Adapter<HighlightsAdapter.ViewHolder> {

    /**
     * Null until swapItems is called; getItemCount treats null as an empty list.
     */
    private ArrayList<HighlightsData> mData;
    private Context mContext;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener mListener;

    //----------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    //----------------------------------------------------------------------------------------------
    public HighlightsAdapter(Context context) {
        this.mContext = context;
    }

    //----------------------------------------------------------------------------------------------
    // METHODS
    //----------------------------------------------------------------------------------------------
    public void swapItems(ArrayList<HighlightsData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_team_highlights, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HighlightsData data = mData.get(position);

        // The same placeholder covers both loading and failure, and noFade shows the result
        // without a fade-in; the image is the only thing bound, with no text.
        Picasso.with(mContext)
                .load(data.getImageUrl())
                .noFade()
                .placeholder(R.drawable.bg_fb_placeholder)
                .error(R.drawable.bg_fb_placeholder)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mListener = listener;
    }

    //----------------------------------------------------------------------------------------------
    // INTERNAL CLASSES
    //----------------------------------------------------------------------------------------------
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.image)
        ImageView image;

        @Override
        public void onClick(final View v) {
            final int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                // The item is looked up at click time from the row's current adapter position.
                mListener.onHighlightsListItemClick(mData.get(position));
            }
        }

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.inject(this, view);
            // The whole row view is the click target.
            view.setOnClickListener(this);
        }
    }

    public interface OnItemClickListener {
        void onHighlightsListItemClick(HighlightsData h);
    }
}
