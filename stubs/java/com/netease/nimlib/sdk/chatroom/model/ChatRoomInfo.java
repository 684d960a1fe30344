// Stands in for NetEase IM's ChatRoomInfo: a snapshot of a room of the in-process IM server.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

/**
 * Keeps only id, creator, online count, extension; NetEase's ChatRoomInfo also has a name.
 */
public class ChatRoomInfo {
    private final String roomId;
    private final String creator;
    private final int onlineUserCount;
    private final Map<String, Object> extension;

    public ChatRoomInfo(String roomId, String creator, int onlineUserCount, Map<String, Object> extension) {
        this.roomId = roomId;
        this.creator = creator;
        this.onlineUserCount = onlineUserCount;
        this.extension = extension;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCreator() {
        return creator;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
