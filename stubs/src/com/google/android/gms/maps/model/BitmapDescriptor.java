// Stand-in for Google Maps (the served version needs AndroidX, which cannot sit beside support
// library 28 here): an image for a marker, here named by its drawable resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
