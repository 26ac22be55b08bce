/*
 * Connects the four view fields of a FinalRankingCursorAdapter.ViewHolder to the row's views by
 * id, failing with the field name if one is missing, and clears them on reset.
 */
package com.dalvaza.android2016.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class FinalRankingCursorAdapter$ViewHolder$$ViewInjector<T extends FinalRankingCursorAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id position is bound to the field postition.
        view = finder.findRequiredView(source, R.id.position, "field 'postition'");
        target.postition = finder.castView(view, R.id.position, "field 'postition'");
        view = finder.findRequiredView(source, R.id.team, "field 'team'");
        target.team = finder.castView(view, R.id.team, "field 'team'");
        view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
        target.flag = finder.castView(view, R.id.flag, "field 'flag'");
        view = finder.findRequiredView(source, R.id.background, "field 'background'");
        // background is a plain View, so it needs no cast.
        target.background = view;
    }

    @Override public void reset(T target) {
        target.postition = null;
        target.team = null;
        target.flag = null;
        target.background = null;
    }
}
