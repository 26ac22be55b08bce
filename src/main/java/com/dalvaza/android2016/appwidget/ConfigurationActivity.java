/*
 * Configuration screen for a favourite-team widget. onCreate loads the current tournament's teams,
 * lower-cased and unchecked, into the list; each tap replaces the remembered team. OK with a team
 * saves it under the widget id, returns RESULT_OK with that id and broadcasts an update to
 * AppWidgetFavouriteTeam for that id only. Cancel, back, OK with no team, or a missing id end with
 * the RESULT_CANCELED set at start.
 */
package com.dalvaza.android2016.appwidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.ParticipantsQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.PrefUtils;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ConfigurationActivity extends Activity implements WidgetMyTeamAdapter.OnItemClickListener {

    public static final String TAG = LogUtils.makeLogTag(ConfigurationActivity.class);

    @InjectView(R.id.list) RecyclerView mMyTeamListView;

    private WidgetMyTeamAdapter mAdapter;
    private String mSelectedTeam = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appwidget_configuration);
        // Must come before initializeMyTeamListView, which uses the injected mMyTeamListView.
        ButterKnife.inject(this);

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED);

        // The adapter is created here and is needed by swapItems below.
        initializeMyTeamListView();

        // Load the teams of the current tournament.
        int tournamentId = EventUtils.getTournamentId(this);
        Uri queryUri = IIHFContract.Teams.buildTournamentTeamsUri(String.valueOf(tournamentId));
        Cursor cursor = getContentResolver().query(queryUri, ParticipantsQuery.PROJECTION, null, null, "team_name ASC");

        ArrayList<MyTeamDialogItem> teams = new ArrayList<>();
        if (cursor != null) {
            // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is skipped
            // and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Column 2 of ParticipantsQuery.PROJECTION is the team value shown and later
                // stored for the widget.
                String currentTeam = cursor.getString(2);
                teams.add(new MyTeamDialogItem(currentTeam.toLowerCase(), false));
                cursor.moveToNext();
            }
            cursor.close();
        }
        mAdapter.swapItems(teams);
    }

    @Override
    public void onMyTeamSelected(String teamId) {
        // Each tap overwrites the choice; the last one wins.
        mSelectedTeam = teamId;
    }

    @OnClick(R.id.cancel_button)
    public void onCancel() {
        finish();
    }

    @OnClick(R.id.ok_button)
    public void onOk() {
        if (mSelectedTeam != null) {
            showAppWidget();
        } else {
            finish();
        }
    }

    private void showAppWidget() {

        if (getIntent().getExtras() != null) {

            // A missing id reads as 0, the value of AppWidgetManager.INVALID_APPWIDGET_ID, which
            // the next check rejects.
            int appWidgetId = getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

            if (appWidgetId == 0) {
                finish();
                return;
            }

            // Write the selected team to SharedPreferences
            PrefUtils.setWidgetTeam(this, appWidgetId, mSelectedTeam);

            // Make sure we pass back the original appWidgetId
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, resultValue);

            // Push widget update to surface with newly set team
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, this, AppWidgetFavouriteTeam.class);
            int[] ids = new int[] {appWidgetId};
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        }
        // Also reached with no extras, leaving the result RESULT_CANCELED.
        finish();
    }

    private void initializeMyTeamListView() {

        mAdapter = new WidgetMyTeamAdapter(this);
        mAdapter.setOnItemClickListener(this);

        mMyTeamListView.setHasFixedSize(true);
        mMyTeamListView.setAdapter(mAdapter);
    }
}
