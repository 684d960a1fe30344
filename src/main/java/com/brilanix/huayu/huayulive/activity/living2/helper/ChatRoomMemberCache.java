/*
 * Process-wide cache of chat room members, grouped first by room id and then by account.
 * saveMyMember files a member under its own room and account. getChatRoomMember looks one up.
 * clearRoomCache and clear drop one room or everything.
 */
package com.brilanix.huayu.huayulive.activity.living2.helper;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天室成员缓存：房间号 -> (帐号 -> 成员)，存的是自己在房间里的身份（房主、房管、禁言等）
 */
public class ChatRoomMemberCache {
    /**
     * Created lazily on the first getInstance call and then shared by every caller.
     */
    private static ChatRoomMemberCache instance;

    private final Map<String, Map<String, ChatRoomMember>> cache = new HashMap<>();

    /**
     * The synchronized lock means two threads calling this for the first time at once still get a
     * single instance.
     */
    public static synchronized ChatRoomMemberCache getInstance() {
        if (instance == null) {
            instance = new ChatRoomMemberCache();
        }
        return instance;
    }

    public ChatRoomMember getChatRoomMember(String roomId, String account) {
        Map<String, ChatRoomMember> members = cache.get(roomId);
        return members == null ? null : members.get(account);
    }

    /**
     * The inner map for a room is created on first save, and a later save for the same room and
     * account replaces the earlier entry.
     */
    public void saveMyMember(ChatRoomMember member) {
        Map<String, ChatRoomMember> members = cache.get(member.getRoomId());
        if (members == null) {
            members = new HashMap<>();
            cache.put(member.getRoomId(), members);
        }
        members.put(member.getAccount(), member);
    }

    /**
     * Removes every cached member of that room at once; an unknown room id is ignored.
     */
    public void clearRoomCache(String roomId) {
        cache.remove(roomId);
    }

    public void clear() {
        cache.clear();
    }
}
