// Stand-in for AMap navigation data type AMapServiceAreaInfo (only named in callbacks).
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
