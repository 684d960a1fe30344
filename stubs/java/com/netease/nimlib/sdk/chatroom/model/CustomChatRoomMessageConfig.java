// Stands in for NetEase IM's CustomChatRoomMessageConfig. Only a type (ChatRoomMessage names it):
// the in-process IM server keeps no message history, so there is nothing to configure.
package com.netease.nimlib.sdk.chatroom.model;

public class CustomChatRoomMessageConfig {
}
