// Stand-in for AMap navigation data type AimLessModeStat (only named in callbacks).
package com.amap.api.navi.model;

public class AimLessModeStat {
}
