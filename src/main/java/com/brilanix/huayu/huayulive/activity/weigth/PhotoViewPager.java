/*
 * Keeps stock ViewPager behaviour except in onInterceptTouchEvent, where the exception is turned
 * into a plain decision not to intercept.
 */
package com.brilanix.huayu.huayulive.activity.weigth;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图用的 ViewPager：多指缩放图片时 ViewPager 拦截触摸可能抛 IllegalArgumentException
 * （pointerIndex out of range），这里吞掉异常，不让页面崩溃。
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child view, so the zoom gesture continues
            // and paging is skipped for that event.
            return false;
        }
    }
}
