/*
 * Adapter for IPostJsonStringCb with empty onStart, onError, onEmpty and onOther, so subclasses
 * implement only onSuccess and onFinish.
 */
package com.dralero.stewardworkers.network;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsPostJsonStringCb implements IPostJsonStringCb {
    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    @Override
    public void onError(Response<String> response) {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onOther(String jsonString) {
    }
}
