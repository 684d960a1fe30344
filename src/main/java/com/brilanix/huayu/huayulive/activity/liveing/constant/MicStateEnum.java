/*
 * Maps mic-queue states to the integer codes stored in a queue entry, and maps those codes back to
 * states.
 */
package com.brilanix.huayu.huayulive.activity.liveing.constant;

/**
 * 连麦者的麦序状态，写在麦序队列的 "state" 里
 */
public enum MicStateEnum {
    NONE(0),        // 默认
    WAITING(1),     // 排队中
    CONNECTING(2),  // 连接中
    CONNECTED(3),   // 已连接
    LEAVING(4);     // 断开中

    private int value;

    MicStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Checks the five constants one by one; an unknown code such as 7 returns NONE instead of
     * null.
     */
    public static MicStateEnum typeOfValue(int value) {
        for (MicStateEnum e : values()) {
            if (e.getValue() == value) {
                return e;
            }
        }
        return NONE;
    }
}
