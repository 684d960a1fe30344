/*
 * Only enables JavaScript on the X5 WebView. It declares just the two-argument constructor used by
 * layout inflation, so code must pass an AttributeSet.
 */
package com.brilanix.huayu.huayulive.activity.wenzhang.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 文章页用的 X5 WebView：打开 JavaScript，页面通过 "Android" 接口切换视频模式要用到。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        getSettings().setJavaScriptEnabled(true);
    }
}
