/*
 * Binds the row views of a TeamHistoryAdapter ViewHolder to its fields, and clears them again.
 * inject finds each required view by id in the source, casts it to the field's type and assigns
 * it. The quoted field name is used in the error reported when a view is missing or has the wrong
 * type. reset sets all five fields back to null.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class TeamHistoryAdapter$ViewHolder$$ViewInjector<T extends TeamHistoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.txt_team_history_title, "field 'title'"), R.id.txt_team_history_title, "field 'title'");
    target.imageMedalLeft = finder.castView((View) finder.findRequiredView(source, R.id.medal_left, "field 'imageMedalLeft'"), R.id.medal_left, "field 'imageMedalLeft'");
    target.teamRankLeft = finder.castView((View) finder.findRequiredView(source, R.id.txt_team_history_left, "field 'teamRankLeft'"), R.id.txt_team_history_left, "field 'teamRankLeft'");
    target.imageMedalRight = finder.castView((View) finder.findRequiredView(source, R.id.medal_right, "field 'imageMedalRight'"), R.id.medal_right, "field 'imageMedalRight'");
    target.teamRankRight = finder.castView((View) finder.findRequiredView(source, R.id.txt_team_history_right, "field 'teamRankRight'"), R.id.txt_team_history_right, "field 'teamRankRight'");
  }

  /**
   * Clears exactly the fields inject sets, so the holder must be injected again before it is
   * reused.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.imageMedalLeft = null;
    target.teamRankLeft = null;
    target.imageMedalRight = null;
    target.teamRankRight = null;
  }
}
