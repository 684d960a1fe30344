// Stands in for NetEase IM's Observer: receives the events of the in-process IM server on the main
// looper.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
