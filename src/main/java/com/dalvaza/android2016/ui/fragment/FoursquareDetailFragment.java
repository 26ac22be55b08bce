/*
 * Shows gallery pictures one per page in a swipeable pager, opened at a given index. The URL list
 * comes from the hosting GalleryActivity, and every host cast assumes the activity is one. A pixel
 * size is taken from the display: the height in landscape, the width in portrait. Each URL's
 * "size" token is rewritten to that size as "NxN" before PicturePageFragment loads it with
 * Picasso. Page selections are reported back to the activity through onScroll, and OnDataLoaded
 * appends further URLs while the fragment is visible.
 */
package com.dalvaza.android2016.ui.fragment;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.activity.GalleryActivity;
import com.dalvaza.android2016.ui.widget.UnderlinePageIndicator;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FoursquareDetailFragment extends Fragment implements GalleryActivity.LoaderCallback {

    public static final String TAG = LogUtils.makeLogTag(FoursquareDetailFragment.class);
    /**
     * Key for the starting page index; onActivityCreated uses 0 when the key is absent.
     */
    private static final String ARG_POS = "arg_pos";

    /**
     * One pager page, an ImageView that Picasso fills asynchronously from the URL in the page's
     * arguments; keeping the URL in the arguments lets a recreated page load it again.
     */
    public static class PicturePageFragment extends Fragment {
        public static final String ARG_URL = "arg_url";

        public static Fragment newInstance(final String url) {
            final Fragment f = new PicturePageFragment();
            final Bundle   b = new Bundle(1);
            b.putString(ARG_URL, url);
            f.setArguments(b);
            return f;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            ImageView iv  = new ImageView(getActivity());
            String    url = getArguments().getString(ARG_URL);
            Picasso.with(getActivity()).load(url).into(iv);
            return iv;
        }
    }

    /**
     * The position value is a page's offset from the current page: 0 is centred, -1 is one page to
     * the left, 1 is one page to the right. Pages moving left slide normally. Pages on the right
     * are held in place by a negative translation while they fade and shrink, so the next page
     * appears to rise from underneath.
     */
    private static class DepthPageTransformer implements ViewPager.PageTransformer {
        private static float MIN_SCALE = 0.75f;

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                // Worked example: at position 0.5 the alpha is 0.5, the translation is minus half
                // the page width, and the scale is 0.75 + 0.25 * 0.5 = 0.875.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Keeps its own copy of the URL list, so addAll changes only this copy; mSize is the pixel
     * edge written into each URL.
     */
    private static class PicturePagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<String> mData;
        private int mSize;

        public PicturePagerAdapter(final FragmentManager fm, final List<String> data, final int size) {
            super(fm);
            mData = new ArrayList<>(data);
            mSize = size;
        }

        @Override
        public int getCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public Fragment getItem(final int position) {
            // Every "size" in the URL is replaced, e.g. with mSize 720 a URL containing "size"
            // gets "720x720" instead.
            return mData == null ? null : PicturePageFragment.newInstance(mData.get(position).replace("size", mSize+"x"+mSize));
        }

        public void addAll(final List<String> data) {
            // notifyDataSetChanged makes the pager read getCount again, so the appended pictures
            // become reachable by swiping.
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @InjectView(R.id.indicator)            UnderlinePageIndicator mIndicator;
    @InjectView(R.id.pager)                ViewPager              mPager;

    public static Fragment newInstance(final int pos) {
        Fragment f = new FoursquareDetailFragment();
        Bundle   b = new Bundle(1);
        b.putInt(ARG_POS, pos);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_foursquare_detail, container, false);
        // inject fills mPager and mIndicator from the inflated view; it must run before
        // onActivityCreated uses them.
        ButterKnife.inject(this, v);
        return v;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final List<String> data = ((GalleryActivity) getActivity()).getData();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        int     size;

        // Both branches pick the height in landscape and the width in portrait, e.g. a 1080x1920
        // portrait display gives 1080; the Point form is used only from ICS on.
        if (UiUtils.hasICS()) {
            final Point p = new Point();
            d.getSize(p);
            size = UiUtils.isLand(getActivity()) ? p.y : p.x;
        } else {
            size = UiUtils.isLand(getActivity()) ? d.getHeight() : d.getWidth();
        }

        // The transformer uses setAlpha, setTranslationX and the scale setters, which exist from
        // Honeycomb, so it is installed only there.
        if (UiUtils.hasHoneycomb()) {
            mPager.setPageTransformer(false, new DepthPageTransformer());
        }

        mPager.setAdapter(new PicturePagerAdapter(getChildFragmentManager(), data, size));
        // The indicator is bound to the pager before the listener is registered on it, and page
        // selections are observed through the indicator.
        mIndicator.setViewPager(mPager);

        mIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Reports the selected page and the total page count to the activity, passing 0 as the
            // first argument.
            @Override public void onPageSelected(int position) {
                ((GalleryActivity) getActivity()).onScroll(0, position, mPager.getAdapter().getCount());
            }
        });

        final int pos = getArguments().getInt(ARG_POS, 0);
        // The adapter is already set, so the starting index refers to real pages; it defaults to
        // 0.
        mPager.setCurrentItem(pos);
    }

    @Override
    public void OnDataLoaded(final List<String> data) {
        // The URLs are appended only when the fragment is visible and the adapter exists;
        // otherwise this call adds nothing.
        if (isVisible() && mPager.getAdapter() != null) {
            ((PicturePagerAdapter) mPager.getAdapter()).addAll(data);
        }
    }
}
