/*
 * Shows news items in a RecyclerView and reports taps on them to a listener. swapItems replaces
 * the list and redraws it, and onBindViewHolder loads each item's image with Picasso and fills
 * three text fields. A tap on a row looks up that row's NewsData by its current adapter position
 * and hands it to the listener set through setOnItemClickListener.
 */
package com.dalvaza.android2016.ui.adapter.myteam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.myteam.NewsData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder>  {

    /**
     * Held by reference and null until swapItems is first called.
     */
    private ArrayList<NewsData> mData;
    private Context mContext;
    /**
     * Null until setOnItemClickListener is called, and while null, taps do nothing.
     */
    private OnItemClickListener mListener;

    /**
     * @param context the context.
     */
    public NewsAdapter(Context context) {
        mContext = context;
    }

    /**
     * @param data the news data.
     */
    public void swapItems(ArrayList<NewsData> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_team_news, parent, false);

        // Return a new holder instance.
        return new ViewHolder(view);
    }

    /**
     * Picasso shows the placeholder while loading and again if loading fails; noFade shows the
     * loaded image without a fade-in.
     */
    @Override
    public void onBindViewHolder(NewsAdapter.ViewHolder holder, int position) {

        // item
        NewsData data = mData.get(position);

        // set Image
        Picasso.with(mContext).load(data.getImageUrl()).noFade()
                .placeholder(R.drawable.bg_fb_placeholder)
                .error(R.drawable.bg_fb_placeholder)
                .into(holder.image);

        // header date tv
        holder.headerDateTV.setText(data.getHeaderDateTv());

        // header left tv
        holder.headerLeftTV.setText(data.getHeaderLeftTv());

        // content
        holder.contentTV.setText(data.getContentTv());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before data arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Cache of the children views for a list item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @InjectView(R.id.imageIV) ImageView image;

        @InjectView(R.id.headerDateTV) TextView headerDateTV;

        @InjectView(R.id.headerLeftTV) TextView headerLeftTV;

        @InjectView(R.id.contentTV) TextView contentTV;

        /**
         * Inject views.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // The whole row is the tap target, routed to onClick below.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is not bound to an item at the moment, so the tap is
            // dropped rather than used as an index; a missing listener also drops it.
            if(mListener!=null && getAdapterPosition()!=RecyclerView.NO_POSITION){
                mListener.onNewsListItemClick((NewsData) mData.get(getAdapterPosition()));
            }
        }
    }

    public interface OnItemClickListener {
        public void onNewsListItemClick(NewsData data);
    }

    /**
     * Only one listener is held; a later call replaces it, and passing null turns tap reporting
     * off.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
}
