/*
 * Fills the podcast row holder's eight view fields by looking each id up in the row view and
 * casting it to the field's type, then nulls them all in reset. findRequiredView fails for any id
 * missing from the row, and castView fails when the view found is not of the field's type. The
 * list_item_podcast layout that PodcastsAdapter inflates must therefore supply all eight views
 * with matching types. The id names differ from the field names in places, for example progress
 * fills progressIndicator and btn_action fills buttonAction.
 */
package com.dalvaza.android2016.ui.adapter.podcasts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class PodcastsAdapter$ViewHolder$$ViewInjector<T extends PodcastsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
    target.title = finder.castView(view, R.id.txt_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'date'");
    target.date = finder.castView(view, R.id.txt_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'time'");
    target.time = finder.castView(view, R.id.txt_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.play_indicator, "field 'playIndicator'");
    target.playIndicator = finder.castView(view, R.id.play_indicator, "field 'playIndicator'");
    view = finder.findRequiredView(source, R.id.stop_indicator, "field 'stopIndicator'");
    target.stopIndicator = finder.castView(view, R.id.stop_indicator, "field 'stopIndicator'");
    // The ProgressBar with id progress becomes the spinner that a play tap shows.
    view = finder.findRequiredView(source, R.id.progress, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progress, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.btn_action, "field 'buttonAction'");
    target.buttonAction = finder.castView(view, R.id.btn_action, "field 'buttonAction'");
    view = finder.findRequiredView(source, R.id.sound_seek_bar, "field 'soundSeekBar'");
    target.soundSeekBar = finder.castView(view, R.id.sound_seek_bar, "field 'soundSeekBar'");
  }

  /**
   * Clears every reference set by inject, so the holder keeps no views after reset.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.date = null;
    target.time = null;
    target.playIndicator = null;
    target.stopIndicator = null;
    target.progressIndicator = null;
    target.buttonAction = null;
    target.soundSeekBar = null;
  }
}
