/*
 * Shows a player screen themed per tournament and, on a fresh start, asks the service helper to
 * fetch historical data for the player named in the launching intent's data URI. createIntent
 * builds that URI from a member id, and onCreate parses it back.
 */
package com.dalvaza.android2016.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.UiUtils;

public class PlayerActivity extends SkodaActivity {

    public static final String EXTRA_TEAM_MEMBER_ID = "team_member_id";

    @InjectView(R.id.frame)
    View mBg;

    /**
     * The member id travels inside the contract-built data URI, which onCreate later reads back
     * with getMemberId.
     */
    public static Intent createIntent(Context context, String memberId) {
        final Intent intent = new Intent(context, PlayerActivity.class);
        intent.setData(IIHFContract.TeamMembers.buildTeamMemberUri(memberId));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UiUtils.setThemeByTournament(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player);
        ButterKnife.inject(this);

        // Fetching only when savedInstanceState is null keeps a rotation or restore from starting
        // a second fetch for the same player; an intent without data fetches nothing.
        if (getIntent() != null && getIntent().getData() != null && savedInstanceState == null) {
            String playerId = IIHFContract.TeamMembers.getMemberId(getIntent().getData());
            ServiceHelper.getInstance(this).fetchHistoricalData(EventUtils.getTournamentId(this), playerId);
        }
    }
}
