// Stand-in for AMap's forward geocode result (never produced: the code asks only reverse geocodes).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
