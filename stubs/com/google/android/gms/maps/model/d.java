// Stands in for the marker type Google Maps hands to its marker-click listener (obfuscated name d).
package com.google.android.gms.maps.model;

public interface d {

    /** The marker's title. */
    String a();
}
