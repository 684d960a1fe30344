// Stands in for NetEase IM's NotificationType: the chat room events the in-process IM server
// announces in notification messages (ChatRoomNotificationAttachment.getType()).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn(1),
    ChatRoomMemberExit(2),
    ChatRoomMemberBlackAdd(3),
    ChatRoomMemberBlackRemove(4),
    ChatRoomMemberMuteAdd(5),
    ChatRoomMemberMuteRemove(6),
    ChatRoomManagerAdd(7),
    ChatRoomManagerRemove(8),
    ChatRoomInfoUpdated(9),
    ChatRoomMemberTempMuteAdd(10),
    ChatRoomMemberTempMuteRemove(11),
    ChatRoomQueueChange(12);

    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
