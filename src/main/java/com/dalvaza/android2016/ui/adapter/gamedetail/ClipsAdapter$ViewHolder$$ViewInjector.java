/*
 * Binds a clip row's image, title and description views to the holder fields by id, failing with
 * the field name if any is missing or of the wrong type, and clears them again in reset.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class ClipsAdapter$ViewHolder$$ViewInjector<T extends ClipsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.image, "field 'image'");
		target.image = finder.castView(view, R.id.image, "field 'image'");
		view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
		target.title = finder.castView(view, R.id.txt_title, "field 'title'");
		view = finder.findRequiredView(source, R.id.txt_description, "field 'description'");
		target.description = finder.castView(view, R.id.txt_description, "field 'description'");
	}

	/**
	 * Drops the holder's references to the row's three views.
	 */
	@Override public void reset(T target) {
		target.image = null;
		target.title = null;
		target.description = null;
	}
}
