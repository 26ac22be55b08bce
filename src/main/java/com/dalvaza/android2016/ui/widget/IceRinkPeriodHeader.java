/*
 * Adds no behavior to LinearLayout, giving layouts a distinct view type to name.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IceRinkPeriodHeader extends LinearLayout {

    public IceRinkPeriodHeader(Context context) {
        this(context, null);
    }

    public IceRinkPeriodHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
