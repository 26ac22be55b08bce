/*
 * Connects a GameDetail to the views of its inflated layout: inject resolves thirteen ids into
 * typed fields and attaches a click handler to the root layout, and reset clears those fields.
 * GameDetail calls inject right after inflating, so every field is non-null from construction
 * until reset. Each lookup is required, so an id missing from the layout or bound to a different
 * widget type makes injection fail rather than leaving a null field.
 */
package com.dalvaza.android2016.ui.widget.myteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class GameDetail$$ViewInjector<T extends GameDetail> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string passed with each lookup appears in the failure message, naming the
    // field that could not be bound.
    target.mLeftFlagView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.left_flag, "field 'mLeftFlagView'"), R.id.left_flag, "field 'mLeftFlagView'");
    target.mRightFlagView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.right_flag, "field 'mRightFlagView'"), R.id.right_flag, "field 'mRightFlagView'");
    target.mLeftCountryNameView = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.left_country_name, "field 'mLeftCountryNameView'"), R.id.left_country_name, "field 'mLeftCountryNameView'");
    target.mRightCountryNameView = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.right_country_name, "field 'mRightCountryNameView'"), R.id.right_country_name, "field 'mRightCountryNameView'");
    // cheer_view and game_progress_view are the two alternative panels that GameDetail switches
    // between by visibility.
    target.mCheerView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cheer_view, "field 'mCheerView'"), R.id.cheer_view, "field 'mCheerView'");
    target.mGameProgressView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.game_progress_view, "field 'mGameProgressView'"), R.id.game_progress_view, "field 'mGameProgressView'");
    target.mGuessLeftView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guess_left, "field 'mGuessLeftView'"), R.id.guess_left, "field 'mGuessLeftView'");
    target.mGuessRightView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guess_right, "field 'mGuessRightView'"), R.id.guess_right, "field 'mGuessRightView'");
    target.mGuessTextView = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.guess_text, "field 'mGuessTextView'"), R.id.guess_text, "field 'mGuessTextView'");
    target.mLeftScoreTextView = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_left_score, "field 'mLeftScoreTextView'"), R.id.txt_left_score, "field 'mLeftScoreTextView'");
    target.mRightScoreTextView = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_right_score, "field 'mRightScoreTextView'"), R.id.txt_right_score, "field 'mRightScoreTextView'");
    target.mPeriodTextView = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_period, "field 'mPeriodTextView'"), R.id.txt_period, "field 'mPeriodTextView'");
    target.mProgressView = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.game_period_progress, "field 'mProgressView'"), R.id.game_period_progress, "field 'mProgressView'");
    // root_layout is looked up only to attach a listener, so it has no field and nothing for reset
    // to clear.
    View view;
    view = (View) finder.findRequiredView(source, R.id.root_layout, "method 'onViewClickListener'");
    // The debouncing listener ignores further clicks until its re-enable post runs on the main
    // thread, so a quick double tap calls onViewClickListener once; target is final so the
    // anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClickListener();
      }
    });
  }

  /**
   * Nulls every bound field but leaves the click listener on root_layout attached.
   */
  @Override public void reset(T target) {
    target.mLeftFlagView = null;
    target.mRightFlagView = null;
    target.mLeftCountryNameView = null;
    target.mRightCountryNameView = null;
    target.mCheerView = null;
    target.mGameProgressView = null;
    target.mGuessLeftView = null;
    target.mGuessRightView = null;
    target.mGuessTextView = null;
    target.mLeftScoreTextView = null;
    target.mRightScoreTextView = null;
    target.mPeriodTextView = null;
    target.mProgressView = null;
  }
}
