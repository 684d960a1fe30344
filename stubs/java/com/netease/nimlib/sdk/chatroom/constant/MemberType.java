// Stands in for NetEase IM's chatroom MemberType: a member's role in a room of the in-process IM
// server (LIMITED = on the mute list or blacklist; NORMAL = a manager whose role was taken back;
// ANONYMOUS = entered without an IM login).
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    CREATOR(4), ADMIN(3), NORMAL(2), GUEST(1), ANONYMOUS(0), LIMITED(-1);

    private final int value;

    MemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
