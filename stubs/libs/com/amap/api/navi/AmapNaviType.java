// Stand-in for AMap's travel modes.
package com.amap.api.navi;

public enum AmapNaviType { DRIVER, RIDE, WALK }
