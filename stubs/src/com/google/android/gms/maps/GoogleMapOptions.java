// Stand-in for Google Maps (the served version needs AndroidX, which cannot sit beside support
// library 28 here): the initial settings a SupportMapFragment gives its map.
package com.google.android.gms.maps;

import android.os.Bundle;

public final class GoogleMapOptions {
    static final String COMPASS = "compass";
    static final String ROTATE_GESTURES = "rotateGestures";
    static final String SCROLL_GESTURES = "scrollGestures";
    static final String TILT_GESTURES = "tiltGestures";
    static final String ZOOM_CONTROLS = "zoomControls";
    static final String ZOOM_GESTURES = "zoomGestures";

    /** Only the flags set are stored; the others keep their default (enabled). */
    final Bundle mFlags = new Bundle();

    public GoogleMapOptions compassEnabled(boolean enabled) {
        mFlags.putBoolean(COMPASS, enabled);
        return this;
    }

    public GoogleMapOptions rotateGesturesEnabled(boolean enabled) {
        mFlags.putBoolean(ROTATE_GESTURES, enabled);
        return this;
    }

    public GoogleMapOptions scrollGesturesEnabled(boolean enabled) {
        mFlags.putBoolean(SCROLL_GESTURES, enabled);
        return this;
    }

    public GoogleMapOptions tiltGesturesEnabled(boolean enabled) {
        mFlags.putBoolean(TILT_GESTURES, enabled);
        return this;
    }

    public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
        mFlags.putBoolean(ZOOM_CONTROLS, enabled);
        return this;
    }

    public GoogleMapOptions zoomGesturesEnabled(boolean enabled) {
        mFlags.putBoolean(ZOOM_GESTURES, enabled);
        return this;
    }
}
