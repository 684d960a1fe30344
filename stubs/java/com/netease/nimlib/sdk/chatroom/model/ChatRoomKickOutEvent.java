// Stands in for NetEase IM's ChatRoomKickOutEvent: this client was put out of a room of the
// in-process IM server. Being blacklisted is the only way that happens there.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomKickOutEvent {
    public enum ChatRoomKickOutReason {
        BE_BLACKLISTED
    }

    private final String roomId;
    private final ChatRoomKickOutReason reason;

    public ChatRoomKickOutEvent(String roomId, ChatRoomKickOutReason reason) {
        this.roomId = roomId;
        this.reason = reason;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomKickOutReason getReason() {
        return reason;
    }
}
