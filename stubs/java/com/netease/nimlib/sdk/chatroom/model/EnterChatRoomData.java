// Stands in for NetEase IM's EnterChatRoomData: what a client brings into a room of the in-process
// IM server: nick, avatar and member extension (kept on the member, stamped on its messages) and
// the notify extension (carried by the member-in notification). Nick defaults to the account.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class EnterChatRoomData {
    private final String roomId;
    private String nick;
    private String avatar;
    private Map<String, Object> extension;
    private Map<String, Object> notifyExtension;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    public Map<String, Object> getNotifyExtension() {
        return notifyExtension;
    }

    public void setNotifyExtension(Map<String, Object> notifyExtension) {
        this.notifyExtension = notifyExtension;
    }

    /**
     * 独立模式：不依赖 IM 登录进入聊天室。进程内服务器不需要连接地址，也不用单独的帐号，
     * 进入时用客户端已登录的帐号（未登录则匿名），所以这里不保存任何东西。
     */
    public void setIndependentMode(ChatRoomIndependentCallback callback, String account, String token) {
    }
}
