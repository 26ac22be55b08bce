/*
 * Shows one team's statistics of one of four kinds, loading a row from a content provider into
 * labelled value views and a progress bar. newInstance stores the kind and team id as arguments.
 * onCreate builds a content URI from them, onCreateView inflates and hides the layout,
 * onActivityCreated sets the labels and starts the loader, and onLoadFinished fills the views from
 * the first row before showing the layout. mType drives parallel switches for the URI, projection,
 * labels and columns read, so the four cases must stay in step.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.widget.StatisticsProgressBar;
import com.dalvaza.android2016.utils.UiUtils;

public class TeamStatisticFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Kind codes kept in the arguments; each of 0 to 3 selects a URI builder, a projection, a
     * label set and a query interface below, while NO_TYPE is only compared against.
     */
    private static final int GK_TYPE = 3;
    private static final int PK_TYPE = 2;
    private static final int PP_TYPE = 1;
    private static final int SE_TYPE = 0;
    private static final int NO_TYPE = -1;

    private static final String ID = "id";
    private static final String TYPE = "type";

    /**
     * Loader id passed to initLoader; onCreateLoader ignores the id, so it only has to be distinct
     * within this fragment's LoaderManager.
     */
    private static final int STATISTICS_LOADER = 200;

    private int mType;
    private String mID;

    @InjectView(R.id.flag)
    ImageView mFlag;
    @InjectView(R.id.nocTextView)
    TextView mNocTextView;

    @InjectView(R.id.firstValueTextView)
    TextView mFirstValueTextView;
    @InjectView(R.id.secondValueTextView)
    TextView mSecondValueTextView;
    @InjectView(R.id.thirdTextView)
    TextView mThirdValueTextView;
    @InjectView(R.id.fourthTextView)
    TextView mFourthValueTextView;

    @InjectView(R.id.firstValueDescText)
    TextView mFirstDescTextVIew;
    @InjectView(R.id.secondValueDescText)
    TextView mSecondDescTextVIew;
    @Optional
    @InjectView(R.id.thirdValueDescText)
    TextView mThirdDescTextVIew;
    @Optional
    @InjectView(R.id.fourthValueDescText)
    TextView mFourthDescTextVIew;
    @InjectView(R.id.progressBar)
    StatisticsProgressBar mProgress;

    /**
     * Root of the inflated layout, kept so onLoadFinished can make it visible. mUri stays null
     * unless onCreate had both a kind and an id.
     */
    private View mFrame;
    private Uri mUri;

    /**
     * The kind and id go into the argument bundle rather than fields, so onCreate can read them
     * back, also when the system recreates the fragment.
     */
    public static TeamStatisticFragment newInstance(int type, String id) {
        TeamStatisticFragment fragment = new TeamStatisticFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putString(ID, id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType keeps its default 0, which is SE_TYPE, and mID stays null, so no
        // URI is built.
        Bundle bundle = getArguments();

        if (bundle != null) {
            mID = bundle.getString(ID);
            mType = bundle.getInt(TYPE);
        }

        // Example: newInstance(PK_TYPE, id) gives type 2 and a non-null id, so mUri comes from
        // buildStatisticsPKUri(id). A kind outside 0 to 3 passes this check, but createUriFromType
        // then returns null.
        if (mType != NO_TYPE && mID != null) {
            mUri = createUriFromType(mType, mID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mFrame = inflater.inflate(R.layout.fragment_team_statistic, container, false);
        ButterKnife.inject(this, mFrame);
        // Hidden until onLoadFinished gets a row, so an empty query leaves nothing half-filled on
        // screen.
        mFrame.setVisibility(View.GONE);
        return mFrame;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Labels are set before loading starts, so placeholders appear even if no row ever
        // arrives; setData later overwrites the value texts.
        if (mType != NO_TYPE) {
            setDescTexts(mType);
        }
        // initLoader reuses an existing loader with this id, as after a configuration change, and
        // delivers its last result again rather than querying anew.
        getLoaderManager().initLoader(STATISTICS_LOADER, null, this);
    }

    /**
     * Maps the kind to the matching contract URI builder for the id; any other kind yields null.
     */
    private static Uri createUriFromType(int type, String id) {
        switch (type) {
            case SE_TYPE:
                return IIHFContract.StatisticsSe.buildStatisticsSeUri(id);
            case PP_TYPE:
                return IIHFContract.StatisticsPP.buildStatisticsPPUri(id);
            case PK_TYPE:
                return IIHFContract.StatisticsPK.buildStatisticsPKUri(id);
            case GK_TYPE:
                return IIHFContract.StatisticsGK.buildStatisticsGKUri(id);
        }
        return null;
    }

    /**
     * Sets the description labels for the kind. When the layout lacks the third or fourth
     * description view, the label goes into the value view through a format string with "-" as the
     * value, and setData later replaces it with the real number. Only GK_TYPE uses the fourth
     * slot; an unknown kind changes nothing.
     */
    private void setDescTexts(int type) {
        switch (type) {
            case SE_TYPE:
                mFirstDescTextVIew.setText(R.string.statistics_goals);
                mSecondDescTextVIew.setText(R.string.statistics_shots);
                if (mThirdDescTextVIew != null) {
                    mThirdDescTextVIew.setText(R.string.statistics_games_played_label);
                } else {
                    mThirdValueTextView.setText(getString(R.string.statistics_games_played, "-"));
                }
                break;
            case PP_TYPE:
                mFirstDescTextVIew.setText(R.string.statistics_goals);
                mSecondDescTextVIew.setText(R.string.statistics_advantage);
                if (mThirdDescTextVIew != null) {
                    mThirdDescTextVIew.setText(R.string.statistics_games_played_label);
                } else {
                    mThirdValueTextView.setText(getString(R.string.statistics_games_played, "-"));
                }
                break;
            case PK_TYPE:
                mFirstDescTextVIew.setText(R.string.statistics_goals);
                mSecondDescTextVIew.setText(R.string.statistics_disadvantage);
                if (mThirdDescTextVIew != null) {
                    mThirdDescTextVIew.setText(R.string.statistics_games_played_label);
                } else {
                    mThirdValueTextView.setText(getString(R.string.statistics_games_played, "-"));
                }
                break;
            case GK_TYPE:
                mFirstDescTextVIew.setText(R.string.statistics_saves);
                mSecondDescTextVIew.setText(R.string.statistics_shots);
                if (mThirdDescTextVIew != null) {
                    mThirdDescTextVIew.setText(R.string.statistics_games_played_label);
                } else {
                    mThirdValueTextView.setText(getString(R.string.statistics_games_played, "-"));
                }
                if (mFourthDescTextVIew != null) {
                    mFourthDescTextVIew.setText(R.string.statistics_goals);
                } else {
                    mFourthValueTextView.setText(getString(R.string.statistics_goals_get, "-"));
                }
                break;
        }
    }

    /**
     * Returns the column list whose order the matching query interface's index constants depend
     * on; null for an unknown kind.
     */
    private String[] getProjectionFromType(int type) {
        switch (type) {
            case SE_TYPE:
                return StatisticsSeQuery.PROJECTION;
            case PP_TYPE:
                return StatisticsPPQuery.PROJECTION;
            case PK_TYPE:
                return StatisticsPKQuery.PROJECTION;
            case GK_TYPE:
                return StatisticsGKQuery.PROJECTION;
        }
        return null;
    }

    /**
     * Reads the cursor's current row, which onLoadFinished has moved to the first, through the
     * index constants of the kind's query interface. Values for columns the kind lacks stay null,
     * and the views for null values are left untouched, so the fourth value view is only shown for
     * GK_TYPE. Integers become plain strings; efficiency goes to the progress bar.
     */
    private void setData(Cursor data) {
        String noc = null;
        String firstValue = null, secondValue = null, thirdValue = null, fourthValue = null;
        // Stays 0 for an unknown kind, so the progress bar is then set to zero.
        double efficiency = 0;

        switch (mType) {
            case SE_TYPE:
                noc = data.getString(StatisticsSeQuery.NOC);
                firstValue = String.valueOf(data.getInt(StatisticsSeQuery.GOALS));
                secondValue = String.valueOf(data.getInt(StatisticsSeQuery.SHOTS));
                thirdValue = String.valueOf(data.getInt(StatisticsSeQuery.GAMES));
                efficiency = data.getDouble(StatisticsSeQuery.EFFICIENCY);
                break;
            case PP_TYPE:
                noc = data.getString(StatisticsPPQuery.NOC);
                firstValue = String.valueOf(data.getInt(StatisticsPPQuery.GOALS));
                secondValue = String.valueOf(data.getInt(StatisticsPPQuery.ADVANTAGE));
                thirdValue = String.valueOf(data.getInt(StatisticsPPQuery.GAMES));
                efficiency = data.getDouble(StatisticsPPQuery.EFFICIENCY);
                break;
            case PK_TYPE:
                noc = data.getString(StatisticsPKQuery.NOC);
                firstValue = String.valueOf(data.getInt(StatisticsPKQuery.GOALS));
                secondValue = String.valueOf(data.getInt(StatisticsPKQuery.DISADVANTAGE));
                thirdValue = String.valueOf(data.getInt(StatisticsPKQuery.GAMES));
                efficiency = data.getDouble(StatisticsPKQuery.EFFICIENCY);
                break;
            case GK_TYPE:
                noc = data.getString(StatisticsGKQuery.NOC);
                firstValue = String.valueOf(data.getInt(StatisticsGKQuery.SAVES));
                secondValue = String.valueOf(data.getInt(StatisticsGKQuery.SOG));
                thirdValue = String.valueOf(data.getInt(StatisticsGKQuery.GAMES));
                fourthValue = String.valueOf(data.getInt(StatisticsGKQuery.GOALS));
                efficiency = data.getDouble(StatisticsGKQuery.EFFICIENCY);
                break;
        }
        // The flag view is shown only once a noc is known, and the noc is also shown as text.
        if (noc != null) {
            UiUtils.setFlag(getActivity(), mFlag, noc);
            mFlag.setVisibility(View.VISIBLE);
            mNocTextView.setText(noc);
        }
        if (firstValue != null) {
            mFirstValueTextView.setText(firstValue);
        }
        if (secondValue != null) {
            mSecondValueTextView.setText(secondValue);
        }
        if (thirdValue != null) {
            mThirdValueTextView.setVisibility(View.VISIBLE);
            // With no separate label the value is wrapped in the label's format string, e.g.
            // thirdValue "5" becomes statistics_games_played formatted with "5"; otherwise the
            // bare number sits next to its label.
            if (mThirdDescTextVIew == null) {
                mThirdValueTextView.setText(getString(R.string.statistics_games_played, thirdValue));
            } else {
                mThirdValueTextView.setText(thirdValue);
            }
        }
        if (fourthValue != null) {
            mFourthValueTextView.setVisibility(View.VISIBLE);
            if (mFourthDescTextVIew == null) {
                mFourthValueTextView.setText(getString(R.string.statistics_goals_get, fourthValue));
            } else {
                mFourthValueTextView.setText(fourthValue);
            }

        }
        // The double is narrowed to float for the progress bar, and invalidate requests a redraw
        // with the new value.
        mProgress.setProgress((float) efficiency);
        mProgress.invalidate();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // mUri and the projection both come from mType; either may be null when the kind or id was
        // missing or unknown.
        return new CursorLoader(getActivity(), mUri, getProjectionFromType(mType), null, null,
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only the first row is used; with no row the layout stays hidden.
        if (data != null && data.moveToFirst()) {
            setData(data);
            mFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing to release: setData copies values out of the cursor and keeps no reference to it.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * The index constants are positions in PROJECTION and go straight to Cursor getters, so
     * reordering the array without updating them reads the wrong columns.
     */
    public interface StatisticsSeQuery {
        String[] PROJECTION = { "noc", "goals", "shots", "games", "efficiency" };
        int NOC = 0;
        int GOALS = 1;
        int SHOTS = 2;
        int GAMES = 3;
        int EFFICIENCY = 4;
    }

    public interface StatisticsPPQuery {
        String[] PROJECTION = { "noc", "goals", "advantage", "games", "efficiency" };
        int NOC = 0;
        int GOALS = 1;
        int ADVANTAGE = 2;
        int GAMES = 3;
        int EFFICIENCY = 4;
    }

    public interface StatisticsPKQuery {
        String[] PROJECTION = { "noc", "goals", "disadvantage", "games", "efficiency" };
        int NOC = 0;
        int GOALS = 1;
        int DISADVANTAGE = 2;
        int GAMES = 3;
        int EFFICIENCY = 4;
    }

    /**
     * Here saves is appended at index 5 while goals stays at 1; setData puts saves in the first
     * slot and goals in the fourth.
     */
    public interface StatisticsGKQuery {
        String[] PROJECTION = { "noc", "goals", "sog", "games", "efficiency", "saves" };
        int NOC = 0;
        int GOALS = 1;
        int SOG = 2;
        int GAMES = 3;
        int EFFICIENCY = 4;
        int SAVES = 5;
    }
}
