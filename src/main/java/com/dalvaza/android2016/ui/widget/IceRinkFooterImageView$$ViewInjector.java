/*
 * Connects an IceRinkFooterImageView to its footer image view and LinearLayout container by id,
 * failing when either is missing or has another type; reset clears both fields.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class IceRinkFooterImageView$$ViewInjector<T extends IceRinkFooterImageView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_footer_ice_rink, "field 'mFooterImageView'");
    target.mFooterImageView = (ImageView) finder.castView(view, R.id.img_footer_ice_rink, "field 'mFooterImageView'");
    // bindHeight writes this container's layout params, so this lookup must succeed before it is
    // called.
    view = finder.findRequiredView(source, R.id.footer_container_ice_rink, "field 'mFooterContainer'");
    target.mFooterContainer = (LinearLayout) finder.castView(view, R.id.footer_container_ice_rink, "field 'mFooterContainer'");
  }

  @Override public void reset(T target) {
    target.mFooterImageView = null;
    target.mFooterContainer = null;
  }
}
