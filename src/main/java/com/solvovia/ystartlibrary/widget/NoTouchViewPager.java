/*
 * ViewPager that neither intercepts nor consumes touches, so swipes never change pages while its
 * children still get their own touch events; pages change only through setCurrentItem.
 */
package com.solvovia.ystartlibrary.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能滑动切换的ViewPager, 只能通过代码切换页面
 */
public class NoTouchViewPager extends ViewPager {

    public NoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
