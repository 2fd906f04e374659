/*
 * Tests the nearby-stores tab: the list is loaded for the worker's cached coordinates, tapping a
 * row opens ShopActivity with that store's bean, and tapping a distance launches AMap navigation
 * to the store. stores() opens the main screen and selects the second tab. The first test does
 * these steps by hand so it can change the cached location between opening the screen and
 * selecting the tab.
 */
package com.dralero.stewardworkers.ui.fragment.two;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviType;
import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.bean.MainTowFragmrntBean;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.ui.activity.ShopActivity;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainTwoFragmentTest extends AppTestCase {
    private MainTwoFragment stores() {
        MainActivity main = openMain();
        ((BottomNavigationView) main.findViewById(R.id.bottomSheet)).setSelectedItemId(R.id.item2);
        settle();
        return shown(main.getSupportFragmentManager(), MainTwoFragment.class);
    }

    private static void addStores(int n) {
        // deepCopy gives each added store its own object with the first store's data.
        for (int i = 0; i < n; i++) server.state.stores.add(server.state.stores.get(0).deepCopy());
    }

    @Test
    public void listsStoresNearTheCachedPlaceOpensStoreAndNavigates() {
        MainActivity main = openMain();
        // the worker has moved next to store 1 since the server last heard
        ACacheHelper.putString("latitude", "34.77");
        ACacheHelper.putString("longitude", "113.68");
        ((BottomNavigationView) main.findViewById(R.id.bottomSheet)).setSelectedItemId(R.id.item2);
        settle();
        MainTwoFragment fragment = shown(main.getSupportFragmentManager(), MainTwoFragment.class);
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals("金水家电配件店", ((TextView) row(fragment.recyclerView, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("距您0.0km", ((TextView) row(fragment.recyclerView, 0).findViewById(R.id.tvDist)).getText().toString());

        // A row tap passes the whole DataBean as a serializable extra, which the test reads back
        // for its store name.
        row(fragment.recyclerView, 1).performClick();
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("郑东五金店", ((MainTowFragmrntBean.DataBean) shop.getSerializableExtra("mainTowFragmrntBean")).getStorename());

        row(fragment.recyclerView, 1).findViewById(R.id.tvDist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDriver).performClick();
        assertEquals(AmapNaviType.DRIVER, AmapNaviPage.lastParams.getNaviType());
        assertEquals("郑东新区金水东路2号", AmapNaviPage.lastParams.getEnd().getName());
        // The route starts from the cached latitude, 34.77, not from any location known to the
        // server.
        assertEquals(34.77, AmapNaviPage.lastParams.getStart().getCoordinate().latitude, 1e-9);
    }

    @Test
    public void failedPageLoadsOnRetry() {
        addStores(10);
        MainTwoFragment fragment = stores();
        // The 2 fixture stores plus 10 copies make 12; a page holds 10, so the first load shows
        // 10.
        assertEquals(10, fragment.recyclerView.getAdapter().getItemCount());
        loadMoreAfterAFailure(fragment.refreshLayout, () -> addStores(10));
        assertEquals(12, fragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void navigationBeforeAnyLocationStartsFromHere() {
        MainTwoFragment fragment = stores();
        ACacheHelper.putString("latitude", "");
        ACacheHelper.putString("longitude", "");
        row(fragment.recyclerView, 0).findViewById(R.id.tvDist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWalk).performClick();
        assertNull(AmapNaviPage.lastParams.getStart());
        assertEquals("郑东新区金水东路2号", AmapNaviPage.lastParams.getEnd().getName());
    }
}
