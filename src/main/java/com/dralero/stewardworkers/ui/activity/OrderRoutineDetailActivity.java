/*
 * Shows one order's detail to a worker, loaded by the trade number passed in the intent, and
 * offers actions on that order. initView reads the number, sets up the toolbar and three
 * four-column image grids, then calls getOrderDetail. Its success callback fills every view and
 * stores the bean, the destination LatLng, the service picture list and the platform phone in
 * fields. It also picks, by status, which button, picture and cause sections appear. onViewClicked
 * uses those fields to call the platform or the customer, open a navigation-mode dialog, or send a
 * delete or handle request, and any returning activity triggers a full reload.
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
import com.dralero.stewardworkers.location.AMapUtil;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.TelUtils;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.dialog.DialogUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRoutineDetailActivity extends BasicActivity {

    @BindView(R.id.btnComfig)
    Button btnComfig;
    @BindView(R.id.include)
    RelativeLayout include;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvFeiyong)
    TextView tvFeiyong;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvCallTel)
    TextView tvCallTel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tvCallPhone)
    TextView tvCallPhone;
    @BindView(R.id.tvOrderNumb)
    TextView tvOrderNumb;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvOrdermsg)
    TextView tvOrdermsg;
    @BindView(R.id.linoutBeizhu)
    RelativeLayout linoutBeizhu;
    @BindView(R.id.tvDist)
    TextView tvDist;
    @BindView(R.id.relCallPhone)
    RelativeLayout relCallPhone;
    /**
     * Null until the first successful detail load; the call-customer and navigation handlers read
     * it, so before then they have nothing to use.
     */
    NotOrderDetailBean orderDetailBean;
    @BindView(R.id.tvOrderBeizhu)
    TextView tvOrderBeizhu;
    @BindView(R.id.tvOrderCause)
    TextView tvOrderCause;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.relTop)
    RelativeLayout relTop;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * Destination of the order, parsed from the bean's lat and lng strings; it stays null until a
     * load succeeds, and a tvDist tap does nothing while it is null.
     */
    LatLng latLng;
    @BindView(R.id.recyclerView_cause)
    RecyclerView recyclerViewCause;
    @BindView(R.id.my_recycler_pics)
    RecyclerView myRecyclerPics;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tvSum)
    TextView tvSum;
    @BindView(R.id.viewLines)
    View viewLines;
    @BindView(R.id.ll_cause)
    LinearLayout ll_cause;
    @BindView(R.id.ll_pics)
    LinearLayout llPics;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Trade number taken from the launching intent in initView; every request made on this screen
     * sends it.
     */
    private String out_trade_no;
    /**
     * Service pictures shown in myRecyclerPics. A one-item placeholder list may replace it, and
     * the tap listener reads this field, so it must stay the same list that was handed to the
     * adapter.
     */
    List<NotOrderDetailBean.SpicBean> spic;
    /**
     * Platform phone from the last load; it is null before then, which the call-platform tap
     * treats as empty.
     */
    private String plat_tel;

    /**
     * Starts the screen from the application context rather than an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is set; Android requires that flag for such starts.
     */
    public static void intentActivity(String out_trade_no) {
        Intent intent = new Intent(MyApplication.getApplication(), OrderRoutineDetailActivity.class);
        intent.putExtra("out_trade_no", out_trade_no);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected void initView() {
        // Read before getOrderDetail, which sends it; a missing extra leaves it null.
        out_trade_no = getIntent().getStringExtra("out_trade_no");
        tvTitle.setText("订单详情");

        setSupportActionBar(toolBar);
        // The navigation icon closes the screen without setting a result.
        toolBar.setNavigationOnClickListener(view -> finish());

        // Layout managers are set before the load so the adapters attached in the callback can lay
        // out their items; each grid shows four images per row.
        myRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerViewCause.setLayoutManager(new GridLayoutManager(mContext, 4));
        myRecyclerPics.setLayoutManager(new GridLayoutManager(mContext, 4));

        getOrderDetail();
    }


    /**
     * Shows the loading overlay, fetches the order and rebuilds every view and adapter from
     * scratch. It runs on first open and again after each activity result, so each run replaces
     * the old adapters rather than adding to them.
     */
    private void getOrderDetail() {
        showLoading();
        ApiUtils.getOrderNotDetail(out_trade_no, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String one) {
                BaseBean<NotOrderDetailBean> bean = GsonUtils.parseJsonObj(data, NotOrderDetailBean.class);
                // Kept in a field because the click handlers later read its tel, address and trade
                // number.
                orderDetailBean = bean.getData();
                ViewUtils.loadImage(mContext, orderDetailBean.getImage(), ivPic);
                tvContentTitle.setText(orderDetailBean.getName());
                tvFeiyong.setText(String.format("￥%s", orderDetailBean.getPrice()));
                tvNick.setText(orderDetailBean.getCon_name());
                String tel = orderDetailBean.getTel();
                // Mask the middle digits only when the number is long enough
                String telTmp = tel != null && tel.length() >= 7 ? tel.substring(0,3) + "****" +tel.substring(7) : tel;
                // Example: 13812345678 becomes 138****5678, and a seven-character value such as
                // 1234567 becomes 123****. Anything shorter, or null, is shown unchanged.
                tvTel.setText(telTmp);
                tvAddress.setText(String.format("详细地址：%s", orderDetailBean.getAddress()));
                ViewUtils.loadImage(mContext, orderDetailBean.getCon_img(), ivAvatar);
                // Kept for the call-platform tap, which checks it for emptiness before dialing.
                plat_tel = orderDetailBean.getPlat_tel();
                tvCallPhone.setText(String.format("联系平台：%s", plat_tel));
                tvOrderNumb.setText(String.format("订单号：%s", orderDetailBean.getOut_trade_no()));
                // addtime and pretime are treated as seconds and multiplied by 1000 to get
                // milliseconds, e.g. 60 becomes 60000. A value that is not a whole number makes
                // Long.parseLong throw NumberFormatException.
                tvOrderTime.setText(String.format("下单时间：%s", AMapUtil.convertToTime(Long.parseLong(orderDetailBean.getAddtime()) * 1000)));
                tv_time.setText(AMapUtil.convertToTime(Long.parseLong(orderDetailBean.getPretime()) * 1000));

                // The remark row is only ever made visible here, never hidden, so with an empty
                // remark it keeps the visibility the layout gives it.
                if (!TextUtils.isEmpty(orderDetailBean.getRemark())) {
                    linoutBeizhu.setVisibility(View.VISIBLE);
                    tvStart.setText(String.format("下单备注：%s", orderDetailBean.getRemark()));
                }

                // Both strings must parse as doubles; otherwise Double.parseDouble throws and
                // nothing after this line runs.
                latLng = new LatLng(Double.parseDouble(orderDetailBean.getLat()), Double.parseDouble(orderDetailBean.getLng()));
                // Distances above 999 take the km branch and are divided by 1000, so 999 shows as
                // 999m while 1000 and up show in km. The exact km figure depends on the type
                // getDistance returns.
                tvDist.setText(String.format("距离雇主：%s", orderDetailBean.getDistance() > 999 ? String.format("%s%s", orderDetailBean.getDistance() / 1000, "km") : String.format("%s%s", orderDetailBean.getDistance(), "m")));
                // The service name is only written when present; otherwise the layout's text
                // stays.
                if (!TextUtils.isEmpty(orderDetailBean.getSname())) {
                    tvSname.setText(orderDetailBean.getSname());
                }

                // Example: a sum of 3 shows x3, while 0 leaves the layout's text in place.
                if (orderDetailBean.getSum() != 0) {
                    tvSum.setText(String.format("x%s", orderDetailBean.getSum()));
                }

                spic = orderDetailBean.getSpic();

                // Each case below only shows sections; none hides btnComfig or the cause row, so
                // anything not made visible keeps its layout visibility. A null status makes the
                // switch throw NullPointerException.
                String status = orderDetailBean.getStatus();
                switch (status) {
                    // This status shows the handle button with its layout text and hides the
                    // picture section.
                    case "2":
                        btnComfig.setVisibility(View.VISIBLE);
                        llPics.setVisibility(View.GONE);
                        break;
                    // These statuses show the picture section. With no pictures yet, a single
                    // entry with an empty image is put in; adapter2 draws it as an upload icon,
                    // and tapping it starts the upload.
                    case "3":
                    case "4":
                    case "5":
                        llPics.setVisibility(View.VISIBLE);
                        if (spic.size() == 0) {
                            spic = new ArrayList<>();
                            spic.add(new NotOrderDetailBean.SpicBean(""));
                        }
                        break;
                    // Same as the case above, plus the refusal cause text and a grid of the capic
                    // pictures.
                    case "9":
                        llPics.setVisibility(View.VISIBLE);
                        if (spic.size() == 0) {
                            spic = new ArrayList<>();
                            spic.add(new NotOrderDetailBean.SpicBean(""));
                        }
                        ll_cause.setVisibility(View.VISIBLE);
                        tvOrderCause.setText(String.format("拒绝原因：%s", orderDetailBean.getCause()));
                        // This grid lives in the cause row and is built only for this status.
                        BaseQuickAdapter picsAdapter = new BaseQuickAdapter<NotOrderDetailBean.SpicBean, BaseViewHolder>(R.layout.item_img, orderDetailBean.getCapic()) {
                            @Override
                            protected void convert(BaseViewHolder baseViewHolder, NotOrderDetailBean.SpicBean spicBean) {
                                ImageView iv = baseViewHolder.getView(R.id.iv);
                                String image = spicBean.getImage();
                                ViewUtils.loadImage(mContext, image, iv);
                            }
                        };
                        // A tap opens the image viewer on the full capic list at the tapped
                        // position, e.g. tapping the third picture opens the viewer at index 2.
                        picsAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                            ArrayList<String> strings = new ArrayList<>();
                            for (int i1 = 0; i1 < orderDetailBean.getCapic().size(); i1++) {
                                strings.add(orderDetailBean.getCapic().get(i1).getImage());
                            }
                            LookImageActivity.start(strings, i);
                        });
                        recyclerViewCause.setAdapter(picsAdapter);
                        break;
                    // These statuses turn the button into a delete button; onViewClicked tells the
                    // two modes apart by this text.
                    case "7":
                    case "10":
                        btnComfig.setVisibility(View.VISIBLE);
                        btnComfig.setText("删除");
                        break;
                    default:
                        break;
                }
                // Built after the switch so it receives spic after any placeholder swap. An entry
                // with an empty image gets the icon60 resource instead of a loaded picture.
                BaseQuickAdapter adapter2 = new BaseQuickAdapter<NotOrderDetailBean.SpicBean, BaseViewHolder>(R.layout.item_img, spic) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, NotOrderDetailBean.SpicBean spicBean) {
                        if (TextUtils.isEmpty(spicBean.getImage())){
                            ((ImageView)baseViewHolder.getView(R.id.iv)).setImageResource(R.mipmap.icon60);
                        }else{
                            ImageView iv = baseViewHolder.getView(R.id.iv);
                            String image = spicBean.getImage();
                            ViewUtils.loadImage(mContext, image, iv);
                        }
                    }
                };

                // The position i indexes the field spic, which is the list this adapter holds.
                adapter2.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                    // An empty image marks the upload placeholder. The camera and both storage
                    // permissions are requested together, and RxPermissions emits true only when
                    // all of them are granted.
                    if (TextUtils.isEmpty(spic.get(i).getImage())){
                        RxPermissions rxPermissions = new RxPermissions(OrderRoutineDetailActivity.this);
                        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                            if (granted) {
                                // UpImgActivity gets the trade number and type "1". When it
                                // returns, onActivityResult reloads the detail so newly uploaded
                                // pictures can appear.
                                Intent intent = new Intent(MyApplication.getApplication(), UpImgActivity.class);
                                intent.putExtra("id",orderDetailBean.getOut_trade_no());
                                intent.putExtra("type","1");
                                startActivityForResult(intent,666);
                            } else {
                                toastShort("您拒绝了权限,该功能不可用");
                            }
                        });
                    }else{
                        // Otherwise the viewer gets every entry's image string, starting at the
                        // tapped one.
                        ArrayList<String> strings = new ArrayList<>();
                        for (int i1 = 0; i1 < spic.size(); i1++) {
                            strings.add(spic.get(i1).getImage());
                        }
                        LookImageActivity.start(strings, i);
                    }
                });

                myRecyclerPics.setAdapter(adapter2);

                // The rempic grid is built for every status from getRempic, and its taps open the
                // viewer the same way.
                BaseQuickAdapter<RempicBean, BaseViewHolder> adapter = new BaseQuickAdapter<RempicBean, BaseViewHolder>(R.layout.item_img, orderDetailBean.getRempic()) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, RempicBean rempicBean) {
                        ImageView iv = baseViewHolder.getView(R.id.iv);
                        String image = rempicBean.getImg();
                        ViewUtils.loadImage(mContext, image, iv);
                    }
                };
                adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i1 = 0; i1 < orderDetailBean.getRempic().size(); i1++) {
                        strings.add(orderDetailBean.getRempic().get(i1).getImg());
                    }
                    LookImageActivity.start(strings, i);
                });
                myRecycler.setAdapter(adapter);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Handles the four tappable views; the call and navigation cases rely on fields filled by
     * getOrderDetail.
     */
    @OnClick({R.id.btnComfig, R.id.tvCallTel, R.id.tvCallPhone, R.id.tvDist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnComfig://处理订单,或删除
                showLoading();
                // The mode comes from the button text: only the text set for the delete statuses
                // sends delOrder. Any other text, including the layout's own text, sends
                // disposeOrder.
                String trim = btnComfig.getText().toString().trim();
                if (trim.equals("删除")) {
                    ApiUtils.delOrder(1, out_trade_no, new AbsPostJsonStringCb() {
                        @Override
                        public void onSuccess(String data, String one) {
                            // RESULT_OK lets a screen that started this one for a result know the
                            // order changed before this screen closes.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            hideLoading();
                        }
                    });
                } else {
                    ApiUtils.disposeOrder("1", out_trade_no, new AbsPostJsonStringCb() {
                        @Override
                        public void onSuccess(String data, String one) {
                            // Same result and close as the delete branch, so the caller cannot
                            // tell the two actions apart by the result code.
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
            case R.id.tvCallPhone:
                // 联系平台
                if (!TextUtils.isEmpty(plat_tel)) {
                    // The masked number is only on screen; here the raw platform number stored
                    // from the load is dialed.
                    TelUtils.callPhoneWithProssion(this, plat_tel);
                } else {
                    toastShort("平台电话为空");
                }
                break;
            case R.id.tvCallTel:// 联系客户
                // This dials the full number from the bean, not the masked text shown in tvTel.
                // Before the detail has loaded there is no number, so the tap shows the toast.
                if (orderDetailBean != null && !TextUtils.isEmpty(orderDetailBean.getTel())) {
                    TelUtils.callPhoneWithProssion(this, orderDetailBean.getTel());
                } else {
                    toastShort("客户联系电话为空");
                }
                break;
            case R.id.tvDist:
                // 高德地图导航
                if (latLng != null) {
                    // The bottom dialog offers driving, riding and walking. Each choice starts
                    // navigation to the order address at latLng and closes the dialog, while
                    // cancel only closes it.
                    DialogUtils.bottomDialog(mContext, R.layout.dialog_navitype_select, 0.5f, dialog -> {
                        dialog.findViewById(R.id.tvDriver).setOnClickListener(view1 -> {//驾车
                            intentDaohang(AmapNaviType.DRIVER, new Poi(orderDetailBean.getAddress(), latLng, ""));
                            dialog.dismiss();
                        });
                        dialog.findViewById(R.id.tvRide).setOnClickListener(view1 -> {//骑行
                            intentDaohang(AmapNaviType.RIDE, new Poi(orderDetailBean.getAddress(), latLng, ""));
                            dialog.dismiss();
                        });
                        dialog.findViewById(R.id.tvWalk).setOnClickListener(view1 -> {//步行
                            intentDaohang(AmapNaviType.WALK, new Poi(orderDetailBean.getAddress(), latLng, ""));
                            dialog.dismiss();
                        });
                        dialog.findViewById(R.id.tvDismiss).setOnClickListener(view1 -> {//取消
                            dialog.dismiss();
                        });
                    });
                }
                break;
        }
    }

    /**
     * Opens the AMap route page from the cached current position to the given destination, with no
     * waypoints. While "latitude" or "longitude" is not cached the start is null, which makes the
     * route page start from the current position. Every navigation callback below is left empty,
     * so this screen does not react to route, arrival or exit events.
     */
    private void intentDaohang(AmapNaviType naviType, Poi poi) {
        // Start coordinates come from cached strings read with empty defaults; both must be
        // present for a start Poi to be built.
        String aoiName = ACacheHelper.getString("aoiName", "");
        String longitude = ACacheHelper.getString("longitude", "");
        String latitude = ACacheHelper.getString("latitude", "");
        // Example: cached latitude 30.5 and longitude 114.3 give a start Poi at (30.5, 114.3)
        // named by aoiName. A cached value that is not a number makes Double.parseDouble throw.
        AmapNaviParams mWidgetParams = new AmapNaviParams(latitude.isEmpty() || longitude.isEmpty() ? null : new Poi(aoiName, new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), ""), null, poi, naviType);
        // 使用内置语音
        mWidgetParams.setUseInnerVoice(true);
        // 设置导航页面的主题
        mWidgetParams.setTheme(AmapNaviTheme.WHITE);
        // 启动高德地图导航页面
        AmapNaviPage.getInstance().showRouteActivity(mContext, mWidgetParams, new INaviInfoCallback() {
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

    /**
     * Reloads after every returning activity, whatever the request or result code, which covers
     * the upload screen started with request 666.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getOrderDetail();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_routime_detail;
    }
}
