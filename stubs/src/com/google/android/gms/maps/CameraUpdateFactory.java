// Stand-in for Google Maps (the served version needs AndroidX, which cannot sit beside support
// library 28 here): makes camera updates.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    /** Width of the whole Web Mercator world in pixels at zoom 0. */
    private static final double WORLD_PIXELS = 256;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return current -> position;
    }

    /** Moves the target by the given screen pixels (right and down are positive), north up. */
    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return current -> {
            double size = WORLD_PIXELS * Math.pow(2, current.zoom);
            double lat = Math.toRadians(current.target.latitude);
            double x = (current.target.longitude + 180) / 360 * size + xPixel;
            double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size + yPixel;
            double lon = x / size * 360 - 180;
            double newLat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
            return new CameraPosition.Builder().target(new LatLng(newLat, lon))
                    .zoom(current.zoom).tilt(current.tilt).build();
        };
    }
}
