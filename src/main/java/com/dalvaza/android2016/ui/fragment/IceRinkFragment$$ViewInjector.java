/*
 * Binds six views from the fragment's layout to its fields after inflation, and clears them on
 * teardown. Each lookup goes by layout id through the finder, then casts to the field's declared
 * widget type.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.IceRinkActionView;
import com.dalvaza.android2016.ui.widget.IceRinkCanvas;
import com.dalvaza.android2016.ui.widget.IceRinkListView;
import com.dalvaza.android2016.ui.widget.IceRinkScoreView;

public class IceRinkFragment$$ViewInjector<T extends IceRinkFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is not in the
   * source hierarchy, so a layout without any of these six ids stops injection there.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mListView = (IceRinkListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view_ice_rink, "field 'mListView'"), R.id.list_view_ice_rink, "field 'mListView'");
    target.mScoreView = (IceRinkScoreView) finder.castView((View) finder.findRequiredView(source, R.id.score_view_ice_rink, "field 'mScoreView'"), R.id.score_view_ice_rink, "field 'mScoreView'");
    target.mActionView = (IceRinkActionView) finder.castView((View) finder.findRequiredView(source, R.id.action_view_ice_rink, "field 'mActionView'"), R.id.action_view_ice_rink, "field 'mActionView'");
    target.mIceRinkCanvas = (IceRinkCanvas) finder.castView((View) finder.findRequiredView(source, R.id.img_ice_rink, "field 'mIceRinkCanvas'"), R.id.img_ice_rink, "field 'mIceRinkCanvas'");
    target.mFlagLeftView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_ice_rink_canvas_flag_left, "field 'mFlagLeftView'"), R.id.img_ice_rink_canvas_flag_left, "field 'mFlagLeftView'");
    target.mFlagRightView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_ice_rink_canvas_flag_right, "field 'mFlagRightView'"), R.id.img_ice_rink_canvas_flag_right, "field 'mFlagRightView'");
  }

  /**
   * Nulls the same six fields that inject sets, so the fragment keeps no view references once its
   * view hierarchy is gone.
   */
  @Override public void reset(T target) {
    target.mListView = null;
    target.mScoreView = null;
    target.mActionView = null;
    target.mIceRinkCanvas = null;
    target.mFlagLeftView = null;
    target.mFlagRightView = null;
  }
}
