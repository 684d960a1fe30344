/*
 * Lets a window draw its content under the status bar, and offers helpers that darken the status
 * bar icons and push a top view below the bar. immersive and StatusBarLightMode both OR flags into
 * the decor view's system UI visibility, keeping flags already set, so they can be called in
 * either order.
 */
package com.solvovia.ystartlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏: 内容画到透明的状态栏下面, 顶部的View用 setPaddingSmart 让出状态栏的高度
 */
public class StatusBarUtil {

    public static void immersive(Activity activity) {
        immersive(activity.getWindow());
    }

    public static void immersive(Window window) {
        // From Lollipop the bar gets a transparent color and layout flags put content under it;
        // earlier versions fall back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏字体为黑色 (6.0及以上)
     */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 顶部的View加上状态栏高度的上边距; 固定高度的View同时加高, 内容不被压缩
     */
    public static void setPaddingSmart(Context context, View view) {
        int statusBarHeight = DensityUtil.getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed height grows, while a
        // wrapping view grows with its padding anyway. Each call adds the height again, so it
        // should run once per view.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
        }
        // setPadding requests a layout, which also picks up the height changed in place above.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
