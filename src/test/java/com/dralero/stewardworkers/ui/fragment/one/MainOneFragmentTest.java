/*
 * Tests the order hall tab inside the real MainActivity against the stub server's state: open
 * orders with their distance, grabbing an order, paging and refresh, the order-taking switch with
 * its alert sound, and the navigation sheet that hands route parameters to AmapNaviPage. openHall
 * sets the three fields each test uses. Server changes made before openHall shape the first load,
 * while changes made after it only appear after a refresh or load more. AmapNaviPage.lastParams is
 * static and keeps the last launch, so navigation tests clear it before starting.
 */
package com.dralero.stewardworkers.ui.fragment.one;

import android.Manifest;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.location.LocationUtil;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainOneFragmentTest extends AppTestCase {
    private MainActivity main;
    private MainOneFragment fragment;
    private RecyclerView list;

    private void openHall() {
        main = openMain();
        fragment = shown(main.getSupportFragmentManager(), MainOneFragment.class);
        // The list is the fragment's own field, so the same RecyclerView is read after every
        // refresh or page load.
        list = fragment.recyclerView;
    }

    private String text(int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsOpenOrdersWithDistanceAndGrabsFromRow() {
        openHall();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("空调清洗", text(0, R.id.tvContentTitle));
        assertEquals("距离雇主：1km", text(0, R.id.tvDist));
        row(list, 0).findViewById(R.id.btnAdopt).performClick();
        settle();
        // A successful grab marks the order as status "2" with this worker's id 1001 as staff, and
        // the hall drops its row, going from 3 rows to 2.
        assertEquals("2", server.state.order("N1").status);
        assertEquals("1001", server.state.order("N1").staff);
        assertEquals(2, list.getAdapter().getItemCount());
        // taken by another worker meanwhile: the server refuses and the row stays
        server.state.order("N2").staff = "1002";
        row(list, 0).findViewById(R.id.btnAdopt).performClick();
        settle();
        // Still 2: a refused grab must leave the list untouched rather than removing the row
        // optimistically.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static void addOrders(int n) {
        for (int i = 0; i < n; i++) {
            // The Gson round trip gives each copy its own object, so changing out_trade_no (P0,
            // P1, ...) leaves N3 and the other copies as they were.
            State.Order o = new Gson().fromJson(new Gson().toJson(server.state.order("N3")), State.Order.class);
            o.out_trade_no = "P" + i;
            server.state.orders.add(o);
        }
    }

    @Test
    public void rowOfAnOrderWithoutKindOrCountShowsNone() {
        // Set before openHall so the first load already shows it; the fixture's count shows as
        // "x1".
        for (State.Order o : server.state.orders) o.sname = "挂机";
        openHall();
        assertEquals("挂机", text(0, R.id.tvSname));
        assertEquals("x1", text(0, R.id.tvSum));
        for (State.Order o : server.state.orders) {
            o.sname = "";
            o.sum = 0;
        }
        // The list is already loaded, so the blanked kind and the zero count only appear after
        // this refresh; a zero count shows as empty text, not "x0".
        fragment.refreshLayout.autoRefresh();
        settle();
        assertEquals("", text(0, R.id.tvSname));
        assertEquals("", text(0, R.id.tvSum));
    }

    @Test
    public void pagesUntilTheLastAndRefreshStartsOver() {
        addOrders(10);
        openHall();
        // The 3 fixture orders plus 10 copies make 13; a page holds 10, so the first load shows
        // 10.
        assertEquals(10, list.getAdapter().getItemCount());
        fragment.refreshLayout.autoLoadMore();
        settle();
        // The second page brings the remaining 3 (10 + 3 = 13), and the next load more finds
        // nothing and leaves 13.
        assertEquals(13, list.getAdapter().getItemCount());
        fragment.refreshLayout.autoLoadMore();
        settle();
        assertEquals(13, list.getAdapter().getItemCount());
        fragment.refreshLayout.autoRefresh();
        settle();
        // A refresh starts over from the first page, so the count falls back to 10 instead of
        // staying at 13.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void switchTurnsOrderTakingAndAlertOffAndOn() {
        openHall();
        // a real player can't start again after stop() without a new prepare()
        shadowOf(fragment.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        assertTrue(fragment.switchBtn.isChecked());
        assertTrue(fragment.player.isPlaying());
        fragment.switchBtn.performClick();
        settle();
        assertEquals(0, server.state.worker("13800000001").is_open);
        assertFalse(fragment.switchBtn.isChecked());
        // The default is true, so false here proves the switch wrote false, not that the key is
        // missing.
        assertFalse(ACacheHelper.getBoolean("is_open", true));
        assertFalse(fragment.player.isPlaying());
        fragment.switchBtn.performClick();
        settle();
        assertEquals(1, server.state.worker("13800000001").is_open);
        // With EMULATE on, the player only plays again if the fragment prepared it anew after the
        // earlier stop.
        assertTrue(fragment.switchBtn.isChecked());
        assertTrue(fragment.player.isPlaying());
    }

    @Test
    public void navigationSheetHandsCachedStartAndOrderToRoutePage() {
        AmapNaviPage.lastParams = null;
        openHall();
        // Index i is matched to AmapNaviType.values()[i], so this relies on the enum listing its
        // types in the same order as these three buttons.
        int[] choices = {R.id.tvDriver, R.id.tvRide, R.id.tvWalk};
        for (int i = 0; i < 3; i++) {
            row(list, 0).findViewById(R.id.tvDist).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(choices[i]).performClick();
            assertFalse(sheet.isShowing());
            AmapNaviParams p = AmapNaviPage.lastParams;
            assertEquals(AmapNaviType.values()[i], p.getNaviType());
            // The start point comes from the cached LocationUtil coordinates parsed as doubles;
            // the end point is row 0's order address and coordinates.
            assertEquals(Double.parseDouble(LocationUtil.LAT), p.getStart().getCoordinate().latitude, 1e-9);
            assertEquals(Double.parseDouble(LocationUtil.LNG), p.getStart().getCoordinate().longitude, 1e-9);
            assertEquals("农业东路", p.getEnd().getName());
            assertEquals(34.765, p.getEnd().getCoordinate().latitude, 1e-9);
            assertEquals(113.77, p.getEnd().getCoordinate().longitude, 1e-9);
        }
    }

    @Test
    public void failedPageLoadsOnRetry() {
        addOrders(10);
        openHall();
        loadMoreAfterAFailure(fragment.refreshLayout, () -> addOrders(10));
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void returningToTheTabShowsEachOrderOnce() {
        addOrders(10);
        openHall();
        fragment.refreshLayout.autoLoadMore();
        settle();
        BottomNavigationView tabs = main.findViewById(R.id.bottomSheet);
        // Switches to the stores tab and back, after the hall has loaded 13 rows.
        tabs.setSelectedItemId(R.id.item2);
        settle();
        tabs.setSelectedItemId(R.id.item1);
        settle();
        // 10 rather than 13 or 23: coming back reloads the first page in place of the kept rows
        // instead of appending to them.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void alertPlayerGoesWithTheScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("13800000001");
        // Built by hand instead of through openMain so the controller is kept for pause, stop and
        // destroy.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MediaPlayer player = shown(screen.get().getSupportFragmentManager(), MainOneFragment.class).player;
        assertTrue(player.isPlaying());
        screen.pause().stop().destroy();
        // END is the shadow's state after release(), so destroying the screen releases the alert
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void navigationBeforeAnyLocationStartsFromHere() {
        AmapNaviPage.lastParams = null;
        openHall();
        // With both cached coordinates blank, the route is launched with no start point at all.
        ACacheHelper.putString("latitude", "");
        ACacheHelper.putString("longitude", "");
        row(list, 0).findViewById(R.id.tvDist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWalk).performClick();
        assertNull(AmapNaviPage.lastParams.getStart());
        assertEquals("农业东路", AmapNaviPage.lastParams.getEnd().getName());
    }
}
