/*
 * Shows one row per team member in a RecyclerView, with a set of statistic columns chosen by a
 * type number fixed at construction. swapItems replaces the list and redraws. onCreateViewHolder
 * picks a row layout from the type and the device's form factor and orientation. onBindViewHolder
 * fills cells from TeamMember getters and from a semicolon-separated statistics string. Each row
 * is clickable, and a tap passes the member's ID as a string to the registered listener. mData is
 * shared by binding, counting and click handling, and stays null until the first swapItems call.
 */
package com.dalvaza.android2016.ui.adapter.statistics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import java.util.Arrays;

public class PlayerStatisticsAdapter extends RecyclerView.Adapter<PlayerStatisticsAdapter.ViewHolder> {

    /**
     * The rows in display order; binding and clicks both index into it by adapter position. It is
     * held as passed, so changing the list outside the adapter without calling swapItems leaves
     * the view out of step.
     */
    private ArrayList<TeamMember> mData;
    private ArrayList<Boolean> mAnimations;

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnItemClickListener mListener;

    /**
     * Used for the tablet and orientation checks and for loading flags, not for inflating rows,
     * which use the parent's context.
     */
    private Context mContext;

    /**
     * Picks both the layout variant and the switch case that decides what each cell shows; it
     * cannot change after construction.
     */
    private int mType;

    public PlayerStatisticsAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    /**
     * data must not be null, because its size is read first. It replaces the whole list and
     * redraws every row with notifyDataSetChanged, with no per-item change events.
     */
    public void swapItems(ArrayList<TeamMember> data) {
        initializeAnimations(data.size());
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PlayerStatisticsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView adds the row to the parent itself and
        // the parent's layout params still apply.
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_player_statistics, parent, false);

