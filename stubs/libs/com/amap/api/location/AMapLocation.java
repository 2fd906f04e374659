// Stand-in for AMap's location fix: position and AOI name, error code 0.
package com.amap.api.location;

public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final String aoiName;

    public AMapLocation(double latitude, double longitude, String aoiName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.aoiName = aoiName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAoiName() {
        return aoiName;
    }

    /**
     * Always 0 here; a real AMap fix reports its failure code.
     */
    public int getErrorCode() {
        return 0;
    }
}
