// Stands in for NetEase IM's ChatRoomQueueChangeType: what changed in a chat room queue.
package com.netease.nimlib.sdk.chatroom.constant;

public enum ChatRoomQueueChangeType {
    OFFER, POLL, DROP
}
