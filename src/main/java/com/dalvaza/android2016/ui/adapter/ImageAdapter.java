/*
 * Supplies image views for a list of URL templates, loading each through Picasso after swapping
 * the literal text "size" for the size string given at construction. The constructor copies the
 * item list, and addAll extends that copy and asks the attached view to redraw.
 */
package com.dalvaza.android2016.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private ArrayList<String> mItems;
    private Context mCtx;

    private String mSize;

    public ImageAdapter(Context ctx, List<String> items, String size) {
        // The list is copied, so later changes to the caller's list are not seen; only addAll
        // grows it.
        mItems = new ArrayList<>(items);
        mCtx = ctx;
        mSize = size;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public String getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only a fresh one gets the center-crop scale type.
        ImageView i = (ImageView) convertView;
        if (convertView == null) {
            i = new ImageView(mCtx);
            i.setScaleType(ImageView.ScaleType.CENTER_CROP);

        }
        // String.replace swaps every occurrence, e.g. "a/size/b.jpg" with size "large" loads
        // "a/large/b.jpg".
        Picasso.with(mCtx).load(getItem(position).replace("size", mSize)).into(i);
        return i;
    }

    public void addAll(List<String> photos) {
        mItems.addAll(photos);
        notifyDataSetChanged();
    }
}
