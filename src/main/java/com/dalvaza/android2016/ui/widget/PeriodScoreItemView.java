/*
 * Shows one period's score as "home:guest" between two divider lines, inflating its own layout
 * into itself. The fields are bound right after inflation in the constructor, so the score shows
 * the placeholder until a bindView call replaces it. Both bindView forms record whether the cell
 * is first or last in its row and hide the matching outer divider.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;

public class PeriodScoreItemView extends RelativeLayout {

  /**
   * Placeholder text for a period that has no score to show.
   */
  private static final String DEFAULT_SCORE = "-:-";

  @InjectView(R.id.txt_period_score) TextView mScoreView;
  @InjectView(R.id.divider_left_period_score) View mDividerLeftView;
  @InjectView(R.id.divider_right_period_score) View mDividerRightView;
  private boolean mIsFirstPeriod;
  private boolean mIsLastPeriod;

  public PeriodScoreItemView(Context context) {
    this(context, null);
  }

  public PeriodScoreItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = LayoutInflater.from(context);
    View root = inflater.inflate(R.layout.view_item_period_score, this, true);
    // This must run before the setText below, because the bound fields stay null until inject
    // fills them.
    ButterKnife.inject(this, root);
    mScoreView.setText(DEFAULT_SCORE);
  }

  public void bindView(int scoreHome, int scoreGuest, boolean isFirstPeriod, boolean isLastPeriod) {
    // For example, scores 2 and 1 become "2:1".
    mScoreView.setText(String.format("%d:%d", scoreHome, scoreGuest));
    mIsFirstPeriod = isFirstPeriod;
    mIsLastPeriod = isLastPeriod;
    setDividersVisibility();
  }

  public void bindView(boolean isFirstPeriod, boolean isLastPeriod) {
    mIsFirstPeriod = isFirstPeriod;
    mIsLastPeriod = isLastPeriod;
    mScoreView.setText(DEFAULT_SCORE);
    setDividersVisibility();
  }

  private void setDividersVisibility() {
    // The first cell hides its left divider and the last cell hides its right one, so a single
    // cell that is both shows neither.
    mDividerLeftView.setVisibility(mIsFirstPeriod ? View.GONE : View.VISIBLE);
    mDividerRightView.setVisibility(mIsLastPeriod ? View.GONE : View.VISIBLE);
  }
}
