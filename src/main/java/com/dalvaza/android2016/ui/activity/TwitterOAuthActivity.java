package com.dalvaza.android2016.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.PrefUtils;

/**
 * Twitter sign-in stand-in: there is no OAuth flow. The activity closes at once with RESULT_OK
 * when a Twitter token is already stored, and with RESULT_CANCELED (telling the user) otherwise.
 * Callers read the result, or PrefUtils.isTwitterLogin afterwards.
 */
public class TwitterOAuthActivity extends SkodaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (PrefUtils.isTwitterLogin(this)) {
            setResult(RESULT_OK);
        } else {
            Toast.makeText(this, R.string.twitter_sign_in_unavailable, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
