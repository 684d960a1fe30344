/*
 * Callback that delivers a success flag and a typed result together.
 */
package com.brilanix.huayu.huayulive.activity.liveing.baseliviing;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result);
}
