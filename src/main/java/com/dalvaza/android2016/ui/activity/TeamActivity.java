package com.dalvaza.android2016.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.TeamDetailPagerAdapter;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

/**
 * Team detail for the team-members Uri of one team (IIHFContract.TeamMembers
 * .buildTeamMemberForTeamUri) as its data: the summary, roster and jersey tabs of
 * TeamDetailPagerAdapter. The fragments read the same data Uri from the activity's intent.
 */
public class TeamActivity extends SkodaActivity {

    private static final String EXTRA_SHOW_ROSTER = "show_roster";

    /**
     * @param showRoster opens on the roster tab instead of the team summary
     */
    public static Intent createIntent(Context context, Uri teamUri, boolean showRoster) {
        Intent intent = new Intent(context, TeamActivity.class);
        intent.setData(teamUri);
        intent.putExtra(EXTRA_SHOW_ROSTER, showRoster);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UiUtils.setThemeByTournament(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_layout);

        Uri teamUri = getIntent().getData();
        String noc = IIHFContract.TeamMembers.getNoc(teamUri);

        setTitle(Utils.getStringByName(this, noc, true));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new TeamDetailPagerAdapter(this, getSupportFragmentManager(), teamUri));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);

        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra(EXTRA_SHOW_ROSTER, false)) {
                pager.setCurrentItem(TeamDetailPagerAdapter.ROSTER);
            }
            ServiceHelper.getInstance(this).fetchTeamMemberListByTeam(IIHFContract.TeamMembers.getTournamentId(teamUri), noc);
        }
    }
}
