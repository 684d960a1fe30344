/*
 * TextureView that VideoPlayer draws into. The (Context, AttributeSet) constructor lets layouts
 * inflate it.
 */
package com.brilanix.huayu.huayulive.activity.liveing.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 直播拉流画面：VideoPlayer 把播放器画到它的 Surface 上
 */
public class NEVideoView extends TextureView {

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
