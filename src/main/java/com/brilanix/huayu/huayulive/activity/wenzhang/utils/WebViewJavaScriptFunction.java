/*
 * Callback interface with one method that receives a string tag.
 */
package com.brilanix.huayu.huayulive.activity.wenzhang.utils;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
