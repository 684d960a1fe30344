/*
 * Image view that clips its picture to the largest centered circle and draws a progress ring along
 * the edge. setProgress stores a percentage and invalidates, and onDraw turns it into an arc that
 * sweeps clockwise from the top.
 */
package com.solvovia.ystartlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.solvovia.ystartlibrary.R;

/**
 * 圆形图片, 四周一圈显示进度 (0-100), 如播放进度
 */
public class AroundCircleView extends AppCompatImageView {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF ringRect = new RectF();
    private final float ringWidth;
    private int progress;

    public AroundCircleView(Context context) {
        this(context, null);
    }

    public AroundCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring stroke is 3 dp, converted to px by the display density.
        ringWidth = 3 * context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.lib_ring_progress));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        //图片裁成圆形
        canvas.save();
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // save and restore limit the circular clip to the image, so the ring is drawn without it.
        canvas.restore();
        //从顶部顺时针画进度
        float half = ringWidth / 2;
        // A stroke is centered on its path, so insetting by half the stroke width keeps the whole
        // ring inside the circle.
        ringRect.set(cx - radius + half, cy - radius + half, cx + radius - half, cy + radius - half);
        // Progress is not clamped: 25 sweeps 90 degrees and 100 a full circle, and -90 starts the
        // arc at the top.
        canvas.drawArc(ringRect, -90, 360f * progress / 100, false, ringPaint);
    }
}
