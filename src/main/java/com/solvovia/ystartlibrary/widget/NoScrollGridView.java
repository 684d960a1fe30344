/*
 * GridView that measures its height with an AT_MOST spec of near-maximum size, so it reports its
 * full content height instead of a scrollable window.
 */
package com.solvovia.ystartlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不可滑动的GridView，用于ScrollView嵌套ListView/GridView时中控制子控件的高度不能自适应
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Shifted right by 2 because MeasureSpec keeps the mode in the top two bits.
        int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}
