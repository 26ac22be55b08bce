/*
 * Shows four jersey images, a left and a right one for each of the home and away sides, loaded
 * asynchronously through Picasso. Each constructor inflates the layout into this view and injects
 * the image fields before returning, so setJerseys always finds all four views bound. setJerseys
 * normalises each path and then starts one load per image view, with the same placeholder drawable
 * shown while loading and on failure.
 */
package com.dalvaza.android2016.ui.widget.gamedetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.ResizableImageView;
import com.squareup.picasso.Picasso;

public class JerseysView extends LinearLayout {
    /**
     * Used in place of a null or empty path because Picasso rejects an empty path string; this
     * non-empty URL has no host, so its load fails and the error drawable appears instead.
     */
    private static final String EMPTY_PATH = "http://";
    private Context mContext;

    @InjectView(R.id.home_jersey_left) ResizableImageView mHomeJerseyLeftView;
    @InjectView(R.id.home_jersey_right) ResizableImageView mHomeJerseyRightView;
    @InjectView(R.id.away_jersey_left) ResizableImageView mAwayJerseyLeftView;
    @InjectView(R.id.away_jersey_right) ResizableImageView mAwayJerseyRightView;

    public JerseysView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public JerseysView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_game_detail_jerseys, this);
        ButterKnife.inject(this, view);
    }

    public void setJerseys(String homeJerseyLeftPath,
                           String homeJerseyRightPath,
                           String awayJerseyLeftPath,
                           String awayJerseyRightPath) {
        homeJerseyLeftPath = TextUtils.isEmpty(homeJerseyLeftPath) ? EMPTY_PATH : homeJerseyLeftPath;
        homeJerseyRightPath = TextUtils.isEmpty(homeJerseyRightPath) ? EMPTY_PATH : homeJerseyRightPath;
        awayJerseyLeftPath = TextUtils.isEmpty(awayJerseyLeftPath) ? EMPTY_PATH : awayJerseyLeftPath;
        awayJerseyRightPath = TextUtils.isEmpty(awayJerseyRightPath) ? EMPTY_PATH : awayJerseyRightPath;

        // Picasso cancels any earlier request bound to the same target view when a new one starts,
        // so a second setJerseys call replaces the previous images instead of racing them.
        Picasso.with(mContext).load(homeJerseyLeftPath).placeholder(R.drawable.dress_placeholder).error(R.drawable.dress_placeholder).into(mHomeJerseyLeftView);
        Picasso.with(mContext).load(homeJerseyRightPath).placeholder(R.drawable.dress_placeholder).error(R.drawable.dress_placeholder).into(mHomeJerseyRightView);
        Picasso.with(mContext).load(awayJerseyLeftPath).placeholder(R.drawable.dress_placeholder).error(R.drawable.dress_placeholder).into(mAwayJerseyLeftView);
        Picasso.with(mContext).load(awayJerseyRightPath).placeholder(R.drawable.dress_placeholder).error(R.drawable.dress_placeholder).into(mAwayJerseyRightView);
    }
}
