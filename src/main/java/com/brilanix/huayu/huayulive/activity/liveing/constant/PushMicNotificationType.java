/*
 * Command codes for point-to-point mic notifications; getValue gives the integer that MicHelper
 * puts under the command key. Unlike MicStateEnum, there is no lookup from a code back to a
 * constant.
 */
package com.brilanix.huayu.huayulive.activity.liveing.constant;

/**
 * 连麦点对点自定义通知的 "command"
 */
public enum PushMicNotificationType {
    JOIN_QUEUE(1),          // 观众申请连麦
    EXIT_QUEUE(2),          // 观众取消申请
    CONNECTING_MIC(3),      // 主播同意连麦
    DISCONNECT_MIC(4),      // 主播断开连麦
    REJECT_CONNECTING(5);   // 观众拒绝连麦

    private int value;

    PushMicNotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
