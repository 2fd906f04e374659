// Stand-in for ARouter 1.5: kind of route target.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    ACTIVITY
}
