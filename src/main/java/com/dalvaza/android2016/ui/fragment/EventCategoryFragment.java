/*
 * Lists the tournaments of one category, passed as an argument, from the content provider sorted
 * by tournament_sort. A tapped row opens an EventDetailInfoFragment dialog. The category id builds
 * the query URI and also offsets the loader id. The adapter is created on the first finished load,
 * and later loads only swap its cursor.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.TournamentListQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.EventCategoryCursorAdapter;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

public class EventCategoryFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

    public static final String TAG = LogUtils.makeLogTag(EventCategoryFragment.class);

    private final static int EVENTS_CATEGORY_LOADER = 81;

    public static final String PARAM_CATEGORY_ID = "category_id";

    /**
     * The category id is stored in the arguments so it is still available after the fragment is
     * recreated.
     */
    public static EventCategoryFragment newInstance(int categoryId) {
        EventCategoryFragment fragment = new EventCategoryFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        int categoryIdx = getArguments().getInt(PARAM_CATEGORY_ID);

        LoaderManager lm = getLoaderManager();
        // The arguments are passed as loader args, and onCreateLoader reads the id back from them.
        // Category 2, for example, uses loader id 83.
        lm.initLoader(categoryIdx + EVENTS_CATEGORY_LOADER, getArguments(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces ListFragment's own item listener, so taps arrive in onItemClick.
        getListView().setOnItemClickListener(this);
        getListView().setBackgroundResource(R.color.white);
        getListView().setVerticalScrollBarEnabled(false);
        getListView().setClipToPadding(false);

        UiUtils.styleListFragment(getListView(), getActivity());
        // add formatted and centered empty view for ListView
        ViewGroup emptyView = UiUtils.getEmptyView(getActivity(), R.string.no_data_error);
        ListView lv = getListView();
        ((ViewGroup) lv.getParent()).addView(emptyView);
        // The empty view is added beside the ListView in its parent and registered. The list then
        // shows it when the cursor has no rows.
        lv.setEmptyView(emptyView);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {

        final Uri eventsUri = IIHFContract.Tournaments.buildTournamentCategoryUri(
                String.valueOf(bundle.getInt(PARAM_CATEGORY_ID)));
        Loader<Cursor> cl = new CursorLoader(getActivity(),
                eventsUri,
                TournamentListQuery.PROJECTION,
                null,
                null,
                "tournament_sort ASC");
        return cl;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        // A load can finish after the fragment has been detached, when getActivity returns null.
        if (getActivity() == null) {
            // fragment not available -> abort
            return;
        }
        if (getListAdapter() == null) {
            setListAdapter(new EventCategoryCursorAdapter(getActivity()));
        }
        ((CursorAdapter) getListAdapter()).swapCursor(cursor);

        // Switches the ListFragment from its progress state to the list once data has arrived.
        setListShown(true);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // not implemented
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // There are no header views, so the tapped position equals the cursor row. The adapter's
        // cursor is moved there before the event item is built from it.
        Cursor cursor = ((CursorAdapter) getListAdapter()).getCursor();
        cursor.moveToPosition(position);
        EventDetailInfoFragment mFragment = (EventDetailInfoFragment) EventDetailInfoFragment
                .newInstance(EventUtils.createEventItem(getActivity(), cursor));
        mFragment.show(getFragmentManager(), EventsDialogFragment.TAG);
    }
}
