/*
 * Shop page that shows one shop taken from the MainTowFragmrntBean.DataBean extra. It lists the
 * shop's items in a two-column grid loaded page by page from ApiUtils.stsol and offers route
 * navigation to the shop. intentShop is the entry point that supplies the extra; initView fills
 * the header, sets up the adapter and refresh listener, then loads page 1. Pull-to-refresh resets
 * page to 1 and load-more advances it, and getData's callback replaces or appends the list and
 * turns load-more on or off from last_page. Tapping the distance opens a bottom dialog whose
 * choice starts the map's route page.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.MainTowFragmrntBean;
import com.dralero.stewardworkers.bean.ShopBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.adapter.ShopAdapter;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.dialog.DialogUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 店铺信息
 */
public class ShopActivity extends BasicActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_person_bg)
    ImageView iv_person_bg;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvDist)
    TextView tvDist;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The page being requested. onRefresh and onLoadMore change it before getData runs, and
     * onError steps it back.
     */
    int page = 1;
    /**
     * The last page reported by the server; load-more stays enabled while page is below it.
     */
    int last_page = 1;
    private ShopAdapter adapter;
    /**
     * Read once in initView. Later methods use its id, name, address and coordinates, so the
     * activity cannot work without the extra.
     */
    MainTowFragmrntBean.DataBean mainTowFragmrntBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_shop;
    }

    public static void intentShop(MainTowFragmrntBean.DataBean mainTowFragmrntBean) {
        // Started from the application context, which is not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to succeed.
        Intent intent = new Intent(MyApplication.getApplication(), ShopActivity.class);
        // The bean is stored as a Serializable extra, and initView reads it back with
        // getSerializableExtra under the same key.
        intent.putExtra("mainTowFragmrntBean", mainTowFragmrntBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected void initView() {
        mainTowFragmrntBean = (MainTowFragmrntBean.DataBean) getIntent().getSerializableExtra("mainTowFragmrntBean");
        tvTitle.setText(mainTowFragmrntBean.getStorename());
        ViewUtils.loadImage(mContext, mainTowFragmrntBean.getStoreimg(), ivAvatar);
        tvShopName.setText(mainTowFragmrntBean.getStorename());
        tvTel.setText(mainTowFragmrntBean.getStoretel());
        // Example: a km value of "1.5" shows as 距您1.5km.
        tvDist.setText(String.format("距您%skm", mainTowFragmrntBean.getKm()));
        tvDist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dh();
            }
        });
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());
        // The adapter and listener are set up before the first load so its result has a list to
        // fill.
        initAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        getData();
    }

    private void dh() {
        // The shop's lat and lng strings go through Double.parseDouble, which throws on a null or
        // non-numeric value. The end point is built once and shared by all three travel-mode
        // buttons.
        Poi end = new Poi(mainTowFragmrntBean.getAddress(), new LatLng(Double.parseDouble(mainTowFragmrntBean.getLat()), Double.parseDouble(mainTowFragmrntBean.getLng())), "");
        // Each mode button starts the route page with its AmapNaviType and then closes the dialog;
        // tvDismiss only closes it.
        DialogUtils.bottomDialog(mContext, R.layout.dialog_navitype_select, 0.5f, dialog -> {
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
            dialog.findViewById(R.id.tvDismiss).setOnClickListener(v -> {
                dialog.dismiss();
            });
        });
    }

    private void getData() {
        // The shop id and the current page are sent as strings.
        ApiUtils.stsol(String.valueOf(mainTowFragmrntBean.getId()), String.valueOf(page), new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
                // Runs after both success and error, so whichever indicator is active, refresh or
                // load-more, is stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(String str, String msg) {
                ShopBean shopBean = GsonUtils.parseJsonObj(str, ShopBean.class).getData();
                last_page = shopBean.getLast_page();
                // Example with last_page 3: pages 1 and 2 leave load-more on and page 3 turns it
                // off. A shop with a single page never enables load-more.
                if (page < last_page) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                List<ShopBean.DataBean> data = shopBean.getData();
                // Page 1 replaces the list, which covers both the first load and a refresh; later
                // pages are appended.
                if (page == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new ShopAdapter();
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccess replace the list rather than append to it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so getData asks for the next page; onError undoes it if
        // the request fails.
        page++;
        getData();
    }

    /**
     * 开始导航
     *
     * @param end
     * @param type
     */
    private void intentDaohang(AmapNaviType type, Poi end) {
        // The start point comes from the cached "aoiName", "latitude" and "longitude" values. Before
        // a location is cached the start is null, which the route page takes as the current position.
        String aoiName = ACacheHelper.getString("aoiName", "");
        String longitude = ACacheHelper.getString("longitude", "");
        String latitude = ACacheHelper.getString("latitude", "");
        // Cached coordinates are parsed only when both strings are non-empty. The null second
        // argument passes no intermediate points, and the shop is the end point.
        AmapNaviParams params = new AmapNaviParams(latitude.isEmpty() || longitude.isEmpty() ? null : new Poi(aoiName, new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), ""), null, end, type);
        params.setUseInnerVoice(true);
        params.setTheme(AmapNaviTheme.WHITE);
        // Every callback method is empty, so this activity does not react to navigation events.
        AmapNaviPage.getInstance().showRouteActivity(mContext, params, new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {

            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArriveDestination(boolean b) {

            }

            @Override
            public void onStartNavi(int i) {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int errorInfo) {

            }

            @Override
            public void onStopSpeaking() {

            }

            @Override
            public void onReCalculateRoute(int i) {

            }

            @Override
            public void onExitPage(int i) {

            }

            @Override
            public void onStrategyChanged(int i) {

            }

            @Override
            public View getCustomNaviView() {
                return null;
            }

            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public void onArrivedWayPoint(int i) {

            }

            @Override
            public void onMapTypeChanged(int i) {

            }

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

            @Override
            public View getCustomMiddleView() {
                return null;
            }
        });
    }
}
