/*
 * Plain enum with no numeric codes, so only the constant names and their declaration order
 * identify each type.
 */
package com.brilanix.huayu.huayulive.activity.liveing.constant;

/**
 * 直播类型：视频直播、音频直播、未开播
 */
public enum LiveType {
    VIDEO_TYPE,
    AUDIO_TYPE,
    NOT_ONLINE
}
