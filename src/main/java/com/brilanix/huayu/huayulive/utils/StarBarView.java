/*
 * Draws a row of five stars, each a square as wide as the view is tall, spaced a quarter of that
 * height apart. setStarRating clamps the score and triggers a redraw. onDraw builds each star into
 * one shared Path, paints it grey, then repaints the part covered by the score in the highlight
 * colour under a horizontal clip. onMeasure sizes the width to fit the row exactly.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.brilanix.huayu.huayulive.R;

/**
 * 专辑评分：一排 5 颗五角星，按分数（0~5，可带小数）从左往右涂满，其余为灰色。
 * 星星大小取控件高度。
 */
public class StarBarView extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starRating;

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarRating(float starRating) {
        // Clamps to 0..5, so 7 draws five full stars and -1 draws none.
        this.starRating = Math.max(0, Math.min(STAR_COUNT, starRating));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getHeight();
        if (size <= 0) return;
        float gap = size / 4;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Example: height 40 gives gap 10, so star i starts at x = 50*i, and star 4 ends at
            // 240, the same width onMeasure asks for.
            float left = i * (size + gap);
            buildStar(left, size);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.screens_star_off));
            canvas.drawPath(star, paint);
            // 这颗星要涂满的比例
            float fill = Math.max(0, Math.min(1, starRating - i));
            if (fill > 0) {
                canvas.save();
                // For rating 3.4, star 3 gets fill 0.4 and only its left 40% is repainted; stars 0
                // to 2 get 1, and star 4 gets 0, so it is skipped.
                canvas.clipRect(left, 0, left + size * fill, size);
                paint.setColor(ContextCompat.getColor(getContext(), R.color.screens_star_on));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /**
     * 以 (left, 0) 为左上角、边长 size 的正方形里画一颗五角星。
     */
    private void buildStar(float left, float size) {
        // The single Path is reused for every star, so it must be cleared before each one is
        // built.
        star.reset();
        float cx = left + size / 2, cy = size / 2;
        float outer = size / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points alternate between the outer and inner radius every 36 degrees, starting
            // at -90 degrees so the first tip points straight up.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度按高度算出 5 颗星加间距
        // 高度没给定时默认 12dp
        int height = resolveSize((int) (12 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(resolveSize((int) (height * STAR_COUNT + height / 4f * (STAR_COUNT - 1)), widthMeasureSpec), height);
    }
}
