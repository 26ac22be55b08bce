/*
 * Lays out one PeriodScoreItemView per period in a horizontal row, always showing at least three
 * cells. bindPeriodStats stores an ordered map from period name to stats, and it must be called
 * before updatePeriod, which reads that map. updatePeriod walks the periods in map order: cells up
 * to and including the named period show scores, and later ones show the placeholder.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalvaza.android2016.data.bean.legacy.GamePeriodStats;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ScorePeriodContainerView extends LinearLayout {

  private LinkedHashMap<String, GamePeriodStats> mPeriodStats;

  public ScorePeriodContainerView(Context context) {
    this(context, null);
  }

  public ScorePeriodContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  public void bindPeriodStats(LinkedHashMap<String, GamePeriodStats> periodStats) {
    mPeriodStats = periodStats;
  }

  public void updatePeriod(String period) {
    // A period of "0" sets the flag from the start, so every cell gets the placeholder.
    boolean isPeriodReached = period.equalsIgnoreCase("0");
    List<String> periodNameKeyset = new ArrayList<>(mPeriodStats.keySet());
    List<GamePeriodStats> periodStatsValues = new ArrayList<>(mPeriodStats.values());
    // At least three cells are shown: two stored periods still give three cells, the third empty,
    // while five give five.
    int duplicateOtVisibleCountIfNeeded = mPeriodStats.size() >= 3 ? mPeriodStats.size() : 3;
    for (int index = 0; index < duplicateOtVisibleCountIfNeeded; index++) {
      String currentPeriod = getPeriodAt(index, periodNameKeyset);
      GamePeriodStats gamePeriodStats = getPeriodStatAt(index, periodStatsValues);
      // Past the end of the map the flag turns on and stays on, so cells without data show the
      // placeholder.
      if (currentPeriod == null || gamePeriodStats == null) {
        isPeriodReached = true;
      }
      boolean isFirstPeriod = index == 0;
      boolean isLastPeriod = index == duplicateOtVisibleCountIfNeeded - 1;
      // Cells are reused by position and created only when missing; extra children from a longer
      // earlier list are removed after the loop.
      PeriodScoreItemView periodScoreItemView = (PeriodScoreItemView) getChildAt(index);
      if (periodScoreItemView == null) {
        periodScoreItemView = new PeriodScoreItemView(getContext());
        addView(periodScoreItemView);
      }
      if (!isPeriodReached) {
        periodScoreItemView.bindView(gamePeriodStats.getHomeScore(), gamePeriodStats.getGuestScore(), isFirstPeriod, isLastPeriod);
      } else {
        periodScoreItemView.bindView(isFirstPeriod, isLastPeriod);
      }
      // The flag is set only after binding, so the matching period still shows its score and only
      // later ones are blanked. For example, for periods "1", "2", "3" and current "2", the first
      // two show scores.
      if(currentPeriod != null && currentPeriod.equalsIgnoreCase(period)) {
        isPeriodReached = true;
      }
    }
    // Removes cells left over from an earlier, longer map.
    if (getChildCount() > duplicateOtVisibleCountIfNeeded) {
      removeViews(duplicateOtVisibleCountIfNeeded, getChildCount() - duplicateOtVisibleCountIfNeeded);
    }
  }

  /**
   * Returns null past the end of the list instead of throwing, which lets the loop above pad the
   * row to three cells.
   */
  private GamePeriodStats getPeriodStatAt(int index, List<GamePeriodStats> collection) {
    return index < collection.size() ? collection.get(index) : null;
  }

  private String getPeriodAt(int index, List<String> collection) {
    return index < collection.size() ? collection.get(index) : null;
  }
}
