// Stand-in for AMap navigation data type NaviInfo (only named in callbacks).
package com.amap.api.navi.model;

public class NaviInfo {
}
