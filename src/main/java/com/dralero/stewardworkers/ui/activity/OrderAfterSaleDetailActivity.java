/*
 * Shows one after-sale order to the worker and lets them act on it. intentActivity starts the
 * screen with an order number in the "out_trade_no" extra, and initView reads it and calls
 * getOrderDetail. The success callback of getOrderDetail fills the views, picks the status label
 * and button, builds two image grids and stores orderDetailBean, latLng and plat_tel. The click
 * handler reads those fields, and also the button label set by the load. Taking a photo opens
 * UpImgActivity for a result, and onActivityResult then reloads the whole order, which rebuilds
 * both grids.
 */
package com.dralero.stewardworkers.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.BaseBean;
import com.dralero.stewardworkers.bean.NotOrderDetailBean;
import com.dralero.stewardworkers.bean.RempicBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.TelUtils;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.dialog.DialogUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked BindView are bound to views by id, and the layout comes from getLayout.
 */
public class OrderAfterSaleDetailActivity extends BasicActivity {
    @BindView(R.id.my_recycler66)
    RecyclerView myRecycler;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.tvFeiyong)
    TextView tvFeiyong;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tvOrderNumb)
    TextView tvOrderNumb;

    @BindView(R.id.tvOrderBeizhu)
    TextView tvOrderBeizhu;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.btnComfig)
    Button btnComfig;
    @BindView(R.id.linoutBeizhu)
    RelativeLayout linoutBeizhu;
    @BindView(R.id.include)
    RelativeLayout include;
    @BindView(R.id.viewLines)
    View viewLines;
    @BindView(R.id.tvOrderTime)
    TextView tvSHDDH;
    @BindView(R.id.tvStart2)
    TextView tvStart;
    @BindView(R.id.tvSaleReason)
    TextView tvSaleReason;
    @BindView(R.id.tvCallPhone)
    TextView tvCallPhone;
    @BindView(R.id.relCallPhone)
    RelativeLayout relCallPhone;
    @BindView(R.id.tvOrdermsg)
    TextView tvOrdermsg;
    @BindView(R.id.tvDist)
    TextView tvDist;
    @BindView(R.id.tvCallTel)
    TextView tvCallTel;
    @BindView(R.id.relTop)
    RelativeLayout relTop;
    /**
     * Set only in the success callback of getOrderDetail, and null until then; the click handlers
     * and the navigation dialog read it.
     */
    NotOrderDetailBean orderDetailBean;
    /**
     * Order number taken from the launching intent and reused for every reload, delete and dispose
     * request.
     */
    String out_trade_no;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tvSum)
    TextView tvSum;
    /**
     * Photos attached to the order. For statuses 3, 4 and 5 an empty list is replaced by a
     * one-item list whose empty image marks the upload slot. The item-click handler indexes into
     * this field, so it must stay the same list that was given to the grid's adapter.
     */
    private List<NotOrderDetailBean.SpicBean> spic;
    @BindView(R.id.tvOrdermsg2)
    TextView tvOrdermsg2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll_pics)
    LinearLayout llPics;
    @BindView(R.id.my_recycler_pics)
    RecyclerView myRecyclerPics;
    @BindView(R.id.tvSaleTitle)
    TextView tvSaleTitle;


    /**
     * Starts this screen from the application context, so it can be called without an Activity at
     * hand.
     */
    public static void intentActivity(String outTradeNo) {
        Intent intent = new Intent(MyApplication.getApplication(), OrderAfterSaleDetailActivity.class);
        intent.putExtra("out_trade_no", outTradeNo);
        // Android requires a new task when an activity is started from a non-Activity context such
        // as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_order_aftersale_detail;
    }

    /**
     * Sets up the toolbar and both grids, then starts the first load.
     */
    @Override
    protected void initView() {
        tvTitle.setText("订单详情");
        setSupportActionBar(toolBar);
        // Both image grids lay out four thumbnails per row.
        myRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        myRecyclerPics.setLayoutManager(new GridLayoutManager(mContext, 4));
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read before getOrderDetail because the request and every later action use this number.
        out_trade_no = getIntent().getStringExtra("out_trade_no");
        tvOrdermsg.setText("订单信息");
        tvOrdermsg2.setText("售后原因");
        getOrderDetail(out_trade_no);
    }

    /**
     * Loads the after-sale detail and binds everything in the success callback. The loading
     * indicator shown here is hidden again in onFinish.
     */
    private void getOrderDetail(String out_trade_no) {
        showLoading();
        ApiUtils.getOrderSHDetail(out_trade_no, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String msg) {
                // The data of the parsed wrapper is the detail bean; the cast relies on
                // parseJsonObj being given NotOrderDetailBean.class.
                BaseBean baseBean = GsonUtils.parseJsonObj(json, NotOrderDetailBean.class);
                orderDetailBean = (NotOrderDetailBean) baseBean.getData();
                tvOrderTime.setText(String.format("订单时间：%s", orderDetailBean.getAddtime()));
                spic = orderDetailBean.getSpic();
                // The status picks the label and which controls appear. Statuses 7 and 10 show the
                // button relabelled for deletion, status 2 shows it with its layout label, and 3,
                // 4 and 5 show the photo section. Any other status leaves the label and visibility
                // as the layout set them.
                switch (orderDetailBean.getStatus()) {
                    case "10":
                    case "7":
                        tv_order_type.setText("用户已取消");
                        btnComfig.setVisibility(View.VISIBLE);
                        btnComfig.setText("删除");
                        break;
                    case "5":
                        tv_order_type.setText("已评价");
                        llPics.setVisibility(View.VISIBLE);
                        // With no photos, one placeholder with an empty image is used so the grid
                        // shows a single tappable slot; for example, zero photos gives a one-item
                        // list. The same block repeats for statuses 4 and 3.
                        if (spic.size() == 0) {
                            spic=new ArrayList<>();
                            spic.add(new NotOrderDetailBean.SpicBean(""));
                        }
                        break;
                    case "4":
                        tv_order_type.setText("已完成");
                        llPics.setVisibility(View.VISIBLE);
                        if (spic.size() == 0) {
                            spic=new ArrayList<>();
                            spic.add(new NotOrderDetailBean.SpicBean(""));
                        }
                        break;
                    case "3":
                        tv_order_type.setText("进行中");
                        llPics.setVisibility(View.VISIBLE);
                        if (spic.size() == 0) {
                            spic=new ArrayList<>();
                            spic.add(new NotOrderDetailBean.SpicBean(""));
                        }
                        break;
                    case "2":
                        tv_order_type.setText("待处理");
                        btnComfig.setVisibility(View.VISIBLE);
                        break;
                }
                // Grid of order photos. An item with an empty image shows the icon60 resource
                // instead of a loaded picture.
                BaseQuickAdapter mAdapter2 = new BaseQuickAdapter<NotOrderDetailBean.SpicBean, BaseViewHolder>(R.layout.item_img, spic) {
                    @Override
                    protected void convert(BaseViewHolder helper, NotOrderDetailBean.SpicBean item) {
                        if (TextUtils.isEmpty(item.getImage())) {
                            ((ImageView) helper.getView(R.id.iv)).setImageResource(R.mipmap.icon60);
                        } else {
                            ViewUtils.loadImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv));
                        }
                    }
                };
                // Tapping a placeholder starts an upload; tapping a real photo opens the viewer at
                // that position.
                mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the placeholder has an empty image, so this branch is reached when
                        // the order had no photos.
                        if (TextUtils.isEmpty(spic.get(position).getImage())) {
                            //拍照上传
                            RxPermissions rxPermission = new RxPermissions(OrderAfterSaleDetailActivity.this);
                            // The upload screen opens only if all the requested permissions are
                            // granted; if any is refused, a toast is shown instead.
                            rxPermission.request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    Intent intent = new Intent(MyApplication.getApplication(), UpImgActivity.class);
                                    intent.putExtra("id", orderDetailBean.getOut_trade_no());
                                    intent.putExtra("type", "2");
                                    // Request code 666 is not checked on return, because
                                    // onActivityResult reloads for any result.
                                    OrderAfterSaleDetailActivity.this.startActivityForResult(intent, 666);
                                } else {
                                    toastShort("您拒绝了权限,该功能不可用");
                                }
                            });
                        } else {
                            // The viewer receives every photo URL in list order, so position
                            // points at the tapped photo.
                            ArrayList<String> lsit = new ArrayList<>();
                            for (int i = 0; i < spic.size(); i++) {
                                lsit.add(spic.get(i).getImage());
                            }
                            LookImageActivity.start(lsit, position);
                        }

                    }
                });
                myRecyclerPics.setAdapter(mAdapter2);


                // Grid of the images attached to the after-sale request, with no placeholder when
                // the list is empty.
                BaseQuickAdapter mAdapter1 = new BaseQuickAdapter<RempicBean, BaseViewHolder>(R.layout.item_img, orderDetailBean.getAfter_images()) {
                    @Override
                    protected void convert(BaseViewHolder helper, RempicBean item) {
                        ViewUtils.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv));
                    }
                };
                // Builds the URL list from the same getAfter_images() list the adapter uses, so
                // the tapped position lines up with its image.
                mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ArrayList<String> lsit = new ArrayList<>();
                        for (int i = 0; i < orderDetailBean.getAfter_images().size(); i++) {
                            lsit.add(orderDetailBean.getAfter_images().get(i).getImg());
                        }
                        LookImageActivity.start(lsit, position);
                    }
                });

                myRecycler.setAdapter(mAdapter1);

                // An empty name leaves the layout's text in place rather than clearing it.
                if (!TextUtils.isEmpty(orderDetailBean.getSname())) {
                    tvSname.setText(orderDetailBean.getSname());
                }
                // A count of 0 keeps the layout's text; a count of 2 shows "x2".
                if (orderDetailBean.getSum() != 0) {
                    tvSum.setText(String.format("x%s", orderDetailBean.getSum()));
                }
                ViewUtils.loadImage(mContext, orderDetailBean.getImage(), ivPic);
                tvContentTitle.setText(orderDetailBean.getName());
                tvFeiyong.setText(String.format("￥%s", orderDetailBean.getPrice()));
                // Kept for the platform-call branch of the click handler, which treats an empty
                // value as missing.
                plat_tel = orderDetailBean.getPlat_tel();
                tvNick.setText(orderDetailBean.getCon_name());
                String tel = orderDetailBean.getTel();
                // Masks the middle of the number by keeping the first 3 characters and everything
                // from index 7 on, e.g. "12345678901" becomes "123****8901". A null number or one
                // shorter than 7 characters is shown unmasked.
                String tel2 = tel != null && tel.length() >= 7 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel;
                tvTel.setText(tel2);
                tvAddress.setText(String.format("详细地址：%s", orderDetailBean.getAddress()));
                ViewUtils.loadImage(mContext, orderDetailBean.getCon_img(), ivAvatar);
                tv_time.setText(orderDetailBean.getAfter_time());
                tvOrderNumb.setText(String.format("订单号：%s", orderDetailBean.getOut_trade_no()));
                tvSHDDH.setText(String.format("售后订单号：%s", orderDetailBean.getPay_number()));
                // Each successful load hides the remark row.
                linoutBeizhu.setVisibility(View.GONE);
                tvStart.setText(String.format("标题：%s", orderDetailBean.getAfter_title()));
                tvSaleReason.setText(String.format("详细原因：%s", orderDetailBean.getAfter_content()));
                tvCallPhone.setText(String.format("联系平台：%s", orderDetailBean.getPlat_tel()));
                // The lat and lng strings are parsed into the end point used for navigation.
                // latLng stays null until this line runs, and the tvDist branch does nothing while
                // it is null.
                latLng = new LatLng(Double.parseDouble(orderDetailBean.getLat()), Double.parseDouble(orderDetailBean.getLng()));
                // Distances above 999 are divided by 1000 and shown with "km"; a distance of 999
                // or less is shown as it is with "m", so the value is treated as metres.
                tvDist.setText(String.format("距离雇主：%s", (orderDetailBean.getDistance() > 999 ? String.format("%s%s", orderDetailBean.getDistance() / 1000, "km") :
                        String.format("%s%s", orderDetailBean.getDistance(), "m"))));
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Order location, written by each successful load and read by the navigation dialog.
     */
    LatLng latLng;
    /**
     * Starts empty, so a tap on the platform number before the load finishes shows a toast instead
     * of dialling.
     */
    String plat_tel = "";

    /**
     * One handler serves the action button, the distance text and the two call views, and the view
     * id selects the branch.
     */
    @OnClick({R.id.btnComfig, R.id.tvDist, R.id.tvCallTel, R.id.tvCallPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnComfig:
                showLoading();
                // The action is chosen by the button's label. Only statuses 7 and 10 set it to
                // "删除" and get a delete. Status 2 keeps the layout's label and sends disposeOrder.
                // If the label set in getOrderDetail changes, this comparison must change with it.
                if (btnComfig.getText().toString().trim().equals("删除")) {
                    // On success the result is set to RESULT_OK before finishing, so the calling
                    // screen gets an OK result; the dispose branch below does the same.
                    ApiUtils.delOrder(2, out_trade_no, new AbsPostJsonStringCb() {
                        @Override
                        public void onSuccess(String json, String msg) {
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            hideLoading();
                        }
                    });
                } else {
                    ApiUtils.disposeOrder("2", out_trade_no, new AbsPostJsonStringCb() {
                        @Override
                        public void onSuccess(String json, String msg) {
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            hideLoading();
                        }
                    });
                }

                break;
            // Dials the platform number stored by the last load, going through the
            // permission-aware call in TelUtils.
            case R.id.tvCallPhone:
                if (!TextUtils.isEmpty(plat_tel)) {
                    TelUtils.callPhoneWithProssion(this, plat_tel);
                } else {
                    toastShort("平台电话为空");
                }
                break;
            case R.id.tvCallTel:
                // The null check covers a tap that arrives before the first load completes.
                if (orderDetailBean != null && !TextUtils.isEmpty(orderDetailBean.getTel())) {
                    TelUtils.callPhoneWithProssion(this, orderDetailBean.getTel());
                } else {
                    toastShort("客户联系电话为空");
                }
                break;
            case R.id.tvDist:
                // Without a loaded location the tap is ignored; otherwise a bottom dialog offers
                // drive, ride and walk routes, plus a button that closes it.
                if (latLng != null) {
                    DialogUtils.bottomDialog(mContext, R.layout.dialog_navitype_select, 0.5f, dialog -> {
                        dialog.findViewById(R.id.tvDriver).setOnClickListener(view1 -> {
                            // Each travel mode builds the end point from the order's address and
                            // latLng, and closes the dialog after starting the route.
                            intentDaohang(AmapNaviType.DRIVER, new Poi(orderDetailBean.getAddress(), latLng, ""));
                            dialog.dismiss();
                        });
                        dialog.findViewById(R.id.tvRide).setOnClickListener(view1 -> {
                            intentDaohang(AmapNaviType.RIDE, new Poi(orderDetailBean.getAddress(), latLng, ""));
                            dialog.dismiss();
                        });
                        dialog.findViewById(R.id.tvWalk).setOnClickListener(view1 -> {
                            intentDaohang(AmapNaviType.WALK, new Poi(orderDetailBean.getAddress(), latLng, ""));
                            dialog.dismiss();
                        });
                        dialog.findViewById(R.id.tvDismiss).setOnClickListener(view1 -> {
                            dialog.dismiss();
                        });
                    });
                }
                break;
        }
    }

    /**
     * Routes from the position cached under "aoiName", "latitude" and "longitude" to end, using
     * the travel mode passed as naviType. While no position is cached the start is null, which makes
     * the route page start from the current position.
     */
    private void intentDaohang(AmapNaviType naviType, Poi end) {
        //AoiName、Longitude、Latitude
        String aoiName = ACacheHelper.getString("aoiName", "");
        String longitude = ACacheHelper.getString("longitude", "");
        String latitude = ACacheHelper.getString("latitude", "");
        Poi start = latitude.isEmpty() || longitude.isEmpty() ? null : new Poi(aoiName, new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), "");
        AmapNaviParams params = new AmapNaviParams(start, null, end, naviType);
        params.setUseInnerVoice(true);
        params.setTheme(AmapNaviTheme.WHITE);
        // Every callback is left empty and the three custom-view methods return null, so the route
        // page shows its default views and this screen reacts to none of its events.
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
            public View getCustomMiddleView() {
                return null;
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
        });
    }

    /**
     * Any returning activity, including the upload screen with code 666, triggers a full reload
     * whatever the request or result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload builds new adapters for both grids and sets spic again, so the item-click
        // handler indexes the fresh list.
        getOrderDetail(out_trade_no);
    }
}
