package com.dalvaza.android2016.ui.widget.myteam;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.ResizableImageView;
import com.squareup.picasso.Picasso;

/**
 * The team's two jerseys (home and guest) side by side, each taking half the width.
 */
public class JerseysView extends LinearLayout {

    /**
     * Picasso rejects an empty path, so a blank path becomes this one; its load fails and the
     * placeholder stays.
     */
    private static final String EMPTY_PATH = "http://";

    private final ResizableImageView mHomeJerseyView;
    private final ResizableImageView mGuestJerseyView;

    public JerseysView(Context context) {
        this(context, null);
    }

    public JerseysView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mHomeJerseyView = addJerseyView(context);
        mGuestJerseyView = addJerseyView(context);
    }

    private ResizableImageView addJerseyView(Context context) {
        ResizableImageView view = new ResizableImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    public void setJerseys(String homeJerseyPath, String guestJerseyPath) {
        load(homeJerseyPath, mHomeJerseyView);
        load(guestJerseyPath, mGuestJerseyView);
    }

    private void load(String path, ImageView view) {
        Picasso.with(getContext()).load(TextUtils.isEmpty(path) ? EMPTY_PATH : path)
                .placeholder(R.drawable.dress_placeholder).error(R.drawable.dress_placeholder).into(view);
    }
}
