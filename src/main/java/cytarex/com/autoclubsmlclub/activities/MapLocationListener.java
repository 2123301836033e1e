package cytarex.com.autoclubsmlclub.activities;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

class MapLocationListener implements com.google.android.gms.maps.h {

    final MainActivity activity;

    MapLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Location location) {
        LatLng myLoca = new LatLng(location.getLatitude(), location.getLongitude());
        activity.userMarker.a(myLoca);
    }
}
