// Stands in for NetEase IM's ChatRoomUpdateInfo: the new room extension for updateRoomInfo.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomUpdateInfo {
    private Map<String, Object> extension;

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }
}
