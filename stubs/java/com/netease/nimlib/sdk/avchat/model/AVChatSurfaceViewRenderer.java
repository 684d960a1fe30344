/*
 * Stand-in for NetEase AVChat's AVChatSurfaceViewRenderer: the surface a channel member's video is
 * drawn on (declared in the live-room layouts). Not rebuilt: no video is ever drawn on it; it is a
 * plain SurfaceView.
 */
package com.netease.nimlib.sdk.avchat.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class AVChatSurfaceViewRenderer extends SurfaceView {

    public AVChatSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
