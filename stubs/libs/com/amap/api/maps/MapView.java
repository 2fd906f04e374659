// Stand-in for AMap's 3D map view (renders natively): a plain FrameLayout whose AMap keeps markers and camera; it notes the lifecycle calls it gets.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The last lifecycle call the screen forwarded ("create", "resume", "pause", "destroy"). */
    public String lifecycle;

    public void onCreate(Bundle savedInstanceState) {
        lifecycle = "create";
    }

    public void onResume() {
        lifecycle = "resume";
    }

    public void onPause() {
        lifecycle = "pause";
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        lifecycle = "destroy";
    }

    public AMap getMap() {
        return map;
    }
}
