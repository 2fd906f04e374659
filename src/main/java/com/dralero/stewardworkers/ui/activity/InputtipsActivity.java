/*
 * Lets the user pick an address from a map and returns it to the caller. Typing in the search box
 * requests AMap input tips for the cached city and lists them. Tapping a row marks it, moves the
 * single reusable pin there and centres the camera on it. Tapping the map drops the pin and
 * reverse-geocodes the point into a one-row list. endAddress holds the current choice and
 * checkedPosition the marked row, and the confirm button returns endAddress as the "address"
 * parcelable with RESULT_OK. MapView lifecycle calls are forwarded from the activity.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.ui.adapter.AdapterInit;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.widget.UniversalItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the geocode listener so that reverse-geocode results from geocodeSearch arrive in
 * onRegeocodeSearched.
 */
public class InputtipsActivity extends BasicActivity implements GeocodeSearch.OnGeocodeSearchListener {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.input_edittext)
    AutoCompleteTextView inputEdittext;
    @BindView(R.id.tvComfig)
    TextView tvComfig;
    @BindView(R.id.include15)
    LinearLayout include15;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象

    private AutoCompleteTextView mKeywordText;

    /**
     * The Tip returned on confirm. It is replaced by the first row of each tips result, by a
     * tapped row or by a reverse-geocoded map point, and stays null until one of these happens.
     */
    private Tip endAddress;
    private BaseQuickAdapter<Tip, BaseViewHolder> adapter;
    /**
     * Index of the row showing the check mark; starting at 0 marks the first row of a new list.
     */
    private int checkedPosition=0;

    @Override
    protected void initView() {
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> {
            finish();
        });

        initAdapter();
        mKeywordText = (AutoCompleteTextView) findViewById(R.id.input_edittext);
        mKeywordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change issues one asynchronous tips request for the trimmed text.
                String newText = s.toString().trim();

                String Cityname = ACacheHelper.getString("city", "郑州");
                InputtipsQuery inputquery = new InputtipsQuery(
                        newText, Cityname);
                // Restricts tips to the cached city, or to the fallback name when no city is
                // cached.
                inputquery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(InputtipsActivity.this,
                        inputquery);
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int rCode) {
                        // 1000 is the AMap search success code; any other code or a null list
                        // leaves the current list and selection in place.
                        if (rCode == 1000 && list != null) {
                            if(list.size()>0){
                                // Preselects the first tip so that confirming without tapping a
                                // row returns it; an empty list keeps the previous endAddress.
                                endAddress=list.get(0);
                            }
                            adapter.setNewData(list);
                        }
                    }
                });
                inputTips.requestInputtipsAsyn();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // With nothing selected it finishes without setResult, so the caller gets RESULT_CANCELED;
        // otherwise the launching intent is reused to carry the Tip back.
        tvComfig.setOnClickListener(v -> {
            if(endAddress!=null){
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("address", endAddress);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }
            finish();
        });
    }

    private void initAdapter(){
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int i) {
                // Every row gets a 1dp top gap painted in colorF2F2F2, which acts as a divider.
                ColorDecoration decoration = new ColorDecoration(R.color.colorF2F2F2);
                decoration.top = DensityUtil.dp2px(1);
                return decoration;
            }
        });
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_location,
                new LinearLayoutManager(mContext), (helper, item) -> {
                    helper.setText(R.id.tvTitle,item.getName());
                    helper.setText(R.id.tvContent,item.getAddress());
                    // The check mark follows checkedPosition; notifyDataSetChanged after a tap
                    // rebinds all rows so that only the new row shows it.
                    helper.getView(R.id.ivChecked).setVisibility(checkedPosition==helper.getAdapterPosition()?View.VISIBLE:View.INVISIBLE);
                },(adapter1, view, position) -> {
                    // clear removes every marker, so the one MarkerOptions is moved and re-added
                    // to show a single pin. A tip without a point is selected, but the pin stays.
                    checkedPosition=position;
                    endAddress = adapter.getData().get(position);
                    if (endAddress.getPoint() != null) {
                        aMap.clear();
                        LatLng latLng = new LatLng(endAddress.getPoint().getLatitude(), endAddress.getPoint().getLongitude());
                        marker.position(latLng);
                        aMap.addMarker(marker);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,15));
                    }
                    adapter.notifyDataSetChanged();
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK needs MapView.onCreate with the saved state before getMap is used, so
        // initMap runs after it.
        mMapView.onCreate(savedInstanceState);
        initMap();
    }

    /**
     * onResume, onPause, onSaveInstanceState and onDestroy are forwarded to MapView, which the map
     * SDK requires to manage its rendering.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private void initMap() {
        // getMap is called once; any later call reuses aMap and its UiSettings.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类
        }
        mUiSettings.setZoomControlsEnabled(false);//通过设置enable为true或false 选择是否显示缩放按钮
        mUiSettings.setCompassEnabled(true);//通过设置enable为true或false 选择是否显示指南针
        mUiSettings.setMyLocationButtonEnabled(true);//通过设置enable为true或false 选择是否显示默认的定位按钮
        mUiSettings.setScaleControlsEnabled(false);//控制比例尺控件是否显示
        mUiSettings.setRotateGesturesEnabled(false);//禁止旋转

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.tm));// 设置小蓝点的图标
        // Both colors have alpha 0, so the accuracy circle around the location icon is invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE));

        // Before a location is cached there is no point: the camera and pin wait, and the location
        // layer below moves the camera to the position it finds.
        String latitude = ACacheHelper.getString("latitude", "");
        String longitude = ACacheHelper.getString("longitude", "");
        // Both cached strings must be present. For example, "30.5" and "114.3" give LatLng(30.5,
        // 114.3), and the camera jumps there at zoom 15.
        LatLng latLng = latitude.isEmpty() || longitude.isEmpty() ? null : new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        if (latLng != null) aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));// 设置缩放级别
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // One MarkerOptions is reused for every pin. It is created even with a null position and
        // is added to the map only once it has a point.
        marker = getMarker(latLng, "", "", R.mipmap.icon_marker);
        if (latLng != null) aMap.addMarker(marker);

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Uses the same single-pin pattern as a row tap; the point is then
                // reverse-geocoded, and the list is replaced when onRegeocodeSearched arrives.
                aMap.clear();
                marker.position(latLng);

                aMap.addMarker(marker);

                getAddressByLatlng(latLng);

            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false lets the map run its default marker-click handling.
                return false;
            }
        });
    }

    MarkerOptions marker;

    GeocodeSearch geocodeSearch;


    /**
     * 响应逆地理编码
     */
    private void getAddressByLatlng(LatLng latLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within 500 metres of the point, with coordinates in the AMap system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);

    }

    private RegeocodeQuery regeocodeQuery;

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A null result, a null address and an empty formatted address all fall to the toast
        // branch.
        RegeocodeAddress regeocodeAddress = regeocodeResult == null ? null : regeocodeResult.getRegeocodeAddress();
        String address = regeocodeAddress == null ? null : regeocodeAddress.getFormatAddress();
        if (!TextUtils.isEmpty(address)) {
            Tip tip = new Tip();
            // The row title joins city, district, township and neighborhood with no separator, so
            // "CityA" + "DistB" + "TownC" + "NbhD" gives "CityADistBTownCNbhD". The formatted
            // address goes in the subtitle.
            tip.setName(regeocodeAddress.getCity() + regeocodeAddress.getDistrict() + regeocodeAddress.getTownship() + regeocodeAddress.getNeighborhood());
            tip.setAddress(address);
            // The tapped point comes back from the query, so tapping this row puts the pin back
            // there.
            tip.setPostion(regeocodeResult.getRegeocodeQuery().getPoint());
            List<Tip> list = new ArrayList<>();
            list.add(tip);
            // Reset so that the single row is marked and also becomes the Tip to return.
            checkedPosition=0;
            endAddress = tip;
            adapter.setNewData(list);
        } else {
            toastShort("超出限制");
        }
    }


    /**
     * 根据自定义图标、文字生成 Marker 图标
     */
    public MarkerOptions getMarker(LatLng latLng, String name, String distance, int icon) {
        // Builds the options only; the caller decides when to add them to the map.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.title(name).snippet(distance);
        markerOption.position(latLng);
        markerOption.draggable(true);//设置Marker可拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), icon)));
        return markerOption;
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_inputtip;
    }
}
