/*
 * Binds TutorialFragment's title, description and image views by id, failing with the given
 * description when one is missing; reset nulls them again.
 */
package com.dalvaza.android2016.ui.fragment;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class TutorialFragment$$ViewInjector<T extends TutorialFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Done in this order before setupFields reads the fields.
        target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mDesc = finder.castView(finder.findRequiredView(source, R.id.description, "field 'mDesc'"), R.id.description, "field 'mDesc'");
        target.mImage = finder.castView(finder.findRequiredView(source, R.id.image, "field 'mImage'"), R.id.image, "field 'mImage'");
    }

    @Override
    public void reset(T target) {
        target.mTitle = null;
        target.mDesc = null;
        target.mImage = null;
    }
}
