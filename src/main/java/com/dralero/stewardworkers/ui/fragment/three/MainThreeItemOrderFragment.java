/*
 * Shows one paged list of orders for a category (type) and a status tab (orderType), with
 * pull-to-refresh and load-more. getData does all the loading: page 1 replaces the adapter's rows
 * and later pages append to them. page, last_page and the load-more switch track how far the list
 * has loaded. Item taps open a detail screen. Child-view taps start map navigation to the order,
 * call an order action on the server, or open photo upload after a permission check. Returns from
 * started screens, successful actions and, once the view exists, becoming visible all reload from
 * page 1.
 */
package com.dralero.stewardworkers.ui.fragment.three;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicFragment;
import com.dralero.stewardworkers.bean.MainThreeFragmrntBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.activity.OrderAfterSaleDetailActivity;
import com.dralero.stewardworkers.ui.activity.OrderRoutineDetailActivity;
import com.dralero.stewardworkers.ui.activity.UpImgActivity;
import com.dralero.stewardworkers.ui.adapter.MainThreeItemOrderAdapter;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.dialog.DialogUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;
import com.dralero.stewardworkers.widget.UniversalItemDecoration;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MainThreeItemOrderFragment extends BasicFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private static final String ARGUMENTS_TYPE = "type";
    private static final String ARGUMENTS_ORDER_TYPE = "orderType";
    /**
     * type picks the list endpoint, the detail screen and the "1"/"2" flag sent by the actions.
     * orderType is the status filter sent with every fetch.
     */
    private int type, orderType;
    private BaseQuickAdapter<MainThreeFragmrntBean.DataBean, BaseViewHolder> adapter;
    /**
     * page is the number last requested. last_page is the last page number from the latest
     * response and decides whether load-more stays on.
     */
    int page = 1, last_page = 1;

    public static MainThreeItemOrderFragment newInstance(int type, int orderType) {
        MainThreeItemOrderFragment mainThreeItemOrderFragment = new MainThreeItemOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENTS_TYPE, type);
        bundle.putInt(ARGUMENTS_ORDER_TYPE, orderType);
        mainThreeItemOrderFragment.setArguments(bundle);
        return mainThreeItemOrderFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.include_recyclerview;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        type = getArguments() != null ? getArguments().getInt(ARGUMENTS_TYPE) : type;
        // Without arguments both fields keep their values, 0 on a fresh instance.
        orderType = getArguments() != null ? getArguments().getInt(ARGUMENTS_ORDER_TYPE) : orderType;
    }

    @Override
    public void initView() {
        initAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onError takes it back if the
                // request fails.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at 1 makes the success path replace the whole list rather than
                // append.
                page = 1;
                getData();
            }
        });
        // The first load uses page's initial value of 1.
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refreshLayout is null until the view is bound, so visibility changes before that are
        // ignored. The fetch starts over from page 1, so the list is replaced, not appended to.
        if (isVisibleToUser && refreshLayout != null) {
            page = 1;
            getData();
        }
    }

    public void getData() {
        if (type == 0) {
            // Type 0 sends orderType unchanged to sol. The else branch sends orderType + 1 to
            // shsol, so type 1 tabs 1, 2, 3 send 2, 3, 4, as type 0's last three tabs do.
            ApiUtils.sol(String.valueOf(page), String.valueOf(orderType), new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String response, String message) {
                    // The parsed wrapper's getData is itself the paging object that holds
                    // last_page and the row list.
                    MainThreeFragmrntBean bean = GsonUtils.parseJsonObj(response, MainThreeFragmrntBean.class).getData();
                    last_page = bean.getLast_page();
                    // Load-more stays on only while pages remain: page 2 with last_page 3 keeps it
                    // on, and page 3 with last_page 3 turns it off.
                    if (page < last_page) {
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    List<MainThreeFragmrntBean.DataBean> data = bean.getData();
                    // Replacing on page 1 keeps a refresh from duplicating rows; later pages
                    // append in request order.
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
                    // Both finish calls are made, so whichever indicator, refresh or load-more,
                    // started this request is stopped.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
        } else {
            // Handled as in the sol branch; only the endpoint and the +1 on orderType differ.
            ApiUtils.shsol(String.valueOf(page), String.valueOf(orderType + 1), new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String response, String message) {
                    MainThreeFragmrntBean bean = GsonUtils.parseJsonObj(response, MainThreeFragmrntBean.class).getData();
                    last_page = bean.getLast_page();
                    if (page < last_page) {
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    List<MainThreeFragmrntBean.DataBean> data = bean.getData();
                    if (page == 1) {
                        adapter.setNewData(data);
                    } else {
                        adapter.addData(data);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    if (page > 1) page--;
                }

                @Override
                public void onFinish() {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
        }
    }

    private void initAdapter() {
        adapter = new MainThreeItemOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Every item gets a 10 dp top gap drawn in colorF2F2F2. The position is ignored, so the
        // first item is offset too.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.top = DensityUtil.dp2px(10);
                return decoration;
            }
        });
        // Type 0 opens OrderRoutineDetailActivity and any other type OrderAfterSaleDetailActivity,
        // both given the order's out_trade_no. Request code 666 leads back to onActivityResult,
        // which reloads the list.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (type == 0) {
                Intent intent = new Intent(MyApplication.getApplication(), OrderRoutineDetailActivity.class);
                intent.putExtra("out_trade_no", adapter.getData().get(position).getOut_trade_no());
                startActivityForResult(intent, 666);
            } else {
                Intent intent = new Intent(MyApplication.getApplication(), OrderAfterSaleDetailActivity.class);
                intent.putExtra("out_trade_no", adapter.getData().get(position).getOut_trade_no());
                startActivityForResult(intent, 666);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvDist) {
                    MainThreeFragmrntBean.DataBean dataBean = MainThreeItemOrderFragment.this.adapter.getData().get(position);
                    // The destination is named by getDis and placed at the order's lat and lng.
                    // Double.parseDouble throws NumberFormatException if either is not a number,
                    // and NullPointerException if either is null.
                    Poi poi = new Poi(dataBean.getDis(), new LatLng(Double.parseDouble(dataBean.getLat()), Double.parseDouble(dataBean.getLng())), "");
                    // Each of the three mode buttons starts navigation in that mode and closes the
                    // sheet; tvDismiss only closes it.
                    DialogUtils.bottomDialog(mContext, R.layout.dialog_navitype_select, 0.5f, dialog -> {
                        dialog.findViewById(R.id.tvDriver).setOnClickListener(view1 -> {
                            intentDaohang(AmapNaviType.DRIVER, poi);
                            dialog.dismiss();
                        });
                        dialog.findViewById(R.id.tvRide).setOnClickListener(view1 -> {
                            intentDaohang(AmapNaviType.RIDE, poi);
                            dialog.dismiss();
                        });
                        dialog.findViewById(R.id.tvWalk).setOnClickListener(view1 -> {
                            intentDaohang(AmapNaviType.WALK, poi);
                            dialog.dismiss();
                        });
                        dialog.findViewById(R.id.tvDismiss).setOnClickListener(view1 -> dialog.dismiss());
                    });
                } else {
                    MainThreeFragmrntBean.DataBean dataBean = MainThreeItemOrderFragment.this.adapter.getData().get(position);
                    // Any child other than tvDist acts on the order's status: "2" calls
                    // disposeOrder, "7" and "10" call delOrder, and every other status goes to
                    // photo upload.
                    if ("2".equals(dataBean.getStatus())) {
                        showLoading();
                        // The category flag is "1" for type 0 and "2" otherwise. Success reloads
                        // from page 1 so the changed status shows, and onFinish hides the loading
                        // indicator.
                        ApiUtils.disposeOrder(type == 0 ? "1" : "2", MainThreeItemOrderFragment.this.adapter.getData().get(position).getOut_trade_no(), new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String response, String message) {
                                page = 1;
                                getData();
                            }

                            @Override
                            public void onFinish() {
                                hideLoading();
                            }
                        });
                    } else if ("7".equals(dataBean.getStatus()) || "10".equals(dataBean.getStatus())) {
                        // Status "10" passes 1 and status "7" passes 2; success reloads from page
                        // 1.
                        ApiUtils.delOrder("10".equals(dataBean.getStatus()) ? 1 : 2, MainThreeItemOrderFragment.this.adapter.getData().get(position).getOut_trade_no(), new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String response, String message) {
                                page = 1;
                                getData();
                            }

                            @Override
                            public void onFinish() {
                                hideLoading();
                            }
                        });
                    } else {
                        // Camera and both storage permissions are requested together.
                        // RxPermissions emits one boolean that is true only when all three are
                        // granted, so a single denial shows the toast instead.
                        RxPermissions rxPermission = new RxPermissions(getActivity());
                        rxPermission
                                .request(Manifest.permission.CAMERA
                                        , Manifest.permission.READ_EXTERNAL_STORAGE
                                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        Intent intent = new Intent(MyApplication.getApplication(), UpImgActivity.class);
                                        // UpImgActivity gets the order number under "id" and the
                                        // same "1"/"2" category flag that disposeOrder uses.
                                        intent.putExtra("id", dataBean.getOut_trade_no());
                                        intent.putExtra("type", type == 0 ? "1" : "2");
                                        startActivityForResult(intent, 666);
                                    } else {
                                        toastShort("您拒绝了权限,该功能不可用");
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Opens the AMap route page from the cached position (the current one before any is cached) to
     * poi, with no waypoints, for the chosen travel mode.
     */
    private void intentDaohang(AmapNaviType type, Poi poi) {
        // The start point comes from cached "aoiName", "latitude" and "longitude". If a coordinate
        // is not cached yet, the start is null, which the route page takes as the current position.
        String latitude = ACacheHelper.getString("latitude", "");
        String longitude = ACacheHelper.getString("longitude", "");
        // Both coordinates must be cached for a start point to be built; the area name falls back
        // to an empty string.
        Poi start = latitude.isEmpty() || longitude.isEmpty() ? null : new Poi(ACacheHelper.getString("aoiName", ""), new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), "");
        AmapNaviParams params = new AmapNaviParams(start, null, poi, type);
        params.setUseInnerVoice(true);//是否使用内置语音播报
        params.setTheme(AmapNaviTheme.WHITE);
        // Every callback below is empty and the three view getters return null, so this fragment
        // does not react to route calculation, navigation progress or leaving the route page.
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
            public void onCalculateRouteFailure(int i) {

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
            public void onMapTypeChanged(int mapTypeNum) {

            }

            @Override
            public void onNaviDirectionChanged(int i) {

            }

            @Override
            public void onDayAndNightModeChanged(int mode) {

            }

            @Override
            public void onBroadcastModeChanged(int mode) {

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result reloads from page 1, whatever its request or result code. This covers returns
        // from the detail and upload screens started with code 666.
        page = 1;
        getData();
    }
}
