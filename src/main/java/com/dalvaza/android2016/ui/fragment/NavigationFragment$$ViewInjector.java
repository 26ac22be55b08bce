/*
 * Binds the navigation fragment's background image and list fields, and reset clears them. The
 * background uses findOptionalView, so a layout without img_background leaves mBackground null
 * instead of failing. A missing navigation_list still throws.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NavigationFragment$$ViewInjector<T extends NavigationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.img_background, null);
    target.mBackground = finder.castView(view, R.id.img_background, "field 'mBackground'");
    target.mList = finder.castView(finder.findRequiredView(source, R.id.navigation_list, "field 'mList'"), R.id.navigation_list, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mBackground = null;
    target.mList = null;
  }
}
