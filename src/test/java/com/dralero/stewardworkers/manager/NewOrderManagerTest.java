/*
 * Delivers JPush custom messages that carry an order as JSON and checks the popup MainActivity
 * shows for it. The tests cover the popup's fields, its replacement by a newer push, grabbing the
 * order on the test server, a blank distance when no location is cached, and a push that arrives
 * while the app is in the background. push() builds the message body and text() reads one popup
 * view; every delivery is followed by settle() before the dialog is inspected.
 */
package com.dralero.stewardworkers.manager;

import android.Manifest;
import android.widget.TextView;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NewOrderManagerTest extends AppTestCase {

    /**
     * Builds the JSON by plain concatenation, so no argument may contain a quote; pic is always
     * the same URL.
     */
    private static String push(String no, String name, String lat, String lng, String price) {
        return "{\"out_trade_no\":\"" + no + "\",\"name\":\"" + name + "\",\"pic\":\"https://api.service.example/static/s.png\","
                + "\"lat\":\"" + lat + "\",\"lng\":\"" + lng + "\",\"price\":\"" + price + "\"}";
    }

    /**
     * Reads the text of a view inside the popup, found by id through dialogView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) dialogView(main, id)).getText().toString();
    }

    @Test
    public void pushedOrderPopsUpOverTheScreenAndIsGrabbed() {
        MainActivity main = openMain();
        JPushMessageReceiver.deliverCustomMessage(app, push("N1", "空调清洗", "34.765", "113.77", "120.00"));
        settle();
        assertEquals("空调清洗", text(main, R.id.tvTitle));
        // a newer push replaces the popup
        JPushMessageReceiver.deliverCustomMessage(app, push("N2", "管道疏通", "34.78", "113.79", "80.00"));
        settle();
        assertEquals("管道疏通", text(main, R.id.tvTitle));
        assertEquals("2.53", text(main, R.id.tvDist));
        assertEquals("km", text(main, R.id.tv_km));
        assertEquals("￥80.00", text(main, R.id.tvContent));
        // Grabbing marks the order with staff 1001 and status 2 on the server and closes the
        // popup, so its confirm button is no longer found.
        dialogView(main, R.id.btnOrderComfig).performClick();
        settle();
        assertEquals("1001", server.state.order("N2").staff);
        assertEquals("2", server.state.order("N2").status);
        assertNull(dialogView(main, R.id.btnOrderComfig));
    }

    @Test
    public void orderShowsWithoutDistanceBeforeAnyLocation() {
        MainActivity main = openMain();
        // With empty cached coordinates the popup still shows, but the distance stays blank.
        ACacheHelper.putString("latitude", "");
        ACacheHelper.putString("longitude", "");
        JPushMessageReceiver.deliverCustomMessage(app, push("N1", "空调清洗", "34.765", "113.77", "120.00"));
        settle();
        assertEquals("空调清洗", text(main, R.id.tvTitle));
        assertEquals("", text(main, R.id.tvDist));
    }

    @Test
    public void orderPushedInBackgroundShowsWhenTheAppReturns() throws ReflectiveOperationException {
        // activities that earlier tests left started still count as on screen
        Field started = MyApplication.class.getDeclaredField("startedActivityCount");
        started.setAccessible(true);
        // The field is static, so null is passed as the instance; starting from zero lets the stop
        // below bring the count back to zero.
        started.setInt(null, 0);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Pausing and stopping puts the app in the background before the push arrives.
        main.pause().stop();
        JPushMessageReceiver.deliverCustomMessage(app, push("N1", "空调清洗", "34.765", "113.77", "120.00"));
        settle();
        // In the background the push only starts MainActivity; the popup shows once the activity
        // is restarted and resumed.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        main.restart().resume();
        settle();
        assertEquals("空调清洗", text(main.get(), R.id.tvTitle));
    }
}
