/*
 * Stand-in for ShareSDK's PlatformActionListener: the result of a share or a user-info (sign-in)
 * request. With the stand-in Platform only onError is ever called (platform unavailable).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
