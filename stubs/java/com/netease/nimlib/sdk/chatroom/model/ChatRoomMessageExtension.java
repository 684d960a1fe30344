// Stands in for NetEase IM's ChatRoomMessageExtension: the sender's nick, avatar and member
// extension, stamped on a chat room message by the in-process IM server when it is sent.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomMessageExtension {
    private String senderNick;
    private String senderAvatar;
    private Map<String, Object> senderExtension;

    public String getSenderNick() {
        return senderNick;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public Map<String, Object> getSenderExtension() {
        return senderExtension;
    }

    public void setSenderExtension(Map<String, Object> senderExtension) {
        this.senderExtension = senderExtension;
    }
}
