/*
 * Shows a list of highlight rows, each only a thumbnail image. Each bind uses the item's image URL
 * when one is set; otherwise it builds a thumbnail address from the last segment of the item's
 * video URL. swapItems replaces the list and redraws it, and a row tap sends the whole item to the
 * listener.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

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

import java.net.MalformedURLException;
import java.util.ArrayList;

public class HighlightsAdapter extends RecyclerView.Adapter<HighlightsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until the first swap; getItemCount counts that as zero rows.
     */
    private ArrayList<HighlightsData> mData;

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public HighlightsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void swapItems(ArrayList<HighlightsData> data) {

        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_game_detail_highlight, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        HighlightsData item = mData.get(position);

        // if there is an image uri: load image from uri; otherwise create an uri of the first image of the youtube video & load the image of it
        if(item.getImageUrl() != null && !item.getImageUrl().isEmpty()) {

            // A non-empty image URL wins, and the video URL is not read in this case.
            Picasso.with(mContext).load(item.getImageUrl()).noFade().placeholder(R.drawable.bg_fb_placeholder)
                   .error(R.drawable.bg_fb_placeholder).into(holder.image);
        }
        else {

            try {

                String youtubeId = extractYoutubeId(item.getVideoUrl());
                String uri = "http://img.youtube.com/vi/" + youtubeId + "/0.jpg";
                Picasso.with(mContext).load(uri).noFade().placeholder(R.drawable.bg_fb_placeholder)
                       .error(R.drawable.bg_fb_placeholder).into(holder.image);

            } catch (MalformedURLException e) {

                // On this exception the image view is left with whatever it showed before.
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {

        return (mData == null ? 0 : mData.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.image) ImageView image;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            int position = getAdapterPosition();
            if(mListener != null && position != RecyclerView.NO_POSITION) {

                // The listener receives the whole data item at this holder's current position, not
                // just an id.
                mListener.onHighlightsListItemClick(mData.get(position));
            }
        }
    }

    public interface OnItemClickListener {

        void onHighlightsListItemClick(HighlightsData highlightsData);
    }


    /**
     * Splits on "/" and returns the last piece. String.split drops trailing empty pieces, so
     * "a/b/" returns "b"; any query text in that last piece stays in the result.
     */
    private String extractYoutubeId(String youtubeUrl) throws MalformedURLException
    {
        String[] array = youtubeUrl.split("/");
        return array[array.length-1];
    }

}
