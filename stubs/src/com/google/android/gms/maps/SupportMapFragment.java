// Stand-in for Google Maps (the served version needs AndroidX, which cannot sit beside support
// library 28 here): a support-library fragment showing a plain map-coloured area, whose GoogleMap keeps what
// the app puts on it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private static final int MAP_BACKGROUND = 0xFFE8E4DC;

    private GoogleMap mGoogleMap;

    public static SupportMapFragment newInstance() {
        return newInstance(new GoogleMapOptions());
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.setArguments(new Bundle(options.mFlags));
        return fragment;
    }

    /** Hands the map to the callback on the main thread, after the current work there. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (mGoogleMap == null) {
            Bundle flags = getArguments();
            mGoogleMap = new GoogleMap(flags != null ? flags : new Bundle());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(mGoogleMap));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(MAP_BACKGROUND);
        return view;
    }
}
