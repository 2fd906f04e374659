// Stand-in for AMap's search servers: the POI file (system property amap.pois, else stubs/amap/pois.json) the searches answer from.
package com.amap.api.services.core;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

public class PoiStore {
    public static class Entry {
        public String name;
        public String address;
        public String city;
        public String district;
        public String township;
        public double lat;
        public double lng;

        public LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }

        public boolean matches(String keyword) {
            return name.contains(keyword) || address.contains(keyword);
        }

        public float distanceTo(LatLonPoint p) {
            float[] d = new float[1];
            Location.distanceBetween(p.getLatitude(), p.getLongitude(), lat, lng, d);
            return d[0];
        }
    }

    public static List<Entry> load() {
        String path = System.getProperty("amap.pois", "stubs/amap/pois.json");
        try (Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<Entry>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("AMap stand-in can't read " + path, e);
        }
    }

    /** Answers on the main thread, as AMap's asynchronous searches do. */
    public static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
