package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.Situation;
import com.dalvaza.android2016.ui.viewmodel.gamesituations.GameStatisticsProvider;
import com.dalvaza.android2016.utils.UiUtils;
import com.squareup.picasso.Picasso;

/**
 * On click shouldn't do anything, It is just a container for player and action description.
 */
public class IceRinkActionView extends RelativeLayout {

    @InjectView(R.id.img_ice_rink_player)
    ImageView mPlayerImgView;
    @InjectView(R.id.txt_ice_rink_action_player)
    TextView mPlayerView;
    @InjectView(R.id.txt_ice_rink_action_action_desc)
    TextView mActionView;
    @InjectView(R.id.container_ice_rink_action)
    RelativeLayout mContainerView;

    private GameStatisticsProvider mGameStatsProvider;

    public IceRinkActionView(Context context) {
        this(context, null);
    }

    /**
     * The provider is created before inflation and is used only in bindView.
     */
    public IceRinkActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGameStatsProvider = new GameStatisticsProvider(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_ice_rink_action_bar, this, true);
        ButterKnife.inject(this, root);
    }

    /**
     * Reads action code 2 as the shot type key and action code 3 as the player image URL.
     */
    public void bindView(Situation situation) {
        String action = situation.getActionCode2();
        String imgUrl = situation.getActionCode3();

        if (situation.getPlayerName() != null) {
            // Shown as jersey number then name, e.g. 17 plus a name gives "17 " followed by the
            // name; %d requires an integral jersey number.
            mPlayerView.setText(String.format("%d %s", situation.getJerseyNumber(), situation.getPlayerName()));
            mPlayerView.setVisibility(VISIBLE);
        } else {
            // The view is hidden here and made visible again when a later situation has a name.
            mPlayerView.setVisibility(GONE);
        }
        mActionView.setText(mGameStatsProvider.getShotTypeString(action));

        // Load player img if needed
        if (imgUrl != null) {
            // When the URL is null no load is started, a pending one is cancelled and the image
            // view shows the placeholder.
            Picasso.with(getContext())
                    .load(imgUrl)
                    .placeholder(R.drawable.player_placeholder)
                    .fit()
                    .centerCrop()
                    .into(mPlayerImgView);
        } else {
            Picasso.with(getContext()).cancelRequest(mPlayerImgView);
            mPlayerImgView.setImageResource(R.drawable.player_placeholder);
        }

        // Check if GOAL shot
        if (situation.isShotTypeG()) {
            UiUtils.setViewBgColor(mContainerView, R.color.bg_ice_rink_goal);
        } else {
            UiUtils.setViewBgColor(mContainerView, R.color.bg_ice_rink_shot_blue);
        }
    }
}
