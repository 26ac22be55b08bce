/*
 * RecyclerView adapter for a single-choice list of teams. swapItems installs a list of
 * MyTeamDialogItem. onBindViewHolder draws each row's rounded flag, upper-cased noc and check
 * state. A row click marks that row's noc as the only checked item and reports it to the
 * OnItemClickListener. Until a listener is set, clicks do nothing.
 */
package com.dalvaza.android2016.appwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

public class WidgetMyTeamAdapter extends RecyclerView.Adapter<WidgetMyTeamAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<MyTeamDialogItem> mData;
    private OnItemClickListener mListener;

    public WidgetMyTeamAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept by reference, not copied, so checkItem changes the caller's items too; null
     * gives an empty list.
     */
    public void swapItems(ArrayList<MyTeamDialogItem> items) {
        mData = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.appwidget_listview_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        MyTeamDialogItem myTeam = mData.get(position);

        int image = UiUtils.getFlag(mContext, myTeam.getNoc());
        // The flag resource is decoded again on every bind before the corners are rounded.
        Bitmap bitmap = UiUtils.getRoundedCornerBitmap(BitmapFactory.decodeResource(mContext.getResources(), image), 6);
        viewHolder.flag.setImageBitmap(bitmap);
        viewHolder.text.setText(myTeam.getNoc().toUpperCase());
        viewHolder.checkBox.setChecked(myTeam.isChecked());
    }

    @Override
    public int getItemCount() {
        // mData is null before the first swapItems, so nothing is shown.
        return (null != mData ? mData.size() : 0);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.flag)
        ImageView flag;

        @InjectView(R.id.text)
        TextView text;

        @InjectView(R.id.checkbox)
        CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION (-1) is returned while the row is being removed or before a data change
            // is laid out; the check prevents mData.get(-1).
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                checkItem(mData.get(getAdapterPosition()).getNoc());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onMyTeamSelected(String noc);
    }

    /**
     * Matching ignores case, so with items "can", "swe" and "CAN", a click on "can" checks both
     * "can" and "CAN" and clears "swe". Every row is rebound before the listener hears of the
     * choice.
     */
    private void checkItem(String noc) {
        for (MyTeamDialogItem item : mData) {
            if (item.getNoc().equalsIgnoreCase(noc))
                item.setChecked(true);
            else
                item.setChecked(false);
        }
        notifyDataSetChanged();
        if(mListener != null)
            mListener.onMyTeamSelected(noc);
    }
}
