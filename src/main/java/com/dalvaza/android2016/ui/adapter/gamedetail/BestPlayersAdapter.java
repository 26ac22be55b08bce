/*
 * Shows a list of rows that each compare a left and a right player under a shared row title. The
 * caller hands over a ready list through swapItems, and each bind reads the row's left and right
 * player data into one inflated row. Both player halves are filled by the same steps: photo, role
 * label, shortened last name, first name, then points, with views hidden when their data is
 * missing. A tap on either half is passed to the registered listener with that player's team
 * member id, if the id is present.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.gamedetail.PlayersData;
import com.dalvaza.android2016.data.bean.entity.myteam.PlayerData;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.StringUtils;
import com.dalvaza.android2016.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BestPlayersAdapter extends RecyclerView.Adapter<BestPlayersAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Rows to show; null until swapItems is first called, which getItemCount treats as an empty
     * list.
     */
    private ArrayList<PlayersData> mData;

    /**
     * Receives player taps; optional, since both click handlers check it for null first.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public BestPlayersAdapter(Context context) {

        mContext = context;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list only show
     * after another swap or notify call; every row is redrawn because no finer change events are
     * sent.
     */
    public void swapItems(ArrayList<PlayersData> data) {

        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_game_detail_compare_players, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Each row fills the left half first and then the right half with the same steps. Picasso
     * falls back to the placeholder while loading and on error, and the photo request is always
     * made before the empty-URI check below.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        PlayerData leftData = mData.get(position).getLeftPlayer();
        PlayerData rightData = mData.get(position).getRightPlayer();

        holder.title.setText(mData.get(position).getTitle());

        // left player
        Picasso.with(mContext).load(leftData.getPhotoUri() == null || leftData.getPhotoUri().equals("") ? null : leftData.getPhotoUri()).noFade().placeholder(R.drawable.player_placeholder).error(R.drawable.player_placeholder).into(holder.photoLeft);
        // The role label is resolved through Utils.getStringByName from the player's title value,
        // so the text shown comes from app resources rather than the raw value.
        holder.titleLeft.setText(Utils.getStringByName(mContext, leftData.getTitle(), false));
        // The last name goes through StringUtils.reduceCountOfChars with a limit of 10 to fit the
        // narrow half-row.
        holder.lastNameLeft.setText(StringUtils.reduceCountOfChars(leftData.getLastName(), 10));
        holder.firstNameLeft.setText(leftData.getFirstName());
        // With no title, the points text is left as it was, since neither format applies.
        if(leftData.getTitle() != null) {

            // A player titled "GK" shows points followed by a space and a percent sign, so points
            // 92.5 show as "92.5 %"; every other title uses the statistics_pts string with the
            // points inserted.
            if(leftData.getTitle().equals("GK")) {

                holder.pointsLeft.setText(String.valueOf(leftData.getPoints()).concat(" ").concat("%"));
            }
            else {

                holder.pointsLeft.setText(mContext.getResources().getString(R.string.statistics_pts, String.valueOf(leftData.getPoints())));
            }
        }

        // if uri is null or empty hide the image
        if(leftData.getPhotoUri() == null || leftData.getPhotoUri().equals("")) {

            holder.photoLeft.setVisibility(View.GONE);
        }
        else {

            holder.photoLeft.setVisibility(View.VISIBLE);
        }

        // if points is null or empty hide this view
        if(leftData.getPoints() == null || leftData.getPoints().equals("")) {

            // Null or empty points hide the view, even after text was set above from
            // String.valueOf of that value.
            holder.pointsLeft.setVisibility(View.GONE);
        }
        else {

            holder.pointsLeft.setVisibility(View.VISIBLE);
        }

        // right player
        Picasso.with(mContext).load(rightData.getPhotoUri() == null || rightData.getPhotoUri().equals("") ? null : rightData.getPhotoUri()).noFade().placeholder(R.drawable.player_placeholder).error(R.drawable.player_placeholder).into(holder.photoRight);
        holder.titleRight.setText(Utils.getStringByName(mContext, rightData.getTitle(), false));
        holder.lastNameRight.setText(StringUtils.reduceCountOfChars(rightData.getLastName(), 10));
        holder.firstNameRight.setText(rightData.getFirstName());
        // Same title rules as the left half: "GK" gets the percent form and any other non-null
        // title gets the statistics_pts form.
        if(rightData.getTitle() != null) {

            if(rightData.getTitle().equals("GK")) {

                holder.pointsRight.setText(String.valueOf(rightData.getPoints()).concat(" ").concat("%"));
            }
            else {

                 holder.pointsRight.setText(mContext.getResources().getString(R.string.statistics_pts, String.valueOf(rightData.getPoints())));
            }
        }

        // if uri is null or empty hide the image
        if(rightData.getPhotoUri() == null || rightData.getPhotoUri().equals("")) {

            holder.photoRight.setVisibility(View.GONE);
        }
        else {

            holder.photoRight.setVisibility(View.VISIBLE);
        }

        // if points is null or empty hide this view
        if(rightData.getPoints() == null || rightData.getPoints().equals("")) {

            holder.pointsRight.setVisibility(View.GONE);
        }
        else {

            holder.pointsRight.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so the list can be attached before any data arrives.
        return (mData == null ? 0 : mData.size());
    }

    /**
     * Inner class, so the click handlers can read the adapter's list and listener directly; the
     * left and right halves are separate tap targets.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.title) TypefacedTextView title;
        @InjectView(R.id.photo_left) ImageView photoLeft;
        @InjectView(R.id.title_left) TypefacedTextView titleLeft;
        @InjectView(R.id.last_name_left) TypefacedTextView lastNameLeft;
        @InjectView(R.id.first_name_left) TypefacedTextView firstNameLeft;
        @InjectView(R.id.points_left) TypefacedTextView pointsLeft;
        @InjectView(R.id.right_player_view) RelativeLayout rightPlayerView;
        @InjectView(R.id.photo_right) ImageView photoRight;
        @InjectView(R.id.title_right) TypefacedTextView titleRight;
        @InjectView(R.id.last_name_right) TypefacedTextView lastNameRight;
        @InjectView(R.id.first_name_right) TypefacedTextView firstNameRight;
        @InjectView(R.id.points_right) TypefacedTextView pointsRight;

        public ViewHolder(View itemView) {

            super(itemView);
            // Binds the annotated fields to views inside this row; after this every field is
            // non-null, or inflation has already failed.
            ButterKnife.inject(this, itemView);
        }

        @OnClick(R.id.left_player_view)
        public void onLeftPlayerClick() {

            // getAdapterPosition gives the row's current position, so a tap maps to the right item
            // even after the list has moved; a tap on a player with a null team member id is
            // ignored.
            if(mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION && mData.get(getAdapterPosition()).getLeftPlayer().getTeamMemberId() != null) {

                mListener.onPlayerItemClick(mData.get(getAdapterPosition()).getLeftPlayer().getTeamMemberId());
            }
        }

        @OnClick(R.id.right_player_view)
        public void onRightPlayerClick() {

            if(mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION && mData.get(getAdapterPosition()).getRightPlayer().getTeamMemberId() != null) {

                mListener.onPlayerItemClick(mData.get(getAdapterPosition()).getRightPlayer().getTeamMemberId());
            }
        }

    }

    /**
     * Callback for player taps; the id passed is the player's team member id, never null.
     */
    public interface OnItemClickListener {

        void onPlayerItemClick(String playerId);
    }
}
