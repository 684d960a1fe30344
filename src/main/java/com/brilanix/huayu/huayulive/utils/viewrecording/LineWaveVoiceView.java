/*
 * Draws barCount rounded vertical bars, centred vertically. While started, a self-reposting
 * Runnable bumps a phase counter and redraws every 100 ms. startRecord posts the tick once, and
 * stopRecord removes it and redraws the flat bars. The window attach and detach callbacks pause
 * the tick and resume it if still started. Subclasses choose only the bar count and colour,
 * through the protected constructor.
 */
package com.brilanix.huayu.huayulive.utils.viewrecording;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.brilanix.huayu.huayulive.R;

/**
 * 录音页的声波：一排竖条，startRecord 后每 100ms 起伏一次，stopRecord 后恢复成矮的静止条。
 * LineWaveVoiceView2（列表里的正在播放）和 LineWaveVoiceView3（悬浮球）只是条数和颜色不同。
 */
public class LineWaveVoiceView extends View {
    private static final long FRAME = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int barCount;
    private boolean isStart;
    private int phase;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            phase++;
            invalidate();
            // Reposts itself, so the loop runs until stopRecord or detaching from the window
            // removes it.
            postDelayed(this, FRAME);
        }
    };

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 21, R.color.screens_wave_record);
    }

    protected LineWaveVoiceView(Context context, AttributeSet attrs, int barCount, int colorRes) {
        super(context, attrs);
        this.barCount = barCount;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    public void startRecord() {
        // The guard stops a second call from posting a second tick, which would double the
        // animation speed.
        if (isStart) return;
        isStart = true;
        post(tick);
    }

    public void stopRecord() {
        isStart = false;
        removeCallbacks(tick);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 条和间隔一样宽
        float barWidth = (float) getWidth() / (barCount * 2 - 1);
        float height = getHeight();
        for (int i = 0; i < barCount; i++) {
            // 静止时 15% 高；动起来时按相位错开，在 20%~100% 之间起伏
            float level = isStart ? 0.2f + 0.8f * (float) Math.abs(Math.sin((phase + i * 1.7) * 0.6)) : 0.15f;
            float barHeight = height * level;
            float left = i * barWidth * 2;
            rect.set(left, (height - barHeight) / 2, left + barWidth, (height + barHeight) / 2);
            // A corner radius of half the bar width makes both ends fully round.
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 列表复用时重新挂上窗口，还在动的接着动（先移除，免得重复）
        if (isStart) {
            removeCallbacks(tick);
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops posting while off-window; isStart is kept so that onAttachedToWindow can resume.
        removeCallbacks(tick);
    }
}
