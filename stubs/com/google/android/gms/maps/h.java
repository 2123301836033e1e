// Stands in for Google Maps' GoogleMap.OnMyLocationChangeListener (obfuscated name h).
package com.google.android.gms.maps;

import android.location.Location;

public interface h {

    void a(Location location);
}
