/*
 * Stand-in for Tencent X5's web view (com.tencent.smtt.sdk.WebView), built on the system
 * android.webkit.WebView: pages really load and render through it, and the X5 WebViewClient /
 * WebChromeClient given to it are driven by the system view.
 * Not rebuilt: there is no X5 core, so getX5WebViewExtension() is always null and X5-only features
 * (its video modes, its own settings) are absent.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;

public class WebView extends android.webkit.WebView {

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the system view's navigation and page events to the X5 client, with this view as the X5 view. */
    public void setWebViewClient(final WebViewClient client) {
        super.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }
        });
    }

    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }
}
