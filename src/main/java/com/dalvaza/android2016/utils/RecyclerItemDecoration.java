package com.dalvaza.android2016.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between grid items: half the space on each side of every item, so two
 * neighbours are a whole space apart.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHalfSpace;

    public RecyclerItemDecoration(int spacePx) {
        mHalfSpace = spacePx / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mHalfSpace, mHalfSpace, mHalfSpace, mHalfSpace);
    }
}
