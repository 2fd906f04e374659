/*
 * Main screen: a view pager whose pages are switched only by the bottom navigation bar. initView
 * builds the pages and checks the server for a newer version, and on the first run it shows the
 * order rules. Each onResume requests one location fix, or shows a GPS prompt when GPS is off. A
 * successful fix is cached as strings, which NewOrderManager reads for its distance, and sent
 * through ApiUtils.changeLocation. When a token is stored, onResume also fetches personal data and
 * posts it on the default EventBus. onDestroy stops the location helper.
 */
package com.dralero.stewardworkers.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.BaseBean;
import com.dralero.stewardworkers.bean.PersonalDataBean;
import com.dralero.stewardworkers.bean.VersionBean;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.location.GDMapUtils;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.adapter.MainAdapter;
import com.dralero.stewardworkers.utils.DisplayUtils;
import com.dralero.stewardworkers.utils.ExitUtil;
import com.dralero.stewardworkers.utils.SystemUtils;
import com.dralero.stewardworkers.utils.UpdataAPP;
import com.dralero.stewardworkers.utils.WebViewUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.dialog.DialogUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;
import com.dralero.stewardworkers.widget.CustomViewPager;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BasicActivity {
    /**
     * Request code passed to SystemUtils.gpsGoSetting; onActivityResult only forwards results to
     * super, so returning from settings leads to a new fix attempt through onResume.
     */
    private static final int GPS_SETTING = 101;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    /**
     * One helper per activity, reused for every single-fix request and stopped in onDestroy.
     */
    GDMapUtils gdMapUtils = new GDMapUtils();

    @BindView(R.id.bottomSheet)
    BottomNavigationView bottomSheet;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    protected void initView() {
        initFragment();
        upDataApp();
        // "isOne" defaults to true, so the rules keep appearing until noticeDialog's binding
        // callback stores false; if the rule request never succeeds, they are tried again on the
        // next start.
        boolean isOne = ACacheHelper.getBoolean("isOne", true);
        if (isOne) {
            noticeDialog();
        }
    }

    private void upDataApp() {
        ApiUtils.upDataApp(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String jsonString, String JsonString) {
                BaseBean<VersionBean> bean = GsonUtils.parseJsonObj(jsonString, VersionBean.class);
                VersionBean data = bean.getData();
                // V1 is compared as an integer with the installed version code, while V is only
                // displayed. For example, V1 "12" against code 11 shows the dialog. A non-numeric
                // V1 throws NumberFormatException.
                if (Integer.parseInt(data.getV1()) > SystemUtils.getAppVersionCode()) {
                    Dialog dialog = new Dialog(mContext, R.style.CenterFullDialogStyle);
                    View inflate = View.inflate(mContext, R.layout.layout_version, null);
                    TextView tv_content = inflate.findViewById(R.id.tv_content);
                    TextView tv_version = inflate.findViewById(R.id.tv_version);
                    TextView btn_sure = inflate.findViewById(R.id.btn_sure);
                    // Back presses and outside touches cannot close it; the button is its only
                    // control.
                    dialog.setCancelable(false);
                    tv_content.setText("发现新版本");
                    tv_version.setText(String.format("v%s", data.getV()));
                    btn_sure.setText("立即更新");
                    dialog.setContentView(inflate);
                    btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Storage permission is asked at click time. Only a grant starts
                            // UpdataAPP with the download URL; a refusal shows a short toast.
                            new RxPermissions(MainActivity.this)
                                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            UpdataAPP updataAPP = new UpdataAPP(MainActivity.this);
                                            updataAPP.updateAPP(data.getUrl());
                                        } else {
                                            toastShort("您拒绝了权限,该功能不可用");
                                        }
                                    });
                        }
                    });
                    dialog.show();
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void startOnceLocation() {
        // With GPS off no fix is requested; the dialog offers the system settings instead, and the
        // next onResume checks again.
        if (!SystemUtils.gpsIsOpen(mContext)) {
            DialogUtils.showDialog(false, getSupportFragmentManager(),
                    R.layout.dialog_gpsopen, 310, 0, (holder, baseDialog) -> {
                        holder.getView(R.id.btnSetting).setOnClickListener(v -> {
                            SystemUtils.gpsGoSetting(MainActivity.this, GPS_SETTING);
                        });
                        holder.getView(R.id.ivDismiss).setOnClickListener(v -> baseDialog.dismiss());
                    });
        } else {
            gdMapUtils.startOnceLocation(MainActivity.this, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    Log.e("MapUtils", "" + aMapLocation.getLongitude() + aMapLocation.getLatitude());
                    // Only error code 0 writes the cache, so a failed fix leaves the previous
                    // coordinates in place. Values are stored with string concatenation for
                    // NewOrderManager to parse back.
                    if (aMapLocation.getErrorCode() == 0) {
                        ACacheHelper.putString("aoiName", aMapLocation.getAoiName());
                        ACacheHelper.putString("longitude", aMapLocation.getLongitude() + "");
                        ACacheHelper.putString("latitude", aMapLocation.getLatitude() + "");
                        changeLocation("" + aMapLocation.getLongitude(), "" + aMapLocation.getLatitude());
                    }
                }
            }, 10 * 1000);
        }


    }

    private void initFragment() {
        MainAdapter adapter = new MainAdapter(getSupportFragmentManager());
        // An offscreen limit of 4 keeps up to four pages alive on each side of the current one.
        // None of the four pages reached from the menu is therefore rebuilt when switching.
        viewPager.setScanScroll(false);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
        // The first tab's blue icon and checked state are set here by hand, because the listener
        // runs only on later selections.
        bottomSheet.getMenu().getItem(0).setIcon(R.mipmap.icon_main_one_blue);
        bottomSheet.getMenu().getItem(0).setChecked(true);
        bottomSheet.setOnNavigationItemSelectedListener(item -> {
            MenuItem item1 = bottomSheet.getMenu().findItem(R.id.item1);
            MenuItem item2 = bottomSheet.getMenu().findItem(R.id.item2);
            MenuItem item3 = bottomSheet.getMenu().findItem(R.id.item3);
            MenuItem item4 = bottomSheet.getMenu().findItem(R.id.item4);
            // Every icon is reset to its plain version before the switch gives the selected item
            // its blue version. setCurrentItem(i, false) changes page without animation. Returning
            // true marks the item as selected.
            item1.setIcon(R.mipmap.icon_main_one);
            item2.setIcon(R.mipmap.icon_main_two);
            item3.setIcon(R.mipmap.icon_main_three);
            item4.setIcon(R.mipmap.icon_main_four);
            switch (item.getItemId()) {
                case R.id.item1:
                    viewPager.setCurrentItem(0, false);
                    item.setIcon(R.mipmap.icon_main_one_blue);
                    break;
                case R.id.item2:
                    viewPager.setCurrentItem(1, false);
                    item.setIcon(R.mipmap.icon_main_two_blue);
                    break;
                case R.id.item3:
                    viewPager.setCurrentItem(2, false);
                    item.setIcon(R.mipmap.icon_main_three_blue);
                    break;
                case R.id.item4:
                    viewPager.setCurrentItem(3, false);
                    item.setIcon(R.mipmap.icon_main_four_blue);
                    break;
            }
            return true;
        });
    }

    /**
     * 首次登陆提示
     */
    private void noticeDialog() {
        ApiUtils.orderRule(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String jsonString, String data) {
                // The size is computed in pixels as 6/7 of the display width and 4/5 of its
                // height, then converted with px2dip. For example, a 1080 px wide display gives
                // 925 px before conversion.
                DialogUtils.showDialog(false, getSupportFragmentManager(), R.layout.dialog_order_rule,
                        DisplayUtils.px2dip(mContext, (DisplayUtils.getDisplayWidth(mContext) * 6) / 7),
                        DisplayUtils.px2dip(mContext, (DisplayUtils.getDisplayHeight(mContext) * 4) / 5),
                        (holder, dialog) -> {
                            // The second onSuccess argument is handed to WebViewUtils.setH5Data
                            // for the web view.
                            WebViewUtils.setH5Data(holder.getView(R.id.webView), data);
                            // The first-run flag is cleared as soon as the dialog's views are
                            // bound, not when the dialog is closed.
                            ACacheHelper.putBoolean("isOne", false);
                            holder.getView(R.id.ivDismiss).setOnClickListener(v -> dialog.dismiss());
                        });
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The real back action is passed to ExitUtil as a callback, and ExitUtil decides whether
        // it runs.
        ExitUtil.exit(() -> {
            super.onBackPressed();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the GPS settings screen.
        startOnceLocation();
        if (!TextUtils.isEmpty(UserInfo.getInstance().getToken()))
            request();
    }

    private void request() {
        ApiUtils.personalData(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String jsonString, String data) {
                BaseBean bean = GsonUtils.parseJsonObj(jsonString, PersonalDataBean.class);
                // The personal data is not shown here; it is only posted on the default EventBus.
                EventBus.getDefault().post(bean.getData());
            }

            @Override
            public void onFinish() {

            }
        });

    }


    private void changeLocation(String lng, String lat) {
        // Both callbacks are empty, so the server's reply to the location report is ignored.
        ApiUtils.changeLocation(lng, lat, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String jsonString, String data) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location helper so it does not keep running after the activity is gone.
        gdMapUtils.stop();
    }

}
