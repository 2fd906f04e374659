package com.dralero.stewardworkers.jpush;

import android.content.Context;

import com.dralero.stewardworkers.manager.NewOrderManager;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * A custom push message carries a new order's JSON, which is shown as the new-order popup.
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        NewOrderManager.getInstance().getNewOrder(customMessage.message);
    }
}
