/*
 * Drives the routine order detail screen under Robolectric against the stub server. Each test
 * opens the screen for one order number through detail, acts on its views, and checks the server's
 * order record, the intents the screen started, or the navigation parameters recorded in
 * AmapNaviPage.lastParams. The @Before hook logs in as the same worker before every test, so each
 * screen loads its detail with a session. Orders R2, R3, R9 and R10 in the server state serve as
 * pending, in-progress, refused and cancelled samples, and every asserted text comes from that
 * seeded data.
 */
package com.dralero.stewardworkers.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviType;
import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderRoutineDetailActivityTest extends AppTestCase {

    @Before
    public void logIn() {
        login("13800000001");
    }

    /**
     * The order number goes in the "out_trade_no" extra, which the screen uses to load its detail;
     * open hands back the running activity for the assertions.
     */
    private OrderRoutineDetailActivity detail(String no) {
        return open(OrderRoutineDetailActivity.class, new Intent(app, OrderRoutineDetailActivity.class).putExtra("out_trade_no", no));
    }

    @Test
    public void handlesPendingOrder() {
        OrderRoutineDetailActivity a = detail("R2");
        // The customer's number is shown masked, with the first three and last four digits kept,
        // while callsCustomerAndPlatform shows that the call still dials the full number.
        assertEquals("139****0004", text(a, R.id.tvTel));
        assertEquals("下单备注：不制冷", text(a, R.id.tvStart));
        assertEquals(View.GONE, a.findViewById(R.id.ll_pics).getVisibility());
        assertEquals("处理", text(a, R.id.btnComfig));
        // Acting on a pending order sets its server status to "3", and the screen then finishes
        // with RESULT_OK for whoever started it.
        tap(a, R.id.btnComfig);
        assertEquals("3", server.state.order("R2").status);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void deletesCancelledOrder() {
        OrderRoutineDetailActivity a = detail("R10");
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnComfig).getVisibility());
        assertEquals("删除", text(a, R.id.btnComfig));
        tap(a, R.id.btnComfig);
        // Deleting removes the record from the server state entirely, so order() returns null
        // instead of a record with a changed status.
        assertNull(server.state.order("R10"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void statusDrivesPhotoGrids() {
        // The photo slots are tapped below, so the camera and storage permissions are granted
        // before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // In progress with no photos: only the upload slot, which opens the upload screen.
        OrderRoutineDetailActivity a = detail("R3");
        assertEquals(View.GONE, a.findViewById(R.id.btnComfig).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pics).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_cause).getVisibility());
        // R3 has no photos yet, so position 0 is the upload slot; the upload screen is started for
        // a result with the order id and type "1".
        row(a.findViewById(R.id.my_recycler_pics), 0).performClick();
        Intent up = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UpImgActivity.class.getName(), up.getComponent().getClassName());
        assertEquals("R3", up.getStringExtra("id"));
        assertEquals("1", up.getStringExtra("type"));
        // Refused: the cause and its photos; a taken photo opens the viewer.
        a = detail("R9");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_cause).getVisibility());
        assertEquals("拒绝原因：施工图片不清晰", text(a, R.id.tvOrderCause));
        // The refusal carries exactly one cause photo, so its grid adapter holds one item.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerView_cause)).getAdapter().getItemCount());
        row(a.findViewById(R.id.my_recycler_pics), 0).performClick();
        Intent look = shadowOf(app).getNextStartedActivity();
        assertEquals(LookImageActivity.class.getName(), look.getComponent().getClassName());
        // The viewer gets absolute URLs, with the stored image path placed on the service host.
        assertEquals("https://api.service.example/static/w9.png", look.getStringArrayListExtra("urls").get(0));
    }

    @Test
    public void callsCustomerAndPlatform() {
        // With CALL_PHONE granted, each tap starts an ACTION_CALL intent directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderRoutineDetailActivity a = detail("R2");
        tap(a, R.id.tvCallTel);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000004", call.getDataString());
        tap(a, R.id.tvCallPhone);
        assertEquals("tel:4000000000", shadowOf(a).getNextStartedActivity().getDataString());

        // Both numbers are blanked on the server and the screen is reopened, so the new instance
        // loads the empty values.
        server.state.order("R2").tel = "";
        server.state.about.addProperty("plat_tel", "");
        a = detail("R2");
        tap(a, R.id.tvCallTel);
        assertEquals("客户联系电话为空", toast());
        tap(a, R.id.tvCallPhone);
        assertEquals("平台电话为空", toast());
        // Neither tap started a call; each was answered only by its toast.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void callCustomerWithoutDetailShowsToast() {
        // With the server stopped the detail never loads, so the customer number stays empty and
        // the tap gives the same toast as a blank number.
        server.stop();
        OrderRoutineDetailActivity a = detail("R2");
        tap(a, R.id.tvCallTel);
        assertEquals("客户联系电话为空", toast());
    }

    @Test
    public void navigatesFromCachedLocation() {
        // The cached name and coordinates become the navigation start, and the dialog's ride
        // option picks RIDE as the navigation type.
        ACacheHelper.putString("aoiName", "如意湖");
        ACacheHelper.putString("latitude", "34.7592");
        ACacheHelper.putString("longitude", "113.7786");
        OrderRoutineDetailActivity a = detail("R2");
        tap(a, R.id.tvDist);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRide).performClick();
        assertEquals(AmapNaviType.RIDE, AmapNaviPage.lastParams.getNaviType());
        assertEquals(34.7592, AmapNaviPage.lastParams.getStart().getCoordinate().latitude, 1e-9);
        // The end point is the order's own address and longitude from the server, not the cached
        // location.
        assertEquals("金水区经三路5号", AmapNaviPage.lastParams.getEnd().getName());
        assertEquals(113.69, AmapNaviPage.lastParams.getEnd().getCoordinate().longitude, 1e-9);
    }

    @Test
    public void navigatesFromCurrentPositionWhenNoneCached() {
        // Empty cached coordinates mean no start point is built; lastParams is cleared first so
        // the null start asserted below can only come from this tap.
        ACacheHelper.putString("latitude", "");
        ACacheHelper.putString("longitude", "");
        AmapNaviPage.lastParams = null;
        OrderRoutineDetailActivity a = detail("R2");
        tap(a, R.id.tvDist);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDriver).performClick();
        assertNull(AmapNaviPage.lastParams.getStart());
        assertEquals("金水区经三路5号", AmapNaviPage.lastParams.getEnd().getName());
    }
}
