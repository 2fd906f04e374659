/*
 * Tests the after-sale order detail screen across order states held by the stub server. The status
 * sets the label, decides whether the main button handles or deletes the order, and decides
 * whether the photo grid uploads or only views images. Calls go out as ACTION_CALL intents.
 * Navigation takes a travel mode from a dialog and passes start and end points to the navigation
 * page. A missing detail or an empty phone produces a toast instead of a call.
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

public class OrderAfterSaleDetailActivityTest extends AppTestCase {

    /**
     * Every test needs a session, so the login runs before each one.
     */
    @Before
    public void logIn() {
        login("13800000001");
    }

    /**
     * Opens the detail screen for one order, passing its number under the "out_trade_no" extra.
     */
    private OrderAfterSaleDetailActivity detail(String no) {
        return open(OrderAfterSaleDetailActivity.class, new Intent(app, OrderAfterSaleDetailActivity.class).putExtra("out_trade_no", no));
    }

    @Test
    public void handlesPendingAfterSale() {
        OrderAfterSaleDetailActivity a = detail("S2");
        assertEquals("待处理", text(a, R.id.tv_order_type));
        // The customer phone is masked on screen, but the call intent later uses the full number.
        assertEquals("139****0011", text(a, R.id.tvTel));
        assertEquals("售后订单号：SH0002", text(a, R.id.tvOrderTime));
        assertEquals("标题：清洗后有异响", text(a, R.id.tvStart2));
        assertEquals("详细原因：外机运行时有异响", text(a, R.id.tvSaleReason));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.my_recycler66)).getAdapter().getItemCount());
        tap(a, R.id.btnComfig);
        // Handling a pending order moves its server status to "3" and finishes the screen with
        // RESULT_OK.
        assertEquals("3", server.state.order("S2").status);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void deletesCancelledAfterSale() {
        // Setting status "7" before opening makes S3 cancelled, so the main button turns into
        // delete, and the server then drops the order.
        server.state.order("S3").status = "7";
        OrderAfterSaleDetailActivity a = detail("S3");
        assertEquals("用户已取消", text(a, R.id.tv_order_type));
        assertEquals("删除", text(a, R.id.btnComfig));
        tap(a, R.id.btnComfig);
        assertNull(server.state.order("S3"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void statusDrivesPhotoGrids() {
        // Camera and storage permissions are granted before the grid is tapped, and the tap is
        // expected to start the upload screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderAfterSaleDetailActivity a = detail("S3");
        // With its seeded status, S3 is in progress: the main button is hidden and the photo
        // section is shown. Tapping the first grid cell starts the upload screen for a result,
        // with the order id and type "2".
        assertEquals("进行中", text(a, R.id.tv_order_type));
        assertEquals(View.GONE, a.findViewById(R.id.btnComfig).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pics).getVisibility());
        row(a.findViewById(R.id.my_recycler_pics), 0).performClick();
        Intent up = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UpImgActivity.class.getName(), up.getComponent().getClassName());
        assertEquals("S3", up.getStringExtra("id"));
        assertEquals("2", up.getStringExtra("type"));

        // A finished order's grid is view-only: tapping it opens the image viewer with the full
        // url of the first photo.
        a = detail("S4");
        assertEquals("已完成", text(a, R.id.tv_order_type));
        row(a.findViewById(R.id.my_recycler_pics), 0).performClick();
        Intent look = shadowOf(app).getNextStartedActivity();
        assertEquals(LookImageActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("https://api.service.example/static/w14.png", look.getStringArrayListExtra("urls").get(0));
    }

    @Test
    public void callsAndNavigates() {
        // Only the call permission is granted here. The cached position is set so that navigation
        // has a start point.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        ACacheHelper.putString("latitude", "34.7592");
        ACacheHelper.putString("longitude", "113.7786");
        OrderAfterSaleDetailActivity a = detail("S2");
        tap(a, R.id.tvCallTel);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
        tap(a, R.id.tvCallPhone);
        assertEquals("tel:4000000000", shadowOf(a).getNextStartedActivity().getDataString());
        // The distance label opens a mode dialog. Choosing walking records WALK and the order
        // address as the end point in the navigation page's static lastParams.
        tap(a, R.id.tvDist);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWalk).performClick();
        assertEquals(AmapNaviType.WALK, AmapNaviPage.lastParams.getNaviType());
        assertEquals("金水区东风路3号", AmapNaviPage.lastParams.getEnd().getName());
        assertEquals(34.8, AmapNaviPage.lastParams.getEnd().getCoordinate().latitude, 1e-9);
    }

    @Test
    public void callCustomerWithoutDetailShowsToast() {
        // With the stub server stopped, no detail loads, so calling the customer shows the
        // empty-phone toast.
        server.stop();
        OrderAfterSaleDetailActivity a = detail("S2");
        tap(a, R.id.tvCallTel);
        assertEquals("客户联系电话为空", toast());
    }

    @Test
    public void emptyCustomerPhoneShowsDetailAndToast() {
        // An empty phone on a loaded order gives the same toast, while the rest of the detail
        // still shows.
        server.state.order("S2").tel = "";
        OrderAfterSaleDetailActivity a = detail("S2");
        assertEquals("待处理", text(a, R.id.tv_order_type));
        tap(a, R.id.tvCallTel);
        assertEquals("客户联系电话为空", toast());
    }

    @Test
    public void navigatesFromCurrentPositionWhenNoneCached() {
        // With no cached position and lastParams cleared, choosing driving must give a null start
        // and still set the order address as the end.
        ACacheHelper.putString("latitude", "");
        ACacheHelper.putString("longitude", "");
        AmapNaviPage.lastParams = null;
        OrderAfterSaleDetailActivity a = detail("S2");
        tap(a, R.id.tvDist);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDriver).performClick();
        assertNull(AmapNaviPage.lastParams.getStart());
        assertEquals("金水区东风路3号", AmapNaviPage.lastParams.getEnd().getName());
    }
}
