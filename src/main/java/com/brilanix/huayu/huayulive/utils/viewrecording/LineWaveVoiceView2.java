/*
 * A LineWaveVoiceView with four bars in the play-wave colour; all drawing and animation come from
 * the parent class.
 */
package com.brilanix.huayu.huayulive.utils.viewrecording;

import android.content.Context;
import android.util.AttributeSet;

import com.brilanix.huayu.huayulive.R;

/**
 * 列表里“正在播放/正在直播”的小声波，4 条。
 */
public class LineWaveVoiceView2 extends LineWaveVoiceView {

    public LineWaveVoiceView2(Context context, AttributeSet attrs) {
        super(context, attrs, 4, R.color.screens_wave_play);
    }
}
