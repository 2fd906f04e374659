// Stand-in for AMap's route page (AMap's own screen): logs the request and keeps it in lastParams, opens nothing.
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    public static AmapNaviParams lastParams;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastParams = params;
        Log.i("AmapNaviPage", "route from " + params.getStart() + " to " + params.getEnd() + " by " + params.getNaviType());
    }
}
