/*
 * Inflates a footer layout into this LinearLayout and binds its image view and container;
 * bindHeight then fixes the container's height in pixels.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;

public class IceRinkFooterImageView extends LinearLayout {

    @InjectView(R.id.img_footer_ice_rink)
    ImageView mFooterImageView;
    @InjectView(R.id.footer_container_ice_rink)
    LinearLayout mFooterContainer;


    public IceRinkFooterImageView(Context context) {
        this(context, null);
    }

    public IceRinkFooterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View root = inflater.inflate(R.layout.view_ice_rink_footer, this, true);
        ButterKnife.inject(this, root);
    }

    /**
     * Set footer absolute height
     * @param footerHeight absolute footer height
     */
    public void bindHeight(int footerHeight) {
        // The height goes into the container's existing layout params, which it has once inflated
        // into a parent, and shows from the next layout pass.
        mFooterContainer.getLayoutParams().height = footerHeight;
    }

}
