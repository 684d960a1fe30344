// Stands in for NetEase IM's InvocationFuture: the pending answer of a call to the in-process IM
// server (NimServer).
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
