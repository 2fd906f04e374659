// Stand-in for AMap's location client (no device or AMap server here): reports the position set by amap.lat / amap.lng / amap.aoi.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralero.stewardworkers.location.LocationUtil;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable report = () -> {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(
                    Double.parseDouble(System.getProperty("amap.lat", LocationUtil.LAT)),
                    Double.parseDouble(System.getProperty("amap.lng", LocationUtil.LNG)),
                    System.getProperty("amap.aoi", "")));
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        // This stand-in never runs in the background, so there is nothing to turn off.
    }
}
