/*
 * Lists a team-ranking history per season and compares the home team on the left with the guest
 * team on the right. Each row shows the entry title joined with its season, an optional medal
 * icon, and a rank label. swapItems replaces the list and rebinds everything. onBindViewHolder
 * turns each integer rank into an image through getMedalImageResource and into a label through
 * getPlaceString. The pulse animation is loaded once, when the adapter is built.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.gamedetail.TeamRankHistoryData;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

import java.util.ArrayList;

public class TeamHistoryAdapter extends RecyclerView.Adapter<TeamHistoryAdapter.ViewHolder> {

    private ArrayList<TeamRankHistoryData> mData;
    private Context mContext;

    /**
     * Loaded from R.anim.pulse_one in the constructor and kept for the life of the adapter.
     */
    private Animation pulse;

    public TeamHistoryAdapter(Context context) {
        mContext = context;
        pulse = AnimationUtils.loadAnimation(context, R.anim.pulse_one);
    }

    public void swapItems(ArrayList<TeamRankHistoryData> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_game_detail_team_history, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TeamRankHistoryData historyData = mData.get(position);
        // The title and season are joined with one space, so a title "Final" and a season "2015"
        // give "Final 2015".
        holder.title.setText(historyData.getTitle().concat(" ").concat(historyData.getSeason()));

        // The medal shows only for ranks 1 to 3, which are exactly the ranks getMedalImageResource
        // maps. Any other rank sets the image to GONE, which also clears a medal left on a
        // recycled row.
        if(historyData.getHomeTeamRank() > 0 && historyData.getHomeTeamRank() < 4) {
            holder.imageMedalLeft.setVisibility(View.VISIBLE);
            holder.imageMedalLeft.setImageResource(getMedalImageResource(historyData.getHomeTeamRank()));
        } else {
            holder.imageMedalLeft.setVisibility(View.GONE);
        }
        // The label is set whether or not a medal shows, so rank 2 gets both the silver icon and
        // its rank text.
        holder.teamRankLeft.setText(getPlaceString(historyData.getHomeTeamRank()));

        // The guest side uses the same medal rule as the home side, checked against the guest
        // rank.
        if(historyData.getGuestTeamRank() > 0 && historyData.getGuestTeamRank() < 4) {
            holder.imageMedalRight.setVisibility(View.VISIBLE);
            holder.imageMedalRight.setImageResource(getMedalImageResource(historyData.getGuestTeamRank()));
        } else {
            holder.imageMedalRight.setVisibility(View.GONE);
        }
        holder.teamRankRight.setText(getPlaceString(historyData.getGuestTeamRank()));
    }

    @Override
    public int getItemCount() {
        if(mData == null) return 0;
        return mData.size();
    }

    /**
     * Maps a rank to its display text. 0 gives a dash, and 1 to 16 each give the matching
     * gamedetail_history_rank string resource. Any other value, such as 17 or a negative number,
     * falls through to an empty string, so the label is blank.
     */
    private String getPlaceString(int value) {

        switch (value) {
            case 0:
                return "-";
            case 1:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_1);
            case 2:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_2);
            case 3:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_3);
            case 4:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_4);
            case 5:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_5);
            case 6:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_6);
            case 7:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_7);
            case 8:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_8);
            case 9:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_9);
            case 10:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_10);
            case 11:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_11);
            case 12:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_12);
            case 13:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_13);
            case 14:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_14);
            case 15:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_15);
            case 16:
                return mContext.getResources().getString(R.string.gamedetail_history_rank_16);
        }

        return "";
    }

    /**
     * Maps ranks 1, 2 and 3 to the gold, silver and bronze drawables. onBindViewHolder calls it
     * only for those ranks, so the -1 return is never passed to setImageResource from there.
     */
    private int getMedalImageResource(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.ic_gold;
            case 2:
                return R.drawable.ic_silver;
            case 3:
                return R.drawable.ic_bronze;
        }
        return -1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.txt_team_history_title)
        TypefacedTextView title;

        @InjectView(R.id.medal_left)
        ImageView imageMedalLeft;

        @InjectView(R.id.txt_team_history_left)
        TypefacedTextView teamRankLeft;

        @InjectView(R.id.medal_right)
        ImageView imageMedalRight;

        @InjectView(R.id.txt_team_history_right)
        TypefacedTextView teamRankRight;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fields must be bound here, before onBindViewHolder sets their text and visibility.
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
