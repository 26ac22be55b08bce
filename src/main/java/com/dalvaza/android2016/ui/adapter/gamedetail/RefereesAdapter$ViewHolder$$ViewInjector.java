/*
 * Binds each view of an officials row, namely photo, title, last name, first name, points and
 * speed, to the matching holder field by id. A missing view or a view of the wrong type stops the
 * bind with an error naming the field. reset sets all six fields back to null so the holder no
 * longer keeps the row's views.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class RefereesAdapter$ViewHolder$$ViewInjector<T extends RefereesAdapter.ViewHolder> implements ButterKnife.Injector<T> {
	/**
	 * No tap handlers are attached here; the row's tap listener is set in the holder's
	 * constructor.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
		target.photo = finder.castView(view, R.id.photo, "field 'photo'");
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.last_name, "field 'lastName'");
		target.lastName = finder.castView(view, R.id.last_name, "field 'lastName'");
		view = finder.findRequiredView(source, R.id.first_name, "field 'firstName'");
		target.firstName = finder.castView(view, R.id.first_name, "field 'firstName'");
		view = finder.findRequiredView(source, R.id.points, "field 'points'");
		target.points = finder.castView(view, R.id.points, "field 'points'");
		view = finder.findRequiredView(source, R.id.speed, "field 'speed'");
		target.speed = finder.castView(view, R.id.speed, "field 'speed'");
	}

	@Override public void reset(T target) {
		target.photo = null;
		target.title = null;
		target.lastName = null;
		target.firstName = null;
		target.points = null;
		target.speed = null;
	}
}
