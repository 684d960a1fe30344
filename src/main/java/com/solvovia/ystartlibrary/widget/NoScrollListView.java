/*
 * ListView whose measured height covers all rows, done by replacing the incoming height spec in
 * onMeasure.
 */
package com.solvovia.ystartlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不可滑动的列表，用于ScrollView嵌套ListView时中控制子控件的高度不能自适应
 */
public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored; Integer.MAX_VALUE >> 2 is the largest size that
        // fits beside MeasureSpec's two mode bits, and AT_MOST lets the list grow to fit its
        // content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
