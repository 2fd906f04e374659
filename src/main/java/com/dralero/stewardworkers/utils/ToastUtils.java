package com.dralero.stewardworkers.utils;

import android.widget.Toast;

import com.dralero.stewardworkers.app.MyApplication;

/**
 * Short toasts through the application context, so they outlive the screen that shows them.
 */
public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(MyApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
