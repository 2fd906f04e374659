/*
 * Exercises the store screen, which is opened with a store bean extra: it shows the store's
 * distance, lists its goods ten per page with loading more by pulling up, and offers a navigation
 * dialog with the store as destination. thirteenGoods enlarges the first stub store's goods so
 * that paging meets a full page and then a partial one. Navigation results are read from
 * AmapNaviPage.lastParams.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviType;
import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.bean.MainTowFragmrntBean;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ShopActivityTest extends AppTestCase {
    /**
     * Parsed into MainTowFragmrntBean.DataBean for the extra: km feeds the shown distance, and
     * address with lat and lng form the navigation end point.
     */
    private static final String STORE = "{\"id\":\"1\",\"storename\":\"金水家电配件店\",\"storetel\":\"037160000001\",\"km\":\"9.1\","
            + "\"address\":\"金水区花园路8号\",\"lat\":\"34.770000\",\"lng\":\"113.680000\"}";

    /**
     * Reads the text of one view inside the row at the given position of a list.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Gives the first store 13 goods (two pages) and logs in. */
    private void thirteenGoods() {
        JsonArray goods = server.state.stores.get(0).getAsJsonArray("goods");
        // Eleven deep copies of item 1 are added, so each is its own JSON object, and the two
        // seeded goods become 13: a full page of ten and a second page of three.
        for (int i = 0; i < 11; i++) goods.add(goods.get(1).deepCopy());
        login("13800000001");
    }

    private ShopActivity shop() {
        return open(ShopActivity.class, new Intent(app, ShopActivity.class)
                .putExtra("mainTowFragmrntBean", new Gson().fromJson(STORE, MainTowFragmrntBean.DataBean.class)));
    }

    @Test
    public void pagesGoodsAndNavigatesToTheStore() {
        thirteenGoods();
        ACacheHelper.putString("latitude", "34.759197");
        ACacheHelper.putString("longitude", "113.778584");
        ShopActivity shop = shop();
        assertEquals("距您9.1km", ((TextView) shop.findViewById(R.id.tvDist)).getText().toString());
        RecyclerView list = shop.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = shop.findViewById(R.id.refreshLayout);
        // Only the first page of ten is loaded when the screen opens.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("空调滤网", text(list, 0, R.id.tvTitle));
        assertEquals("￥35.00", text(list, 0, R.id.tvMoney));
        assertEquals("库存 20", text(list, 0, R.id.tvNumb));
        // Each goods row holds a nested tag list, read here through its first row.
        assertEquals("尺寸：标准", text(row(list, 0).findViewById(R.id.my_recycler), 0, R.id.tvTag));
        refresh.autoLoadMore();
        settle();
        // The second page adds the last three goods; a third load returns nothing new, so the
        // count stays at 13.
        assertEquals(13, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        settle();
        assertEquals(13, list.getAdapter().getItemCount());

        shop.findViewById(R.id.tvDist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWalk).performClick();
        // The walking option sets WALK, and the end point is the store's address and longitude
        // from the bean.
        assertEquals(AmapNaviType.WALK, AmapNaviPage.lastParams.getNaviType());
        assertEquals("金水区花园路8号", AmapNaviPage.lastParams.getEnd().getName());
        assertEquals(113.68, AmapNaviPage.lastParams.getEnd().getCoordinate().longitude, 1e-9);
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        thirteenGoods();
        ShopActivity shop = shop();
        RecyclerView list = shop.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = shop.findViewById(R.id.refreshLayout);
        // While the server is stopped, loading more fails and the list keeps its ten items.
        server.stop();
        refresh.autoLoadMore();
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        server.start();
        thirteenGoods();
        // After the restart the next load must request page two again, since a skipped page would
        // leave the count short of 13.
        refresh.autoLoadMore();
        settle();
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void navigatesFromCurrentPositionWhenNoneCached() {
        login("13800000001");
        ACacheHelper.putString("latitude", "");
        ACacheHelper.putString("longitude", "");
        // lastParams is cleared so that the null start asserted below can only come from this tap.
        AmapNaviPage.lastParams = null;
        ShopActivity shop = shop();
        shop.findViewById(R.id.tvDist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDriver).performClick();
        assertNull(AmapNaviPage.lastParams.getStart());
        assertEquals(AmapNaviType.DRIVER, AmapNaviPage.lastParams.getNaviType());
        assertEquals("金水区花园路8号", AmapNaviPage.lastParams.getEnd().getName());
    }
}
