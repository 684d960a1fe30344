package com.brilanix.huayu.huayulive.activity.wenzhang.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The article page's web view (R.id.webview in the layout). The H5 page runs on script and calls
 * back through the "Android" object WenzhangActivity adds, so script and DOM storage are on.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        // 页面是 H5 单页应用，需要 JS 和 localStorage
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
