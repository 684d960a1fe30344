/*
 * Base activity that sets up one WebView with JavaScript, DOM storage and wide-viewport settings,
 * keeps link navigation inside it, sends back presses through its history first and destroys it
 * along with the activity. init must run before setUrl, which uses the view without a null check.
 */
package com.brilanix.huayu.huayulive.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvovia.ystartlibrary.base.ImpBasePresenter;

/**
 * 网页页面的基类：子类把布局里的 WebView 交给 init，再用 setUrl 打开网页。
 * 链接在本页面内打开，返回键先退回上一页网页。
 */
public abstract class BaseWebAct<P extends ImpBasePresenter> extends AjinBaseAct<P> {
    private WebView webView;

    public void init(WebView webView) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation in this
                // page instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    public void setUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
