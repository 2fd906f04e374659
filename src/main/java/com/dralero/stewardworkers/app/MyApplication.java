/*
 * Sets up app-wide libraries once per process. A static block fixes the default pull-to-refresh
 * header and footer. onCreate then starts routing, the cache helper, the photo picker, the OkGo
 * HTTP client, activity tracking, push, a CPU wake lock, and WebView and RxJava settings. Order in
 * onCreate matters because initOkGo reads the static application field, which must already be set.
 * A static counter of started activities sends foreground and background notices to the
 * AppDeskTopListener list, and isonTop reads the same counter.
 */
package com.dralero.stewardworkers.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caimuhao.rxpicker.RxPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.base.BaseApplication;
import com.dralero.stewardworkers.jpush.JpushUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.widget.RxPickerGlideImageLoader;
import com.dralero.stewardworkers.widget.SmartRefreshHeader;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends BaseApplication {

    private static MyApplication application;
    /**
     * Counts activities that have started but not yet stopped. Only the lifecycle callbacks below
     * change it.
     */
    private static int startedActivityCount = 0;

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> {
                    // Gives the header colorLoading as its primary colour and colorWhite as its
                    // accent.
                    layout.setPrimaryColorsId(R.color.colorLoading, R.color.colorWhite);
                    //指定为自定义的Header
                    return new SmartRefreshHeader(context);
                });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> {
                    //指定为经典Footer
                    return new ClassicsFooter(context);
                });
    }

    PowerManager.WakeLock mWakeLock;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super, so classes in secondary dex files can load before onCreate uses
        // them.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initARouter();
        // Must be assigned before initOkGo, which calls getApplication().getApplicationInfo().
        // Moving initOkGo above this line would throw a NullPointerException.
        application = this;
        //初始化ACacheUtils
        ACacheHelper.init(application);
        //初始化选择照片框架
        RxPicker.init(new RxPickerGlideImageLoader());

        //初始化网络请求框架
        initOkGo();

        /*监听页面的前后台切换*/
        setAllActivityListener();

        //初始化极光推送
        JpushUtils.init(this);

        //全局获取wakelock唤醒锁
        acquireWakeLock(this);
        /*
         * 多进程下WebView数据目录的设置
         * */
        fixWebViewDataDirectoryBug();
    }


    /**
     * 非主进程中为WebView设置单独的数据目录，并设置RxJava的全局异常处理
     */
    public void fixWebViewDataDirectoryBug() {
        // Application.getProcessName exists only from API 28, and from that level WebView refuses
        // to share one data directory between processes. Both steps are therefore guarded
        // together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            // The main process is named after the package and keeps the default directory. Any
            // other process uses its own name as a suffix. The suffix must be set before that
            // process creates a WebView.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        //忽略所有未被处理的RxJava异常
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            // The empty handler swallows errors RxJava cannot deliver, such as those raised after
            // disposal, which would otherwise be rethrown and crash the process.
            @Override
            public void accept(Throwable e) throws Exception {
            }
        });

    }


    public void acquireWakeLock(Context context) {
        // The null check turns repeat calls into no-ops, so at most one lock is held. The partial
        // lock keeps the CPU running with the screen off. It has no timeout, so it stays held
        // until releaseWakeLock.
        if (mWakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "WakeLock");
            if (mWakeLock != null) {
                mWakeLock.acquire();
            }
        }
    }

    /**
     * 释放wake锁
     */
    public void releaseWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * ARouter是一个功能完善的用于在app中进行组件（例如：单个module或多个module合并的组件）化场景中进行任意跳转的框架。
     */
    private void initARouter() {
        ARouter.init(this);
    }

    public static MyApplication getApplication() {
        return application;
    }

    /**
     * 网络请求框架OkGo的初始化
     */
    public static void initOkGo() {
        // Builds one client shared by all OkGo requests. Read, write and connect each time out
        // after 60000 ms, which is 60 seconds. A failed request is retried up to three times.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // BODY logs full request and response bodies for every call, passwords and sessions
        // included, so only a debuggable build logs; any other build logs nothing (NONE).
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel((getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);            //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        //全局的读取超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        //使用sp保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(getApplication())));

        // 其他统一的配置
        OkGo.getInstance().init(getApplication())                           //必须调用初始化
                .setOkHttpClient(builder.build())                               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1L)   //全局统一缓存时间，永不过期
                .setRetryCount(3);

    }

    /**
     * 监听APP内所有的Activity页面
     */
    private void setAllActivityListener() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Checks the count before incrementing, so true is sent only on the step from 0 to
                // 1. For example: A starts (0 to 1, true sent), B starts (1 to 2), A stops (2 to
                // 1), B stops (1 to 0, false sent).
                if (startedActivityCount == 0) {
                    for (AppDeskTopListener listener : appDeskTopListeners) {
                        listener.deskTop(true);
                    }
                }
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Decrements first, so false is sent only when the last started activity stops.
                // Switching between screens keeps the count above zero.
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    for (AppDeskTopListener listener : appDeskTopListeners) {
                        listener.deskTop(false);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 判断app是否没有页面处于显示状态
     */
    public static boolean isonTop() {
        // Returns true when no activity is started, the same state in which listeners last
        // received false.
        return startedActivityCount == 0;
    }

    private static List<AppDeskTopListener> appDeskTopListeners = new ArrayList<>();

    /**
     * Receives true when the app goes from no started activity to one, and false on the reverse
     * step.
     */
    public interface AppDeskTopListener {
        void deskTop(boolean istop);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the lock that acquireWakeLock took in onCreate.
        releaseWakeLock();
    }
}
