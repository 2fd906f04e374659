package com.dralero.stewardworkers.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Phone calls that ask for the call permission first.
 */
public class TelUtils {
    public static void callPhoneWithProssion(FragmentActivity activity, String phone) {
        new RxPermissions(activity).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            } else {
                ToastUtils.show("您拒绝了权限,该功能不可用");
            }
        });
    }
}
