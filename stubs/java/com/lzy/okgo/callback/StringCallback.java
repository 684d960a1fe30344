/*
 * Stands in for OkGo's StringCallback (com.lzy.okgo), which no registry serves: hears a request's
 * answer as text, on the main thread. Written from this app's callers; only the members they use.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    /** response is null when no answer came (e.g. no network). */
    public void onError(Call call, Response response, Exception e) {
        Log.w("OkGo", "request failed: " + call.request().url(), e);
    }
}
