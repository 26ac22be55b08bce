/*
 * A single labelled statistic. The title text and gravity come from XML attributes, and the value
 * is set later through bindView. The constructor reads and recycles the styled attributes, then
 * inflates the layout and injects the three child fields. onFinishInflate applies the stored title
 * and gravity, and the framework calls it when the cell itself is inflated from XML.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;

public class IceRinkStatsCell extends LinearLayout {
    @InjectView(R.id.txt_ice_rink_stats_title)
    TextView mTitleView;
    @InjectView(R.id.txt_ice_rink_stats_value)
    TextView mValueView;
    @InjectView(R.id.container_ice_rink_stats_cell)
    LinearLayout mContainerView;

    private String mTitle;
    private int mGravity;

    public IceRinkStatsCell(Context context) {
        this(context, null);
    }

    public IceRinkStatsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IceRinkStatsCell, 0, 0);
        // index 1: title text, index 0: gravity
        mTitle = attributes.getString(1);
        // Falls back to Gravity.LEFT when no gravity attribute is set; the stored int goes to the
        // inner container, not to this layout.
        mGravity = attributes.getInt(0, Gravity.LEFT);
        // The TypedArray must not be read after recycle, so both values are copied into fields
        // first.
        attributes.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_ice_rink_stats_cell, this, true);
        ButterKnife.inject(this, view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTitleView.setText(mTitle);
        // Gravity is set on the inner container, so it aligns the title and value inside it.
        mContainerView.setGravity(mGravity);
    }

    public void bindView(String value) {
        mValueView.setText(value);
    }
}