        // Type 2 has too many columns for a phone in landscape, so it gets a scrollable row
        if(!UiUtils.isTablet(mContext) && UiUtils.isLand(mContext) && mType == 2) {
            // Replaces the first inflation; only this layout is passed to the holder.
            itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.list_item_player_statistics_scrollable, parent, false);
        }

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The statistics string is split on ';' and read by fixed index: 4 in types 0, 6 and 7, 3
        // in type 1, and 0 to 4 in type 2. Missing or empty fields are padded with null, which
        // shows as empty text. For example "a;b;c" gives empty cells for index 3 and 4.
        TeamMember data = mData.get(position);
        // Holds five nulls when the string is null or empty, so the stats-based cells are cleared
        // rather than keeping whatever text a recycled holder last showed.
        String[] stats = new String[5];
        // TextUtils.isEmpty is true for both null and "", so either case skips splitting and stats
        // keeps its five nulls.
        if(!TextUtils.isEmpty(data.getStatistics())) {
            // A limit of -1 keeps trailing empty fields, so "1;;;;" gives five entries and each
            // index still matches its place in the string.
            String[] fields = data.getStatistics().split(";", -1);
            // Longer arrays are kept whole, and shorter ones are padded with null up to five. For
            // example, "7;8" becomes ["7", "8", null, null, null], so reading stats[4] never goes
            // out of bounds.
            stats = Arrays.copyOf(fields, Math.max(fields.length, 5));
        }

        // A type outside 0 to 7 matches no case, so no cell is written and a recycled holder keeps
        // its earlier text.
        switch (mType) {
            // Cells 0 to 7 are filled: country code, position, games played, goals, assists and
            // points, then stats[4], then plus-minus. Numbers go through String.valueOf so setText
            // gets text and not an int.
            case 0:
                holder.statisticsValue0.setText(data.getNoc());
                UiUtils.setFlag(mContext, holder.teamFlag, data.getNoc());
                holder.statisticsValue1.setText(data.getPosition());
                holder.statisticsValue2.setText(String.valueOf(data.getGamesPlayed()));
                holder.statisticsValue3.setText(String.valueOf(data.getRankStatGoals()));
                holder.statisticsValue4.setText(String.valueOf(data.getAssists()));
                holder.statisticsValue5.setText(String.valueOf(data.getRankStatPoints()));
                if(stats != null) {
                    holder.statisticsValue6.setText(stats[4]);
                }
                holder.statisticsValue7.setText(String.valueOf(data.getPlusMinus()));

                // These calls only ever make cells visible; nothing in this adapter hides a cell
                // again.
                holder.statisticsValue5.setVisibility(View.VISIBLE);
                holder.statisticsValue6.setVisibility(View.VISIBLE);
                holder.statisticsValue7.setVisibility(View.VISIBLE);

                break;
            // Same as type 0 up to goals, then shots, then stats[3] in cell 5, followed by the
            // three getters for cells 6 to 8.
            case 1:
                holder.statisticsValue0.setText(data.getNoc());
                UiUtils.setFlag(mContext, holder.teamFlag, data.getNoc());
                holder.statisticsValue1.setText(data.getPosition());
                holder.statisticsValue2.setText(String.valueOf(data.getGamesPlayed()));
                holder.statisticsValue3.setText(String.valueOf(data.getRankStatGoals()));
                holder.statisticsValue4.setText(String.valueOf(data.getShots()));
                if(stats != null) {
                    holder.statisticsValue5.setText(stats[3]);
                }
                holder.statisticsValue6.setText(String.valueOf(data.getPpg()));
                holder.statisticsValue7.setText(String.valueOf(data.getShg()));
                holder.statisticsValue8.setText(String.valueOf(data.getPlusMinus()));

                holder.statisticsValue5.setVisibility(View.VISIBLE);
                holder.statisticsValue6.setVisibility(View.VISIBLE);
                holder.statisticsValue7.setVisibility(View.VISIBLE);
                holder.statisticsValue8.setVisibility(View.VISIBLE);

                break;
            // Cells 1 and 2 hold games dressed and games played. The five string fields go out of
            // order: stats[2] and stats[3] to cells 3 and 4, stats[0] and stats[1] to cells 8 and
            // 9, and stats[4] to cell 12. Because all thirteen cells are used, this is the only
            // type whose rows can switch to the scrollable layout.
            case 2:
                holder.statisticsValue0.setText(data.getNoc());
                UiUtils.setFlag(mContext, holder.teamFlag, data.getNoc());
                holder.statisticsValue1.setText(String.valueOf(data.getGamesDressed()));
                holder.statisticsValue2.setText(String.valueOf(data.getGamesPlayed()));
                if(stats != null) {
                    holder.statisticsValue3.setText(stats[2]);
                    holder.statisticsValue4.setText(stats[3]);
                    holder.statisticsValue8.setText(stats[0]);
                    holder.statisticsValue9.setText(stats[1]);
                    holder.statisticsValue12.setText(stats[4]);
                }
                holder.statisticsValue5.setText(String.valueOf(data.getSog()));
                holder.statisticsValue6.setText(String.valueOf(data.getGa()));
                holder.statisticsValue7.setText(String.valueOf(data.getSvs()));
                holder.statisticsValue10.setText(String.valueOf(data.getPpga()));
                holder.statisticsValue11.setText(String.valueOf(data.getShga()));

                holder.statisticsValue5.setVisibility(View.VISIBLE);
                holder.statisticsValue6.setVisibility(View.VISIBLE);
                holder.statisticsValue7.setVisibility(View.VISIBLE);
                holder.statisticsValue8.setVisibility(View.VISIBLE);
                holder.statisticsValue9.setVisibility(View.VISIBLE);
                holder.statisticsValue10.setVisibility(View.VISIBLE);
                holder.statisticsValue11.setVisibility(View.VISIBLE);
                holder.statisticsValue12.setVisibility(View.VISIBLE);

                break;
            // Fills only cells 0 to 4 and sets no visibility, so cells 5 and up show whatever the
            // layout gives them.
            case 3:
                holder.statisticsValue0.setText(data.getNoc());
                UiUtils.setFlag(mContext, holder.teamFlag, data.getNoc());
                holder.statisticsValue1.setText(data.getPosition());
                holder.statisticsValue2.setText(String.valueOf(data.getGamesPlayed()));
                holder.statisticsValue3.setText(String.valueOf(data.getAssists()));
                holder.statisticsValue4.setText(String.valueOf(data.getPlusMinus()));
                break;
            // Faceoff counts fill cells 3 to 6; only cells 5 and 6 are made visible.
            case 4:
                holder.statisticsValue0.setText(data.getNoc());
                UiUtils.setFlag(mContext, holder.teamFlag, data.getNoc());
                holder.statisticsValue1.setText(data.getPosition());
                holder.statisticsValue2.setText(String.valueOf(data.getGamesPlayed()));
                holder.statisticsValue3.setText(String.valueOf(data.getFaceoffWin()));
                holder.statisticsValue4.setText(String.valueOf(data.getFaceoffLost()));
                holder.statisticsValue5.setText(String.valueOf(data.getFaceoffNet()));
                holder.statisticsValue6.setText(String.valueOf(data.getFaceoffPerc()));

                holder.statisticsValue5.setVisibility(View.VISIBLE);
                holder.statisticsValue6.setVisibility(View.VISIBLE);



                break;
            // Plus, minus and their combined plus-minus value fill cells 3 to 5.
            case 5:
                holder.statisticsValue0.setText(data.getNoc());
                UiUtils.setFlag(mContext, holder.teamFlag, data.getNoc());
                holder.statisticsValue1.setText(data.getPosition());
                holder.statisticsValue2.setText(String.valueOf(data.getGamesPlayed()));
                holder.statisticsValue3.setText(String.valueOf(data.getPlus()));
                holder.statisticsValue4.setText(String.valueOf(data.getMinus()));
                holder.statisticsValue5.setText(String.valueOf(data.getPlusMinus()));

                holder.statisticsValue5.setVisibility(View.VISIBLE);

                break;
            // stats[4] goes in cell 3, and the penalty counts and average fill cells 4 to 9.
            case 6:
                holder.statisticsValue0.setText(data.getNoc());
                UiUtils.setFlag(mContext, holder.teamFlag, data.getNoc());
                holder.statisticsValue1.setText(data.getPosition());
                holder.statisticsValue2.setText(String.valueOf(data.getGamesPlayed()));
                if(stats != null) {
                    holder.statisticsValue3.setText(stats[4]);
                }
                holder.statisticsValue4.setText(String.valueOf(data.getPenTwo()));
                holder.statisticsValue5.setText(String.valueOf(data.getPenFive()));
                holder.statisticsValue6.setText(String.valueOf(data.getPenTen()));
                holder.statisticsValue7.setText(String.valueOf(data.getPenGameMisconduct()));
                holder.statisticsValue8.setText(String.valueOf(data.getPenMatchPenalty()));
                holder.statisticsValue9.setText(String.valueOf(data.getPimAvg()));

                holder.statisticsValue5.setVisibility(View.VISIBLE);
                holder.statisticsValue6.setVisibility(View.VISIBLE);
                holder.statisticsValue7.setVisibility(View.VISIBLE);
                holder.statisticsValue8.setVisibility(View.VISIBLE);
                holder.statisticsValue9.setVisibility(View.VISIBLE);

                break;
            // Unlike types 0 to 6, it has no position column, so games played starts at cell 1 and
            // every later value moves one cell left.
            case 7:
                holder.statisticsValue0.setText(data.getNoc());
                UiUtils.setFlag(mContext, holder.teamFlag, data.getNoc());
                holder.statisticsValue1.setText(String.valueOf(data.getGamesPlayed()));
                holder.statisticsValue2.setText(String.valueOf(data.getRankStatGoals()));
                holder.statisticsValue3.setText(String.valueOf(data.getAssists()));
                holder.statisticsValue4.setText(String.valueOf(data.getRankStatPoints()));
                if(stats != null) {
                    holder.statisticsValue5.setText(stats[4]);
                }
                holder.statisticsValue6.setText(String.valueOf(data.getPlusMinus()));
                holder.statisticsValue5.setVisibility(View.VISIBLE);
                holder.statisticsValue6.setVisibility(View.VISIBLE);
                break;
        }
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
     * Not static, so each holder reads the adapter's current mData and mListener at tap time
     * rather than copying them when it is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.team_flag) ImageView teamFlag;
        @InjectView(R.id.statistic_value_0) TypefacedTextView statisticsValue0;
        @InjectView(R.id.statistic_value_1) TypefacedTextView statisticsValue1;
        @InjectView(R.id.statistic_value_2) TypefacedTextView statisticsValue2;
        @InjectView(R.id.statistic_value_3) TypefacedTextView statisticsValue3;
        @InjectView(R.id.statistic_value_4) TypefacedTextView statisticsValue4;
        @InjectView(R.id.statistic_value_5) TypefacedTextView statisticsValue5;
        @InjectView(R.id.statistic_value_6) TypefacedTextView statisticsValue6;
        @InjectView(R.id.statistic_value_7) TypefacedTextView statisticsValue7;
        @InjectView(R.id.statistic_value_8) TypefacedTextView statisticsValue8;
        @InjectView(R.id.statistic_value_9) TypefacedTextView statisticsValue9;
        @InjectView(R.id.statistic_value_10) TypefacedTextView statisticsValue10;
        @InjectView(R.id.statistic_value_11) TypefacedTextView statisticsValue11;
        @InjectView(R.id.statistic_value_12) TypefacedTextView statisticsValue12;

        /**
         * Views are filled in before the click listener is set, so every field is ready by the
         * time the holder is returned from onCreateViewHolder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition() is NO_POSITION (-1) while a change is pending, and
            // such a tap is ignored.
            int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) mListener.onPlayerClick(String.valueOf(mData.get(position).getMemberID()));

        }
    }

    /**
     * Builds a new list with one true per item; for example, a count of 3 gives [true, true, true]
     * and 0 gives an empty list. It is rebuilt on every swap, so it always matches the size of the
     * new data.
     */
    private void initializeAnimations(int count) {
        mAnimations = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            mAnimations.add(true);
        }
    }
}
