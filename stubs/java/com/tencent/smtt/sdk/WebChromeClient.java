/*
 * Stand-in for Tencent X5's WebChromeClient: the system one, so the stand-in X5 WebView (a system
 * web view) takes it as it is. Not rebuilt: no X5-specific chrome events.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
