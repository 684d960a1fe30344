// Stands in for NetEase IM's RequestCallback: the answer of one call to the in-process IM server
// (NimServer), delivered on the main looper.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
