/*
 * Stands in for OkGo's PostRequest (com.lzy.okgo), which no registry serves: a form-encoded POST sent
 * with OkHttp in the background; the callback hears of it on the main thread.
 * Written from this app's callers; only the members they use.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    /**
     * Unlike OkGo, no headers, tag, cache mode or upload files are supported, and no onBefore or
     * onAfter step is called: only the form params are sent, then one of onSuccess or onError is
     * posted.
     */
    public void execute(final StringCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    final String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(body, call, response);
                            }
                        });
                    } else {
                        deliverError(callback, call, response, new IllegalStateException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    deliverError(callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final StringCallback callback, final Call call, final Response response,
                                     final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}
