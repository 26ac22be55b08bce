/*
 * Connects a NewsListFragment.ViewHolderGameResult to the thirteen views it shows, as a
 * ButterKnife.Injector. inject looks up each view in source by resource id, casts it to the
 * field's type and assigns it. reset nulls the same thirteen fields, so the holder stops referring
 * to the views. Any field added to inject needs a matching line in reset, or the holder keeps that
 * view after reset.
 */
package com.dalvaza.android2016.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NewsListFragment$ViewHolderGameResult$$ViewInjector<T extends NewsListFragment.ViewHolderGameResult>
        implements ButterKnife.Injector<T> {
    /**
     * The finder decides how source is searched. Every lookup here is required, so a layout
     * without one of these ids fails inside this method. Fields assigned before the failing lookup
     * keep their new values.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The id and the "field '...'" text are passed twice: once to find the view and once to
        // cast it. Either a missing id or a wrong view type is then reported with the field's name
        // and id.
        target.headerDateTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.headerDateTV,
                "field 'headerDateTV'"), R.id.headerDateTV, "field 'headerDateTV'");
        target.shortCutCountryLeftTV = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.shortCutCountryLeftTV, "field 'shortCutCountryLeftTV'"),
                R.id.shortCutCountryLeftTV, "field 'shortCutCountryLeftTV'");
        target.countryScoreValueLeftTV = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.countryScoreValueLeftTV, "field 'countryScoreValueLeftTV'"),
                R.id.countryScoreValueLeftTV, "field 'countryScoreValueLeftTV'");
        // flag1TV is filled from R.id.countryFlagLeft and flag2TV from R.id.countryFlagRight, so
        // field and id names differ. Changing either side means keeping this exact pairing, or
        // left and right flags swap.
        target.flag1TV = (ImageView) finder.castView(finder.findRequiredView(source, R.id.countryFlagLeft,
                "field 'flag1TV'"), R.id.countryFlagLeft, "field 'flag1TV'");
        target.shortCutCountryRightTV = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.shortCutCountryRightTV, "field 'shortCutCountryRightTV'"),
                R.id.shortCutCountryRightTV, "field 'shortCutCountryRightTV'");
        target.countryScoreValueRightTV = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.countryScoreValueRightTV, "field 'countryScoreValueRightTV'"),
                R.id.countryScoreValueRightTV, "field 'countryScoreValueRightTV'");
        target.flag2TV = (ImageView) finder.castView(finder.findRequiredView(source, R.id.countryFlagRight,
                "field 'flag2TV'"), R.id.countryFlagRight, "field 'flag2TV'");
        // The two player images take the left and right ids the same way as the flags: the left id
        // feeds the left field.
        target.playerLeftIV = (ImageView) finder.castView(finder.findRequiredView(source, R.id.playerLeftIV,
                "field 'playerLeftIV'"), R.id.playerLeftIV, "field 'playerLeftIV'");
        target.playerRightIV = (ImageView) finder.castView(finder.findRequiredView(source, R.id.playerRightIV,
                "field 'playerRightIV'"), R.id.playerRightIV, "field 'playerRightIV'");
        target.playerNameLeftTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.playerNameLeftTV,
                "field 'playerNameLeftTV'"), R.id.playerNameLeftTV, "field 'playerNameLeftTV'");
        target.playerSurnameLeftTV = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.playerSurnameLeftTV, "field 'playerSurnameLeftTV'"),
                R.id.playerSurnameLeftTV, "field 'playerSurnameLeftTV'");
        target.playerNameRightTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.playerNameRightTV,
                "field 'playerNameRightTV'"), R.id.playerNameRightTV, "field 'playerNameRightTV'");
        target.playerSurnameRightTV = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.playerSurnameRightTV, "field 'playerSurnameRightTV'"),
                R.id.playerSurnameRightTV, "field 'playerSurnameRightTV'");
    }

    /**
     * Nulls every field that inject assigned, in the same order, and nothing else; the views
     * themselves are left untouched. It only writes fields, so it also runs without a prior
     * inject.
     */
    @Override
    public void reset(T target) {
        target.headerDateTV = null;
        target.shortCutCountryLeftTV = null;
        target.countryScoreValueLeftTV = null;
        target.flag1TV = null;
        target.shortCutCountryRightTV = null;
        target.countryScoreValueRightTV = null;
        target.flag2TV = null;
        target.playerLeftIV = null;
        target.playerRightIV = null;
        target.playerNameLeftTV = null;
        target.playerSurnameLeftTV = null;
        target.playerNameRightTV = null;
        target.playerSurnameRightTV = null;
    }
}
