/*
 * Opens the podcast screen: the tournament theme is applied before super.onCreate, the support
 * action bar is hidden when one exists, and a PodcastFragment built with both arguments zero is
 * inflated under its tag.
 */
package com.dalvaza.android2016.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.fragment.PodcastFragment;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * An activity hosting the {@link PodcastFragment}, shown without an action bar.
 */
public class PodcastActivity extends SkodaActivity {

    public static Intent createIntent(final Context context) {
        final Intent intent = new Intent(context, PodcastActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UiUtils.setThemeByTournament(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podcast);
        ButterKnife.inject(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // No savedInstanceState check guards this call, so it runs on every creation, including
        // recreation after a configuration change.
        inflateFragment(PodcastFragment.newInstance(0, 0), PodcastFragment.TAG);
    }
}
