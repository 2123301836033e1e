// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services). Nothing is drawn from
// tiles: the map keeps its markers and camera so they can be read, and its fragment lists the
// visible markers' titles.
package com.google.android.gms.maps;

import android.location.Location;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    /** Stands in for GoogleMap.CancelableCallback; the app passes null. */
    public interface CancelableCallback {
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {

        void onMyLocationChange(Location location);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.builder().target(new LatLng(0, 0)).build();
    // Set by SupportMapFragment once its view exists.
    TextView label;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** No location dot is tracked here. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** Nothing is clicked on this map. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /** No location dot moves here, so it is never called. */
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    /** Moves at once; the duration is ignored. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        camera = update.applyTo(camera);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        showTitles();
        return marker;
    }

    /** The markers added so far, oldest first. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** The camera's target, zoom and tilt. */
    public CameraPosition getCameraPosition() {
        return camera;
    }

    void showTitles() {
        if (label == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Marker marker : markers) {
            if (marker.isVisible() && marker.getTitle() != null) {
                text.append(marker.getTitle()).append('\n');
            }
        }
        label.setText(text.toString().trim());
    }
}
