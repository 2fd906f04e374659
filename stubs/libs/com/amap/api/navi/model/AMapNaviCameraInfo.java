// Stand-in for AMap navigation data type AMapNaviCameraInfo (only named in callbacks).
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
