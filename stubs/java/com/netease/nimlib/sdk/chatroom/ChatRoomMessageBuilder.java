// Stands in for NetEase IM's ChatRoomMessageBuilder: makes the chat room messages the app sends.
// Sender, time and sender extension are stamped by the in-process IM server when sent.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NimMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class ChatRoomMessageBuilder {

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        ChatRoomMessage message = new NimMessage(roomId, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static ChatRoomMessage createTipMessage(String roomId) {
        return new NimMessage(roomId, MsgTypeEnum.tip);
    }

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        ChatRoomMessage message = new NimMessage(roomId, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        return message;
    }
}
