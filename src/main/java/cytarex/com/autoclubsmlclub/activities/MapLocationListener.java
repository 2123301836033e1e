/*
 * Map location callback that moves the user's marker to each new position reported by the map's
 * my-location layer.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

class MapLocationListener implements GoogleMap.OnMyLocationChangeListener {

    final MainActivity activity;

    MapLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A marker position needs only a LatLng, so altitude, bearing and accuracy are dropped.
        LatLng myLoca = new LatLng(location.getLatitude(), location.getLongitude());
        activity.userMarker.setPosition(myLoca);
    }
}
