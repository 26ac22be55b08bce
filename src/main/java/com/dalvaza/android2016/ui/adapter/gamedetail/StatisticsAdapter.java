/*
 * Shows a list of statistics rows, each with a title and a left and a right value, drawn both as
 * an animated percent label and as an animated progress bar. The caller passes a whole list to
 * swapItems, which replaces the held list and rebinds every row. onCreateViewHolder inflates one
 * row layout, and onBindViewHolder copies the entry at the bound position into that holder's
 * views. Until a list is set, the adapter reports zero rows.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.gamedetail.StatisticsData;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;

    /**
     * Held by reference and not copied, so any change the caller makes shows up only after a
     * notify call; null means no data has been set yet.
     */
    private ArrayList<StatisticsData> mData;

    public StatisticsAdapter(Context context) {
        mContext = context;
    }

    public void swapItems(ArrayList<StatisticsData> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_game_detail_statistics, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so mData is non-null here and the
        // index is in range.
        StatisticsData statData = mData.get(position);
        holder.title.setText(statData.getTitle());
        
        UiUtils.setPercentValueWithAnimation(mContext, holder.valueLeft, statData.getLeftValue(), false);
        UiUtils.setPercentValueWithAnimation(mContext, holder.valueRight, statData.getRightValue(), false);

        // The same left and right values feed both the labels and the bars, so each label and its
        // bar always show the same number.
        UiUtils.setProgressWithAnimation(holder.progressLeft, statData.getLeftValue());
        UiUtils.setProgressWithAnimation(holder.progressRight, statData.getRightValue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before swapItems is first
        // called.
        if(mData == null) return 0;
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.title)
        TypefacedTextView title;

        @InjectView(R.id.value_left)
        TypefacedTextView valueLeft;

        @InjectView(R.id.value_right)
        TypefacedTextView valueRight;

        @InjectView(R.id.progress_left)
        ProgressBar progressLeft;
        @InjectView(R.id.progress_right)
        ProgressBar progressRight;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fields must be bound here, before the first onBindViewHolder writes into them.
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
