/*
 * Fills a grid of countries, one cell per Country, with its flag and a name looked up from its noc
 * code, and highlights the cell whose noc matches the one given to the constructor. swapItems
 * sorts the new list in place before redrawing. getView reuses a recycled cell when one is offered
 * and passes it to bindView, which shows or hides the fav marker and sets the background. getNoc
 * lets callers map a position back to its code.
 */
package com.dalvaza.android2016.ui.adapter.myteam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.Country;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class TeamAdapter extends BaseAdapter {

    private ArrayList<Country> mData;
    private Context mContext;
    /**
     * Noc of the team to highlight; set once at construction and compared with equals against each
     * country's noc.
     */
    private String mSelectedNoc;
    /**
     * Loaded once in the constructor and shared by every highlighted cell.
     */
    private Animation pulse;

    /**
     * Constructor.
     *
     * @param context The context.
     */
    public TeamAdapter(Context context, String noc) {
        mContext = context;
        mSelectedNoc = noc;
        pulse = AnimationUtils.loadAnimation(mContext, R.anim.pulse);
    }

    /**
     * Replace the countries with a new list and sort it.
     */
    public void swapItems(ArrayList<Country> data) {
        mData = data;
        // sort
        Collections.sort(mData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null?0:mData.size();
    }

    @Override
    public Country getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the sorted list, not a
        // particular country.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        View view;

        // Inflates only when no recycled cell is offered for reuse.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_country, parent, false);
        } else {
            view = convertView;
        }
        bindView(getItem(position), position, view);

        return view;
    }

    /**
     * Both branches set the fav visibility and the background, so a reused cell never keeps the
     * highlight of the country it showed before.
     */
    public void bindView(Country county, int position, View view) {

        // A new holder is built and injected on every bind; none is kept on the view.
        ViewHolder holder = new ViewHolder(view);

        // set flag
        UiUtils.setFlag(mContext, holder.flag, county.getNoc());

        // set name
        holder.name.setText(Utils.getStringByName(mContext,county.getNoc(), true));

        // highlight the selected team
        if(county.getNoc().equals(mSelectedNoc)){
            holder.fav.setVisibility(View.VISIBLE);
            holder.fav.startAnimation(pulse);
            holder.itemLayout.setBackgroundResource(R.color.fragment_header_bg);
        } else {
            holder.fav.setVisibility(View.GONE);
            holder.itemLayout.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     *  Get the noc value of the country
     * @param position Position of the country
     * @return noc
     */
    public String getNoc(int position) {
        // Positions follow the sorted list, so position 0 is the first country in that order.
        return getItem(position).getNoc();
    }

    /**
     * Cache of the children views for a list item.
     */
    public static class ViewHolder {

        @InjectView(R.id.flag) ImageView flag;

        @InjectView(R.id.name) TextView name;

        @InjectView(R.id.fav) @Optional ImageView fav;

        @InjectView(R.id.team_item_layout) RelativeLayout itemLayout;


        /**
         * Inject views.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
