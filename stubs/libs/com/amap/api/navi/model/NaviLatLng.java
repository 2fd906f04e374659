// Stand-in for AMap's navigation coordinate.
package com.amap.api.navi.model;

/**
 * No getters or equals, unlike AMap's.
 */
public class NaviLatLng {
    private final double latitude;
    private final double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "(" + latitude + "," + longitude + ")";
    }
}
