/*
 * A full-screen translucent dialog that pages through featured tournaments, one detail page per
 * event, followed by a last page that lists all events by category. A CursorLoader started in
 * onActivityCreated reads featured tournaments in feature-position order. onLoadFinished turns the
 * rows into EventItems, removes stale pages and installs a new PagerAdapter. The fragment also
 * acts as the detail pages' listener, so their other-events button jumps to the last page. On
 * phones it locks the activity to portrait from onAttach until onDetach, then restores full sensor
 * rotation.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.EventItem;
import com.dalvaza.android2016.data.io.TournamentListQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.EventCategoriesPagerAdapter;
import com.dalvaza.android2016.ui.widget.CirclePageIndicator;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

public class EventsDialogFragment extends DialogFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, EventDetailFragment.EventDetailListener {

    public static final String TAG = LogUtils.makeLogTag(EventsDialogFragment.class);

    /**
     * Identifies the loader within this fragment's LoaderManager.
     */
    private static final int LOADER = 123123;

    @InjectView(R.id.pager)
    ViewPager mPager;

    @InjectView(R.id.indicator)
    CirclePageIndicator mIndicator;

    /**
     * Null until the first load finishes, then replaced on every load.
     */
    private PagerAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only non-tablet devices are locked to portrait. onDetach undoes this under the same
        // condition.
        if (!UiUtils.isTablet(activity)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is created, so the dialog takes the frameless
        // translucent theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dialog_events, container, false);
        ButterKnife.inject(this, root);
        // getDimension returns pixels as a float, and the cast drops the fraction.
        int pageMargin = (int) getResources().getDimension(R.dimen.event_selector_pager_spacing);
        mPager.setPageMargin(pageMargin);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses an existing loader with this id, so after recreation the last cursor
        // is delivered again instead of a new query starting.
        getLoaderManager().initLoader(LOADER, null, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // getActivity may already be null here, and then the orientation is left as it is.
        if (getActivity() != null && !UiUtils.isTablet(getActivity())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    private void removeAll(int pageCount) {
        // FragmentPagerAdapter tags every page of this pager with this prefix, built from the
        // container id, followed by the item id. Pages it has detached are found by tag too.
        String prefix = "android:switcher:" + R.id.pager + ":";
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // pageCount is an upper bound, and tags with no fragment are skipped. For example,
        // pageCount 3 checks the prefix followed by 0, 1 and 2.
        for (int position = 0; position < pageCount; position++) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(prefix + position);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // Removed at once: the pager given a new adapter next looks the tags up straight away.
        if (!transaction.isEmpty()) {
            // On the first load no page exists yet, so the transaction stays empty and is not
            // committed.
            transaction.commitNow();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Reads every featured tournament with no filter, ordered by tournament_feat_pos
        // ascending.
        return new CursorLoader(getActivity().getApplicationContext(),
                IIHFContract.Tournaments.buildTournamentFeaturedUri(), TournamentListQuery.PROJECTION, null,
                null, "tournament_feat_pos ASC");
    }

    /**
     * Builds the event list from the cursor, clears old pages and installs a fresh adapter.
     * removeAll gets the larger of the old page count and the new one, so every tag either adapter
     * could use is cleared. For example, an old adapter with 3 pages and 5 new events gives max(3,
     * 6) = 6 tags.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor data) {
        // Skips delivery when the fragment is detached or there is no cursor.
        if (getActivity() == null || data == null) {
            return;
        }

        // transform cursor into EventItem array list
        ArrayList<EventItem> events = new ArrayList<>(data.getCount());
        // An empty cursor leaves the list empty, and the adapter then holds only the all-events
        // page.
        if (data.moveToFirst()) {
            while (!data.isAfterLast()) {
                events.add(EventUtils.createEventItem(getActivity(), data));
                data.moveToNext();
            }
        }

        // A list loaded again (the tournaments arrived after the first load) gets a new adapter;
        // the pages it finds under the old tags would otherwise be kept in place of the new ones.
        removeAll(Math.max(mAdapter != null ? mAdapter.getCount() : 0, events.size() + 1));

        // create adapter for pager
        mAdapter = new PagerAdapter(getChildFragmentManager(), events);
        // Set before the adapter goes on the pager, so each detail page built in getItem gets this
        // fragment as its listener.
        mAdapter.setEventDetailListener(this);
        mPager.setAdapter(mAdapter);
        // The indicator is attached again so it reflects the new adapter's page count.
        mIndicator.setViewPager(mPager);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {

    }

    @Override
    public void onShowOtherEventsClick() {
        // The last page is always the all-events page. With 4 events there are 5 pages and this
        // selects index 4.
        mPager.setCurrentItem(mAdapter.getCount() - 1);
    }

    /**
     * A page listing all events by category, with a nested pager and a tabs fragment. Pager
     * position p shows category p + 1, and the title strip is restyled for the selected category.
     * Clicking a category moves the pager there.
     */
    public static class EventsAllFragment extends Fragment implements EventUtils.CategoryClickedListener {

        public static final String TAG = LogUtils.makeLogTag(EventsAllFragment.class);

        @InjectView(R.id.pager)
        ViewPager mPager;

        @InjectView(R.id.pager_title_strip)
        View mTitleStrip;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_events_all, container, false);
            ButterKnife.inject(this, root);

            EventCategoriesPagerAdapter adapter = new EventCategoriesPagerAdapter(
                    getChildFragmentManager(), getActivity());
            mPager.setAdapter(adapter);

            mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Categories count from 1 and pages from 0, so page 0 styles the strip for
                    // category 1.
                    EventUtils.setupPagerStripByCategory(mTitleStrip,
                            position + 1, getActivity());
                }
            });
            // onPageSelected does not fire for the initial page, so the strip is styled for
            // category 1 here.
            EventUtils.setupPagerStripByCategory(mTitleStrip,
                    1, getActivity());

            CategoriesTabsFragment fragment = new CategoriesTabsFragment();
            // replace keeps at most one tabs fragment in tabs_frame each time the view is created.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.tabs_frame, fragment, "tag")
                    .commit();

            return root;
        }

        @Override
        public void onCategoryClicked(int categoryId) {
            // Reverses the offset: category 3 selects page 2.
            mPager.setCurrentItem(categoryId - 1);
            EventUtils.setupPagerStripByCategory(mTitleStrip, categoryId, getActivity());
        }
    }

    /**
     * Serves one detail page per featured event plus a final all-events page. It holds the
     * listener it passes to each detail page it creates.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {

        private ArrayList<EventItem> mEvents;

        private EventDetailFragment.EventDetailListener mListener;

        public PagerAdapter(FragmentManager fm, ArrayList<EventItem> featured) {
            super(fm);
            mEvents = featured;
        }

        @Override
        public Fragment getItem(int position) {
            // The position equal to the list size is the extra last page.
            if (mEvents == null || position == mEvents.size()) {
                return new EventsAllFragment();
            }

            EventDetailFragment detail = EventDetailFragment.newInstance(mEvents.get(position));

            // Without a listener, the detail page's other-events button does nothing.
            if (mListener != null) {
                detail.setEventDetailListener(mListener);
            }

            return detail;
        }

        @Override
        public int getCount() {
            // For example, 4 events give 5 pages: positions 0 to 3 are details and position 4
            // lists all events.
            return mEvents.size() + 1;
        }

        public void setEventDetailListener(EventDetailFragment.EventDetailListener listener) {
            mListener = listener;
        }
    }
}
