// Stand-in for Google Maps (the served version needs AndroidX, which cannot sit beside support
// library 28 here): a change of camera position, applied by GoogleMap.moveCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraUpdate {
    CameraPosition apply(CameraPosition current);
}
