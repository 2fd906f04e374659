// Stand-in for AMap's location options: the stand-in client reports one fix per start, so the options change nothing.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setInterval(long interval) {
    }

    public void setOnceLocation(boolean once) {
    }
}
