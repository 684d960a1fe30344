// Stands in for NetEase IM's ChatRoomQueueChangeAttachment: a ChatRoomQueueChange notification,
// with the queue key and content that were offered or polled (both null for a drop).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.Collections;

public class ChatRoomQueueChangeAttachment extends ChatRoomNotificationAttachment {
    private final ChatRoomQueueChangeType changeType;
    private final String key;
    private final String content;

    public ChatRoomQueueChangeAttachment(String operator, String operatorNick, ChatRoomQueueChangeType changeType,
                                         String key, String content) {
        super(NotificationType.ChatRoomQueueChange, operator, operatorNick,
                Collections.<String>emptyList(), Collections.<String>emptyList(), null);
        this.changeType = changeType;
        this.key = key;
        this.content = content;
    }

    public ChatRoomQueueChangeType getChatRoomQueueChangeType() {
        return changeType;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }
}
