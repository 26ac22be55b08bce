/*
 * Binds the lineups fragment's views and click handlers to its fields and methods. inject looks up
 * each view by resource id in source and stores it in the matching target field. For the four line
 * tabs and the fourteen player positions, it also attaches a listener that forwards clicks to a
 * no-argument target method. reset clears the same twenty-two fields that inject sets. inject
 * needs a layout that already holds every listed id.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class GameDetailLineupsFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.GameDetailLineupsFragment>
    implements ButterKnife.Injector<T> {
  /**
   * finder hides where views are looked up, and source is the container it searches; target
   * receives the views. The single local view is reused for every lookup, so each listener goes on
   * the view fetched just above it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // binding in that error. A layout lacking any of these ids therefore fails here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    // castView casts to the declared type of mContentView; a view of another class makes it throw
    // with the same description rather than a bare ClassCastException.
    target.mContentView = finder.castView(view, R.id.content_view, "field 'mContentView'");
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'mEmptyPlaceholder'");
    target.mEmptyPlaceholder = finder.castView(view, R.id.empty_placeholder, "field 'mEmptyPlaceholder'");
    // The description names both the field and the click method because this one view serves both
    // bindings. The four tab buttons are the only views in this injector that are both cast and
    // given a listener.
    view = finder.findRequiredView(source, R.id.button_line_1, "field 'mTabButtonLine1' and method 'onButtonLine1Click'");
    target.mTabButtonLine1 = finder.castView(view, R.id.button_line_1, "field 'mTabButtonLine1'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onButtonLine1Click once. target is final so
    // the anonymous listener can capture it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onButtonLine1Click();
        }
      });
    view = finder.findRequiredView(source, R.id.button_line_2, "field 'mTabButtonLine2' and method 'onButtonLine2Click'");
    target.mTabButtonLine2 = finder.castView(view, R.id.button_line_2, "field 'mTabButtonLine2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onButtonLine2Click();
        }
      });
    view = finder.findRequiredView(source, R.id.button_line_3, "field 'mTabButtonLine3' and method 'onButtonLine3Click'");
    target.mTabButtonLine3 = finder.castView(view, R.id.button_line_3, "field 'mTabButtonLine3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onButtonLine3Click();
        }
      });
    view = finder.findRequiredView(source, R.id.button_line_4, "field 'mTabButtonLine4' and method 'onButtonLine4Click'");
    target.mTabButtonLine4 = finder.castView(view, R.id.button_line_4, "field 'mTabButtonLine4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onButtonLine4Click();
        }
      });
    // The two flag views only get fields, with no click handling.
    view = finder.findRequiredView(source, R.id.home_team_flag, "field 'mHomeTeamFlagView'");
    target.mHomeTeamFlagView = finder.castView(view, R.id.home_team_flag, "field 'mHomeTeamFlagView'");
    view = finder.findRequiredView(source, R.id.guest_team_flag, "field 'mGuestTeamFlagView'");
    target.mGuestTeamFlagView = finder.castView(view, R.id.guest_team_flag, "field 'mGuestTeamFlagView'");
    // From here on the player position views are assigned with no castView call, so their fields
    // take a plain View. Each still goes through findRequiredView, so every position id must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.home_substitute_goalkeeper, "field 'mHomeSubstituteGoalkeeperView' and method 'onHomeSubstituteGoalkeeperClick'");
    target.mHomeSubstituteGoalkeeperView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onHomeSubstituteGoalkeeperClick();
        }
      });
    view = finder.findRequiredView(source, R.id.home_goalkeeper, "field 'mHomeGoalKeeperView' and method 'onHomeGoalkeeperClick'");
    target.mHomeGoalKeeperView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onHomeGoalkeeperClick();
        }
      });
    view = finder.findRequiredView(source, R.id.home_defender_left, "field 'mHomeDefenderLeftView' and method 'onHomeDefenderLeftClick'");
    target.mHomeDefenderLeftView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onHomeDefenderLeftClick();
        }
      });
    view = finder.findRequiredView(source, R.id.home_defender_right, "field 'mHomeDefenderRightView' and method 'onHomeDefenderRightClick'");
    target.mHomeDefenderRightView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onHomeDefenderRightClick();
        }
      });
    view = finder.findRequiredView(source, R.id.home_forward_left, "field 'mHomeForwardLeftView' and method 'onHomeForwardLeftClick'");
    target.mHomeForwardLeftView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onHomeForwardLeftClick();
        }
      });
    view = finder.findRequiredView(source, R.id.home_forward_center, "field 'mHomeForwardCenterView' and method 'onHomeForwardCenterClick'");
    target.mHomeForwardCenterView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onHomeForwardCenterClick();
        }
      });
    view = finder.findRequiredView(source, R.id.home_forward_right, "field 'mHomeForwardRightView' and method 'onHomeForwardRightClick'");
    target.mHomeForwardRightView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onHomeForwardRightClick();
        }
      });
    // The guest side repeats the home sequence of seven positions with guest ids and handlers. A
    // layout that has only one side's ids cannot be bound by this injector.
    view = finder.findRequiredView(source, R.id.guest_substitute_goalkeeper, "field 'mGuestSubstituteGoalkeeperView' and method 'onGuestSubstituteGoalkeeperClick'");
    target.mGuestSubstituteGoalkeeperView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onGuestSubstituteGoalkeeperClick();
        }
      });
    view = finder.findRequiredView(source, R.id.guest_goalkeeper, "field 'mGuestGoalKeeperView' and method 'onGuestGoalkeeperClick'");
    target.mGuestGoalKeeperView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onGuestGoalkeeperClick();
        }
      });
    view = finder.findRequiredView(source, R.id.guest_defender_left, "field 'mGuestDefenderLeftView' and method 'onGuestDefenderLeftClick'");
    target.mGuestDefenderLeftView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onGuestDefenderLeftClick();
        }
      });
    view = finder.findRequiredView(source, R.id.guest_defender_right, "field 'mGuestDefenderRightView' and method 'onGuestDefenderRightClick'");
    target.mGuestDefenderRightView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onGuestDefenderRightClick();
        }
      });
    view = finder.findRequiredView(source, R.id.guest_forward_left, "field 'mGuestForwardLeftView' and method 'onGuestForwardLeftClick'");
    target.mGuestForwardLeftView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onGuestForwardLeftClick();
        }
      });
    view = finder.findRequiredView(source, R.id.guest_forward_center, "field 'mGuestForwardCenterView' and method 'onGuestForwardCenterClick'");
    target.mGuestForwardCenterView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onGuestForwardCenterClick();
        }
      });
    view = finder.findRequiredView(source, R.id.guest_forward_right, "field 'mGuestForwardRightView' and method 'onGuestForwardRightClick'");
    target.mGuestForwardRightView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onGuestForwardRightClick();
        }
      });
  }

  /**
   * Nulls every field inject set, in the same order, so the fragment stops referencing its views.
   * The click listeners set in inject are not removed here.
   */
  @Override public void reset(T target) {
    target.mContentView = null;
    target.mEmptyPlaceholder = null;
    target.mTabButtonLine1 = null;
    target.mTabButtonLine2 = null;
    target.mTabButtonLine3 = null;
    target.mTabButtonLine4 = null;
    target.mHomeTeamFlagView = null;
    target.mGuestTeamFlagView = null;
    target.mHomeSubstituteGoalkeeperView = null;
    target.mHomeGoalKeeperView = null;
    target.mHomeDefenderLeftView = null;
    target.mHomeDefenderRightView = null;
    target.mHomeForwardLeftView = null;
    target.mHomeForwardCenterView = null;
    target.mHomeForwardRightView = null;
    target.mGuestSubstituteGoalkeeperView = null;
    target.mGuestGoalKeeperView = null;
    target.mGuestDefenderLeftView = null;
    target.mGuestDefenderRightView = null;
    target.mGuestForwardLeftView = null;
    target.mGuestForwardCenterView = null;
    target.mGuestForwardRightView = null;
  }
}
