/*
 * Tests the worker's own order lists under the third bottom tab: status labels and the row action
 * whose meaning follows the status, the after-sale sub-tabs, paging, and navigation from a row.
 * orders() opens MainActivity and selects the third tab only on its first call in a test; each
 * call then returns whichever MainThreeItemOrderFragment is shown at that moment. Calling it again
 * after turning one of the nested ViewPagers therefore gives the list of the newly selected page.
 * Every row action goes through the row's btnAdopt button.
 */
package com.dralero.stewardworkers.ui.fragment.three;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;
import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.ui.activity.UpImgActivity;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainThreeItemOrderFragmentTest extends AppTestCase {
    private MainActivity main;

    private MainThreeItemOrderFragment orders() {
        // main doubles as the "already opened" flag, so later calls only look up the shown list.
        if (main == null) {
            main = openMain();
            ((BottomNavigationView) main.findViewById(R.id.bottomSheet)).setSelectedItemId(R.id.item3);
            settle();
        }
        return shown(main.getSupportFragmentManager(), MainThreeItemOrderFragment.class);
    }

    private static String text(MainThreeItemOrderFragment f, int position, int id) {
        return ((TextView) row(f.recyclerView, position).findViewById(id)).getText().toString();
    }

    private static void act(MainThreeItemOrderFragment f, int position) {
        row(f.recyclerView, position).findViewById(R.id.btnAdopt).performClick();
        settle();
    }

    @Test
    public void rowActionsFollowTheOrderStatus() {
        MainThreeItemOrderFragment all = orders();
        // The "all" list shows the 7 fixture orders: row 0 is pending with a process button, row 1
        // shows its button bar, row 2 hides it, and row 4 offers delete.
        assertEquals(7, all.recyclerView.getAdapter().getItemCount());
        assertEquals("待处理", text(all, 0, R.id.tv_order_type));
        assertEquals("处理", text(all, 0, R.id.btnAdopt));
        assertEquals(View.VISIBLE, row(all.recyclerView, 1).findViewById(R.id.ll_btn).getVisibility());
        assertEquals(View.GONE, row(all.recyclerView, 2).findViewById(R.id.ll_btn).getVisibility());
        assertEquals("删除", text(all, 4, R.id.btnAdopt));

        // Processing R2 sets it to status "3", and the row relabels in place because the "all"
        // list keeps orders of every status.
        act(all, 0);
        assertEquals("3", server.state.order("R2").status);
        assertEquals("进行中", text(all, 0, R.id.tv_order_type));

        act(all, 4);
        // Delete removes R7 from the server itself and drops its row: 7 rows become 6.
        assertNull(server.state.order("R7"));
        assertEquals(6, all.recyclerView.getAdapter().getItemCount());

        act(all, 1);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED; all three permissions the upload needs are
        // refused, so the app shows the refusal toast and starts nothing.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1, -1});
        assertEquals("您拒绝了权限,该功能不可用", toast());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With camera and storage granted, the same tap starts the upload screen with the order id
        // R3 and type "1".
        act(all, 1);
        Intent up = shadowOf(app).getNextStartedActivity();
        assertEquals(UpImgActivity.class.getName(), up.getComponent().getClassName());
        assertEquals("R3", up.getStringExtra("id"));
        assertEquals("1", up.getStringExtra("type"));
    }

    @Test
    public void afterSaleTabsFilterByStatusAndProcess() {
        orders();
        // Page 1 of the outer pager holds the after-sale lists; its first sub-tab shows the single
        // pending order, S2.
        shown(main.getSupportFragmentManager(), MainThreeFragment.class).viewPager.setCurrentItem(1);
        settle();
        MainThreeItemOrderFragment pending = orders();
        assertEquals(1, pending.recyclerView.getAdapter().getItemCount());
        act(pending, 0);
        // Processing S2 sets it to "3", and the row leaves the pending list because that list is
        // filtered by status: 1 row becomes 0.
        assertEquals("3", server.state.order("S2").status);
        assertEquals(0, pending.recyclerView.getAdapter().getItemCount());
        // Turning the inner pager to page 1 shows another status; orders() then returns that
        // page's list, which holds 2 orders.
        shown(main.getSupportFragmentManager(), MainThreeItemFragment.class).viewPager.setCurrentItem(1);
        settle();
        assertEquals(2, orders().recyclerView.getAdapter().getItemCount());
    }

    private static void addOrders(int n) {
        for (int i = 0; i < n; i++) {
            // The Gson round trip gives each copy its own object, so only out_trade_no differs
            // (Q0, Q1, ...).
            State.Order o = new Gson().fromJson(new Gson().toJson(server.state.order("R4")), State.Order.class);
            o.out_trade_no = "Q" + i;
            server.state.orders.add(o);
        }
    }

    @Test
    public void rowOfAnOrderWithoutKindOrCountShowsNone() {
        for (State.Order o : server.state.orders) o.sname = "1.5匹";
        // Set before the first load, so row 0 shows the kind; the fixture's count shows as "x1".
        MainThreeItemOrderFragment all = orders();
        assertEquals("1.5匹", text(all, 0, R.id.tvSname));
        assertEquals("x1", text(all, 0, R.id.tvSum));
        for (State.Order o : server.state.orders) {
            o.sname = "";
            o.sum = 0;
        }
        // The blanked kind and the zero count only appear after this refresh, each as empty text.
        all.refreshLayout.autoRefresh();
        settle();
        assertEquals("", text(all, 0, R.id.tvSname));
        assertEquals("", text(all, 0, R.id.tvSum));
    }

    @Test
    public void pagesUntilTheLast() {
        addOrders(5);
        MainThreeItemOrderFragment all = orders();
        // The 7 fixture orders plus 5 copies make 12; a page holds 10.
        assertEquals(10, all.recyclerView.getAdapter().getItemCount());
        all.refreshLayout.autoLoadMore();
        settle();
        // Load more brings the remaining 2 (10 + 2 = 12), and the next one finds nothing and
        // leaves 12.
        assertEquals(12, all.recyclerView.getAdapter().getItemCount());
        all.refreshLayout.autoLoadMore();
        settle();
        assertEquals(12, all.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void failedPageLoadsOnRetry() {
        addOrders(15);
        MainThreeItemOrderFragment all = orders();
        loadMoreAfterAFailure(all.refreshLayout, () -> addOrders(15));
        assertEquals(20, all.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void returningToTheTabShowsEachOrderOnce() {
        addOrders(5);
        MainThreeItemOrderFragment all = orders();
        all.refreshLayout.autoLoadMore();
        settle();
        MainThreeItemFragment statuses = shown(main.getSupportFragmentManager(), MainThreeItemFragment.class);
        statuses.viewPager.setCurrentItem(1);
        settle();
        statuses.viewPager.setCurrentItem(0);
        settle();
        // The list held 12 before the status pager moved away and back; 10 means it reloaded its
        // first page instead of appending to the kept rows.
        assertEquals(10, all.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void navigationBeforeAnyLocationStartsFromHere() {
        MainThreeItemOrderFragment all = orders();
        // With both cached coordinates blank, the route is launched with no start point; the end
        // point is row 0's order address.
        ACacheHelper.putString("latitude", "");
        ACacheHelper.putString("longitude", "");
        row(all.recyclerView, 0).findViewById(R.id.tvDist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRide).performClick();
        assertNull(AmapNaviPage.lastParams.getStart());
        assertEquals("经三路", AmapNaviPage.lastParams.getEnd().getName());
    }
}
