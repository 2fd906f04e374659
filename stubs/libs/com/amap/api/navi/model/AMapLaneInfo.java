// Stand-in for AMap navigation data type AMapLaneInfo (only named in callbacks).
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
