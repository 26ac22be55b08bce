/*
 * Binds a list of career progress entries to RecyclerView rows, each showing a title, a subtitle
 * and a line chart. Data arrives through swapItems, which replaces the whole list and forces a
 * full rebind. onBindViewHolder then reads the entry at the row's position and pushes its labels
 * and data series into the chart. The chart line colour comes from the flag given to the
 * constructor, so every row of one adapter uses the same colour.
 */
package com.dalvaza.android2016.ui.adapter.playerdetail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.playerdetail.CareerProgressData;
import com.dalvaza.android2016.ui.widget.LineChartView;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

import java.util.ArrayList;

/**
 * CareerProgressAdapter data adapter.
 */
public class CareerProgressAdapter extends RecyclerView.Adapter<CareerProgressAdapter.ViewHolder> {
    private Context                 mContext;
    private ArrayList<CareerProgressData> mData;
    /**
     * Fixed at construction and read on every bind to pick between the two line colours.
     */
    private boolean                 mIsSkodaEvent;

    private OnItemClickListener     mListener;

    public CareerProgressAdapter(Context context, boolean isSkodaEvent) {
        mContext = context;
        mIsSkodaEvent = isSkodaEvent;
    }

    /**
     * The caller's list is kept by reference, not copied, so later changes to it appear only after
     * another notify call; passing null makes the adapter report zero rows.
     */
    public void swapItems(ArrayList<CareerProgressData> items) {
        mData = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_player_cereer_progress, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CareerProgressData item = mData.get(position);

        if (item.getTitle() != null) {
            holder.title.setText(item.getTitle());
        }
        if (item.getSubTitle() != null) {
            holder.subtitle.setText(item.getSubTitle());
        }

        // Set on every bind because holders are recycled across rows.
        if (mIsSkodaEvent) {
            holder.graph.setLineColor(ContextCompat.getColor(mContext, R.color.skoda_green));
        } else {
            holder.graph.setLineColor(ContextCompat.getColor(mContext, R.color.iihf_blue));
        }

        holder.graph.setBottomTextList(item.getBottomTextList());
        holder.graph.setDataList(item.getDataList());
    }

    @Override
    public int getItemCount() {
        // Stays 0 until swapItems supplies a non-null list, so onBindViewHolder never reads a null
        // mData.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.title)
        TypefacedTextView title;

        @InjectView(R.id.subtitle)
        TypefacedTextView subtitle;

        @InjectView(R.id.graph)
        LineChartView graph;

        /**
         * Fields are bound by id through ButterKnife before the row registers itself as its own
         * click handler.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public interface OnItemClickListener {
    }
}
