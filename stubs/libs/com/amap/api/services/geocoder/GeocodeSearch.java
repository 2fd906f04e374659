// Stand-in for AMap's geocoding (AMap's servers): reverse geocodes to the nearest POI of the stand-in file within the query's radius.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PoiStore;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        PoiStore.Entry nearest = null;
        float best = query.radius;
        for (PoiStore.Entry e : PoiStore.load()) {
            float d = e.distanceTo(query.getPoint());
            if (d <= best) {
                nearest = e;
                best = d;
            }
        }
        RegeocodeAddress address = nearest == null ? new RegeocodeAddress("", "", "", "", "")
                : new RegeocodeAddress(nearest.address, nearest.city, nearest.district, nearest.township, nearest.name);
        RegeocodeResult result = new RegeocodeResult(query, address);
        // Always answers 1000, AMap's success code, even when nothing lies within the radius and
        // the address is empty.
        PoiStore.answer(() -> listener.onRegeocodeSearched(result, 1000));
    }
}
