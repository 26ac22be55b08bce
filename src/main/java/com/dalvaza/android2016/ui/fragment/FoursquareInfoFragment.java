/*
 * Shows a venue summary built from its arguments bundle: check-in count, name and rating in text
 * views, and photos in a pager at an 800-pixel size. On first creation it also places a
 * FoursquareMapFragment, built from the activity's intent extras, in R.id.map. Directions, phone
 * and website clicks turn more argument strings into geo:, dial and view intents. Tapping a photo
 * opens GalleryActivity with the same intent extras.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.activity.GalleryActivity;
import com.dalvaza.android2016.utils.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FoursquareInfoFragment extends Fragment {

    public static final String TAG = LogUtils.makeLogTag(FoursquareInfoFragment.class);

    /**
     * The bundle is used as the arguments unchanged, so the caller supplies the keys read below,
     * such as "checkins", "photos" and "venue_lat".
     */
    public static Fragment newInstance(final Bundle b) {
        Fragment f = new FoursquareInfoFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * A centre-cropped photo page; a tap copies the host activity's intent extras into the
     * GalleryActivity launch so the gallery receives the same data.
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
            final ImageView iv = new ImageView(getActivity());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent i = new Intent(getActivity(), GalleryActivity.class);
                    i.putExtras(getActivity().getIntent().getExtras());
                    startActivity(i);
                }
            });
            String url = getArguments().getString(ARG_URL);
            Picasso.with(getActivity()).load(url).into(iv);
            return iv;
        }
    }

    /**
     * Keeps its own copy of the photo URLs and rewrites each one's "size" token to "NxN", which is
     * "800x800" as used here.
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
            return mData == null ? null : PicturePageFragment.newInstance(mData.get(position).replace("size", mSize+"x"+mSize));
        }

        public void addAll(final List<String> data) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @InjectView(R.id.checkins)      TextView  mCheckins;
    @InjectView(R.id.venue_name)    TextView  mVenueName;
    @InjectView(R.id.pager)         ViewPager mPager;
    @InjectView(R.id.rating)        TextView  mRating;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_foursquare_info, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInt and getFloat return 0 for a missing key, so missing values show as 0 check-ins
        // and a rating of "0.0".
        mCheckins.setText(getString(R.string.foursquare_info_total_checkins, getArguments().getInt("checkins")));
        mVenueName.setText(getArguments().getString("venue_name"));
        mRating.setText(String.valueOf(getArguments().getFloat("rating")));
        mPager.setAdapter(new PicturePagerAdapter(getChildFragmentManager(), getArguments().getStringArrayList("photos"), 800));
        // The map is added only on first creation; after recreation the child FragmentManager
        // restores it, and adding it again would give a second map.
        if (savedInstanceState == null) {
            Fragment f = FoursquareMapFragment.newInstance(getActivity().getIntent().getExtras());
            // The map is tagged with the log tag made from SupportMapFragment.
            getChildFragmentManager().beginTransaction().replace(R.id.map, f, LogUtils.makeLogTag(SupportMapFragment.class)).commit();
        }
    }

    @OnClick(R.id.directions)
    void onDirections() {
        String lat = getArguments().getString("venue_lat");
        String lon = getArguments().getString("venue_lon");

        final Intent i = new Intent(Intent.ACTION_VIEW);
        // Builds "geo:lat,lon", e.g. lat "45.1" and lon "7.6" give geo:45.1,7.6.
        i.setData(Uri.parse("geo:" + lat + "," + lon));
        startActivity(i);
    }

    @OnClick(R.id.phone)
    void onPhone() {
        String phone = getArguments().getString("phone");
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent i     = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + phone));
        startActivity(i);
    }

    @OnClick(R.id.website)
    void onWebsite() {
        // The local named phone holds the "website" string, which is parsed as the URI unchanged,
        // with no scheme added.
        String phone = getArguments().getString("website");

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(phone));
        startActivity(i);
    }
}
