// Stand-in for AMap navigation data type AimLessModeCongestionInfo (only named in callbacks).
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
