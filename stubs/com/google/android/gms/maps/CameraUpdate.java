// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services): where the camera
// goes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;
    // NaN keeps the current tilt.
    final float tilt;

    CameraUpdate(LatLng target, float zoom, float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }

    CameraPosition applyTo(CameraPosition current) {
        return CameraPosition.builder()
                .target(target)
                .zoom(zoom)
                .tilt(Float.isNaN(tilt) ? current.tilt : tilt)
                .build();
    }
}
