// Stand-in for OkGo 3: a GET or POST with form fields and files, sent on OkGo's OkHttpClient; results reach the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Request<T, R extends Request> {
    private final String method;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** A null map adds nothing. */
    public Request<T, R> params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public Request<T, R> params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public void execute(Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if ("GET".equals(method)) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(query.build());
        } else {
            builder.url(url).post(body());
        }
        send(OkGo.getInstance().getOkHttpClient().newCall(builder.build()), callback, OkGo.getInstance().getRetryCount());
    }

    /** Form fields, or multipart/form-data when there are files. */
    private RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            // Each file is sent as application/octet-stream; OkGo guesses the content type from
            // the file name.
            multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(MediaType.get("application/octet-stream"), e.getValue()));
        }
        return multipart.build();
    }

    private void send(Call call, Callback<T> callback, int retries) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Here any IOException causes a resend while retries remain. OkGo 3 resends only
                // after a SocketTimeoutException.
                if (retries > 0) {
                    send(c.clone(), callback, retries - 1);
                } else {
                    deliver(callback, new Response<>(null, e));
                }
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try (okhttp3.Response r = raw) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.request().url());
                    }
                    deliver(callback, new Response<>(callback.convertResponse(r), null));
                } catch (Throwable t) {
                    deliver(callback, new Response<>(null, t));
                }
            }
        });
    }

    private void deliver(Callback<T> callback, Response<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
