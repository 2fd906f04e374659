package com.dralero.stewardworkers.ui.activity.map;

import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.dralero.stewardworkers.base.BasicFragment;

/**
 * A fragment that receives the events of AMap's route page. Subclasses override only the
 * callbacks they use.
 */
public abstract class BasicNaviFragment extends BasicFragment implements INaviInfoCallback {

    /**
     * A plain label shown in the given area of the route page.
     */
    protected View getCustomView(String title) {
        TextView textView = new TextView(mContext);
        textView.setText(title);
        return textView;
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }
}
