/*
 * Shows one order's details to a worker: the order number arrives in the start intent, a single
 * detail request fills every view when its response comes back, and the worker can call the
 * customer or the platform, take the order, or navigate to the customer. The detail response sets
 * orderDetailBean, plat_tel and latLng, which the click handlers read later; until it arrives, the
 * call buttons show toasts and the distance click does nothing. Navigation goes through a bottom
 * dialog that picks drive, ride or walk and hands a destination Poi to intentDaohang, which opens
 * the AMap route page with this activity as its callback.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

/**
 * Implements the AMap navigation callback so it can be passed to showRouteActivity, and the
 * geocode listener so reverse-geocode results come back to onRegeocodeSearched.
 */
public class OrderNotDetailActivity extends BasicActivity implements INaviInfoCallback, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.tvFeiyong)
    TextView tvFeiyong;
    @BindView(R.id.tvDist)
    TextView tvDist;
    @BindView(R.id.tvCallTel)
    TextView tvCallTel;
    @BindView(R.id.relTop)
    RelativeLayout relTop;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvOrdermsg)
    TextView tvOrdermsg;
    @BindView(R.id.tvOrderNumb)
    TextView tvOrderNumb;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvOrderBeizhu)
    TextView tvOrderBeizhu;
    @BindView(R.id.linoutBeizhu)
    RelativeLayout linoutBeizhu;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvCallPhone)
    TextView tvCallPhone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btnComfig)
    Button btnComfig;
    @BindView(R.id.tvSname)
    TextView tvSname;
    @BindView(R.id.tvSum)
    TextView tvSum;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;

    /**
     * Null until the detail response arrives; every click path that reads it checks it or latLng
     * first.
     */
    NotOrderDetailBean orderDetailBean;

    /**
     * 订单号
     */
    String out_trade_no;
    /**
     * Customer position parsed from the response's lat and lng strings; null until then, which
     * disables the navigation dialog.
     */
    LatLng latLng;
    /**
     * Created in initView; its reverse-geocode results arrive in onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_not_detail;
    }

    /**
     * Passes the order number under the key "out_trade_no", which initView reads back. The
     * activity is started from the application context, not from a calling activity, so
     * FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void intentActivity(String out_trade_no){
        Intent intent = new Intent(MyApplication.getApplication(), OrderNotDetailActivity.class);
        intent.putExtra("out_trade_no",out_trade_no);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected void initView() {
        // Reads the order number that intentActivity put under the same key; it is also sent by
        // the take-order request.
        out_trade_no = getIntent().getStringExtra("out_trade_no");
        tvTitle.setText("订单详情");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        // The request is asynchronous, so creating geocodeSearch afterwards is still before any
        // response is handled.
        getOrderDetail();
        geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Four columns for the order's picture grid; the adapter is attached only once the
        // response lists the pictures.
        myRecycler.setLayoutManager(new GridLayoutManager(mContext,4));
    }

    private void getOrderDetail() {
        showLoading();
        // Loading stays visible from here until onFinish, whether the request succeeds or not.
        ApiUtils.getOrderNotDetail(out_trade_no, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String desc) {
                // The JSON is wrapped in BaseBean, and the order itself is its data payload.
                BaseBean<NotOrderDetailBean> bean = GsonUtils.parseJsonObj(data,NotOrderDetailBean.class);
                orderDetailBean = bean.getData();
                // Values above 999 are divided by 1000 and suffixed "km"; otherwise the raw value
                // is shown with "m". For example, 850 shows as "850m".
                tvDist.setText(String.format("距离雇主：%s", (orderDetailBean.getDistance()>999?String.format("%s%s",orderDetailBean.getDistance()/1000,"km"):String.format("%s%s",orderDetailBean.getDistance(),"m"))));
                //加载图片
                ViewUtils.loadImage(mContext,orderDetailBean.getImage(),ivPic);
                //加载内容标题
                tvContentTitle.setText(orderDetailBean.getName());
                //费用
                tvFeiyong.setText(String.format("￥%s",orderDetailBean.getPrice()));
                //联系人
                tvNick.setText(orderDetailBean.getCon_name());
                //联系人电话（中间四位隐藏）
                String tel = orderDetailBean.getTel();
                // Masks the fourth to seventh characters when there are at least seven, e.g.
                // "12345678901" becomes "123****8901"; shorter or null numbers are shown
                // unchanged.
                String str = tel != null && tel.length() >= 7 ? tel.substring(0,3)+"****"+tel.substring(7) : tel;
                tvTel.setText(str);
                //详细地址
                tvAddress.setText(String.format("详细地址：%s",orderDetailBean.getAddress()));
                //加载头像
                ViewUtils.loadImage(mContext,orderDetailBean.getCon_img(),ivAvatar);
                // Stored for the platform-call click, which checks that it is not empty before
                // dialling.
                plat_tel = orderDetailBean.getPlat_tel();
                //服务名称
                if(!TextUtils.isEmpty(orderDetailBean.getSname())){
                    tvSname.setText(orderDetailBean.getSname());
                }
                // A zero count leaves tvSum with its layout text rather than showing "x0".
                if(orderDetailBean.getSum()!=0){
                    tvSum.setText(String.format("x%s",orderDetailBean.getSum()));
                }
                //服务时间
                tv_time.setText(AMapUtil.convertToTime(Long.parseLong(orderDetailBean.getPretime())*1000));
                //平台电话
                tvCallPhone.setText(String.format("联系平台：%s",plat_tel));
                //订单号
                tvOrderNumb.setText(String.format("订单号：%s",orderDetailBean.getOut_trade_no()));
                //下单时间
                tvOrderTime.setText(String.format("下单时间：%s",AMapUtil.convertToTime(Long.parseLong(orderDetailBean.getAddtime())*1000)));
                //下单备注
                if(!TextUtils.isEmpty(orderDetailBean.getRemark())){
                    // The remark row is made visible only for a non-empty remark; otherwise it
                    // keeps whatever visibility the layout gives it.
                    linoutBeizhu.setVisibility(View.VISIBLE);
                    tvStart.setText(String.format("下单备注：%s",orderDetailBean.getRemark()));
                }
                // Setting latLng here is what enables the navigation dialog on tvDist.
                latLng = new LatLng(Double.parseDouble(orderDetailBean.getLat()),Double.parseDouble(orderDetailBean.getLng()));
                // Each grid cell loads one picture URL from the order's rempic list into the
                // item_img layout's image view.
                BaseQuickAdapter<RempicBean, BaseViewHolder> adapter = new BaseQuickAdapter<RempicBean, BaseViewHolder>(R.layout.item_img,orderDetailBean.getRempic()) {
                    @Override
                    protected void convert(BaseViewHolder helper, RempicBean item) {
                        ViewUtils.loadImage(mContext,item.getImg(),helper.getView(R.id.iv));
                    }
                };
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Collects every picture URL in list order so the viewer can open at the
                        // tapped position and page through the rest.
                        ArrayList<String> list = new ArrayList<>();
                        for(int i = 0;i<orderDetailBean.getRempic().size();i++){
                            list.add(orderDetailBean.getRempic().get(i).getImg());
                        }
                        LookImageActivity.start(list,position);
                    }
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
     * 平台电话
     * Defaults to "" so the platform-call click shows a toast before the detail response arrives.
     */
    String plat_tel = "";
    /**
     * Click handling for these four ids is wired up in OrderNotDetailActivity_ViewBinding, which
     * routes each click here.
     */
    @OnClick({R.id.tvCallTel, R.id.btnComfig,R.id.tvCallPhone,R.id.tvDist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCallPhone:
                if(!TextUtils.isEmpty(plat_tel)){
                    TelUtils.callPhoneWithProssion(this,plat_tel);
                }else{
                    toastShort("平台电话为空");
                }
            break;
            case R.id.tvCallTel:
                // Reads the full, unmasked number from the bean, not the masked text shown in
                // tvTel.
                if(orderDetailBean!=null && !TextUtils.isEmpty(orderDetailBean.getTel())){
                    TelUtils.callPhoneWithProssion(this,orderDetailBean.getTel());
                }else{
                    toastShort("客户联系电话为空");
                }
            break;
            case R.id.btnComfig:
                // Takes the order; on success the activity reports RESULT_OK and closes, and
                // onFinish hides the loading either way.
                showLoading();
                ApiUtils.getOrder(out_trade_no, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String data, String desc) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
            break;
            case R.id.tvDist:
                //导航
                if(latLng!=null){
                    DialogUtils.bottomDialog(mContext, R.layout.dialog_navitype_select, 0.5f, dialog -> {
                        dialog.findViewById(R.id.tvDriver).setOnClickListener(v -> {
                            // Each option passes the customer's address as the destination name
                            // and the parsed latLng as its position.
                            intentDaohang(AmapNaviType.DRIVER,new Poi(orderDetailBean.getAddress(),latLng,""));
                            dialog.dismiss();
                        });
                        dialog.findViewById(R.id.tvRide).setOnClickListener(v -> {
                            intentDaohang(AmapNaviType.RIDE,new Poi(orderDetailBean.getAddress(),latLng,""));
                            dialog.dismiss();
                        });
                        dialog.findViewById(R.id.tvWalk).setOnClickListener(v -> {
                            intentDaohang(AmapNaviType.WALK,new Poi(orderDetailBean.getAddress(),latLng,""));
                            dialog.dismiss();
                        });
                        // Closes the dialog without starting navigation.
                        dialog.findViewById(R.id.tvDismiss).setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                    });
                }

            break;
        }
    }
    /**
     * Opens the AMap route page from the cached current location to poi. While "latitude" or
     * "longitude" is not cached the start is null, which makes the route page start from the
     * current position.
     */
    private void intentDaohang(AmapNaviType naviType, Poi poi) {
        String aoiName = ACacheHelper.getString("aoiName","");
        String lon = ACacheHelper.getString("longitude","");
        String lat = ACacheHelper.getString("latitude","");
        // The null second argument means no way points, so the route runs straight from the start
        // Poi to the destination.
        AmapNaviParams amapNaviParams = new AmapNaviParams(
                lat.isEmpty() || lon.isEmpty() ? null : new Poi(aoiName, new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)), ""),
                null,
                poi,
                naviType);
        // 是否使用内部语音 包括导航播报语音和导航当中的交通播报，使用设置为true，否则为false
        amapNaviParams.setUseInnerVoice(true);
        // 将模板设置为白天模式。
        amapNaviParams.setTheme(AmapNaviTheme.WHITE);
        // Passing this activity makes it the navigation page's callback; its callback methods
        // below do nothing.
        AmapNaviPage.getInstance().showRouteActivity(mContext, amapNaviParams, this);
    }

    /**
     * Starts an asynchronous reverse geocode of a point; the result is delivered to
     * onRegeocodeSearched.
     */
    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);

        // 500 is the search radius around the point, and GeocodeSearch.AMAP gives the point's
        // coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);

        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Uses the point from the query that produced this result, so the destination matches the
        // coordinates that were looked up; this local latLng hides the field.
        LatLonPoint latLonPoint = regeocodeResult.getRegeocodeQuery().getPoint();
        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());

        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        // Builds the destination name from city, district, township and neighborhood, joined with
        // no separators.
        String address = regeocodeAddress.getCity()+regeocodeAddress.getDistrict()+regeocodeAddress.getTownship()+regeocodeAddress.getNeighborhood();

        // Offers the same drive, ride or walk choice as the tvDist click, but with the geocoded
        // address as the destination name.
        DialogUtils.bottomDialog(mContext, R.layout.dialog_navitype_select, 0.5f, dialog -> {
            dialog.findViewById(R.id.tvDriver).setOnClickListener(v -> {
                intentDaohang(AmapNaviType.DRIVER,new Poi(address, latLng, ""));
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvRide).setOnClickListener(v -> {
                intentDaohang(AmapNaviType.RIDE,new Poi(address, latLng, ""));
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvWalk).setOnClickListener(v -> {
                intentDaohang(AmapNaviType.WALK,new Poi(address, latLng, ""));
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvDismiss).setOnClickListener(v -> {
                dialog.dismiss();
            });
        });
    }

    /**
     * Forward geocoding is never requested here, so this callback has nothing to do.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * This and the other navigation callbacks that follow do nothing, so route, arrival and voice
     * events are not acted on here.
     */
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

    /**
     * Returning null here and in the other getCustom methods supplies no custom view to the
     * navigation page.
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
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onScaleAutoChanged(boolean b) {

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
    public void onMapTypeChanged(int i) {

    }
}
