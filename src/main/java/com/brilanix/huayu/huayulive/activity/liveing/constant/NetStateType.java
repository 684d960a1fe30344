/*
 * Four network quality levels, ordered from smoothest to worst, so the ordinal grows as quality
 * falls.
 */
package com.brilanix.huayu.huayulive.activity.liveing.constant;

public enum NetStateType {

    /**
     * 网络很流畅
     */
    SMOOTH,
    /**
     * 网络正常
     */
    COMMON,
    /**
     * 网络糟糕
     */
    POOR,
    /**
     * 很糟糕，会影响正常使用
     */
    BAD
}
