/*
 * Reads the current display's pixel size from the context's resource metrics, so the width and
 * height values follow the current screen orientation.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.guanli1;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕宽高 (像素), 弹窗定位用
 */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
