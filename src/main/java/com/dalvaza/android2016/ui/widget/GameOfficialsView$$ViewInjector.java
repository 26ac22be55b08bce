/*
 * Binds GameOfficialsView's two referee and two linesman text views. inject finds each required
 * view by id in the source, casts it and assigns it to the target field. The order is top referee,
 * bottom referee, top linesman, bottom linesman. reset nulls those same four fields.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class GameOfficialsView$$ViewInjector<T extends com.dalvaza.android2016.ui.widget.GameOfficialsView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Ids ending ref1/ref2 and lin1/lin2 go to the top and bottom fields. bindView relies on this
    // pairing to put each official in the right slot.
    view = finder.findRequiredView(source, R.id.gameofficials_referee_ref1, "field 'mRefereeTopView'");
    target.mRefereeTopView = finder.castView(view, R.id.gameofficials_referee_ref1, "field 'mRefereeTopView'");
    view = finder.findRequiredView(source, R.id.gameofficials_referee_ref2, "field 'mRefereeBottomView'");
    target.mRefereeBottomView = finder.castView(view, R.id.gameofficials_referee_ref2, "field 'mRefereeBottomView'");
    view = finder.findRequiredView(source, R.id.gameofficials_linesman_lin1, "field 'mLinesmanTopView'");
    target.mLinesmanTopView = finder.castView(view, R.id.gameofficials_linesman_lin1, "field 'mLinesmanTopView'");
    view = finder.findRequiredView(source, R.id.gameofficials_linesman_lin2, "field 'mLinesmanBottomView'");
    target.mLinesmanBottomView = finder.castView(view, R.id.gameofficials_linesman_lin2, "field 'mLinesmanBottomView'");
  }

  /**
   * Clears every reference set in inject, so the target no longer holds these child views.
   */
  @Override public void reset(T target) {
    target.mRefereeTopView = null;
    target.mRefereeBottomView = null;
    target.mLinesmanTopView = null;
    target.mLinesmanBottomView = null;
  }
}
