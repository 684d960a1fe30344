/*
 * A LineWaveVoiceView with five bars in the floating-wave colour; it otherwise behaves exactly
 * like its parent class.
 */
package com.brilanix.huayu.huayulive.utils.viewrecording;

import android.content.Context;
import android.util.AttributeSet;

import com.brilanix.huayu.huayulive.R;

/**
 * 悬浮球上的声波，5 条白色。
 */
public class LineWaveVoiceView3 extends LineWaveVoiceView {

    public LineWaveVoiceView3(Context context, AttributeSet attrs) {
        super(context, attrs, 5, R.color.screens_wave_float);
    }
}
