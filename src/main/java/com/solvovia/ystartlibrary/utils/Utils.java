/*
 * Starts activities by class, optionally with a bundle of extras, and hides the soft keyboard for
 * an activity.
 */
package com.solvovia.ystartlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 常用的页面跳转和键盘处理
 */
public class Utils {

    public static void startIntent(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startIntent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 收起软键盘
     */
    public static void tag(Activity activity) {
        // The focused view gives the window token the keyboard needs; when nothing has focus, the
        // decor view still gives a token for the same window.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
