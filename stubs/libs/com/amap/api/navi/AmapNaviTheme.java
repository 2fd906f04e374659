// Stand-in for AMap's route page theme.
package com.amap.api.navi;

public enum AmapNaviTheme { WHITE }
