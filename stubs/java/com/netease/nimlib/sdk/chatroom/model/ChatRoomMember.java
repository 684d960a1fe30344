// Stands in for NetEase IM's ChatRoomMember: a snapshot of one member of a room of the in-process
// IM server (role, nick, avatar, enter extension, mute and blacklist state) at the time it was
// fetched.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.util.Map;

public class ChatRoomMember {
    private String roomId;
    private final String account;
    private final String nick;
    private final String avatar;
    private final Map<String, Object> extension;
    private final MemberType memberType;
    private final boolean inBlackList;
    private final long tempMuteDuration;

    public ChatRoomMember(String roomId, String account, String nick, String avatar, Map<String, Object> extension,
                          MemberType memberType, boolean inBlackList, long tempMuteDuration) {
        this.roomId = roomId;
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.extension = extension;
        this.memberType = memberType;
        this.inBlackList = inBlackList;
        this.tempMuteDuration = tempMuteDuration;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public MemberType getMemberType() {
        return memberType;
    }

    public boolean isInBlackList() {
        return inBlackList;
    }

    /** 临时禁言是否还在生效 */
    public boolean isTempMuted() {
        return tempMuteDuration > 0;
    }

    /** 临时禁言剩余秒数 */
    public long getTempMuteDuration() {
        return tempMuteDuration;
    }
}
