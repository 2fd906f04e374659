/*
 * Callback contract for a request whose response is handled as a JSON string, with one method per
 * stage: start, success, finish, error, empty result, other status.
 */
package com.dralero.stewardworkers.network;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface IPostJsonStringCb {
    //请求开始
    void onStart(Request<String, ? extends Request> request);

    //请求成功的回调
    void onSuccess(String jsonString, String data);

    //请求结束后调用
    void onFinish();

    //请求失败，请求异常
    void onError(Response<String> response);

    //请求成功，但空值
    void onEmpty();

    //请求成功，但返回其他状态
    void onOther(String jsonString);
}
