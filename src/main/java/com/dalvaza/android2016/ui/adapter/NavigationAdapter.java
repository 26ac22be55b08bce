/*
 * Builds rows for a top-level navigation list from Group entries, each giving a string resource
 * for the title and a drawable resource for the icon. The isDrawer flag picks one of two row
 * layouts and, outside the drawer, turns the row's CheckableLayout into a switch that shows or
 * hides the indicator image. Rows are recycled through a ViewHolder kept in the view tag, with
 * fields bound by ButterKnife. swapItems replaces the groups and the flag together and notifies
 * observers.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.CheckableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Data adapter to show top level navigation.
 */
public class NavigationAdapter extends BaseAdapter {

    /**
     * A private copy of the caller's list, so outside edits do not change what is shown until
     * swapItems is called.
     */
    private ArrayList<Group> mGroups;

    private Context mContext;

    private boolean mIsDrawer;

    /**
     * Constructs {@link NavigationAdapter} instance.
     *
     * @param context   Application of activity context
     * @param groups    Navigation groups
     * @param isDrawer  Is navigation for drawer or for action bar's drop down menu
     */
    public NavigationAdapter(Context context, List<Group> groups, boolean isDrawer) {
        mContext = context;
        mGroups = new ArrayList<>(groups);
        mIsDrawer = isDrawer;
    }

    /**
     * Replaces both the data and the layout mode, then notifies observers so the list redraws with
     * the new rows.
     */
    public void swapItems(List<Group> items, boolean isDrawer) {
        mGroups = new ArrayList<>(items);
        mIsDrawer = isDrawer;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return mGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Group m = mGroups.get(position);
        View row = convertView;
        final ViewHolder holder;
        // A row is inflated with attachToRoot false because the AdapterView adds it to the parent
        // itself.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (mIsDrawer) {
                row = inflater.inflate(R.layout.list_item_navigation_drawer, parent, false);
            } else {
                row = inflater.inflate(R.layout.list_item_navigation_panel, parent, false);
            }
            holder = new ViewHolder(row);
            // Storing the holder in the tag lets recycled rows skip the view lookups in the else
            // branch.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // outside the drawer, fake Checkable interface to use the indicator view
        // to show selected navigation item in dropdown Action bar menu
        holder.name.setText(m.getNameRes());
        // The panel row's root must be a CheckableLayout for this cast; a new Checkable is set on
        // every bind so it always refers to this row's current holder.
        if (!mIsDrawer) {
            ((CheckableLayout) row).setCheckable(new Checkable() {
                @Override
                public void setChecked(boolean b) {
                    holder.indicator.setVisibility(b ? View.VISIBLE : View.GONE);
                }

                @Override
                public boolean isChecked() {
                    // The checked state has no field of its own: it is read back from the
                    // indicator's visibility.
                    return holder.indicator.getVisibility() == View.VISIBLE;
                }

                @Override
                public void toggle() {
                    setChecked(!isChecked());
                }
            });
        }
        // The icon is read on every bind, so a change made through Group.setIconRes shows up the
        // next time the row is drawn.
        holder.icon.setImageResource(m.getIconRes());
        return row;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Holds the row's title, icon and optional indicator views, so each row looks them up only
     * once.
     */
    static class ViewHolder {
        @InjectView(R.id.row_title)
        TextView name;

        @InjectView(R.id.row_icon)
        ImageView icon;

        @Optional
        @InjectView(R.id.row_indicator)
        ImageView indicator;

        public ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Data class holding details of top level section
     */
    public static class Group {

        private int nameRes;

        private int iconRes;

        /**
         * The adapter itself never reads the id; it is only returned by getId.
         */
        private int id;

        public Group(int nameRes, int iconRes, int id) {
            this.nameRes = nameRes;
            this.iconRes = iconRes;
            this.id = id;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getNameRes() {
            return nameRes;
        }

        public int getId() {
            return id;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }
    }

}
