/*
 * Supplies the rows of a spinner from an in-memory list of titled entries. An entry whose key
 * equals MenuItem.TYPE_HEADER is shown as a header that cannot be selected, and any other entry is
 * shown as a selectable item. Callers fill the list through addItem before the spinner reads it,
 * and list order is display order. getItemViewType classifies a position by its key, and
 * isEnabled, getView and getDropDownView all build on that result. The collapsed spinner and the
 * drop-down use different item layouts, while headers use one layout in both.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.dalvaza.android2016.R;

import java.util.ArrayList;
import java.util.List;

public class ActionBarSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Values returned by getItemViewType: header rows give 0 and all other rows give 1.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private Context mCtx;
    /**
     * Entries in display order. addItem appends to it and nothing in this class removes from it.
     */
    private List<MenuItem> items;

    public ActionBarSpinnerAdapter(Context ctx) {
        mCtx = ctx;
        items = new ArrayList<>();
    }

    /**
     * Appends one entry. Key TYPE_HEADER (0) makes it a header and any other key makes it a
     * selectable item. Duplicate titles or keys are kept as separate rows.
     */
    public void addItem(String title, int key) {
        items.add(new MenuItem(title, key));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int position) {
        // A position at or beyond the list size gives null instead of throwing, while a negative
        // position still goes to the list.
        if (position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The choice rests only on the key. For example, addItem("Group A", 0) yields a header and
        // addItem("Points", 7) yields an item.
        return getItem(position).key == MenuItem.TYPE_HEADER ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be picked, so the user can only select item rows.
        return getItemViewType(position) != VIEW_TYPE_HEADER;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        int viewType = getItemViewType(position);
        MenuItem item = getItem(position);

        // Items in the collapsed spinner use the selected-item layout, which differs from the
        // drop-down row layout used in getDropDownView.
        int usedLayout = viewType == VIEW_TYPE_HEADER ? R.layout.standings_menu_spinner_item_header : R.layout.standings_menu_spinner_selected_item;

        if (view == null) {
            view = LayoutInflater.from(mCtx).inflate(usedLayout, parent, false);
        } else {
            // A recycled view is reused only if it matches the needed type. A view holding
            // textHeader is replaced when an item is needed, and one holding textItem is replaced
            // when a header is needed.
            if ((view.findViewById(R.id.textHeader) != null && viewType != VIEW_TYPE_HEADER) || (view.findViewById(R.id.textItem) != null && viewType == VIEW_TYPE_HEADER)) {
                view = LayoutInflater.from(mCtx).inflate(usedLayout, parent, false);
            }
        }

        if (viewType == VIEW_TYPE_HEADER) {
            TextView textHeader = (TextView) view.findViewById(R.id.textHeader);
            textHeader.setText(item.title);
        } else {
            TextView textItem = (TextView) view.findViewById(R.id.textItem);

            if (item != null) {
                textItem.setText(item.title);
            }
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        int viewType = getItemViewType(position);
        MenuItem item = getItem(position);

        // Drop-down item rows use this layout, while header rows share the header layout with
        // getView.
        int normalItemLayout = R.layout.standings_menu_spinner_item;

        if (view == null) {
            // With no recycled view, the layout is picked by type: a header at position 0 gets the
            // header layout and an item gets normalItemLayout.
            view = LayoutInflater.from(mCtx).inflate(viewType == VIEW_TYPE_HEADER ? R.layout.standings_menu_spinner_item_header : normalItemLayout, parent, false);
        } else {
            if ((view.findViewById(R.id.textHeader) != null && viewType != VIEW_TYPE_HEADER) || (view.findViewById(R.id.textItem) != null && viewType == VIEW_TYPE_HEADER)) {
                view = LayoutInflater.from(mCtx).inflate(viewType == VIEW_TYPE_HEADER ? R.layout.standings_menu_spinner_item_header : normalItemLayout, parent, false);
            }
        }

        if (viewType == VIEW_TYPE_HEADER) {
            TextView textHeader = (TextView) view.findViewById(R.id.textHeader);
            textHeader.setText(item.title);
        } else {
            TextView textItem = (TextView) view.findViewById(R.id.textItem);
            // The text is set only when both the TextView and the entry exist, so an unmatched
            // layout or an out-of-range position leaves the row unchanged.
            if (textItem != null && item != null) {
                textItem.setText(item.title);
            }
        }

        return view;
    }

    /**
     * Plain holder for one spinner entry: the text shown and a key whose value TYPE_HEADER marks a
     * header.
     */
    public static class MenuItem {

        public static final int TYPE_HEADER = 0;

        public MenuItem(String title, int key) {
            this.title = title;
            this.key = key;
        }

        public String title;

        public int key;
    }
}
