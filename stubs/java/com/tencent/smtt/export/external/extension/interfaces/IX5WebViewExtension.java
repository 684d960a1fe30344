/*
 * Stand-in for Tencent X5's web view extension (X5-only calls such as its video settings).
 * Not rebuilt: there is no X5 core, so the stand-in WebView never hands one out (it answers null).
 */
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {

    Object invokeMiscMethod(String method, Bundle data);
}
