// The chat room message of the NetEase IM stand-in (no SDK class of this name): what
// ChatRoomMessageBuilder makes, what ChatRoomService.sendMessage sends and what the in-process IM
// server (NimServer) delivers, one copy per receiver. Push, ack, anti-spam and per-message configs
// don't exist there: their setters are ignored and their getters answer null/false/0.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class NimMessage implements ChatRoomMessage {
    final String roomId;
    private final MsgTypeEnum msgType;
    private final String uuid;
    private String fromAccount;
    private long time;
    private ChatRoomMessageExtension extension;
    private String content;
    private MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private MsgStatusEnum status;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;

    public NimMessage(String roomId, MsgTypeEnum msgType) {
        this(roomId, msgType, UUID.randomUUID().toString());
    }

    private NimMessage(String roomId, MsgTypeEnum msgType, String uuid) {
        this.roomId = roomId;
        this.msgType = msgType;
        this.uuid = uuid;
    }

    /** 服务器发出时盖上发送者和时间 */
    void stamp(String from, ChatRoomMessageExtension senderExtension) {
        fromAccount = from;
        extension = senderExtension;
        // The time comes from this device's clock at sending, whereas the SDK stamps messages with
        // the server's time.
        time = System.currentTimeMillis();
    }

    /** 交给一个接收者的副本 */
    NimMessage received() {
        NimMessage copy = new NimMessage(roomId, msgType, uuid);
        copy.fromAccount = fromAccount;
        copy.time = time;
        copy.extension = extension;
        copy.content = content;
        copy.attachment = attachment;
        copy.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
        copy.status = MsgStatusEnum.success;
        copy.direct = MsgDirectionEnum.In;
        return copy;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String from) {
        fromAccount = from;
    }

    @Override
    public String getFromNick() {
        return extension == null ? null : extension.getSenderNick();
    }

    @Override
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> map) {
        remoteExtension = map;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return null;
    }

    @Override
    public void setPushPayload(Map<String, Object> map) {
    }

    @Override
    public int getFromClientType() {
        // This always answers 0 here, whereas the SDK reports the client type of the device that
        // sent the message.
        return 0;
    }

    @Override
    public void setMsgAck() {
    }

    @Override
    public boolean hasSendAck() {
        return false;
    }

    @Override
    public boolean isRemoteRead() {
        return false;
    }

    @Override
    public boolean isHighPriorityMessage() {
        return false;
    }

    @Override
    public String getSessionId() {
        return roomId;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> map) {
        localExtension = map;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.ChatRoom;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message instanceof ChatRoomMessage && uuid.equals(((ChatRoomMessage) message).getUuid());
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        // Attachment status is not tracked: the setter below ignores its argument and this answers
        // null, whereas the SDK reports the attachment's transfer status.
        return null;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum status) {
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
    }

    @Override
    public CustomMessageConfig getConfig() {
        return null;
    }

    @Override
    public void setPushContent(String content) {
    }

    @Override
    public String getPushContent() {
        return null;
    }

    @Override
    public boolean needMsgAck() {
        return false;
    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return null;
    }

    @Override
    public void setMemberPushOption(MemberPushOption option) {
    }

    @Override
    public CustomChatRoomMessageConfig getChatRoomConfig() {
        return null;
    }

    @Override
    public void setChatRoomConfig(CustomChatRoomMessageConfig config) {
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public int getTeamMsgAckCount() {
        return 0;
    }

    @Override
    public int getTeamMsgUnAckCount() {
        return 0;
    }

    @Override
    public void setNIMAntiSpamOption(NIMAntiSpamOption option) {
    }

    @Override
    public void setClientAntiSpam(boolean enable) {
    }

    @Override
    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return null;
    }
}
