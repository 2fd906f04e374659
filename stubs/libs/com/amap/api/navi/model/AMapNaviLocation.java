// Stand-in for AMap navigation data type AMapNaviLocation (only named in callbacks).
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
