/*
 * Binds the eight view fields of the leaderboard row holder. inject looks up each id in the source
 * view, casts it to the field's type and assigns it, and reset clears the same fields.
 * ButterKnife.inject in the holder's constructor finds this class through its name, so the class
 * name, field names and ids here must match the holder.
 */
package com.dalvaza.android2016.ui.adapter.leaderboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class LeaderBoardTotalAdapter$ItemViewHolder$$ViewInjector<T extends LeaderBoardTotalAdapter.ItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent. The header and item row layouts share this
    // holder, so both must contain all eight ids. The quoted text only names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.txt_order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.txt_order_number, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.img_order_number, "field 'orderNumberImage'");
    target.orderNumberImage = finder.castView(view, R.id.img_order_number, "field 'orderNumberImage'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.img_photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_surname, "field 'surname'");
    target.surname = finder.castView(view, R.id.txt_surname, "field 'surname'");
    view = finder.findRequiredView(source, R.id.txt_guess, "field 'guess'");
    target.guess = finder.castView(view, R.id.txt_guess, "field 'guess'");
    view = finder.findRequiredView(source, R.id.txt_points, "field 'points'");
    target.points = finder.castView(view, R.id.txt_points, "field 'points'");
    view = finder.findRequiredView(source, R.id.img_social_badge, "field 'socialBadge'");
    target.socialBadge = finder.castView(view, R.id.img_social_badge, "field 'socialBadge'");
  }

  /**
   * Drops the references to the row's views so the holder keeps none after unbinding.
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
