/*
 * An ImageView that keeps the width size from its parent but measures with UNSPECIFIED width mode,
 * while the height spec passes through unchanged.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FlagImageView extends ImageView {

    public FlagImageView(Context context) {
        super(context);
    }

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlagImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY 300px width spec, for example, becomes UNSPECIFIED with size 300. ImageView
        // then measures width from its own content instead of being held to 300.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.UNSPECIFIED),
                        heightMeasureSpec);
    }
}
