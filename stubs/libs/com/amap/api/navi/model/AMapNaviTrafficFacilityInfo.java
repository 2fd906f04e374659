// Stand-in for AMap navigation data type AMapNaviTrafficFacilityInfo (only named in callbacks).
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
