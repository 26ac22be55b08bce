/*
 * Binds the highlight row's single image view to the holder's field by id, failing with the field
 * name if it is missing, and clears it in reset.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class HighlightsAdapter$ViewHolder$$ViewInjector<T extends HighlightsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.image, "field 'image'");
		target.image = finder.castView(view, R.id.image, "field 'image'");
	}

	@Override public void reset(T target) {
		target.image = null;
	}
}
