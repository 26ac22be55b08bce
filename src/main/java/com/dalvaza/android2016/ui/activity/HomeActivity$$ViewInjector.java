/*
 * Binds HomeActivity's view fields from a source, which is either the activity or a given view,
 * and wires the click on the event header to eventSelector; reset clears the same fields. Each
 * lookup is optional, so an id missing from the source leaves its field null instead of failing,
 * which is why HomeActivity null-checks the drawer and spinner.
 */
package com.dalvaza.android2016.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class HomeActivity$$ViewInjector<T extends com.dalvaza.android2016.ui.activity.HomeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.drawer_layout, null);
    target.mDrawer = finder.castView(view, R.id.drawer_layout, "field 'mDrawer'");
    view = finder.findOptionalView(source, R.id.content_frame, null);
    target.mContainerFrameView = finder.castView(view, R.id.content_frame, "field 'mContainerFrameView'");
    view = finder.findOptionalView(source, R.id.action_bar_event_title, null);
    target.mEventTitle = finder.castView(view, R.id.action_bar_event_title, "field 'mEventTitle'");
    view = finder.findOptionalView(source, R.id.action_bar_event_subtitle, null);
    target.mEventSubtitle = finder.castView(view, R.id.action_bar_event_subtitle, "field 'mEventSubtitle'");
    view = finder.findOptionalView(source, R.id.action_bar_spinner, null);
    target.mSpinner = finder.castView(view, R.id.action_bar_spinner, "field 'mSpinner'");
    view = finder.findOptionalView(source, R.id.action_bar_divider, null);
    // The divider is kept as a plain View, so it needs no cast step.
    target.mDivider = view;
    view = finder.findOptionalView(source, R.id.action_bar_logo, null);
    target.mLogo = finder.castView(view, R.id.action_bar_logo, "field 'mLogo'");
    // The listener is attached only when the event header exists in the source; the debouncing
    // listener drops rapid repeat clicks before eventSelector runs.
    view = finder.findOptionalView(source, R.id.action_bar_event, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.eventSelector();
        }
      });
    }
  }

  /**
   * Nulls the fields that inject assigns, so the target keeps no stale view references; the click
   * listener on the header view is not removed here.
   */
  @Override public void reset(T target) {
    target.mDrawer = null;
    target.mContainerFrameView = null;
    target.mEventTitle = null;
    target.mEventSubtitle = null;
    target.mSpinner = null;
    target.mDivider = null;
    target.mLogo = null;
  }
}
