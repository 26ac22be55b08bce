/*
 * Feeds a RecyclerView with rows of team statistic values, one row per TeamStatisticsData item.
 * swapItems replaces the list, rebuilds a per-item flag list and redraws every row.
 * onCreateViewHolder inflates a row and its ViewHolder binds the seven value views.
 * onBindViewHolder then fills a set of columns chosen by the type passed to the constructor. A tap
 * on a row reads the same list to pass that row's team code to the registered listener.
 */
package com.dalvaza.android2016.ui.adapter.statistics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.statistics.TeamStatisticsData;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

/**
 * mData stays null until the first swapItems call, and getItemCount reports zero rows until then.
 */
public class TeamStatisticsAdapter extends RecyclerView.Adapter<TeamStatisticsAdapter.ViewHolder> {

    private ArrayList<TeamStatisticsData> mData;
    private Context mContext;
    /**
     * Holds one entry per item, each true, rebuilt on every swapItems call.
     */
    private ArrayList<Boolean> mAnimations;
    /**
     * Fixed at construction. Values 0 to 4 each fill their own set of columns; any other value
     * leaves rows unfilled.
     */
    private int mType;
    private OnItemClickListener mListener;

    public TeamStatisticsAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    /**
     * data must not be null, because its size is read before anything is stored. The method keeps
     * the list reference and does not copy it.
     */
    public void swapItems(ArrayList<TeamStatisticsData> data) {
        initializeAnimations(data.size());
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public TeamStatisticsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_team_statistics, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TeamStatisticsAdapter.ViewHolder viewHolder, int position) {
        // RecyclerView only binds positions below getItemCount, so the index is within mData.
        TeamStatisticsData data = mData.get(position);

        // Types 0 to 2 fill columns 0 to 3 with three statistics and the progress value. Type 3
        // fills columns 0 to 4 with four statistics and progress. Type 4 fills all seven columns
        // with six statistics and the minutes value.
        switch (mType) {
            case 0:
                // getValue turns null or empty text into "-", so a blank cell shows a dash.
                viewHolder.statisticsValue0.setText(getValue(String.valueOf(data.getStatisticValue1())));
                viewHolder.statisticsValue1.setText(getValue(String.valueOf(data.getStatisticValue2())));
                viewHolder.statisticsValue2.setText(getValue(String.valueOf(data.getStatisticValue3())));
                viewHolder.statisticsValue3.setText(getValue(String.valueOf(data.getProgress())));

                // On a phone in landscape, column 4 is hidden for these types. On a tablet or in
                // portrait its visibility is left as it is.
                if (!UiUtils.isTablet(mContext) && UiUtils.isLand(mContext)) {
                    viewHolder.statisticsValue4.setVisibility(View.GONE);
                }
                break;
            case 1:
                viewHolder.statisticsValue0.setText(getValue(String.valueOf(data.getStatisticValue1())));
                viewHolder.statisticsValue1.setText(getValue(String.valueOf(data.getStatisticValue2())));
                viewHolder.statisticsValue2.setText(getValue(String.valueOf(data.getStatisticValue3())));
                viewHolder.statisticsValue3.setText(getValue(String.valueOf(data.getProgress())));

                if (!UiUtils.isTablet(mContext) && UiUtils.isLand(mContext)) {
                    viewHolder.statisticsValue4.setVisibility(View.GONE);
                }
                break;
            case 2:
                viewHolder.statisticsValue0.setText(getValue(String.valueOf(data.getStatisticValue1())));
                viewHolder.statisticsValue1.setText(getValue(String.valueOf(data.getStatisticValue2())));
                viewHolder.statisticsValue2.setText(getValue(String.valueOf(data.getStatisticValue3())));
                viewHolder.statisticsValue3.setText(getValue(String.valueOf(data.getProgress())));

                if (!UiUtils.isTablet(mContext) && UiUtils.isLand(mContext)) {
                    viewHolder.statisticsValue4.setVisibility(View.GONE);
                }
                break;
            case 3:
                viewHolder.statisticsValue0.setText(getValue(String.valueOf(data.getStatisticValue1())));
                viewHolder.statisticsValue1.setText(getValue(String.valueOf(data.getStatisticValue2())));
                viewHolder.statisticsValue2.setText(getValue(String.valueOf(data.getStatisticValue3())));
                viewHolder.statisticsValue3.setText(getValue(String.valueOf(data.getStatisticValue4())));
                viewHolder.statisticsValue4.setText(getValue(String.valueOf(data.getProgress())));

                // Holders are recycled, so column 4 is set visible explicitly rather than relying
                // on the inflated state.
                viewHolder.statisticsValue4.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewHolder.statisticsValue0.setText(getValue(String.valueOf(data.getStatisticValue1())));
                viewHolder.statisticsValue1.setText(getValue(String.valueOf(data.getStatisticValue2())));
                viewHolder.statisticsValue2.setText(getValue(String.valueOf(data.getStatisticValue3())));
                viewHolder.statisticsValue3.setText(getValue(String.valueOf(data.getStatisticValue4())));
                viewHolder.statisticsValue4.setText(getValue(String.valueOf(data.getStatisticValue5())));
                viewHolder.statisticsValue5.setText(getValue(String.valueOf(data.getStatisticValue6())));
                viewHolder.statisticsValue6.setText(getValue(String.valueOf(data.getMinutes())));

                // Columns 4 to 6 are all made visible, because type 4 writes a value into each of
                // them.
                viewHolder.statisticsValue4.setVisibility(View.VISIBLE);
                viewHolder.statisticsValue5.setVisibility(View.VISIBLE);
                viewHolder.statisticsValue6.setVisibility(View.VISIBLE);
                break;
            // The row keeps whatever text its recycled views already held.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Treats a list that was never set as empty, so RecyclerView can query the count before
        // the first swapItems.
        return (mData == null) ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * For example, "" gives "-" and "12" gives "12". Any other non-empty text is returned
     * unchanged.
     */
    private String getValue(String value) {
        return (value == null || value.isEmpty()) ? "-" : value;
    }

    /**
     * Receives the team code of the tapped row, as returned by getTeamNoc.
     */
    public interface OnItemClickListener {
        void onTeamClick(String noc);
    }

    /**
     * An inner class, so onClick can read the adapter's mListener and mData.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.statistic_value_0) TypefacedTextView statisticsValue0;
        @InjectView(R.id.statistic_value_1) TypefacedTextView statisticsValue1;
        @InjectView(R.id.statistic_value_2) TypefacedTextView statisticsValue2;
        @InjectView(R.id.statistic_value_3) TypefacedTextView statisticsValue3;
        @InjectView(R.id.statistic_value_4) TypefacedTextView statisticsValue4;
        @InjectView(R.id.statistic_value_5) TypefacedTextView statisticsValue5;
        @InjectView(R.id.statistic_value_6) TypefacedTextView statisticsValue6;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view fields are filled here, before the click listener is attached and before
            // any bind.
            ButterKnife.inject(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition returns NO_POSITION when the holder has no current adapter
                // position. Returning early then avoids indexing mData with -1.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onTeamClick(mData.get(pos).getTeamNoc());
            }
        }
    }

    /**
     * Builds a new list of size entries, each true. A size of 0 gives an empty list.
     */
    private void initializeAnimations(int size) {
        mAnimations = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            mAnimations.add(true);
        }
    }
}
