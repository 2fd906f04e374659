package com.dralero.stewardworkers.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Sends ApiUtils' requests through OkGo (the session rides on its cookie jar) and reads the
 * {code, msg, data} envelope: code 200 with data → onSuccess(body, data as text), code 200 without
 * data → onEmpty, another code or no envelope → onOther(body), a failed request → onError.
 * onFinish follows each of them.
 */
public class OkGoUtils {

    public static class RequestOption {
        public String url;
        public Map<String, String> params;
        public IPostJsonStringCb iPostJsonStringCb;
        /** True: code 200 reaches onSuccess even when data is empty (open answers in msg). */
        public boolean isNormalDeal;
        public String fileKey;
        public File paramFile;
        public List<String> paramFileKeys;
        public List<File> paramFiles;
    }

    public static void postJsonStringCallback(RequestOption option) {
        OkGo.<String>post(option.url).params(option.params).execute(callback(option));
    }

    public static void getJsonStringCallback(RequestOption option) {
        OkGo.<String>get(option.url).params(option.params).execute(callback(option));
    }

    public static void postFileCallback(RequestOption option) {
        OkGo.<String>post(option.url).params(option.params)
                .params(option.fileKey, option.paramFile).execute(callback(option));
    }

    public static void postFileMoreKeyCallback(RequestOption option) {
        Request<String, Request> request = OkGo.<String>post(option.url).params(option.params);
        for (int i = 0; i < option.paramFiles.size(); i++) {
            request.params(option.paramFileKeys.get(i), option.paramFiles.get(i));
        }
        request.execute(callback(option));
    }

    private static StringCallback callback(RequestOption option) {
        IPostJsonStringCb cb = option.iPostJsonStringCb;
        return new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                cb.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                int code;
                JsonElement data;
                try {
                    JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
                    code = envelope.get("code").getAsInt();
                    data = envelope.get("data");
                } catch (RuntimeException e) {
                    cb.onOther(body);
                    return;
                }
                // A string data is handed on as the string itself, anything else as its JSON.
                String text = data == null || data.isJsonNull() ? ""
                        : data.isJsonPrimitive() ? data.getAsString() : data.toString();
                if (code != 200) {
                    cb.onOther(body);
                } else if (text.isEmpty() && !option.isNormalDeal) {
                    cb.onEmpty();
                } else {
                    cb.onSuccess(body, text);
                }
            }

            @Override
            public void onError(Response<String> response) {
                cb.onError(response);
            }

            @Override
            public void onFinish() {
                cb.onFinish();
            }
        };
    }
}
