// Stand-in for AMap navigation data type AMapNaviRouteNotifyData (only named in callbacks).
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
