/*
 * Lists players in a RecyclerView, showing a photo, a title, the last and first names and a point
 * total for each. swapItems supplies the list and redraws it. onCreateViewHolder inflates a row
 * whose views are injected into the inner ViewHolder, and onBindViewHolder fills them from one
 * PlayerData. Tapping a row hands that row's PlayerData to the registered OnItemClickListener, if
 * one was set.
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
import com.dalvaza.android2016.data.bean.entity.myteam.PlayerData;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter to show best players
 */
public class BestPlayersAdapter extends RecyclerView.Adapter<BestPlayersAdapter.ViewHolder> {

    /**
     * Null until swapItems is called; getItemCount treats null as an empty list.
     */
    private ArrayList<PlayerData> mData;
    private Context mContext;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener mListener;

    //----------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    //----------------------------------------------------------------------------------------------
    public BestPlayersAdapter(Context context) {
        this.mContext = context;
    }

    //----------------------------------------------------------------------------------------------
    // METHODS
    //----------------------------------------------------------------------------------------------
    public void swapItems(ArrayList<PlayerData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_team_player, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PlayerData data = mData.get(position);

        // The photo loads asynchronously. The same placeholder shows while loading and when the
        // load fails, and noFade makes the image appear without a fade-in.
        Picasso.with(mContext)
                .load(data.getPhotoUri())
                .noFade()
                .placeholder(R.drawable.player_placeholder)
                .error(R.drawable.player_placeholder)
                .into(holder.photo);

        // The title is not shown as stored; it goes through Utils.getStringByName, with false as
        // the last argument.
        holder.title.setText(Utils.getStringByName(mContext, data.getTitle(), false));
        holder.lastName.setText(data.getLastName());
        holder.firstName.setText(data.getFirstName());

        // The numeric points are turned into a string and passed as the format argument of the
        // statistics_pts resource.
        holder.points.setText(mContext.getResources().getString(R.string.statistics_pts, String.valueOf(data.getPoints())));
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

        @InjectView(R.id.photo)
        ImageView photo;
        @InjectView(R.id.title)
        TypefacedTextView title;
        @InjectView(R.id.last_name)
        TypefacedTextView lastName;
        @InjectView(R.id.first_name)
        TypefacedTextView firstName;
        @InjectView(R.id.points)
        TypefacedTextView points;

        @Override
        public void onClick(final View v) {
            if (mListener != null) {
                // The item is looked up at click time from the row's current adapter position, not
                // captured at bind time.
                final int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mListener.onBestPlayersListItemClick(mData.get(position));
                }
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
        void onBestPlayersListItemClick(PlayerData p);
    }
}
