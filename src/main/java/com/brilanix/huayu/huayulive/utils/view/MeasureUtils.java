/*
 * Turns a MeasureSpec into a size: the given size when EXACTLY, 200px capped by the limit when
 * AT_MOST, and 200px when unspecified; width and height share this rule.
 */
package com.brilanix.huayu.huayulive.utils.view;

import android.view.View;

/**
 * 自定义 View 测量用: 按 MeasureSpec 取尺寸, 不限定时给一个默认值
 */
public class MeasureUtils {

    private static final int DEFAULT_SIZE = 200;

    public static int measureWidth(int measureSpec) {
        return measure(measureSpec);
    }

    public static int measureHeight(int measureSpec) {
        return measure(measureSpec);
    }

    private static int measure(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            // AT_MOST 150 gives 150; AT_MOST 500 gives 200.
            return Math.min(DEFAULT_SIZE, size);
        }
        return DEFAULT_SIZE;
    }
}
