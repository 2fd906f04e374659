package com.dralero.stewardworkers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.bean.LoginBean;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server with a fresh seed for each test and lets the app's requests finish. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;
    protected Application app;

    @Before
    public void startServer() {
        if (server != null) server.stop();
        server = new StubServer().start();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        app = RuntimeEnvironment.getApplication();
    }

    /** Logs in through ApiUtils and keeps what LoginAcivity keeps, so screens behind login can open. */
    protected void login(String tel) {
        ApiUtils.login(tel, "123456", "test", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                LoginBean bean = new Gson().fromJson(json, LoginBean.class);
                UserInfo.getInstance().saveToken(bean.getData());
                UserInfo.getInstance().saveLogin(true);
                UserInfo.getInstance().saveShenhe(bean.getShenhe());
            }

            @Override
            public void onFinish() {
            }
        });
        settle();
    }

    /** Runs the main looper until no request is in flight and nothing is due on it. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3) {
            ShadowLooper.idleMainLooper();
            boolean busy = OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            if (System.currentTimeMillis() > end) throw new AssertionError("requests did not finish");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Moves the clock on, running what falls due, then lets requests finish. */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        settle();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class of the next activity that the given one started, or null. */
    protected static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
