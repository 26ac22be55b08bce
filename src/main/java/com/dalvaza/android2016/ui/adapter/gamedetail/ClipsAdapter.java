/*
 * Shows a list of clip rows, each with a thumbnail, a title and a time text taken from a Situation
 * item. swapItems supplies the list and redraws everything; each bind fills one row by position. A
 * tap on a row sends that item's clip id to the registered listener.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.Situation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ClipsAdapter extends RecyclerView.Adapter<ClipsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until the first swap, which getItemCount counts as no rows.
     */
    private ArrayList<Situation> mData;

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public ClipsAdapter(Context context) {

        mContext = context;
    }

    /**
     * Keeps the caller's list as it is and redraws all rows.
     */
    public void swapItems(ArrayList<Situation> data) {

        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_game_detail_clip, parent, false);
        ViewHolder vh = new ClipsAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Situation item = mData.get(position);

        // The thumbnail URL comes from getActionCode3; the placeholder shows while loading and
        // stays if the load fails.
        Picasso.with(mContext).load(item.getActionCode3()).noFade().placeholder(R.drawable.bg_fb_placeholder)
                .error(R.drawable.bg_fb_placeholder).into(holder.image);
        // The title uses getActionCode1 and the description the item's time text.
        holder.title.setText(item.getActionCode1());
        holder.description.setText(item.getTime());

    }

    @Override
    public int getItemCount() {

        return (mData == null ? 0 : mData.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {

        @InjectView(R.id.image) ImageView image;
        @InjectView(R.id.txt_title) TextView title;
        @InjectView(R.id.txt_description) TextView description;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.inject(this, itemView);
            // The whole row is the tap target, with this holder as its listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if(mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {

                // The clip id sent out comes from getActionCode2 of the item now at this holder's
                // position.
                mListener.onClipListItemClick(mData.get(getAdapterPosition()).getActionCode2());
            }
        }
    }

    public interface OnItemClickListener {

        void onClipListItemClick(String clipId);
    }
}
