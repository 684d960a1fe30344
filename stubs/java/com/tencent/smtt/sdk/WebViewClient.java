/*
 * Stand-in for Tencent X5's WebViewClient: navigation and page events of a (stand-in) X5 WebView,
 * which forwards them from the system web view. Not rebuilt: only the events the app overrides.
 */
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** false: the web view loads the url itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
