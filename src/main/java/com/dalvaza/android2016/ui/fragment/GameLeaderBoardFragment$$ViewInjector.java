/*
 * Looks up each view the leaderboard fragment declares, casts it to the field's type and assigns
 * it. It also attaches two listeners: a checked-change listener on the friends checkbox and a
 * debounced click listener on the checkbox row, both calling back into the fragment. A row click
 * toggles the checkbox, so both paths end in onCheckMyFriendsChanged. reset only nulls the fields
 * and leaves the listeners on the views.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

/** A class calling methods for injection with the target */
public class GameLeaderBoardFragment$$ViewInjector<T extends GameLeaderBoardFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup fails injection if its id is absent from the layout. The description string names
   * the field or method in that failure message, and castView checks the view against the field's
   * type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_team_flag, "field 'mHomeTeamFlagView'");
    target.mHomeTeamFlagView = (ImageView) finder.castView(view, R.id.home_team_flag, "field 'mHomeTeamFlagView'");
    view = finder.findRequiredView(source, R.id.home_team, "field 'mHomeTeamView'");
    target.mHomeTeamView = (TypefacedTextView) finder.castView(view, R.id.home_team, "field 'mHomeTeamView'");
    view = finder.findRequiredView(source, R.id.home_team_score, "field 'mHomeTeamScoreView'");
    target.mHomeTeamScoreView = (TypefacedTextView) finder.castView(view, R.id.home_team_score, "field 'mHomeTeamScoreView'");
    view = finder.findRequiredView(source, R.id.guest_team_flag, "field 'mGuestTeamFlagView'");
    target.mGuestTeamFlagView = (ImageView) finder.castView(view, R.id.guest_team_flag, "field 'mGuestTeamFlagView'");
    view = finder.findRequiredView(source, R.id.guest_team, "field 'mGuestTeamView'");
    target.mGuestTeamView = (TypefacedTextView) finder.castView(view, R.id.guest_team, "field 'mGuestTeamView'");
    view = finder.findRequiredView(source, R.id.guest_team_score, "field 'mGuestTeamScoreView'");
    target.mGuestTeamScoreView = (TypefacedTextView) finder.castView(view, R.id.guest_team_score, "field 'mGuestTeamScoreView'");
    view = finder.findRequiredView(source, R.id.check_my_friends, "field 'mCheckMyFriendsView' and method 'onCheckMyFriendsChanged'");
    target.mCheckMyFriendsView = (CheckBox) finder.castView(view, R.id.check_my_friends, "field 'mCheckMyFriendsView'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
          target.onCheckMyFriendsChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_my_friends, "field 'mMyFriendsView'");
    target.mMyFriendsView = (TypefacedTextView) finder.castView(view, R.id.txt_my_friends, "field 'mMyFriendsView'");
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'mEmptyPlaceholderView'");
    target.mEmptyPlaceholderView = (LinearLayout) finder.castView(view, R.id.empty_placeholder, "field 'mEmptyPlaceholderView'");
    view = finder.findRequiredView(source, R.id.leaderboard_list, "field 'mLeaderBoardListView'");
    target.mLeaderBoardListView = (RecyclerView) finder.castView(view, R.id.leaderboard_list, "field 'mLeaderBoardListView'");
    // check_box_layout is looked up only for its click handler, so no field holds it and reset has
    // nothing to clear for it. DebouncingOnClickListener collapses rapid repeat clicks, so a
    // double tap cannot toggle the checkbox twice.
    view = finder.findRequiredView(source, R.id.check_box_layout, "method 'onCheckMyFirendsLayoutClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onCheckMyFirendsLayoutClick();
        }
      });
  }

  /**
   * Only the field references are dropped here; listeners attached in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mHomeTeamFlagView = null;
    target.mHomeTeamView = null;
    target.mHomeTeamScoreView = null;
    target.mGuestTeamFlagView = null;
    target.mGuestTeamView = null;
    target.mGuestTeamScoreView = null;
    target.mCheckMyFriendsView = null;
    target.mMyFriendsView = null;
    target.mEmptyPlaceholderView = null;
    target.mLeaderBoardListView = null;
  }
}
