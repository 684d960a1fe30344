package com.brilanix.huayu.huayulive.activity.liveing.video.constant;

/**
 * Integer codes for how video is scaled into its view; each constant's comment gives its sizing
 * rule.
 */
public class VideoConstant {
    public static final int VIDEO_SCALING_MODE_NONE = 0; // original

    public static final int VIDEO_SCALING_MODE_FIT = 1; // largest, wxh <= W, H

    public static final int VIDEO_SCALING_MODE_FILL_BLACK = 2; // largest, wxh <= W, H, then fill black

    public static final int VIDEO_SCALING_MODE_FILL_SCALE = 3; // min wxh >= W, H
}
