// Stand-in for com.google.android.gms.maps.model.Marker (Google Play services): keeps its title,
// position and visibility.
package com.google.android.gms.maps.model;

public final class Marker {

    /**
     * Unlike the library's marker, this one's title and visibility cannot change after creation.
     */
    private final String title;
    private final boolean visible;
    private LatLng position;

    public Marker(MarkerOptions options) {
        title = options.title;
        visible = options.visible;
        position = options.position;
    }

    public void setPosition(LatLng position) {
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
