/*
 * Wires a SharePointsDialogFragment to its inflated layout. inject looks up each view by id in
 * source, casts it to the target field's type and stores it there. It also attaches debounced
 * click listeners that forward to the fragment's four button handlers. reset clears every view
 * field that inject set. The OK and cancel buttons have no field, so reset has nothing to clear
 * for them. inject must run after the layout exists, because every lookup is required.
 */
package com.dalvaza.android2016.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

/**
 * Binds the views and click handlers of {@link SharePointsDialogFragment}.
 */
public class SharePointsDialogFragment$$ViewInjector<T extends SharePointsDialogFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted description names the
   * field or method so the failure says which binding broke. One local view variable is reused for
   * every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mIconImageView'");
    // castView converts the found view to the field's declared type, so a layout holding the wrong
    // widget type fails here rather than later.
    target.mIconImageView = finder.castView(view, R.id.img_icon, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.img_referee, "field 'mRefereeImageView'");
    target.mRefereeImageView = finder.castView(view, R.id.img_referee, "field 'mRefereeImageView'");
    view = finder.findRequiredView(source, R.id.txt_subtitle, "field 'mSubtitleView'");
    target.mSubtitleView = finder.castView(view, R.id.txt_subtitle, "field 'mSubtitleView'");
    view = finder.findRequiredView(source, R.id.game_layout, "field 'mGameLayout'");
    target.mGameLayout = finder.castView(view, R.id.game_layout, "field 'mGameLayout'");
    view = finder.findRequiredView(source, R.id.txt_your_guess, "field 'mYourGuessView'");
    target.mYourGuessView = finder.castView(view, R.id.txt_your_guess, "field 'mYourGuessView'");
    view = finder.findRequiredView(source, R.id.flag_left, "field 'mFlagLeft'");
    target.mFlagLeft = finder.castView(view, R.id.flag_left, "field 'mFlagLeft'");
    view = finder.findRequiredView(source, R.id.flag_right, "field 'mFlagRight'");
    target.mFlagRight = finder.castView(view, R.id.flag_right, "field 'mFlagRight'");
    view = finder.findRequiredView(source, R.id.team_left, "field 'mTeamLeft'");
    target.mTeamLeft = finder.castView(view, R.id.team_left, "field 'mTeamLeft'");
    view = finder.findRequiredView(source, R.id.team_right, "field 'mTeamRight'");
    target.mTeamRight = finder.castView(view, R.id.team_right, "field 'mTeamRight'");
    view = finder.findRequiredView(source, R.id.score_left, "field 'mScoreLeft'");
    target.mScoreLeft = finder.castView(view, R.id.score_left, "field 'mScoreLeft'");
    view = finder.findRequiredView(source, R.id.score_right, "field 'mScoreRight'");
    target.mScoreRight = finder.castView(view, R.id.score_right, "field 'mScoreRight'");
    view = finder.findRequiredView(source, R.id.list_layout, "field 'mListLayout'");
    target.mListLayout = finder.castView(view, R.id.list_layout, "field 'mListLayout'");
    view = finder.findRequiredView(source, R.id.games_list, "field 'mGamesListView'");
    target.mGamesListView = finder.castView(view, R.id.games_list, "field 'mGamesListView'");
    // This id feeds both a field and a click method, so the description names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.dialog_button_share_facebook, "field 'mShareFacebookButton' and method 'onShareFbButtonClick'");
    target.mShareFacebookButton = finder.castView(view, R.id.dialog_button_share_facebook, "field 'mShareFacebookButton'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first click has been
    // handled, so a quick double tap calls the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // target is captured from the final parameter, so the view keeps the fragment reachable
        // for as long as it holds this listener.
        @Override public void doClick(View view) {
          target.onShareFbButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_button_share_vkontakte, "field 'mShareVKontakteButton' and method 'onShareVKButtonClick'");
    target.mShareVKontakteButton = finder.castView(view, R.id.dialog_button_share_vkontakte, "field 'mShareVKontakteButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onShareVKButtonClick();
        }
      });
    // The positive and negative buttons only get listeners and no field, so these lookups exist
    // just to attach the handlers.
    view = finder.findRequiredView(source, R.id.dialog_button_positive, "method 'onOkButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onOkButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_button_negative, "method 'onCancelButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onCancelButtonClick();
        }
      });
  }

  /**
   * Nulls the same fifteen fields that inject assigned. The click listeners set on the views are
   * not removed here.
   */
  @Override public void reset(T target) {
    target.mIconImageView = null;
    target.mRefereeImageView = null;
    target.mSubtitleView = null;
    target.mGameLayout = null;
    target.mYourGuessView = null;
    target.mFlagLeft = null;
    target.mFlagRight = null;
    target.mTeamLeft = null;
    target.mTeamRight = null;
    target.mScoreLeft = null;
    target.mScoreRight = null;
    target.mListLayout = null;
    target.mGamesListView = null;
    target.mShareFacebookButton = null;
    target.mShareVKontakteButton = null;
  }
}
