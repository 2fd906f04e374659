/*
 * Starts the JPush SDK by handing the given context to JPushInterface.init.
 */
package com.dralero.stewardworkers.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JpushUtils {
    public static void init(Context context) {
        JPushInterface.init(context);
    }
}
