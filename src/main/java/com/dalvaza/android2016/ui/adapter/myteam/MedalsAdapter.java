/*
 * Shows a list of medals in a RecyclerView, one row per MedalData, with an icon chosen from the
 * medal number, the season as the year and a title from StringUtils. Callers hand the list in
 * through swapItems, which redraws every row, and until then the item count is zero. Each row's
 * holder gets its views through ButterKnife and plays a pulse animation on the icon when the row
 * is tapped.
 */
package com.dalvaza.android2016.ui.adapter.myteam;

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
import com.dalvaza.android2016.data.bean.entity.myteam.MedalData;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.StringUtils;

import java.util.ArrayList;

public class MedalsAdapter extends RecyclerView.Adapter<MedalsAdapter.ViewHolder> {

    /**
     * Held by reference with no copy, and null until swapItems is first called.
     */
    private ArrayList<MedalData> mData;
    private Context mContext;

    /**
     * @param context the context.
     */
    public MedalsAdapter(Context context) {
        mContext = context;
    }

    /**
     * @param data the medal data.
     */
    public void swapItems(ArrayList<MedalData> data) {
        mData = data;
        // Redraws all rows because the whole list was replaced at once.
        notifyDataSetChanged();
    }

    @Override
    public MedalsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_team_medal, parent, false);

        // Return a new holder instance.
        return new ViewHolder(view);
    }

    /**
     * Picks the icon from the medal number: 1 gives gold, 2 gives silver, and any other value,
     * such as 3 or 0, gives bronze; the same number also selects the title text.
     */
    @Override
    public void onBindViewHolder(MedalsAdapter.ViewHolder holder, int position) {

        // item
        MedalData data = mData.get(position);

        // setImage
        if(data.getMedal()==1){
            holder.image.setImageResource(R.drawable.ic_gold);
        } else if(data.getMedal()==2){
            holder.image.setImageResource(R.drawable.ic_silver);
        } else {
            holder.image.setImageResource(R.drawable.ic_bronze);
        }

        // set year
        holder.year.setText(data.getSeason());

        // set title
        holder.title.setText(StringUtils.getMedalTitle(mContext, data.getMedal()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before swapItems supplies data.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Cache of the children views for a list item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @InjectView(R.id.image) ImageView image;

        @InjectView(R.id.year) TypefacedTextView year;

        @InjectView(R.id.title) TypefacedTextView title;

        // pulse animation
        private Animation pulse;

        /**
         * Inject views.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // The whole row is the tap target, routed to onClick below.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Loads a fresh animation on every tap and keeps it in pulse, replacing the one from
            // the previous tap.
            pulse = AnimationUtils.loadAnimation(mContext, R.anim.pulse_one);
            image.startAnimation(pulse);
        }
    }
}
