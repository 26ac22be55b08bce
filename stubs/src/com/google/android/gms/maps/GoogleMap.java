// Stand-in for Google Maps (the served version needs AndroidX, which cannot sit beside support
// library 28 here): keeps the camera position and the markers added; draws nothing.
package com.google.android.gms.maps;

import android.os.Bundle;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final UiSettings mUiSettings;
    private final List<MarkerOptions> mMarkers = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).build();
    private boolean mBuildingsEnabled;

    GoogleMap(Bundle optionFlags) {
        mUiSettings = new UiSettings(optionFlags);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setBuildingsEnabled(boolean enabled) {
        mBuildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return mBuildingsEnabled;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.apply(mCameraPosition);
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void addMarker(MarkerOptions options) {
        mMarkers.add(options);
    }

    public void clear() {
        mMarkers.clear();
    }

    /** The markers added so far, oldest first. */
    public List<MarkerOptions> getMarkers() {
        return new ArrayList<>(mMarkers);
    }
}
