// Stand-in for AMap navigation data type AMapModelCross (only named in callbacks).
package com.amap.api.navi.model;

public class AMapModelCross {
}
