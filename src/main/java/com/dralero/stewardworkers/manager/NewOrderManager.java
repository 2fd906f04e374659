/*
 * Shows a dialog for an incoming new order, given as a JSON string, over the activity that
 * ActivityManager reports as current. getNewOrder finds that activity and moves the work to the
 * main thread. When MyApplication.isonTop() returns true, it first launches MainActivity.
 * showDialog then parses the JSON and fills in the picture, name, price and distance, where the
 * distance is computed from the location MainActivity cached. Its confirm button calls
 * ApiUtils.getOrder. The single instance keeps one dialog reference, which showDialog replaces and
 * the dismiss listener clears.
 */
package com.dralero.stewardworkers.manager;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.ActivityManager;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.bean.NewOrderBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.dialog.DialogUtils;
import com.dralero.stewardworkers.utils.dialog.dialogfragment.BaseDialog;

import java.text.DecimalFormat;

public class NewOrderManager {
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static NewOrderManager manager;
    /**
     * The new-order dialog on screen, or null; the field is cleared on dismissal so the next order
     * builds a fresh one.
     */
    private BaseDialog dialog = null;

    private NewOrderManager() {

    }

    /**
     * The lock is taken only while the instance is still null, so calls after creation return
     * without synchronizing.
     */
    public static NewOrderManager getInstance() {
        if (manager == null) {
            synchronized (NewOrderManager.class) {
                if (manager == null) {
                    manager = new NewOrderManager();
                }
            }
        }
        return manager;
    }

    /**
     * When the current activity is null or not an AppCompatActivity, the instanceof test fails and
     * the order is dropped without a dialog.
     */
    public synchronized void getNewOrder(String data) {
        Activity activity = ActivityManager.getAppManager().currentActivity();
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity context = (AppCompatActivity) activity;
            // Fragment transactions and view changes must run on the main thread, so the work is
            // posted there whatever thread delivered the order.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (MyApplication.isonTop()) {
                    Intent mainIntent = new Intent(MyApplication.getApplication(), MainActivity.class);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    mainIntent.setAction(Intent.ACTION_MAIN);
                    // NEW_TASK is required because the start comes from the application context
                    // rather than from an activity.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    MyApplication.getApplication().startActivity(mainIntent);
                    // The start takes effect only later, so the dialog is added now to the
                    // activity captured before MainActivity was launched; it shows once that
                    // activity is started again.
                    showDialog(context.getSupportFragmentManager(), data, activity);
                } else {
                    showDialog(context.getSupportFragmentManager(), data, activity);
                }
            });
        }
    }

    private void showDialog(FragmentManager fragmentManager, String data, Activity activity) {
        // A dialog still showing is dismissed and nulled, then showDialog calls itself once; on
        // that pass the else branch builds the new dialog, so the latest order replaces the
        // previous one.
        if (dialog != null && dialog.getDialog() != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            showDialog(fragmentManager, data, activity);
        } else {
            dialog = null;
            dialog = DialogUtils.showDialog(false, fragmentManager,
                    R.layout.dialog_order_new, 300, 0, (holder, baseDialog) -> {
                        // Parsing and binding run inside the callback that fills the dialog's
                        // views; bean.getLat() and getLng() must be numeric strings, or
                        // Double.parseDouble throws NumberFormatException.
                        NewOrderBean bean = new Gson().fromJson(data, NewOrderBean.class);
                        ViewUtils.loadImage(activity, bean.getPic(), holder.getView(R.id.ivAvatar));
                        holder.setText(R.id.tvTitle, bean.getName());
                        LatLng latLng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
                        // These cached values are written by MainActivity after each successful
                        // location fix. Before the first fix they are empty and no distance is shown.
                        String lng = ACacheHelper.getString("longitude", "");
                        String lat = ACacheHelper.getString("latitude", "");
                        if (!lat.isEmpty() && !lng.isEmpty()) {
                            LatLng latLng2 = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                            float[] distance = new float[1];
                            // distance[0] receives the distance in meters from the cached worker
                            // position to the order position.
                            Location.distanceBetween(latLng2.latitude, latLng2.longitude, latLng.latitude, latLng.longitude, distance); //单位：米
                            DecimalFormat df = new DecimalFormat("######0.00");   //保留2位小数
                            // Example: 1234.5 m is at least 1000, so 1.2345 is shown as "1.23"
                            // with "km"; 850 m is shown as "850.00" with "m". The pattern always
                            // keeps two decimals and at least one integer digit.
                            if (distance[0] >= 1000) {
                                holder.setText(R.id.tvDist, df.format(distance[0] / 1000));
                                holder.setText(R.id.tv_km, "km");
                            } else {
                                holder.setText(R.id.tvDist, df.format(distance[0]));
                                holder.setText(R.id.tv_km, "m");
                            }
                        }
                        holder.setText(R.id.tvContent, String.format("￥%s", bean.getPrice()));
                        // Cancel dismisses through the field, and the dismiss listener below then
                        // sets that field back to null.
                        holder.getView(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());
                        holder.getView(R.id.btnOrderComfig).setOnClickListener(v -> {
                            // The dialog closes only once the order is taken; on a failure it stays
                            // open.
                            ApiUtils.getOrder(bean.getOut_trade_no(), new AbsPostJsonStringCb() {
                                @Override
                                public void onSuccess(String json, String msg) {
                                    // baseDialog is the instance handed to the binding callback,
                                    // not the field, so the field is free to be reset.
                                    baseDialog.dismiss();
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                        });
                    });
            // Registered after showDialog returns. Clearing the field on any dismissal lets the
            // showing check at the top of showDialog see no dialog afterwards.
            dialog.setOnDissmissListener(() -> {
                dialog = null;
            });
        }
    }

}
