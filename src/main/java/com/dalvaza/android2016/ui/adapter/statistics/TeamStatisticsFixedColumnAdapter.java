/*
 * Supplies the fixed left column of the team statistics table. Each row shows one
 * TeamStatisticsData item's order number, flag and team code. swapItems sets the list and redraws,
 * onBindViewHolder fills the three views of a row, and a tapped row reports its team code to the
 * listener. Bind, count and click handling all share the same mData list.
 */
package com.dalvaza.android2016.ui.adapter.statistics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.statistics.TeamStatisticsData;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

public class TeamStatisticsFixedColumnAdapter extends RecyclerView.Adapter<TeamStatisticsFixedColumnAdapter.ViewHolder> {

    /**
     * Null until the first swapItems call, so getItemCount reports zero rows until then.
     */
    private ArrayList<TeamStatisticsData> mData;
    private Context mContext;
    private ArrayList<Boolean> mAnimations;
    private int mType;
    private OnItemClickListener mListener;

    public TeamStatisticsFixedColumnAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    /**
     * data must be non-null, since its size is read first. The list reference is kept as given.
     */
    public void swapItems(ArrayList<TeamStatisticsData> data) {
        initializeAnimations(data.size());
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public TeamStatisticsFixedColumnAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_fixed_column_team_statistics, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TeamStatisticsFixedColumnAdapter.ViewHolder viewHolder, int position) {
        TeamStatisticsData data = mData.get(position);
        // String.valueOf formats the order value as the row's displayed number.
        viewHolder.orderNumber.setText(String.valueOf(data.getOrder()));
        // UiUtils.setFlag receives the context, the image view and the team code, and the same
        // code is shown as text beside the flag.
        UiUtils.setFlag(mContext, viewHolder.teamFlag, data.getTeamNoc());
        viewHolder.teamNoc.setText(data.getTeamNoc());
    }

    @Override
    public int getItemCount() {
        // Reports zero rows before any data has been set.
        return (mData == null) ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onTeamClick(String noc);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.txt_order_number) TypefacedTextView orderNumber;
        @InjectView(R.id.team_flag) ImageView teamFlag;
        @InjectView(R.id.txt_noc) TypefacedTextView teamNoc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                int pos = getAdapterPosition();
                // Skips the tap when the holder has no current adapter position, so mData is never
                // indexed with -1.
                if (pos == RecyclerView.NO_POSITION) return;
                mListener.onTeamClick(mData.get(pos).getTeamNoc());
            }
        }
    }

    /**
     * Rebuilds a list of size entries, each true, on every swapItems call.
     */
    private void initializeAnimations(int size) {
        mAnimations = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            mAnimations.add(true);
        }
    }
}
