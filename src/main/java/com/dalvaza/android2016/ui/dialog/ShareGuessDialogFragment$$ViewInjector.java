/*
 * Binds the share-guess dialog's views and click handlers onto a ShareGuessDialogFragment. inject
 * looks up each view by id in the source the finder searches and casts it into the matching field.
 * For the two share buttons and the positive and negative buttons, it also attaches a click
 * listener that calls the fragment's handler method. reset later clears the view fields; the click
 * listeners stay on the views. inject must run before any of the fragment's view fields are read.
 */
package com.dalvaza.android2016.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

/**
 * Generic in T, bounded by the fragment type, so the same binding can fill a subclass of the
 * fragment.
 */
public class ShareGuessDialogFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.dialog.ShareGuessDialogFragment> implements ButterKnife.Injector<T>{
  /**
   * findRequiredView fails with the quoted description in its message when the id is absent from
   * source, so every id listed here must exist in the inflated layout. castView then converts the
   * view to the field's declared type, ImageView or TypefacedTextView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.img_icon, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.img_referee, "field 'mRefereeImageView'");
    target.mRefereeImageView = finder.castView(view, R.id.img_referee, "field 'mRefereeImageView'");
    view = finder.findRequiredView(source, R.id.txt_subtitle, "field 'mSubtitleView'");
    target.mSubtitleView = finder.castView(view, R.id.txt_subtitle, "field 'mSubtitleView'");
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
    view = finder.findRequiredView(source, R.id.txt_share_message, "field 'mShareMessage'");
    target.mShareMessage = finder.castView(view, R.id.txt_share_message, "field 'mShareMessage'");
    // The same view both fills a field and gets a listener, so the description names both uses and
    // a missing view reports them together.
    view = finder.findRequiredView(source, R.id.dialog_button_share_facebook, "field 'mShareFacebookButton' and method 'onShareFbButtonClick'");
    target.mShareFacebookButton = finder.castView(view, R.id.dialog_button_share_facebook, "field 'mShareFacebookButton'");
    // target is final so the anonymous listener can capture it. Each click calls straight into the
    // fragment's handler, which notifies its own listener and dismisses the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShareFbButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_button_share_vkontakte, "field 'mShareVKontakteButton' and method 'onShareVKButtonClick'");
    target.mShareVKontakteButton = finder.castView(view, R.id.dialog_button_share_vkontakte, "field 'mShareVKontakteButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShareVKButtonClick();
      }
    });
    // The positive and negative buttons are looked up only to attach listeners. The fragment keeps
    // no field for them, so reset has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.dialog_button_positive, "method 'onOkButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOkButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_button_negative, "method 'onCancelButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCancelButtonClick();
      }
    });
  }

  /**
   * Nulls every view field set in inject so the fragment stops holding those views. The listeners
   * attached in inject are not removed, and through them the button views still reference target.
   */
  @Override public void reset(T target) {
    target.mIconImageView = null;
    target.mRefereeImageView = null;
    target.mSubtitleView = null;
    target.mFlagLeft = null;
    target.mFlagRight = null;
    target.mTeamLeft = null;
    target.mTeamRight = null;
    target.mScoreLeft = null;
    target.mScoreRight = null;
    target.mShareMessage = null;
    target.mShareFacebookButton = null;
    target.mShareVKontakteButton = null;
  }
}
