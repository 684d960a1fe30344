/*
 * Stand-in for NetEase AVChat's AVChatType: the kind of a co-host link; the app links by audio only.
 */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO(1);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** null for a value that is not a known type. */
    public static AVChatType typeOfValue(int value) {
        for (AVChatType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
