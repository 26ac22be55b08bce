/*
 * Shows a grid of thumbnails for the hosting GalleryActivity, which every cast assumes is the
 * host. The adapter is built only after the first layout pass, when the column width is known. It
 * is an ImageAdapter over the activity's URL list with an "NxN" size string. Taps call the
 * activity's showDetail with the position, every scroll callback is forwarded to the activity's
 * onScroll, and OnDataLoaded appends URLs once the adapter exists.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.activity.GalleryActivity;
import com.dalvaza.android2016.ui.adapter.ImageAdapter;
import com.dalvaza.android2016.utils.LogUtils;

import java.util.List;

public class FoursquareGalleryFragment extends Fragment implements AbsListView.OnScrollListener, GalleryActivity.LoaderCallback {

    public static final String TAG = LogUtils.makeLogTag(FoursquareGalleryFragment.class);

    public static Fragment newInstance() {
        Fragment f = new FoursquareGalleryFragment();
        // Attaches an empty arguments bundle; this fragment never reads from it.
        f.setArguments(new Bundle(1));
        return f;
    }

    @InjectView(R.id.gallery)  GridView mGallery;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_foursquare_gallery, container, false);
        ButterKnife.inject(this, v);

        mGallery.setOnScrollListener(this);
        // Column width is known only after layout, so the adapter waits for the first global
        // layout, e.g. a width of 240 gives "240x240"; the listener then removes itself so the
        // adapter is built once.
        mGallery.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int    size   = mGallery.getColumnWidth();
                String       mSize  = size+"x"+size;
                final List<String> data = ((GalleryActivity) getActivity()).getData();
                mGallery.setAdapter(new ImageAdapter(getActivity(), data, mSize));
                mGallery.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ((GalleryActivity) getActivity()).showDetail(position);
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {

    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        ((GalleryActivity) getActivity()).onScroll(visibleItemCount, firstVisibleItem, totalItemCount);
    }

    @Override
    public void OnDataLoaded(final List<String> data) {
        // Before the first layout the adapter is still null, so URLs that arrive then are not
        // added by this call.
        if (isVisible() && mGallery.getAdapter() != null) {
            ((ImageAdapter) mGallery.getAdapter()).addAll(data);
        }
    }
}
