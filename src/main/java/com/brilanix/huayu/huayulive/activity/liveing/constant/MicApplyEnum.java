/*
 * Has a single constant, so every mic application is an audio one.
 */
package com.brilanix.huayu.huayulive.activity.liveing.constant;

/**
 * 观众申请连麦的方式
 */
public enum MicApplyEnum {
    AUDIO
}
