/*
 * Fixed latitude and longitude, held as string constants.
 */
package com.dralero.stewardworkers.location;

public class LocationUtil {
    public static final String LAT = "34.759197";//纬度
    public static final String LNG = "113.778584";//经度
}
