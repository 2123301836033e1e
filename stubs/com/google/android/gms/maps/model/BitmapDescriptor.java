// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services): a marker
// icon; nothing is drawn here.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
