/*
 * Wraps the AMap location client and POI search for the app. One lazily created shared instance
 * owns a single AMapLocationClient. startOnceLocation creates that client on first use from the
 * application context, gives it a fresh option set and the caller's listener, and starts it. stop
 * halts the client, and disableBackgroundLocation turns off its background mode. The two static
 * search methods do not touch that state: each sends a 50-item, first-page, city-limited query
 * whose results reach the given listener asynchronously. The notification builders share a
 * NotificationManager cached in the instance.
 */
package com.dralero.stewardworkers.location;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class GDMapUtils {
    /**
     * Set on the first getInstance call and returned by every later one.
     */
    private static GDMapUtils gdMapUtils;
    AMapLocationClientOption mLocationOption;
    AMapLocationClient mlocationClient;

    public static final int REQUEST_PERMISION = 0x99;

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static GDMapUtils getInstance() {
        if (gdMapUtils == null) {
            synchronized (GDMapUtils.class) {
                if (gdMapUtils == null) {
                    gdMapUtils = new GDMapUtils();
                }
            }
        }
        return gdMapUtils;
    }

    /**
     * Stops updates but keeps the client, so a later startOnceLocation reuses it. Before any start
     * this does nothing because of the null check.
     */
    public void stop() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * Starts location updates for listener, with time as the update interval in milliseconds. On
     * API 23 and up it checks ACCESS_FINE_LOCATION and, if that is missing, asks through
     * RxPermissions and starts only after the user grants it. Below API 23 it starts at once. The
     * cast means activity must be a FragmentActivity, or a ClassCastException is thrown.
     */
    public void startOnceLocation(final Activity activity, final AMapLocationListener listener, final long time) {
        final RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Permission already held: start without showing a prompt.
            if (rxPermission.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                //初始化定位
                if (mlocationClient == null) {
                    // Built on the application context, so the shared client holds no activity.
                    mlocationClient = new AMapLocationClient(activity.getApplicationContext());
                }
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(listener);
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位间隔,单位毫秒,默认为2000ms
                mLocationOption.setInterval(time);
                //设置是否只定位一次,默认为false
                mLocationOption.setOnceLocation(false);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                // 启动定位
                mlocationClient.startLocation();
            } else {
                // requestEach emits one Permission result per requested permission, here just one.
                // The client is configured inside the callback, after the dialog closes, using the
                // captured listener and time.
                rxPermission.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // Same setup as the already-granted path, but with once-location
                                // set to true, so the client reports a single fix.
                                if (permission.granted) {
                                    //初始化定位
                                    if (mlocationClient == null) {
                                        mlocationClient = new AMapLocationClient(activity.getApplicationContext());
                                    }
                                    //初始化定位参数
                                    mLocationOption = new AMapLocationClientOption();
                                    //设置定位回调监听
                                    mlocationClient.setLocationListener(listener);
                                    //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                    //设置定位间隔,单位毫秒,默认为2000ms
                                    mLocationOption.setInterval(time);
                                    //设置是否只定位一次,默认为false
                                    mLocationOption.setOnceLocation(true);
                                    //设置定位参数
                                    mlocationClient.setLocationOption(mLocationOption);
                                    // 启动定位
                                    mlocationClient.startLocation();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Both denied outcomes, with or without a rationale, show the
                                    // same toast asking the user to enable the permission in
                                    // settings.
                                    ToastUtils.show("请在设置中开启权限");
                                } else {
                                    ToastUtils.show("请在设置中开启权限");
                                }
                            }
                        });
            }
        } else {
            //初始化定位
            if (mlocationClient == null) {
                // Runtime permissions start at API 23, so this older path starts without any
                // check. The client is created only if no earlier call made one.
                mlocationClient = new AMapLocationClient(activity.getApplicationContext());
            }
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(listener);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * Fetched on first use by either notification builder and reused after that.
     */
    private NotificationManager notificationManager = null;

    /**
     * Set after the first channel registration so that buildNotification registers its channel
     * only once per instance.
     */
    boolean isCreateChannel = false;

    /**
     * Builds a "running in background" notification. On API 26 and up the builder needs a channel
     * id, so a channel keyed by the package name is registered on the first call only. Older
     * versions use the builder without a channel.
     */
    private Notification buildNotification(Activity activity) {

        Notification.Builder builder = null;
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (null == notificationManager) {
                notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = activity.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(activity, channelId);
        } else {
            builder = new Notification.Builder(activity);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("管家郎")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        // build() exists from API 16; getNotification() is the older call that produces the same
        // result.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }

    /**
     * Display name of the channel that buildNotification registers.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

    /**
     * Checked and then cleared by disableBackgroundLocation, so its SDK call runs once until the
     * flag is set again.
     */
    private boolean isOne = false;

    /**
     * Acts only when a client exists and isOne is true. It passes true to the client's
     * disableBackgroundLocation.
     */
    public void disableBackgroundLocation() {
        if (mlocationClient != null) {
            if (isOne){
                mlocationClient.disableBackgroundLocation(true);
                isOne = false;
            }
        }
    }

    /**
     * Builds a high-priority, auto-cancelling notification on a fixed channel id. On API 26 and up
     * that channel is created on every call, using the cached NotificationManager.
     */
    private Notification buildNotification2(Activity activity) {

        Notification.Builder builder = null;
        builder = (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? new Notification.Builder(activity, "5996773") : new Notification.Builder(activity);
        builder.setContentTitle("设置标题");
        builder.setContentText("内容是............");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setDefaults(Notification.DEFAULT_ALL);
        // Red light, 200 ms on and 200 ms off.
        builder.setLights(Color.RED, 200, 200);
        builder.setSound(Uri.parse(""));
        // Entries alternate off and on durations in milliseconds, starting with off. This pattern
        // waits 0 ms, then vibrates 200, pauses 200, vibrates 200, pauses 200 and vibrates 200,
        // giving three pulses.
        builder.setVibrate(new long[]{0, 200, 200, 200, 200, 200});
        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("5996773", "安卓10a", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(false);
            if (null == notificationManager) {
                notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return builder.build();
    }

    /**
     * Searches for content inside city, within a circle around ll of radius 30 * 1000 = 30000. One
     * page of up to 50 items reaches listener asynchronously.
     */
    public static void searchPoi(Context context, String content, LatLng ll, String city, PoiSearch.OnPoiSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(content, "", city);
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        // Keeps results inside the named city even when the keyword also matches places elsewhere.
        query.setCityLimit(true);
        //构造 PoiSearch 对象，并设置监听
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(listener);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(ll.latitude, ll.longitude), 30 * 1000));//设置周边搜索的中心点以及半径
        poiSearch.searchPOIAsyn();
    }

    /**
     * Same query as searchPoi but with no search bound, so matches come from anywhere in city.
     */
    public static void searchPoiOnCity(Context context, String content, LatLng ll, String city, PoiSearch.OnPoiSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(content, "", city);
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        query.setCityLimit(true);
        //构造 PoiSearch 对象，并设置监听
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(listener);
        poiSearch.searchPOIAsyn();
    }
}
