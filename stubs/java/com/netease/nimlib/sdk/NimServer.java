// The in-process stand-in for NetEase IM's server (no SDK class of this name): the accounts logged
// in on the NIMClients of this process and the chat rooms with their members, roles, mutes,
// blacklist, extension and queue. It keeps everything in memory for the life of the process, has no
// message history and checks no tokens. Events and answers reach the clients on the main looper.
// A room exists once createRoom made it (the app's server replacement does that when it hands out a
// room id); reset() forgets everything (for tests).
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NimServer {
    /** 已登录的帐号 → 客户端 */
    static final Map<String, NIMClient> online = new HashMap<>();
    static final Map<String, Room> rooms = new HashMap<>();
    static int anonymousCount;

    private NimServer() {
    }

    /** 建一个聊天室，creator 为房主帐号；已有则不变 */
    public static void createRoom(String roomId, String creator) {
        if (!rooms.containsKey(roomId)) {
            rooms.put(roomId, new Room(roomId, creator));
        }
    }

    /** 聊天室里现在的人数（App 的服务器替身按它答在线人数）；没有这个聊天室是 0 */
    public static int onlineCount(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? 0 : room.online.size();
    }

    /** 清空所有帐号和聊天室，App 的 NIMClient 换成新的 */
    public static void reset() {
        online.clear();
        rooms.clear();
        anonymousCount = 0;
        NIMClient.current = new NIMClient();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static final class Member {
        final String account;
        String nick;
        String avatar;
        Map<String, Object> extension;
        boolean anonymous;
        boolean manager;
        boolean normal;
        boolean muted;
        boolean black;
        long tempMuteUntil;

        Member(String account) {
            this.account = account;
            this.nick = account;
        }

        /** 临时禁言剩余秒数 */
        long tempMuteLeft() {
            return Math.max(0, (tempMuteUntil - SystemClock.elapsedRealtime() + 999) / 1000);
        }

        ChatRoomMessageExtension senderExtension() {
            ChatRoomMessageExtension ext = new ChatRoomMessageExtension();
            ext.setSenderNick(nick);
            ext.setSenderAvatar(avatar);
            ext.setSenderExtension(extension);
            return ext;
        }
    }

    static final class Room {
        final String roomId;
        final String creator;
        Map<String, Object> extension;
        final Map<String, Member> members = new HashMap<>();
        /** 在房间里的帐号 → 客户端 */
        final Map<String, NIMClient> online = new LinkedHashMap<>();
        final LinkedHashMap<String, String> queue = new LinkedHashMap<>();

        Room(String roomId, String creator) {
            this.roomId = roomId;
            this.creator = creator;
        }

        Member member(String account) {
            Member member = members.get(account);
            if (member == null) {
                member = new Member(account);
                members.put(account, member);
            }
            return member;
        }

        MemberType type(Member m) {
            if (m.account.equals(creator)) {
                return MemberType.CREATOR;
            }
            if (m.manager) {
                return MemberType.ADMIN;
            }
            if (m.muted || m.black) {
                return MemberType.LIMITED;
            }
            if (m.anonymous) {
                return MemberType.ANONYMOUS;
            }
            return m.normal ? MemberType.NORMAL : MemberType.GUEST;
        }

        /** 房主 3，房管 2，其他 1：只能管比自己低的人 */
        int rank(Member m) {
            MemberType type = type(m);
            return type == MemberType.CREATOR ? 3 : type == MemberType.ADMIN ? 2 : 1;
        }

        ChatRoomMember snapshot(Member m) {
            return new ChatRoomMember(roomId, m.account, m.nick, m.avatar, m.extension, type(m), m.black, m.tempMuteLeft());
        }

        ChatRoomInfo info() {
            return new ChatRoomInfo(roomId, creator, online.size(), extension);
        }

        /** 以 from 的名义把通知消息发给房间里除 except 以外的所有人 */
        void announce(Member from, MsgAttachment attachment, String except) {
            NimMessage message = new NimMessage(roomId, MsgTypeEnum.notification);
            message.setAttachment(attachment);
            message.stamp(from.account, null);
            deliver(message, except);
        }

        void deliver(NimMessage message, String except) {
            for (Map.Entry<String, NIMClient> e : online.entrySet()) {
                if (!e.getKey().equals(except)) {
                    e.getValue().receive(message.received());
                }
            }
        }
    }
}
