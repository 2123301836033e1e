// Stands in for Google Maps' OnMapReadyCallback (no map renderer is rebuilt).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
