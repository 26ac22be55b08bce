/*
 * Shows the fixed left column next to the player statistics table: each row holds a rank, a photo
 * and the player's names. The class works like PlayerStatisticsAdapter, with the same swapItems,
 * item count and click path. The difference is that every row uses one layout and binds the same
 * four fields whatever the type is. The type is stored but no shown code reads it.
 */
package com.dalvaza.android2016.ui.adapter.statistics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.TeamMember;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

public class PlayerStatisticsFixedColumnAdapter extends RecyclerView.Adapter<PlayerStatisticsFixedColumnAdapter.ViewHolder> {

    private ArrayList<TeamMember> mData;
    private ArrayList<Boolean> mAnimations;

    private OnItemClickListener mListener;

    private Context mContext;

    private int mType;

    public PlayerStatisticsFixedColumnAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    /**
     * data must not be null. When this list and the statistics adapter's list are fed the same
     * data, each member's name row lines up with its statistics row.
     */
    public void swapItems(ArrayList<TeamMember> data) {
        initializeAnimations(data.size());
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PlayerStatisticsFixedColumnAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_fixed_column_player_statistics, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fills the four views from the member at this position; no type check is made.
        TeamMember data = mData.get(position);

        holder.orderNumber.setText(String.valueOf(data.getRank()));
        // player_placeholder is passed as the fallback image for UiUtils.loadPicture to use while
        // or instead of loading the URL.
        UiUtils.loadPicture(mContext, data.getImageUrl(), holder.photo, R.drawable.player_placeholder);
        holder.name.setText(data.getGivenName());
        holder.surname.setText(data.getFamilyName());
    }

    @Override
    public int getItemCount() {
        // Gives 0 rows until swapItems has set a list.
        if (mData == null) return 0;

        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onPlayerClick(String id);
    }

    /**
     * An inner class like the statistics holder, so taps resolve the member through the adapter's
     * current list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.txt_order_number) TypefacedTextView orderNumber;
        @InjectView(R.id.img_photo) ImageView photo;
        @InjectView(R.id.txt_name) TypefacedTextView name;
        @InjectView(R.id.txt_surname) TypefacedTextView surname;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // As in the statistics adapter, clicks at NO_POSITION while a change is pending are
            // ignored; the listener gets the member ID as a string.
            int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) mListener.onPlayerClick(String.valueOf(mData.get(position).getMemberID()));

        }
    }

    private void initializeAnimations(int count) {
        mAnimations = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            mAnimations.add(true);
        }
    }
}
