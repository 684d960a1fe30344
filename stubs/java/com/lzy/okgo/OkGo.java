/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves: starts requests that OkHttp 3 carries
 * out on one shared client. Written from this app's callers; only the members they use.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public final class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkGo() {
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /** A form POST to url. */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
