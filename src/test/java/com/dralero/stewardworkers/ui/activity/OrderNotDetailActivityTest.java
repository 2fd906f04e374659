/*
 * Tests the detail screen for an unclaimed order, reached from the order hall on the main screen
 * or started directly. The detail shows masked contact, remarks and distance. A grab succeeds only
 * while the server order has no staff. On success the order moves to status "2" under staff 1001,
 * the screen finishes with RESULT_OK, and the hall reloads to two rows when that result arrives.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.AmapNaviPage;
import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderNotDetailActivityTest extends AppTestCase {

    @Test
    public void rowOpensDetailAndGrabClosesWithOkAndReloadsHall() {
        MainActivity main = openMain();
        RecyclerView hall = main.findViewById(R.id.recyclerView);
        row(hall, 0).performClick();
        // The hall starts the detail for a result, so the intent is taken from that queue and
        // reused later to hand the result back.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        OrderNotDetailActivity detail = open(OrderNotDetailActivity.class, intent);
        assertEquals("空调清洗", text(detail, R.id.tvContentTitle));
        assertEquals("李女士", text(detail, R.id.tvNick));
        assertEquals("139****0001", text(detail, R.id.tvTel));
        assertEquals("订单号：N1", text(detail, R.id.tvOrderNumb));
        assertEquals("下单备注：下午到", text(detail, R.id.tvStart));
        assertEquals("距离雇主：1km", text(detail, R.id.tvDist));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.my_recycler)).getAdapter().getItemCount());

        // taken by another worker while the screen was open: the refusal keeps it open
        server.state.order("N1").staff = "1002";
        detail.findViewById(R.id.btnComfig).performClick();
        settle();
        assertFalse(detail.isFinishing());

        // Clearing the staff lets the same button succeed on the second click.
        server.state.order("N1").staff = null;
        detail.findViewById(R.id.btnComfig).performClick();
        settle();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("1001", server.state.order("N1").staff);
        assertEquals("2", server.state.order("N1").status);

        // Delivering RESULT_OK for that same intent to the main screen is what leads to the hall
        // showing two rows.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(2, hall.getAdapter().getItemCount());
    }

    /**
     * Logs in as worker 13800000001, then opens the detail for the given order number.
     */
    private OrderNotDetailActivity detail(String no) {
        login("13800000001");
        return open(OrderNotDetailActivity.class, new Intent(app, OrderNotDetailActivity.class).putExtra("out_trade_no", no));
    }

    @Test
    public void intentActivityStartsFromApplication() {
        // The static starter launches the screen from the application context with the order
        // number extra, so no activity is needed to call it.
        OrderNotDetailActivity.intentActivity("N1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderNotDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("N1", intent.getStringExtra("out_trade_no"));
    }

    @Test
    public void callCustomerWithoutDetailShowsToast() {
        // A stopped server means no detail loads, so the call tap shows the empty-phone toast.
        server.stop();
        OrderNotDetailActivity a = detail("N1");
        tap(a, R.id.tvCallTel);
        assertEquals("客户联系电话为空", toast());
    }

    @Test
    public void navigatesFromCurrentPositionWhenNoneCached() {
        ACacheHelper.putString("latitude", "");
        ACacheHelper.putString("longitude", "");
        // With no cached position and lastParams cleared, walking navigation must get a null start
        // and the order address as the end.
        AmapNaviPage.lastParams = null;
        OrderNotDetailActivity a = detail("N1");
        tap(a, R.id.tvDist);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWalk).performClick();
        assertNull(AmapNaviPage.lastParams.getStart());
        assertEquals("金水区农业东路1号", AmapNaviPage.lastParams.getEnd().getName());
    }
}
