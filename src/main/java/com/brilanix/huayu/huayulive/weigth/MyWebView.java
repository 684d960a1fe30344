/*
 * A WebView whose only change is to invalidate itself on every measure pass, so a redraw is
 * requested whenever its size is recomputed.
 */
package com.brilanix.huayu.huayulive.weigth;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 每次测量前都强制重绘
        invalidate();
        // invalidate() only schedules a draw, so calling it first still lets the normal
        // measurement set the measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
