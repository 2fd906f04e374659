package com.dralero.stewardworkers;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.bean.LoginBean;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.utils.dialog.dialogfragment.BaseDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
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

    /** ButterKnife drops clicks until a reset that it posts has run; a test that ended right after a click leaves it undone. */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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

    /** Loads more with the server down, then again once it is back (fresh from the seed, plus what reseed adds) and logged in. */
    protected void loadMoreAfterAFailure(SmartRefreshLayout refresh, Runnable reseed) {
        server.stop();
        refresh.autoLoadMore();
        settle();
        server.start();
        reseed.run();
        login("13800000001");
        refresh.autoLoadMore();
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

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view, then lets the requests it starts finish. */
    protected static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** The class of the next activity that the given one started, or null. */
    protected static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Answers the image picker that the activity started last with a small new file, then lets requests finish. */
    protected File pickImage(Activity activity) throws IOException {
        File file = File.createTempFile("pick", ".jpg", app.getCacheDir());
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ShadowActivity sa = shadowOf(activity);
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        sa.clearNextStartedActivities();
        settle();
        return file;
    }

    /** Logs in as worker 1001 with location allowed and opens the main screen (which caches the location). */
    protected MainActivity openMain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("13800000001");
        return open(MainActivity.class);
    }

    /** The first fragment of the type on screen: searched through fragments whose user-visible hint is set. */
    protected static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (!f.getUserVisibleHint() || !f.isAdded()) continue;
            if (type.isInstance(f)) return type.cast(f);
            T t = shown(f.getChildFragmentManager(), type);
            if (t != null) return t;
        }
        return null;
    }

    /** The view with this id in a showing BaseDialog of the activity, or null. */
    protected static View dialogView(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseDialog && ((BaseDialog) f).isShowing() && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The row at this adapter position, scrolled into view and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
