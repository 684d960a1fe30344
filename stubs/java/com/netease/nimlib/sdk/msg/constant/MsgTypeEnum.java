// Stands in for NetEase IM's MsgTypeEnum: the kinds of chat room message the app sends and shows.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text(0), tip(1), custom(2), notification(3);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
