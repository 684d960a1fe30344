/*
 * Wraps the IM and audio/video SDK calls used for mic linking between the host and listeners,
 * through a lazily created singleton. Three kinds of call are used. Joining or leaving the audio
 * room goes through AVChatManager. Point-to-point custom notifications carry a JSON object with
 * the room id and a command code from PushMicNotificationType. Chat room custom messages tell
 * everyone in the room who connected or dropped. updateMemberInChatRoom writes a member's state
 * into the room's mic queue as CONNECTED. Sends log only their failures through LogCallback, so
 * callers get a success or failure signal only from joinChannel.
 */
package com.brilanix.huayu.huayulive.activity.liveing.helper;

import com.alibaba.fastjson.JSONObject;
import com.brilanix.huayu.huayulive.activity.liveing.constant.MicStateEnum;
import com.brilanix.huayu.huayulive.activity.liveing.constant.PushLinkConstant;
import com.brilanix.huayu.huayulive.activity.liveing.constant.PushMicNotificationType;
import com.brilanix.huayu.huayulive.activity.liveing.model.InteractionMember;
import com.brilanix.huayu.huayulive.activity.living2.module.ConnectedAttachment;
import com.brilanix.huayu.huayulive.activity.living2.module.DisconnectAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.socks.library.KLog;

/**
 * 连麦：加入/离开音视频频道，主播和观众之间的点对点连麦通知，以及发给整个聊天室的连麦成功/断开消息
 */
public class MicHelper {
    private static MicHelper instance;

    /**
     * Synchronized so that two threads calling at the same moment cannot create two instances.
     */
    public static synchronized MicHelper getInstance() {
        if (instance == null) {
            instance = new MicHelper();
        }
        return instance;
    }

    public interface ChannelCallback {
        void onJoinChannelSuccess();

        void onJoinChannelFailed();
    }

    /**
     * 加入音视频频道；本应用只有语音连麦，isVideoMode 不起作用
     */
    public void joinChannel(String meetingName, boolean isVideoMode, final ChannelCallback callback) {
        // A null room name fails at once through the callback without reaching the SDK; callback
        // itself must not be null.
        if (meetingName == null) {
            callback.onJoinChannelFailed();
            return;
        }
        // Both onFailed and onException lead to onJoinChannelFailed, so the caller cannot tell
        // them apart; only onFailed logs its error code.
        AVChatManager.getInstance().joinRoom2(meetingName, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                callback.onJoinChannelSuccess();
            }

            @Override
            public void onFailed(int code) {
                KLog.e("join channel failed, code:" + code);
                callback.onJoinChannelFailed();
            }

            @Override
            public void onException(Throwable exception) {
                callback.onJoinChannelFailed();
            }
        });
    }

    /**
     * 离开音视频频道；needDisableRtc 时离开后关闭音视频引擎。语音直播没有视频预览，前两个参数不用处理
     */
    public void leaveChannel(boolean isVideoMode, boolean isEnableVideo, final boolean needDisableRtc, String meetingName) {
        // A null room name returns without calling the SDK or reporting anything.
        if (meetingName == null) {
            return;
        }
        AVChatManager.getInstance().leaveRoom2(meetingName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The engine is shut down only after a successful leave; if the leave fails, it
                // stays enabled.
                if (needDisableRtc) {
                    AVChatManager.getInstance().disableRtc();
                }
            }

            @Override
            public void onFailed(int code) {
                KLog.e("leave channel failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 发点对点连麦通知：{"roomid","command"[,"info"]}；自定义通知只发给在线的人
     */
    public void sendCustomNotify(String roomId, String toAccount, int command, JSONObject info, boolean onlineOnly) {
        // Keys come from PushLinkConstant; info is added only when it is not null. For example,
        // command 2 (EXIT_QUEUE) with null info yields an object holding just the room id and the
        // command.
        JSONObject json = new JSONObject();
        json.put(PushLinkConstant.roomid, roomId);
        json.put(PushLinkConstant.command, command);
        if (info != null) {
            json.put(PushLinkConstant.info, info);
        }
        sendNotify(toAccount, json);
    }

    /**
     * 主播同意连麦，通知该观众加入频道
     */
    public void sendLinkNotify(String roomId, InteractionMember member) {
        JSONObject json = new JSONObject();
        json.put(PushLinkConstant.roomid, roomId);
        json.put(PushLinkConstant.command, PushMicNotificationType.CONNECTING_MIC.getValue());
        // style holds the member's AVChatType value, so a member with a null type throws a
        // NullPointerException here.
        json.put(PushLinkConstant.style, member.getAvChatType().getValue());
        sendNotify(member.getAccount(), json);
    }

    /**
     * 主播断开某观众的连麦
     */
    public void masterBrokeMic(String roomId, String account) {
        JSONObject json = new JSONObject();
        json.put(PushLinkConstant.roomid, roomId);
        // Sends command 4 (DISCONNECT_MIC) with no style or info, to the given account only.
        json.put(PushLinkConstant.command, PushMicNotificationType.DISCONNECT_MIC.getValue());
        sendNotify(account, json);
    }

    /**
     * 告诉聊天室里所有人：account 下麦了（null 为所有连麦都断开）
     */
    public void sendBrokeMicMsg(String roomId, String account) {
        // Goes out as a chat room custom message, so everyone in the room receives it, unlike
        // sendNotify, which reaches a single account.
        sendRoomMessage(roomId, new DisconnectAttachment(account));
    }

    /**
     * 告诉聊天室里所有人：member 连麦成功
     */
    public void sendConnectedMicMsg(String roomId, InteractionMember member) {
        sendRoomMessage(roomId, new ConnectedAttachment(member.getAccount(), member.getName(), member.getAvatar()));
    }

    /**
     * 把连麦者在麦序队列里的状态改为已连接
     */
    public void updateMemberInChatRoom(String roomId, InteractionMember member) {
        // The nested info object holds the nickname and avatar. The outer object adds style, state
        // 3 (CONNECTED) and the account, and is stored as a string under the member's account as
        // the queue key.
        JSONObject info = new JSONObject();
        info.put(PushLinkConstant.nick, member.getName());
        info.put(PushLinkConstant.avatar, member.getAvatar());
        JSONObject json = new JSONObject();
        json.put(PushLinkConstant.info, info);
        json.put(PushLinkConstant.style, member.getAvChatType().getValue());
        json.put(PushLinkConstant.state, MicStateEnum.CONNECTED.getValue());
        json.put(PushLinkConstant.acount, member.getAccount());
        NIMClient.getService(ChatRoomService.class).updateQueue(roomId, member.getAccount(), json.toString())
                .setCallback(new LogCallback<Void>("update queue"));
    }

    private void sendNotify(String toAccount, JSONObject content) {
        CustomNotification notification = new CustomNotification();
        // A P2P session keyed by the receiver's account, so the notification goes to that one
        // user.
        notification.setSessionId(toAccount);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification)
                .setCallback(new LogCallback<Void>("send custom notification"));
    }

    private void sendRoomMessage(String roomId, MsgAttachment attachment) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                .setCallback(new LogCallback<Void>("send mic message"));
    }

    /**
     * 只记录失败
     */
    private static class LogCallback<T> implements RequestCallback<T> {
        private String what;

        LogCallback(String what) {
            this.what = what;
        }

        @Override
        public void onSuccess(T param) {
        }

        @Override
        public void onFailed(int code) {
            KLog.e(what + " failed, code:" + code);
        }

        @Override
        public void onException(Throwable exception) {
            KLog.e(what + " exception:" + exception.getMessage());
        }
    }
}
