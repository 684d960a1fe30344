/*
 * Stand-in for NetEase AVChat's AVChatCallback: the result of an AVChatManager request
 * (createRoom, leaveRoom2), called on the main thread.
 */
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {

    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
