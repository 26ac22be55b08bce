/*
 * Spinner adapter that shows filter entries as a text row with an optional flag image. The closed
 * view and the drop-down rows use the same layout; drop-down rows also get padding. addItem
 * appends plain text entries. addTeamItem also passes the title as the code that UiUtils.setFlag
 * uses to show the flag.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class GamesFilterSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private List<GamesMenuFilterItem> mItems;
    private Context mContext;

    public GamesFilterSpinnerAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public GamesMenuFilterItem getItem(int position) {
        // Positions past the end yield null rather than throwing.
        if (position < mItems.size()) {
            return mItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GamesMenuFilterItem item = getItem(position);

        // A recycled row is reused as it is; the inflated layout must contain the text and flag
        // views looked up below.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.games_filter_spinner_item, parent, false);
        }

        TextView text = ButterKnife.findById(convertView, R.id.text);
        if(item != null) {
            text.setText(item.title);
        }

        ImageView flag = ButterKnife.findById(convertView, R.id.flag);

        // Visibility is set in both branches because a recycled row may still show the flag of an
        // earlier team entry.
        if(item != null && item.noc != null) {
            flag.setVisibility(View.VISIBLE);
            UiUtils.setFlag(mContext, flag, item.noc);
        } else {
            flag.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        GamesMenuFilterItem item = getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.games_filter_spinner_item, parent, false);
        }

        // getDimension returns pixels as a float; the cast truncates it, and the same value goes
        // on all four sides of every drop-down row.
        int padding = (int) (mContext.getResources().getDimension(R.dimen.padding_8));

        convertView.setPadding(padding, padding, padding, padding);

        TextView text = ButterKnife.findById(convertView, R.id.text);
        if(item != null) {
            text.setText(item.title);
        }

        ImageView flag = ButterKnife.findById(convertView, R.id.flag);

        if(item != null && item.noc != null) {
            flag.setVisibility(View.VISIBLE);
            UiUtils.setFlag(mContext, flag, item.noc);
        } else {
            flag.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void addItem(String item) {
        GamesMenuFilterItem sub = new GamesMenuFilterItem(item);
        mItems.add(sub);
    }

    /**
     * Team entries pass their name as both title and noc, so the displayed name doubles as the
     * flag key.
     */
    public void addTeamItem(String item) {
        GamesMenuFilterItem sub = new GamesMenuFilterItem(item, item);
        mItems.add(sub);
    }

    /**
     * A null noc makes the row hide its flag.
     */
    public static class GamesMenuFilterItem {

        public String title;
        public String noc;

        public GamesMenuFilterItem(String title, String noc) {
            this.title = title;
            this.noc = noc;
        }

        public GamesMenuFilterItem(String title) {
            this.title = title;
            this.noc = null;
        }
    }
}
