/*
 * Hosts the leaderboard detail fragment for the user id carried in the intent extra, under the
 * leaderboard title with an up button.
 */
package com.dalvaza.android2016.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.fragment.UserDetailLeaderBoardFragment;

/**
 * One user's guessing results, opened from a leaderboard.
 */
public class UserDetailGuessingActivity extends BaseFragmentActivity {

    private static final String EXTRA_USER_ID = "user_id";

    /**
     * onCreate reads the id back with a default of 0, which is what an intent without this extra
     * yields.
     */
    public static Intent createIntent(Context context, int userId) {
        Intent intent = new Intent(context, UserDetailGuessingActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.betit_leaderboard_title_Leaderboard);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // After recreation the fragment manager brings back the existing fragment, so a new one is
        // added only on first creation, with its share flag worked out once.
        if (savedInstanceState == null) {
            int userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
            // Only the signed-in user's own results can be shared.
            boolean showShare = userId == App.getInstance().getAuthManager().getUserId();
            inflateFragment(UserDetailLeaderBoardFragment.newInstance(userId, showShare),
                    UserDetailLeaderBoardFragment.class.getName());
        }
    }
}
