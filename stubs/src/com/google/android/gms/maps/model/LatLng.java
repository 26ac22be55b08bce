// Stand-in for Google Maps (the served version needs AndroidX, which cannot sit beside support
// library 28 here): a point on the map in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

}
