/*
 * Binds an action-row holder to its layout. The type, player, situation and bg_bubble views are
 * required, and their lookup fails if any is absent. bg_arrow may be missing, and bgArrow then
 * stays null. reset clears all five fields.
 */
package com.dalvaza.android2016.ui.adapter;

import android.view.View;

import com.dalvaza.android2016.R;

// Generated code from Butter Knife. Do not modify!
public class IceRinkAdapter$ActionViewHolder$$ViewInjector<T extends com.dalvaza.android2016.ui.adapter.IceRinkAdapter.ActionViewHolder> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.player, "field 'player'");
    target.player = finder.castView(view, R.id.player, "field 'player'");
    view = finder.findRequiredView(source, R.id.situation, "field 'sit1'");
    target.sit1 = finder.castView(view, R.id.situation, "field 'sit1'");
    view = finder.findRequiredView(source, R.id.bg_bubble, "field 'bg'");
    target.bg = view;
    // IceRinkAdapter.setType checks for a null bgArrow and returns after it has set the bubble
    // background.
    view = finder.findOptionalView(source, R.id.bg_arrow, null);
    target.bgArrow = view;
  }

  @Override public void reset(T target) {
    target.type = null;
    target.player = null;
    target.sit1 = null;
    target.bg = null;
    target.bgArrow = null;
  }
}
