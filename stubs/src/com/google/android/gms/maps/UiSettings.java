// Stand-in for Google Maps (the served version needs AndroidX, which cannot sit beside support
// library 28 here): which controls and gestures a map offers (all enabled unless switched off).
package com.google.android.gms.maps;

import android.os.Bundle;

public final class UiSettings {
    private final Bundle mFlags;

    UiSettings(Bundle initialFlags) {
        mFlags = new Bundle(initialFlags);
    }

    public void setCompassEnabled(boolean enabled) {
        mFlags.putBoolean(GoogleMapOptions.COMPASS, enabled);
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        mFlags.putBoolean(GoogleMapOptions.TILT_GESTURES, enabled);
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mFlags.putBoolean(GoogleMapOptions.ZOOM_CONTROLS, enabled);
    }
}
