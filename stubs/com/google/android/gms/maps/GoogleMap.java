// Stands in for Google Maps' GoogleMap. Nothing is drawn from tiles: the map keeps its markers and
// camera so they can be read, and its fragment lists the visible markers' titles.
package com.google.android.gms.maps;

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

    /** Stands in for Google Maps' UiSettings; the switches change nothing here. */
    public static final class UiSettings {

        /** Zoom controls. */
        public void a(boolean enabled) {
        }

        /** My-location button. */
        public void b(boolean enabled) {
        }
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.builder().target(new LatLng(0, 0)).build();
    // Set by SupportMapFragment once its view exists.
    TextView label;

    GoogleMap() {
    }

    public UiSettings a() {
        return uiSettings;
    }

    /** My-location layer: no location dot is tracked here. */
    public void a(boolean enabled) {
    }

    /** Marker-click listener: nothing is clicked on this map. */
    public void a(g listener) {
    }

    /** My-location-change listener: no location dot moves here, so it is never called. */
    public void a(h listener) {
    }

    public void a(CameraUpdate update) {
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
