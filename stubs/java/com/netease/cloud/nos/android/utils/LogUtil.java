/*
 * Stand-in for the NetEase NOS upload library's LogUtil, which the app also uses for its own logs:
 * hands each line to android.util.Log.
 */
package com.netease.cloud.nos.android.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
