/*
 * Shows player search results. A search intent's query, plus an optional NOC code from its
 * app-data bundle, is handed to a TeamRosterFragment placed in the frame container, with a header
 * naming the query. The launching intent and any later one delivered to onNewIntent both go
 * through handleIntent, so a new search swaps the results in place.
 */
package com.dalvaza.android2016.ui.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.fragment.TeamRosterFragment;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

public class PlayersSearchActivity extends SkodaActivity {

    public static final String TAG = LogUtils.makeLogTag(PlayersSearchActivity.class);

    /**
     * Key read from the SearchManager.APP_DATA bundle; when the bundle or the key is absent, noc
     * is passed on as null.
     */
    public static final String ARG_NOC = "noc";

    @InjectView(R.id.text)
    TextView mText;

    @InjectView(R.id.frame)
    View mBg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UiUtils.setThemeByTournament(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_players_search);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // Only ACTION_SEARCH launches show results; any other action leaves no results fragment.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            handleIntent(intent);
        }

        if (UiUtils.isTablet(this)) {
            UiUtils.styleViewPadding(mBg, this);
        }
    }

    private void showSearchResults(int tournamentId, String noc, String search) {
        mText.setText(getString(R.string.players_search_result, search));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace, not add, so each new query swaps out the previous result fragment instead of
        // stacking another.
        fragmentManager.beginTransaction().replace(R.id.frame, TeamRosterFragment.newFromSearch(tournamentId, noc, search)).commit();
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            Bundle bundle = intent.getBundleExtra(SearchManager.APP_DATA);
            String noc = null;
            if (bundle != null) {
                noc = bundle.getString(ARG_NOC, null);
            }
            showSearchResults(EventUtils.getTournamentId(this), noc, query);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent keeps getIntent() on the newest search, so later reads see this query rather
        // than the launching one.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, home included, just closes the screen.
        finish();
        return true;
    }
}
