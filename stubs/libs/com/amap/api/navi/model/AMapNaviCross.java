// Stand-in for AMap navigation data type AMapNaviCross (only named in callbacks).
package com.amap.api.navi.model;

public class AMapNaviCross {
}
