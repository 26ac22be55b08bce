// Stand-in for Google Maps (the served version needs AndroidX, which cannot sit beside support
// library 28 here): called once the map of a SupportMapFragment is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
