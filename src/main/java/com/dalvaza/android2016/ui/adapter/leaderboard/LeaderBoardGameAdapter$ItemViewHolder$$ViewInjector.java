/*
 * Binds the views of a LeaderBoardGameAdapter ItemViewHolder to its fields, and clears them again.
 * inject finds each of the eight required views by id in the source, casts it to the field's type
 * and assigns it. The quoted field name is used in the error reported when a view is missing or
 * has the wrong type. Both the header and the normal row layout go through this injector, so each
 * must contain all eight ids.
 */
package com.dalvaza.android2016.ui.adapter.leaderboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class LeaderBoardGameAdapter$ItemViewHolder$$ViewInjector<T extends LeaderBoardGameAdapter.ItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.orderNumber = finder.castView((View) finder.findRequiredView(source, R.id.txt_order_number, "field 'orderNumber'"), R.id.txt_order_number, "field 'orderNumber'");
    target.orderNumberImage = finder.castView((View) finder.findRequiredView(source, R.id.img_order_number, "field 'orderNumberImage'"), R.id.img_order_number, "field 'orderNumberImage'");
    target.photo = finder.castView((View) finder.findRequiredView(source, R.id.img_photo, "field 'photo'"), R.id.img_photo, "field 'photo'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.txt_name, "field 'name'"), R.id.txt_name, "field 'name'");
    target.surname = finder.castView((View) finder.findRequiredView(source, R.id.txt_surname, "field 'surname'"), R.id.txt_surname, "field 'surname'");
    target.guess = finder.castView((View) finder.findRequiredView(source, R.id.txt_guess, "field 'guess'"), R.id.txt_guess, "field 'guess'");
    target.points = finder.castView((View) finder.findRequiredView(source, R.id.txt_points, "field 'points'"), R.id.txt_points, "field 'points'");
    target.socialBadge = finder.castView((View) finder.findRequiredView(source, R.id.img_social_badge, "field 'socialBadge'"), R.id.img_social_badge, "field 'socialBadge'");
  }

  /**
   * Sets every field that inject assigned back to null, so the holder must be injected again
   * before onBindViewHolder can use it.
   */
  @Override public void reset(T target) {
    target.orderNumber = null;
    target.orderNumberImage = null;
    target.photo = null;
    target.name = null;
    target.surname = null;
    target.guess = null;
    target.points = null;
    target.socialBadge = null;
  }
}
