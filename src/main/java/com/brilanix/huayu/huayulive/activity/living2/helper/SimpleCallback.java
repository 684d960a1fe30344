/*
 * Generic callback that reports whether an operation succeeded along with its result.
 */
package com.brilanix.huayu.huayulive.activity.living2.helper;

/**
 * 操作回调
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result);
}
