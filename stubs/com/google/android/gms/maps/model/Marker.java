// Stands in for Google Maps' Marker: keeps its title, position and visibility.
package com.google.android.gms.maps.model;

public final class Marker implements d {

    private final String title;
    private final boolean visible;
    private LatLng position;

    public Marker(MarkerOptions options) {
        title = options.title;
        visible = options.visible;
        position = options.position;
    }

    @Override
    public String a() {
        return title;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Same as setPosition. */
    public void a(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isVisible() {
        return visible;
    }
}
