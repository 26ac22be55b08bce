/*
 * Reads a title and a URL from the extras that createIntent writes. It sets the title with an up
 * button and hosts a WebviewFragment for the URL under that fragment's tag.
 */
package com.dalvaza.android2016.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvaza.android2016.ui.fragment.WebviewFragment;

/**
 * Shows one web page (rules, privacy policy) under the given title.
 */
public class WebViewActivity extends BaseFragmentActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    /**
     * onCreate reads both values back by these same keys: the title goes to setTitle, and the URL
     * goes to WebviewFragment.newInstance.
     */
    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // After recreation the fragment manager brings the page back itself.
        if (savedInstanceState == null) {
            inflateFragment(WebviewFragment.newInstance(getIntent().getStringExtra(EXTRA_URL)), WebviewFragment.TAG);
        }
    }
}
