/*
 * Opens the earnings screen and the income, withdrawal and penalty lists against the test server's
 * records for worker 1001, who is logged in before each test. Sums and rows are read back from the
 * views. tab() finds a tab's RecyclerView by the int argument its fragment was created with. The
 * paging tests grow the server's lists, then drive refresh and load-more on the
 * SmartRefreshLayout, and loadMoreAfterAFailure checks that a page which failed loads on the next
 * try.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The earnings screen and the three record lists that it opens. */
public class AssetActivityTest extends AppTestCase {

    /**
     * Each test needs a worker session before any screen loads its records.
     */
    @Before
    public void logIn() {
        login("13800000001");
    }

    /**
     * Reads the text of one view in the row at this position.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The list of the tab whose fragment has this int argument. */
    private static RecyclerView tab(FragmentActivity a, String key, int value) {
        // Every fragment must carry arguments. The first whose value matches wins, and none
        // matching fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt(key) == value) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no tab " + value);
    }

    /**
     * Clicks a view and returns the class name of the activity it started; settling first lets any
     * request made before the start finish.
     */
    private String opened(int id, AssetActivity a) {
        a.findViewById(id).performClick();
        settle();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsSumsAndOpensRecords() {
        AssetActivity a = open(AssetActivity.class);
        assertEquals("350.00", ((TextView) a.findViewById(R.id.tvAllMoney)).getText().toString());
        assertEquals("100.00", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("150.00", ((TextView) a.findViewById(R.id.tvCanRz)).getText().toString());
        a.findViewById(R.id.tvTixian).performClick();
        settle();
        // Withdraw passes the withdrawable amount shown in tv_money as the money extra.
        Intent tixian = shadowOf(app).getNextStartedActivity();
        assertEquals(TixianActivity.class.getName(), tixian.getComponent().getClassName());
        assertEquals("100.00", tixian.getStringExtra("money"));
        assertEquals(IncomeDetailActivity.class.getName(), opened(R.id.tvSrList, a));
        assertEquals(TixianDetailActivity.class.getName(), opened(R.id.tvTxList, a));
        assertEquals(CFListActivity.class.getName(), opened(R.id.tvCfList, a));
    }

    @Test
    public void incomeTabsSplitEnteredAndPending() {
        IncomeDetailActivity a = open(IncomeDetailActivity.class);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("已入账", tabs.getTabAt(0).getText());
        assertEquals("待入账", tabs.getTabAt(1).getText());
        // Argument type 0 is the entered tab and 1 the pending one.
        RecyclerView entered = tab(a, "type", 0), pending = tab(a, "type", 1);
        assertEquals(1, entered.getAdapter().getItemCount());
        assertEquals("热水器维修", text(entered, 0, R.id.tvContentTitle));
        assertEquals("￥200.00", text(entered, 0, R.id.tvFeiyong));
        assertEquals("已入账", text(entered, 0, R.id.tv_order_type));
        assertEquals("冰箱维修", text(pending, 0, R.id.tvContentTitle));
        assertEquals("待入账", text(pending, 0, R.id.tv_order_type));
    }

    @Test
    public void withdrawalTabsSplitByState() {
        TixianDetailActivity a = open(TixianDetailActivity.class);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("已处理", tabs.getTabAt(0).getText());
        assertEquals("未处理", tabs.getTabAt(1).getText());
        // dispose 1 is the processed tab at position 0 and dispose 0 the waiting tab at position
        // 1, the reverse of tab order.
        RecyclerView done = tab(a, "dispose", 1), waiting = tab(a, "dispose", 0);
        assertEquals("提现到支付宝", text(done, 0, R.id.tvTitle));
        assertEquals("-50.00", text(done, 0, R.id.tvMoney));
        assertEquals("-30.00", text(waiting, 0, R.id.tvMoney));
        assertEquals(1, waiting.getAdapter().getItemCount());
    }

    @Test
    public void penaltiesPageUntilLastPage() {
        CFListActivity a = open(CFListActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        assertEquals("超时未上门", text(list, 0, R.id.tvTitle));
        assertEquals("-20.00", text(list, 0, R.id.tvMoney));
        // Ten more penalties for worker 1001 make eleven in all.
        for (int i = 0; i < 10; i++) {
            State.Penalty p = new State.Penalty();
            p.staffid = "1001";
            p.content = "迟到" + i;
            p.price = "5.00";
            server.state.penalties.add(p);
        }
        // The one page shown was the last, so nothing more loads until a refresh finds two pages.
        refresh.autoLoadMore();
        settle();
        // Still one row: load-more after the last page loads nothing new.
        assertEquals(1, list.getAdapter().getItemCount());
        refresh.autoRefresh();
        settle();
        // The refresh reloads the first page and shows ten of the eleven, so a page holds ten
        // rows; the next load-more brings the eleventh (10 + 1 = 11).
        assertEquals(10, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /**
     * Adds the same rows as the paging test, all for worker 1001.
     */
    private void addPenalties(int n) {
        for (int i = 0; i < n; i++) {
            State.Penalty p = new State.Penalty();
            p.staffid = "1001";
            p.content = "迟到" + i;
            p.price = "5.00";
            server.state.penalties.add(p);
        }
    }

    @Test
    public void failedPenaltyPageLoadsOnRetry() {
        addPenalties(10);
        CFListActivity a = open(CFListActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // The one penalty already there plus the ten added make eleven, and the first page shows
        // ten of them.
        assertEquals(10, list.getAdapter().getItemCount());
        loadMoreAfterAFailure(refresh, () -> addPenalties(10));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Adds n rated orders (income) and n processed withdrawals of worker 1001. */
    private void addRecords(int n) {
        Gson gson = new Gson();
        for (int i = 0; i < n; i++) {
            // A Gson round trip copies order R5 into a separate object, renamed E0, E1 and so on;
            // the first withdrawal is copied the same way.
            State.Order o = gson.fromJson(gson.toJson(server.state.order("R5")), State.Order.class);
            o.out_trade_no = "E" + i;
            server.state.orders.add(o);
            server.state.withdrawals.add(gson.fromJson(gson.toJson(server.state.withdrawals.get(0)), State.Withdrawal.class));
        }
    }

    @Test
    public void failedIncomePageLoadsOnRetry() {
        addRecords(10);
        // The one entered record already there plus ten copies make eleven, ten of which fill the
        // first page.
        RecyclerView entered = tab(open(IncomeDetailActivity.class), "type", 0);
        assertEquals(10, entered.getAdapter().getItemCount());
        // The tab's list sits directly inside its SmartRefreshLayout, so the parent is cast to it.
        loadMoreAfterAFailure((SmartRefreshLayout) entered.getParent(), () -> addRecords(10));
        assertEquals(11, entered.getAdapter().getItemCount());
    }

    @Test
    public void failedWithdrawalPageLoadsOnRetry() {
        addRecords(10);
        RecyclerView done = tab(open(TixianDetailActivity.class), "dispose", 1);
        assertEquals(10, done.getAdapter().getItemCount());
        loadMoreAfterAFailure((SmartRefreshLayout) done.getParent(), () -> addRecords(10));
        assertEquals(11, done.getAdapter().getItemCount());
    }
}
