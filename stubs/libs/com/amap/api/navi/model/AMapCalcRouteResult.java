// Stand-in for AMap navigation data type AMapCalcRouteResult (only named in callbacks).
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
