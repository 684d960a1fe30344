// Stands in for NetEase IM's IMMessage: the part of a message that the app reads through this type
// (ChatRoomMessage adds the rest). Implemented by NimMessage.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface IMMessage {
    String getFromAccount();

    MsgTypeEnum getMsgType();

    String getContent();

    MsgAttachment getAttachment();
}
