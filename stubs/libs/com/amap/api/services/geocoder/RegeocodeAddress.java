// Stand-in for AMap's reverse geocoded address; all empty when nothing lies within the query's radius.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String district;
    private final String township;
    private final String neighborhood;

    RegeocodeAddress(String formatAddress, String city, String district, String township, String neighborhood) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.township = township;
        this.neighborhood = neighborhood;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    /**
     * Holds the nearest POI's name in this stub, not a neighbourhood as AMap gives.
     */
    public String getNeighborhood() {
        return neighborhood;
    }
}
