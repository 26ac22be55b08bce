/*
 * Connects an IceRinkActionView to its player image, player name text, action text and container
 * by id. For each field, findRequiredView fails if source lacks the id and castView fails if the
 * view is not of the field's type, with the quoted field name in the message; reset nulls all four
 * fields.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class IceRinkActionView$$ViewInjector<T extends IceRinkActionView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_ice_rink_player, "field 'mPlayerImgView'");
    target.mPlayerImgView = (ImageView) finder.castView(view, R.id.img_ice_rink_player, "field 'mPlayerImgView'");
    view = finder.findRequiredView(source, R.id.txt_ice_rink_action_player, "field 'mPlayerView'");
    target.mPlayerView = (TextView) finder.castView(view, R.id.txt_ice_rink_action_player, "field 'mPlayerView'");
    view = finder.findRequiredView(source, R.id.txt_ice_rink_action_action_desc, "field 'mActionView'");
    target.mActionView = (TextView) finder.castView(view, R.id.txt_ice_rink_action_action_desc, "field 'mActionView'");
    // The container must be a RelativeLayout in the layout, or this cast fails.
    view = finder.findRequiredView(source, R.id.container_ice_rink_action, "field 'mContainerView'");
    target.mContainerView = (RelativeLayout) finder.castView(view, R.id.container_ice_rink_action, "field 'mContainerView'");
  }

  @Override public void reset(T target) {
    target.mPlayerImgView = null;
    target.mPlayerView = null;
    target.mActionView = null;
    target.mContainerView = null;
  }
}
