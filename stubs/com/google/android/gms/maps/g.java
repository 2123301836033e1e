// Stands in for Google Maps' GoogleMap.OnMarkerClickListener (obfuscated name g).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.d;

public interface g {

    boolean a(d marker);
}
