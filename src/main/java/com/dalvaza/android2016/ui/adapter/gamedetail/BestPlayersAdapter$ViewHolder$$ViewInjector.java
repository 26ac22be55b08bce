/*
 * Wires one best-players row: it looks up each view the holder needs by id, stores it in the
 * matching holder field and attaches tap handlers to the two player halves. The id lookups fail at
 * once if the row layout lacks any of these ids, naming the missing field or method in the
 * message. reset clears every field again so the holder no longer keeps the views.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class BestPlayersAdapter$ViewHolder$$ViewInjector<T extends BestPlayersAdapter.ViewHolder> implements ButterKnife.Injector<T> {
	/**
	 * Each required view is looked up and then cast to the type of its field, with the label used
	 * in the error message if either step fails. Afterwards every holder field is set.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.photo_left, "field 'photoLeft'");
		target.photoLeft = finder.castView(view, R.id.photo_left, "field 'photoLeft'");
		view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
		target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
		view = finder.findRequiredView(source, R.id.last_name_left, "field 'lastNameLeft'");
		target.lastNameLeft = finder.castView(view, R.id.last_name_left, "field 'lastNameLeft'");
		view = finder.findRequiredView(source, R.id.first_name_left, "field 'firstNameLeft'");
		target.firstNameLeft = finder.castView(view, R.id.first_name_left, "field 'firstNameLeft'");
		view = finder.findRequiredView(source, R.id.points_left, "field 'pointsLeft'");
		target.pointsLeft = finder.castView(view, R.id.points_left, "field 'pointsLeft'");
		// The right half is both a stored field and a tap target, so its lookup label names the
		// field and the handler together.
		view = finder.findRequiredView(source, R.id.right_player_view, "field 'rightPlayerView' and method 'onRightPlayerClick'");
		target.rightPlayerView = finder.castView(view, R.id.right_player_view, "field 'rightPlayerView'");
		// The debouncing listener drops taps that come in too quickly one after another, so a fast
		// double tap reaches onRightPlayerClick only once.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onRightPlayerClick();
				}
			});
		view = finder.findRequiredView(source, R.id.photo_right, "field 'photoRight'");
		target.photoRight = finder.castView(view, R.id.photo_right, "field 'photoRight'");
		view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
		target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
		view = finder.findRequiredView(source, R.id.last_name_right, "field 'lastNameRight'");
		target.lastNameRight = finder.castView(view, R.id.last_name_right, "field 'lastNameRight'");
		view = finder.findRequiredView(source, R.id.first_name_right, "field 'firstNameRight'");
		target.firstNameRight = finder.castView(view, R.id.first_name_right, "field 'firstNameRight'");
		view = finder.findRequiredView(source, R.id.points_right, "field 'pointsRight'");
		target.pointsRight = finder.castView(view, R.id.points_right, "field 'pointsRight'");
		// The left half is only a tap target, not a field, so it is looked up just to attach
		// onLeftPlayerClick.
		view = finder.findRequiredView(source, R.id.left_player_view, "method 'onLeftPlayerClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onLeftPlayerClick();
				}
			});
	}

	/**
	 * Sets all twelve view fields back to null so the holder drops its references to the row's
	 * views; the tap listeners stay on the views.
	 */
	@Override public void reset(T target) {
		target.title = null;
		target.photoLeft = null;
		target.titleLeft = null;
		target.lastNameLeft = null;
		target.firstNameLeft = null;
		target.pointsLeft = null;
		target.rightPlayerView = null;
		target.photoRight = null;
		target.titleRight = null;
		target.lastNameRight = null;
		target.firstNameRight = null;
		target.pointsRight = null;
	}
}
