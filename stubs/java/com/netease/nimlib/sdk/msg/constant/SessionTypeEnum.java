// Stands in for NetEase IM's SessionTypeEnum: P2P for custom notifications between accounts,
// ChatRoom for chat room messages.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, ChatRoom
}
