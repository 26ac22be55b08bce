/*
 * Shows the game officials, one row each, with photo, a role label with nationality, names, and
 * optional distance and speed texts. swapItems supplies the list and redraws all rows. Each bind
 * picks a linesman or referee placeholder from the item's position flags and builds the label from
 * the position text. Rows take taps, but the handler does nothing.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.GameOfficialsData;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class RefereesAdapter extends RecyclerView.Adapter<RefereesAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until the first swap, which getItemCount counts as zero rows.
     */
    private List<GameOfficialsData> mData;

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public RefereesAdapter(Context context) {

        mContext = context;
    }

    public void swapItems(List<GameOfficialsData> data) {

        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows reuse the layout of the team player list, so it must contain the photo, title,
        // name, points and speed ids the holder binds.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_team_player, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GameOfficialsData item = mData.get(position);

        // Either linesman position flag picks the linesman placeholder; every other official gets
        // the referee placeholder, for loading and for errors alike.
        if(item.isRefereePositionLin1() || item.isRefereePositionLin2()) {

            Picasso.with(mContext).load(item.officialImageUrl).noFade().placeholder(R.drawable.ic_linesman_placeholder).error(R.drawable.ic_linesman_placeholder).into(holder.photo);
        }
        else {

            Picasso.with(mContext).load(item.officialImageUrl).noFade().placeholder(R.drawable.ic_referee_placeholder).error(R.drawable.ic_referee_placeholder).into(holder.photo);
        }

        // The label is built from the position text and nationality, for example "Referee (SWE)".
        String title = getLinesmanTitle(item.officialPosition, item.officialNationality);
        holder.title.setText(title);

        holder.lastName.setText(item.officialFamilyName);
        holder.firstName.setText(item.officialGivenName);

        // distance
        if(item.officialDistance != null && !item.officialDistance.isEmpty()) {

            // Visibility is set in both branches, so a reused row shows or hides distance by this
            // item alone.
            holder.points.setVisibility(View.VISIBLE);
            holder.points.setText(mContext.getResources().getString(R.string.statistics_pts, String.valueOf(item.officialDistance)));
        }
        else {

            holder.points.setVisibility(View.GONE);
        }

        // speed
        if(item.officialSpeed != null && !item.officialSpeed.isEmpty()) {

            holder.speed.setVisibility(View.VISIBLE);
            holder.speed.setText(mContext.getResources().getString(R.string.statistics_pts, String.valueOf(item.officialSpeed)));
        }
        else {

            holder.speed.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return (mData == null ? 0 : mData.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.photo) ImageView photo;
        @InjectView(R.id.title) TypefacedTextView title;
        @InjectView(R.id.last_name) TypefacedTextView lastName;
        @InjectView(R.id.first_name) TypefacedTextView firstName;
        @InjectView(R.id.points) TypefacedTextView points;
        @InjectView(R.id.speed) TypefacedTextView speed;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.inject(this, itemView);
            // A tap listener is attached, but onClick below is empty, so taps have no effect.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }


    /**
     * Any position text containing "Lin" becomes the linesman string and all others the referee
     * string; the result is "<role> (<country>)". Locale.US keeps this formatting the same under
     * any device locale.
     */
    private String getLinesmanTitle(String type, String country) {

        if(type.contains("Lin")) {

            type = mContext.getResources().getString(R.string.gamedetail_game_officials_linesman_title_Linesman);
        }
        else {

            type = mContext.getResources().getString(R.string.gamedetail_game_officials_referees_title_Referee);
        }

        return String.format(Locale.US, "%s (%s)", type, country);
    }

    public interface OnItemClickListener
    {
    }

}
