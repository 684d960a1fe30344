// Stands in for NetEase IM's ChatRoomService, served by NIMClient against the in-process IM server
// (NimServer). Rooms exist only once NimServer.createRoom made them; they keep members, roles,
// mutes, blacklist, extension and queue for the life of the process. Failure codes: 404 no such
// room (or queue key), 1000 not logged in / not in the room, 403 not allowed, 13003 blacklisted,
// 13004 muted. No message history, no room list, no member paging.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.util.Entry;

import java.util.List;
import java.util.Map;

public interface ChatRoomService {
    AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    void exitChatRoom(String roomId);

    InvocationFuture<Void> updateRoomInfo(String roomId, ChatRoomUpdateInfo info, boolean needNotify,
                                          Map<String, Object> notifyExtension);

    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);

    InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts);

    InvocationFuture<ChatRoomMember> markChatRoomManager(boolean isAdd, MemberOption option);

    /** duration 秒，0 表示解除临时禁言 */
    InvocationFuture<Void> markChatRoomTempMute(boolean needNotify, long duration, MemberOption option);

    InvocationFuture<ChatRoomMember> markChatRoomMutedList(boolean isAdd, MemberOption option);

    InvocationFuture<ChatRoomMember> markChatRoomBlackList(boolean isAdd, MemberOption option);

    InvocationFuture<Void> updateQueue(String roomId, String key, String value);

    InvocationFuture<Entry<String, String>> pollQueue(String roomId, String key);

    InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId);

    InvocationFuture<Void> dropQueue(String roomId);
}
