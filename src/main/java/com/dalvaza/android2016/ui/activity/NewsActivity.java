/*
 * On the list path a refresh flag makes onResume fetch team news through ServiceHelper once, with
 * the progress indicator turned on first. The ServiceHelper listener for team news is registered
 * in onResume and removed in onPause, and its callbacks turn the list's indicator off or report a
 * lost connection.
 */
package com.dalvaza.android2016.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.fragment.NewsImageFragment;
import com.dalvaza.android2016.ui.fragment.NewsListFragment;
import com.dalvaza.android2016.ui.fragment.NewsRssFragment;
import com.dalvaza.android2016.ui.fragment.NoConnectionDialogFragment;
import com.dalvaza.android2016.utils.EventUtils;

/**
 * Shows a single news item when any extras are present, or the refreshable news list when there
 * are none; an item picked in the list opens in its detail.
 */
public class NewsActivity extends SkodaActivity implements NewsListFragment.onNewsSelectedListener {

    /**
     * Any extras bundle selects the detail path; if it lacks this key, getString returns null and
     * that null is passed on as the news id.
     */
    public static final String EXTRA_NEWS_ID = "news_id";

    /**
     * Set only on the list path and cleared after the first fetch, so coming back to this activity
     * does not fetch again.
     */
    private boolean mShouldTriggerRefresh = false;
    private NewsListFragment mFragmentList;

    public static Intent createIntent(Context context, String newsId) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra(EXTRA_NEWS_ID, newsId);
        return intent;
    }

    /**
     * No extras are added, so getExtras returns null and onCreate shows the list.
     */
    public static Intent createIntent(Context context) {
       return new Intent(context, NewsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            String newsId = bundle.getString(EXTRA_NEWS_ID);
            inflateNewsRssFragment(newsId);
        } else {
            inflateNewsListFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register for result
        ServiceHelper.getInstance(getApplicationContext()).registerListener(mServiceListener, ServiceHelper.MY_TEAM_NEWS);

        // The fetch starts after the listener is registered, so its finished or error callback can
        // turn the list's indicator off.
        if (mShouldTriggerRefresh) {
            triggerRefresh();

            mShouldTriggerRefresh = false;
        }
    }

    @Override
    protected void onPause() {
        // unregister from receiver
        ServiceHelper.getInstance(this).unregisterListener(mServiceListener, ServiceHelper.MY_TEAM_NEWS);

        super.onPause();
    }

    private void inflateNewsRssFragment(String newsId) {
        Fragment fragment = NewsRssFragment.newInstance(IIHFContract.News.buildNewsUriByID(newsId));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, NewsRssFragment.class.getName()).commit();
    }

    /**
     * The list fragment is kept so the refresh and service callbacks can drive its indicator.
     */
    private void inflateNewsListFragment() {
        mShouldTriggerRefresh = true;
        mFragmentList = (NewsListFragment) NewsListFragment.newInstance(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragmentList, NewsListFragment.class.getName()).commit();

    }

    @Override
    public void onRssSelected(String newsId) {
        // Opens a new NewsActivity with the id, which takes the detail path.
        startActivity(createIntent(this, newsId));
    }

    @Override
    public void onImageSelected(String newsId) {
        // The image replaces the list in place and is added to the back stack, so back returns to
        // the list.
        Fragment fragment = NewsImageFragment.newInstance(IIHFContract.News.buildNewsUriByID(newsId));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, NewsImageFragment.TAG)
                .addToBackStack(null).commit();
    }

    /**
     * Needs mFragmentList; it is called only when the refresh flag is set, and the flag is set
     * only where the list fragment is created.
     */
    private void triggerRefresh() {
        mFragmentList.setRefreshing(true);

        fetchData();
    }

    /**
     * Fetches news for the current tournament and the team code stored app-wide.
     */
    public void fetchData() {
        ServiceHelper
                .getInstance(getApplicationContext())
                .fetchMyTeamNews(EventUtils.getTournamentId(this), App.getInstance().getActualMyTeamNoc());
    }

    private ServiceHelper.ServiceHelperListener mServiceListener = new ServiceHelper.ServiceHelperListener() {
        @Override
        public void onServiceStarted() {
            // do nothing currently
        }

        @Override
        public void onServiceFinished() {
            // These callbacks update the list fragment only if it exists. On the detail path
            // mFragmentList is null.
            if (mFragmentList != null) {
                mFragmentList.setRefreshing(false);
            }
        }

        @Override
        public void onServiceError(String error) {
            if (mFragmentList != null) {
                mFragmentList.setRefreshing(false);
            }
        }

        @Override
        public void onNoConnection() {
            // The indicator is not turned off here; the dialog uses the tag shared with
            // HomeActivity.
            new NoConnectionDialogFragment().show(getSupportFragmentManager(), HomeActivity.NO_CONN_DIALOG);
        }


    };


}
