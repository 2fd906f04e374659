/*
 * Shows a paged list of orders from the server, plus a switch that plays or pauses a looping sound
 * and sends an open request whose reply sets the cached "is_open" flag. initView binds the list
 * and listeners, then loads page 1. Pull-to-refresh, becoming visible and returning from the
 * detail screen all reset page to 1, while load-more moves it forward. getData's reply then either
 * replaces or extends the list and uses last_page to decide whether more can load. Tapping a row
 * opens its detail screen, a row's child view takes the order, and the adapter's navigation
 * callback opens the route page toward the order's coordinates.
 */
package com.dralero.stewardworkers.ui.fragment.one;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.bean.BaseBean;
import com.dralero.stewardworkers.bean.MainOneFragmrntBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.activity.OrderNotDetailActivity;
import com.dralero.stewardworkers.ui.activity.map.BasicNaviFragment;
import com.dralero.stewardworkers.ui.adapter.MainOneAdapter;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.dialog.DialogUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;
import com.dralero.stewardworkers.utils.status.StatusUtils;
import com.dralero.stewardworkers.widget.UniversalItemDecoration;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MainOneFragment extends BasicNaviFragment implements MainOneAdapter.NaviListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.switchBtn)
    Switch switchBtn;
    @BindView(R.id.linoutTop)
    RelativeLayout linoutTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Made fresh in each initView and released in onDestroyView, so it lives exactly as long as
     * the current view.
     */
    MediaPlayer player;
    /**
     * Page number the next getData call asks for; the refresh and visibility paths reset it,
     * load-more raises it, and a failed load-more lowers it again.
     */
    int page = 1;
    /**
     * Last page reported by the server, read from the reply's range and compared with page to turn
     * load-more on or off.
     */
    int last_page = 1;
    private MainOneAdapter adapter;
    private GeocodeSearch geocodeSearch;

    public static MainOneFragment newInstance() {
        return new MainOneFragment();
    }

    @Override
    public void initView() {
        // Looping is switched on further down, before any start call, so playback repeats until
        // the switch pauses it.
        player = MediaPlayer.create(getContext(), R.raw.ws);
        //标题栏让出状态栏高度
        tvTitle.setPadding(0, StatusUtils.getStatusBarHeight(mContext), 0, 0);
        // Posted so it runs once the view is attached and has layout params. Growing the height by
        // the same amount as the top padding keeps the text area at its old height: a 48px title
        // under a 24px status bar becomes 72px.
        tvTitle.post(() -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.height += StatusUtils.getStatusBarHeight(mContext);
            tvTitle.setLayoutParams(layoutParams);
        });
        initAdapter();
        // Load-more asks for the next page and appends it; refresh goes back to page 1 and
        // replaces the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Reverse-geocode results from getAddressByLatlng are delivered to this fragment's
        // onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(this);
        getData();
        player.setLooping(true);
        // The checked state alone drives the sound: checking starts or resumes it, unchecking
        // pauses it without resetting.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    player.start();
                } else {
                    player.pause();
                }
            }
        });
        // A tap toggles the switch first, which fires the checked listener, and then calls open().
        // The server's reply then sets the switch's final state.
        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        // Set after the checked listener is attached, so if this changes the switch's state, the
        // player starts or pauses to match. With nothing cached the flag reads as true.
        switchBtn.setChecked(ACacheHelper.getBoolean("is_open", true));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the views are bound, when refreshLayout is still null. The
        // fetch starts over from page 1, so the list is replaced, not appended to.
        if (isVisibleToUser && refreshLayout != null) {
            page = 1;
            getData();
        }

    }

    private void open() {
        // The loading indicator shown here is hidden in onFinish, whether the request succeeds or
        // fails.
        showLoading();
        ApiUtils.open(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String msg) {
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                // Only a reply message equal to this fixed text caches false; any other message,
                // including a null one, caches true.
                if ("已关闭".equals(bean.getMsg())) {
                    ACacheHelper.putBoolean("is_open", false);
                } else {
                    ACacheHelper.putBoolean("is_open", true);
                }
                // Reading the flag back from the cache makes the switch follow the server's
                // answer. If that changes the state, the checked listener starts or pauses the
                // player.
                switchBtn.setChecked(ACacheHelper.getBoolean("is_open", true));
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void getData() {
        ApiUtils.orderList(String.valueOf(page), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String msg) {
                BaseBean bean = GsonUtils.parseJsonList(result, MainOneFragmrntBean.class);
                List<MainOneFragmrntBean> mainOneFragmrntBeans = (List<MainOneFragmrntBean>) bean.getData();
                // Example: on page 2 with a range of 3, load-more stays on; on page 3 it turns
                // off. A range of 0 or 1 turns it off on page 1.
                last_page = bean.getRange();
                if (page < last_page) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Page 1 replaces whatever the adapter holds; any later page is appended after it.
                if (page == 1) {
                    adapter.setNewData(mainOneFragmrntBeans);
                } else {
                    adapter.addData(mainOneFragmrntBeans);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed load-more takes its page back, so the next pull asks for it again.
                if (page > 1) page--;
            }

            @Override
            public void onFinish() {
                // Both indicators are closed, since either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initAdapter() {
        // The fragment is passed as the adapter's navigation listener, so navigation taps inside a
        // row arrive at onNaviClick.
        adapter = new MainOneAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Every row gets a 10dp gap above it, painted in the colorF2F2F2 color.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.top = DensityUtil.dp2px(10);
                return decoration;
            }
        });
        // The detail screen is given the tapped order's out_trade_no. When it returns,
        // onActivityResult reloads page 1.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MyApplication.getApplication(), OrderNotDetailActivity.class);
            intent.putExtra("out_trade_no", ((MainOneFragmrntBean) adapter.getData().get(position)).getOut_trade_no());
            startActivityForResult(intent, 666);
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Once the server accepts this request, the tapped order's row is removed, wherever
                // it sits by then (the list may have changed while the request ran).
                final MainOneFragmrntBean bean = MainOneFragment.this.adapter.getData().get(position);
                ApiUtils.getOrder(bean.getOut_trade_no(), new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        int index = MainOneFragment.this.adapter.getData().indexOf(bean);
                        if (index >= 0) MainOneFragment.this.adapter.remove(index);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });
    }

    @Override
    public void onNaviClick(MainOneFragmrntBean bean) {
        //处理点击事件
        final Poi poi = new Poi(bean.getDis(), new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng())), "");
        // Each of the three travel choices opens the route page with its own navigation type and
        // then closes the dialog; the last button only closes it.
        DialogUtils.bottomDialog(mContext, R.layout.dialog_navitype_select, 0.5f, dialog -> {
            dialog.findViewById(R.id.tvDriver).setOnClickListener(view -> {
                intentDaohang(AmapNaviType.DRIVER, poi);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvRide).setOnClickListener(view -> {
                intentDaohang(AmapNaviType.RIDE, poi);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvWalk).setOnClickListener(view -> {
                intentDaohang(AmapNaviType.WALK, poi);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvDismiss).setOnClickListener(view -> {
                dialog.dismiss();
            });
        });
    }

    private void intentDaohang(AmapNaviType daohangType, Poi end) {
        // The start point comes from cached location keys. Before a location is cached the start
        // is null, which the route page takes as the current position.
        String aoiName = ACacheHelper.getString("aoiName", "");
        String longitude = ACacheHelper.getString("longitude", "");
        String latitude = ACacheHelper.getString("latitude", "");
        AmapNaviParams params = new AmapNaviParams(
                latitude.isEmpty() || longitude.isEmpty() ? null : new Poi(aoiName, new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), ""),
                null,
                //终点
                end,
                //导航方式
                daohangType
        );
        // The route page uses its built-in voice and the white theme.
        params.setUseInnerVoice(true);
        params.setTheme(AmapNaviTheme.WHITE);
        // The fragment is passed as the route page's callback, so the custom view and navigation
        // methods below are called by that page.
        AmapNaviPage.getInstance().showRouteActivity(mContext, params,
                //用于接收开始导航回调
                MainOneFragment.this);
    }

    /**
     * Looks up an address within 500 meters of the point. The result comes back asynchronously
     * through onRegeocodeSearched.
     */
    private void getAddressByLatlng(LatLng latLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Each of these three views is built by getCustomView with its own fixed label.
     */
    @Override
    public View getCustomNaviBottomView() {
        return getCustomView("底部自定义区域");
    }

    @Override
    public View getCustomNaviView() {
        return getCustomView("底中部自定义区域");
    }

    @Override
    public View getCustomMiddleView() {
        return getCustomView("中部自定义区域");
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
    public void onDestroyView() {
        super.onDestroyView();
        // initView makes a new player with each view, so this one is released with its view. The
        // switch lets go of it first, so a late reply to open() can't start the released player.
        switchBtn.setOnCheckedChangeListener(null);
        player.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, whatever its request or result code, reloads the list from page
        // 1.
        page = 1;
        getData();
    }

    private void getOrder() {

    }

    @Override
    public int getLayoutRes() {
        // Layout whose view ids are bound to the fields above.
        return R.layout.fragment_main_one;
    }
}
