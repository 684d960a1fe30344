// Stands in for NetEase IM's ChatRoomMessage: a chat room message. The app implements it
// anonymously (RoomMangerFragment, HeimingdanFragment), so it declares exactly those methods;
// NimMessage is the implementation the in-process IM server sends and delivers.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.Map;

/**
 * Many members that the library's IMMessage carries, such as getSessionId, getTime, getUuid and
 * getStatus, are declared only here, so a plain IMMessage reference in this stub exposes just
 * sender, type, content and attachment.
 */
public interface ChatRoomMessage extends IMMessage {
    void setFromAccount(String from);

    String getFromNick();

    ChatRoomMessageExtension getChatRoomMessageExtension();

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> map);

    Map<String, Object> getPushPayload();

    void setPushPayload(Map<String, Object> map);

    int getFromClientType();

    void setMsgAck();

    boolean hasSendAck();

    boolean isRemoteRead();

    boolean isHighPriorityMessage();

    String getSessionId();

    void setContent(String content);

    Map<String, Object> getLocalExtension();

    long getTime();

    SessionTypeEnum getSessionType();

    String getUuid();

    boolean isTheSame(IMMessage message);

    void setStatus(MsgStatusEnum status);

    void setAttachStatus(AttachStatusEnum status);

    void setAttachment(MsgAttachment attachment);

    void setLocalExtension(Map<String, Object> map);

    MsgStatusEnum getStatus();

    AttachStatusEnum getAttachStatus();

    void setConfig(CustomMessageConfig config);

    CustomMessageConfig getConfig();

    void setPushContent(String content);

    String getPushContent();

    boolean needMsgAck();

    MemberPushOption getMemberPushOption();

    CustomChatRoomMessageConfig getChatRoomConfig();

    void setChatRoomConfig(CustomChatRoomMessageConfig config);

    void setMemberPushOption(MemberPushOption option);

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direct);

    int getTeamMsgAckCount();

    int getTeamMsgUnAckCount();

    void setNIMAntiSpamOption(NIMAntiSpamOption option);

    void setClientAntiSpam(boolean enable);

    NIMAntiSpamOption getNIMAntiSpamOption();
}
