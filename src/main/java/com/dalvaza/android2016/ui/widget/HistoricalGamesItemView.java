/*
 * One row of a past-games list. It inflates its layout into itself and has ButterKnife fill the
 * four view fields. bindView then fills the score view and the two footer labels from a
 * HistoricalGamesData and shows or hides the bottom divider.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.HistoricalGamesData;
import com.dalvaza.android2016.utils.Utils;

public class HistoricalGamesItemView extends LinearLayout {

    @InjectView(R.id.score_historical_games) StatsScoreView mScoreView;
    @InjectView(R.id.txt_historical_games_view_1) TextView mFooterLeftView;
    @InjectView(R.id.txt_historical_games_view_2) TextView mFooterRightView;
    @InjectView(R.id.divider_bottom_historical_games) View mBottomDivider;

    public HistoricalGamesItemView(Context context) {
        this(context, null);
    }

    public HistoricalGamesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root and attach set to true makes the layout's views
        // children of this LinearLayout, and this must happen before inject looks them up.
        LayoutInflater.from(context).inflate(R.layout.list_item_historical_games, this, true);
        ButterKnife.inject(this, this);
    }

    /**
     * The bottom divider is hidden when isLast is true and shown otherwise.
     */
    public void bindView(HistoricalGamesData gameData, boolean isLast) {
        // The left footer is the tournament's long name in capitals and the year, separated by a
        // space.
        String topText = String
              .format("%s %s", gameData.getTournamentLongName().toUpperCase(), gameData.getYear());
        String bottomText;
        // A non-empty group takes priority and is formatted into the group string; a null or empty
        // group falls back to Utils.getStringByName with the prefix gamePhase. and the game phase.
        if (gameData.getGroup() != null && !gameData.getGroup().isEmpty()) {
            bottomText = getResources()
                  .getString(R.string.gamedetail_head_to_head_group_GROUP_XYZ, gameData.getGroup());
        } else {
            bottomText = Utils.getStringByName(getContext(), "gamePhase.", gameData.getGamePhase(), false);
        }

        // The score view gets the home and guest codes and their scores in home-then-guest order.
        mScoreView.bindView(gameData.getHomeNoc(), gameData.getGuestNoc(), gameData.getHomeTeamScore(),
              gameData.getGuestTeamScore());
        mFooterLeftView.setText(topText.toUpperCase());
        mFooterRightView.setText(bottomText.toUpperCase());
        mBottomDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
