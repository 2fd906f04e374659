// Stand-in for AMap's marker options; only the position matters without a renderer.
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;

    /**
     * Ignored here, as are draggable and icon; AMap's options keep these settings.
     */
    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
