/*
 * Connects a NewsListFragment.ViewHolderGuesses to its two flag images, two country labels, guess
 * text and two arrow images. inject finds and casts each view from source; reset nulls the same
 * seven fields, which must stay in step with inject.
 */
package com.dalvaza.android2016.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NewsListFragment$ViewHolderGuesses$$ViewInjector<T extends NewsListFragment.ViewHolderGuesses>
        implements ButterKnife.Injector<T> {
    /**
     * All seven views are required, so a missing id stops the injection at that field. The flag
     * ids are shared with the game-result holder, so both layouts must keep that id with an
     * ImageView behind it.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // flagLeftTV and flagRightTV hold ImageViews even though the ids are countryFlagLeft and
        // countryFlagRight. The cast follows the view type in the layout, not the field name.
        target.flagLeftTV = (ImageView) finder.castView(finder.findRequiredView(source, R.id.countryFlagLeft,
                "field 'flagLeftTV'"), R.id.countryFlagLeft, "field 'flagLeftTV'");
        target.flagRightTV = (ImageView) finder.castView(finder.findRequiredView(source, R.id.countryFlagRight,
                "field 'flagRightTV'"), R.id.countryFlagRight, "field 'flagRightTV'");
        target.shortCutCountryLeftTV = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.shortCutCountryLeftTV, "field 'shortCutCountryLeftTV'"),
                R.id.shortCutCountryLeftTV, "field 'shortCutCountryLeftTV'");
        target.shortCutCountryRightTV = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.shortCutCountryRightTV, "field 'shortCutCountryRightTV'"),
                R.id.shortCutCountryRightTV, "field 'shortCutCountryRightTV'");
        // guessText, guessLeftArrow and guessRightArrow come from the underscore ids guess_text,
        // guess_left and guess_right, which do not match the field names.
        target.guessText = (TextView) finder.castView(finder.findRequiredView(source, R.id.guess_text,
                "field 'guessText'"), R.id.guess_text, "field 'guessText'");
        target.guessLeftArrow = (ImageView) finder.castView(finder.findRequiredView(source, R.id.guess_left,
                "field 'guessLeftArrow'"), R.id.guess_left, "field 'guessLeftArrow'");
        target.guessRightArrow = (ImageView) finder.castView(finder.findRequiredView(source, R.id.guess_right,
                "field 'guessRightArrow'"), R.id.guess_right, "field 'guessRightArrow'");
    }

    /**
     * Clears exactly the seven fields set above. The views stay as they are; only the holder's
     * references go.
     */
    @Override
    public void reset(T target) {
        target.flagLeftTV = null;
        target.flagRightTV = null;
        target.shortCutCountryLeftTV = null;
        target.shortCutCountryRightTV = null;
        target.guessText = null;
        target.guessLeftArrow = null;
        target.guessRightArrow = null;
    }
}
