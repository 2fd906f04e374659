/*
 * Lists stores near the cached location page by page and offers navigation to each one. initView
 * sets up the list, its two click handlers and the refresh layout, then loads page 1.
 * Pull-to-refresh, becoming visible and load-more all go through getData, which sends the page,
 * latitude and longitude and then either replaces or appends the rows. A tap on a row's child view
 * opens a bottom sheet with driving, riding and walking, and the choice opens AMap's route page
 * with this fragment as its callback.
 */
package com.dralero.stewardworkers.ui.fragment.two;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.bean.MainTowFragmrntBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.activity.ShopActivity;
import com.dralero.stewardworkers.ui.activity.map.BasicNaviFragment;
import com.dralero.stewardworkers.ui.adapter.MainTwoAdapter;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.dialog.DialogUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;
import com.dralero.stewardworkers.utils.status.StatusUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Nearby stores tab. Pages stores around the cached location; a row opens the store, its distance
 * opens the navigation sheet.
 */
public class MainTwoFragment extends BasicNaviFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The page to request. onRefresh and setUserVisibleHint reset it to 1, onLoadMore raises it,
     * and a failed load-more lowers it again.
     */
    int page = 1;
    /**
     * The last page reported by the server; load-more stays enabled only while page is below it.
     */
    int last_page = 1;
    private MainTwoAdapter adapter;

    public static MainTwoFragment newInstance() {
        return new MainTwoFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main_two;
    }

    @Override
    public void initView() {
        // The title bar makes room for the status bar.
        tvTitle.setPadding(0, tvTitle.getPaddingTop() + StatusUtils.getStatusBarHeight(mContext), 0, tvTitle.getPaddingBottom());
        adapter = new MainTwoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> ShopActivity.intentShop(adapter.getData().get(position)));
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> navi(adapter.getData().get(position)));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The location may have been cached since the first load, so the list is fetched again.
        if (isVisibleToUser && refreshLayout != null) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    private void getData() {
        // Without a cached location, both coordinates are sent as empty strings.
        ApiUtils.chant(String.valueOf(page), ACacheHelper.getString("latitude", ""), ACacheHelper.getString("longitude", ""), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String msg) {
                MainTowFragmrntBean bean = GsonUtils.parseJsonObj(result, MainTowFragmrntBean.class).getData();
                last_page = bean.getLast_page();
                // For example, page 2 of 3 keeps load-more on, and page 3 of 3 turns it off.
                refreshLayout.setEnableLoadMore(page < last_page);
                List<MainTowFragmrntBean.DataBean> data = bean.getData();
                // Page 1 replaces the rows, so a refresh drops the old ones; later pages append.
                if (page == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed load-more takes its page back, so the next pull asks for it again.
                if (page > 1) page--;
            }

            @Override
            public void onFinish() {
                // One callback serves both refresh and load-more, so both indicators are closed
                // whichever one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void navi(MainTowFragmrntBean.DataBean bean) {
        // The store's lat and lng arrive as strings and are parsed here, and the address becomes
        // the end point's name.
        Poi end = new Poi(bean.getAddress(), new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng())), "");
        DialogUtils.bottomDialog(mContext, R.layout.dialog_navitype_select, 0.5f, dialog -> {
            // Each choice opens the route page with its travel type and then closes the sheet;
            // tvDismiss only closes it.
            dialog.findViewById(R.id.tvDriver).setOnClickListener(v -> {
                intentDaohang(AmapNaviType.DRIVER, end);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvRide).setOnClickListener(v -> {
                intentDaohang(AmapNaviType.RIDE, end);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvWalk).setOnClickListener(v -> {
                intentDaohang(AmapNaviType.WALK, end);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvDismiss).setOnClickListener(v -> dialog.dismiss());
        });
    }

    private void intentDaohang(AmapNaviType type, Poi end) {
        // Starts from the cached location; before one is cached the start is null, which the route
        // page takes as the current position.
        String aoiName = ACacheHelper.getString("aoiName", "");
        String longitude = ACacheHelper.getString("longitude", "");
        String latitude = ACacheHelper.getString("latitude", "");
        // No way points are passed, so the route runs from the start straight to the end.
        AmapNaviParams params = new AmapNaviParams(latitude.isEmpty() || longitude.isEmpty() ? null : new Poi(aoiName, new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), ""), null, end, type);
        params.setUseInnerVoice(true);
        params.setTheme(AmapNaviTheme.WHITE);
        // This fragment is the route page's callback, so the page's events reach
        // BasicNaviFragment's handlers and the overrides below.
        AmapNaviPage.getInstance().showRouteActivity(mContext, params, this);
    }

    /**
     * No custom views are supplied for the route page.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    /**
     * The remaining callbacks from AMap's route page are ignored here.
     */
    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }
}
