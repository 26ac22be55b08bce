/*
 * Shows five category tabs and puts a badge count on each, read from the tournament badges content
 * URI. The parent fragment supplies the CategoryClickedListener in onAttach. onCreateView injects
 * the tabs and passes that listener to EventUtils for styling. onActivityCreated then starts a
 * cursor loader, and its rows are routed by tab number to the count view of the matching tab.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.CategoryBadgesQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;

public class CategoriesTabsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    @InjectView(R.id.tab_1)
    View mTab1;
    @InjectView(R.id.tab_2)
    View mTab2;
    @InjectView(R.id.tab_3)
    View mTab3;
    @InjectView(R.id.tab_4)
    View mTab4;
    @InjectView(R.id.tab_5)
    View mTab5;

    private EventUtils.CategoryClickedListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Activities or fragments containing this fragment must implement its
        // callbacks.
        try {
            // getParentFragment is null for a fragment added straight to an activity, and casting
            // null succeeds, so mListener can end up null without an exception.
            mListener = (EventUtils.CategoryClickedListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement CategoryClickedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_category_tabs, container, false);
        ButterKnife.inject(this, root);

        mTab1.setSelected(true);

        // onAttach runs before onCreateView, so mListener is already set when it is passed here.
        EventUtils.styleCategoryTabs(getActivity(), root, mListener);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initLoader reuses a loader that already exists with this ID, delivering its last cursor
        // instead of querying again.
        getLoaderManager().initLoader(LOADER, null, this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Tab numbers outside 1 to 5 fall to the default case and are ignored.
     */
    private void updateBadge(int tab, int count) {
        switch (tab) {
            case 1:
                setCount(mTab1, count);
                break;
            case 2:
                setCount(mTab2, count);
                break;
            case 3:
                setCount(mTab3, count);
                break;
            case 4:
                setCount(mTab4, count);
                break;
            case 5:
                setCount(mTab5, count);
                break;
            default:
                break;
        }
    }

    private void setCount(View tab, int count) {
        // Each tab layout needs a child with R.id.count; otherwise findById returns null and
        // setText throws.
        TextView countView = (TextView) ButterKnife.findById(tab, R.id.count);
        countView.setText(String.valueOf(count));
        // The count stays hidden until a row arrives for its tab; a count of 0 is shown as "0".
        countView.setVisibility(View.VISIBLE);
    }

    private static final int LOADER = 123123;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), IIHFContract.Tournaments.buildTournamentBadgesUri(),
                CategoryBadgesQuery.PROJECTION, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // Results arriving after detach or view destruction are dropped because the views may be gone.
        if (getActivity() == null || getView() == null) {
            return;
        }

        // moveToFirst is false for an empty cursor, so no badge changes, and tabs with no row keep
        // whatever they showed before.
        if (null != data && data.moveToFirst()) {
            do {

                // Column 0 holds the tab number and column 1 the count, following the projection
                // order; a row (3, 12) shows "12" on mTab3.
                int i = data.getInt(0);
                int bdg = data.getInt(1);

                updateBadge(i, bdg);
            } while (data.moveToNext());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

}
