/*
 * Wraps the AMap navigation singleton so callers can request a driving route. The constructor gets
 * the singleton with the application context and registers this object as its listener. The SDK
 * later reports back through the callbacks below, and onInitNaviSuccess is the one that sets
 * isInit. calculateDriveRoute checks that flag first, so a route can be requested only after
 * initialisation has succeeded. The other callbacks are empty bodies that the listener interface
 * requires.
 */
package com.dralero.stewardworkers.ui.activity.map;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.dralero.stewardworkers.app.MyApplication;

import java.util.List;

/**
 * 高德地图导航管理类
 */
public class NaviManager implements AMapNaviListener {

    private AMapNavi mAMapNavi;
    /**
     * Starts false and is set to true only by onInitNaviSuccess; nothing here resets it. If
     * onInitNaviFailure fires instead, every route request ends in onError(false).
     */
    private boolean isInit;

    /**
     * Reports whether a route request was issued; it says nothing about the route result.
     */
    public interface CalculateTheRoadListener {
        /**
         * True when the strategy conversion threw, false when navigation has not finished
         * initialising.
         */
        void onError(boolean isException);
        void onSuccess();
    }

    public NaviManager(){
        // Uses the application context, not an activity, so the singleton does not hold on to a
        // screen.
        mAMapNavi = AMapNavi.getInstance(MyApplication.getApplication());
        // Must be registered before initialisation completes, or onInitNaviSuccess is missed and
        // isInit stays false.
        mAMapNavi.addAMapNaviListener(this);
    }

    /**
     * 计算路线
     */
    public void calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, CalculateTheRoadListener listener) {
        // A call made before the SDK's init callback takes the else branch and issues no request.
        if (isInit) {
            int strategy = 0;
            try {
                // The first strategy flag is on and the other four are off. If the conversion
                // throws, the listener gets onError(true) and no route is requested.
                strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onError(true);
                return;
            }
            // Sends the start, end and via points with the converted strategy; the result comes
            // back asynchronously through the onCalculateRoute callbacks.
            mAMapNavi.calculateDriveRoute(from, to, wayPoints, strategy);
            // Fires right after the request is handed over, before any route has been calculated.
            listener.onSuccess();
        } else {
            listener.onError(false);
        }
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {
        isInit = true;
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        int length = ints.length;
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }
}
