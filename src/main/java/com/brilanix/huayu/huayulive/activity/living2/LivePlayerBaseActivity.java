/*
 * Shared base for the anchor and audience live-room screens. onCreate reads intent extras and
 * registers three NIM observers; onDestroy unregisters them before leaving the room. enterRoom
 * builds the enter data and hands it to setaddid. Only the anchor path enters here, and on success
 * it caches its own member and passes the room extension to updata. Incoming room messages, room
 * status changes and mic-linking custom notifications are filtered by roomId and dispatched to
 * hook methods that subclasses override. sendMessage tags outgoing chat with member type, level
 * and the anchor flag before sending it.
 */
package com.brilanix.huayu.huayulive.activity.living2;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.constant.LiveType;
import com.brilanix.huayu.huayulive.activity.liveing.constant.PushMicNotificationType;
import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.chat_fragment.ChatDialog;
import com.brilanix.huayu.huayulive.activity.liveing.model.InteractionMember;
import com.brilanix.huayu.huayulive.activity.liveing.permission.MPermission;
import com.brilanix.huayu.huayulive.activity.living2.helper.ChatRoomMemberCache;
import com.brilanix.huayu.huayulive.activity.living2.helper.GiftAnimation;
import com.brilanix.huayu.huayulive.activity.living2.module.ChatRoomMsgListPanel;
import com.brilanix.huayu.huayulive.activity.living2.module.ConnectedAttachment;
import com.brilanix.huayu.huayulive.activity.living2.module.DisconnectAttachment;
import com.brilanix.huayu.huayulive.activity.living2.module.GiftAttachment;
import com.brilanix.huayu.huayulive.activity.living2.session.ModuleProxy;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 直播间（主播端和观众端）的基类：进入聊天室，接收聊天室消息、通知和连麦的点对点通知并分发给子类，
 * 替聊天面板发送消息（ModuleProxy）；子类注册自己为音视频状态观察者（AVChatStateObserver）
 */
public abstract class LivePlayerBaseActivity<P extends ImpBasePresenter> extends BaseActivity<P> implements AVChatStateObserver, ModuleProxy {
    /**
     * Shared by requestLivePermission and the values in subclass permission annotations, so both
     * sides must change together.
     */
    protected static final int LIVE_PERMISSION_REQUEST_CODE = 100;
    /**
     * 直播和连麦需要的权限
     */
    protected static final String[] LIVE_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 聊天室
    protected String roomId;
    /**
     * Set from the enter result on the anchor path. getLiveMode reads it without a null check, so
     * it must be assigned before that call.
     */
    protected ChatRoomInfo roomInfo;
    /**
     * Held so onDestroy can abort an enter that has not finished yet.
     */
    protected AbortableFuture<EnterChatRoomResultData> enterRequest;
    /**
     * May be null. Incoming and sent messages reach the panel only once a subclass assigns it.
     */
    protected ChatRoomMsgListPanel messageListPanel;
    protected GiftAnimation giftAnimation;
    // 主播：推流地址；观众：拉流地址
    protected String pullUrl;
    // 连麦的音视频频道名
    protected String meetingName;
    protected String huatistr;
    protected String creatorId;
    protected String masterNick;
    protected String masterIcon;
    /**
     * Read from EXTRA_CREATOR, defaulting to false. It decides whether setaddid enters the room
     * here and whether text senders are counted.
     */
    protected boolean isCreator;
    protected LiveType liveType;
    // 参与人数：发过言的人
    protected int sendmessagecount;
    /**
     * Accounts already counted as participants. The observer checks it so each sender is added
     * once.
     */
    protected List<String> sendcountList = new ArrayList<>();
    /**
     * Handoff to addCanyuCount. The observer assigns it right before each call, so it only names
     * the current new sender during that call.
     */
    private String newSender;
    protected int jinyan1;
    // 连麦
    protected int style;
    protected boolean isOnMic;
    protected boolean isPermissionGrant;
    protected boolean isDestroyed;
    protected Timer timer;
    // 视频背景和连麦画面
    protected View livingBg;
    protected View bypassVideoRender;

    /**
     * parseIntent runs before observers are registered, so any roomId or isCreator set by an
     * override is in place when the first event is filtered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        registerObservers(true);
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        // Unregisters the same observer instances onCreate registered, and does so before the room
        // is left, so no hook fires during teardown.
        registerObservers(false);
        if (enterRequest != null) {
            enterRequest.abort();
        }
        // A room is exited only when an id was set. A screen that never got a room id skips the
        // exit call.
        if (roomId != null) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        livingBg = findViewById(R.id.video_layout);
        bypassVideoRender = findViewById(R.id.video_render);
    }

    protected void parseIntent() {
        isCreator = getIntent().getBooleanExtra("EXTRA_CREATOR", false);
        huatistr = getIntent().getStringExtra("EXTRA_HUATI");
    }

    /**
     * One flag toggles all three observers, which keeps registration in onCreate and removal in
     * onDestroy symmetric.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotification, register);
    }

    /**
     * 申请直播权限，结果回到子类标了 @OnMPermissionGranted(100) 等的方法
     */
    protected void requestLivePermission() {
        MPermission.with(this)
                .addRequestCode(LIVE_PERMISSION_REQUEST_CODE)
                .permissions(LIVE_PERMISSIONS)
                .request();
    }

    /**
     * 进入聊天室：带上昵称、头像和子类的扩展字段
     */
    protected void enterRoom() {
        // Nick and avatar are set only when a user is stored. The extension hook runs before
        // setaddid, so its fields are part of the data that is sent.
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        UserBean userBean = DaoManager.getInstance().getUserBean();
        if (userBean != null) {
            data.setNick(userBean.getUsername());
            data.setAvatar(userBean.getUrl());
        }
        setEnterRoomExtension(data);
        setaddid(data);
    }

    /**
     * 主播直接进入聊天室；观众端覆盖它，先向服务器要聊天室地址再进入
     */
    protected void setaddid(EnterChatRoomData data) {
        // Without an override, an audience screen never enters the room from here.
        if (!isCreator) {
            return;
        }
        // The future is stored so onDestroy can abort it while the enter is still pending.
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                roomInfo = result.getRoomInfo();
                creatorId = roomInfo.getCreator();
                ChatRoomMember member = result.getMember();
                // The member's room id is set before caching, so the lookup by roomId and account
                // in sendMessage finds this member.
                member.setRoomId(roomInfo.getRoomId());
                ChatRoomMemberCache.getInstance().saveMyMember(member);
                // 开播：房间扩展里写上直播类型、频道名、话题和参与人数
                ChatRoomUpdateInfo info = new ChatRoomUpdateInfo();
                Map<String, Object> extension = new HashMap<>();
                // On this path type is always the audio value, and canyucount holds the count at
                // enter time, not a live counter.
                extension.put("type", AVChatType.AUDIO.getValue());
                extension.put("meetingName", meetingName);
                extension.put("huati", huatistr);
                extension.put("canyucount", sendmessagecount);
                info.setExtension(extension);
                // The subclass's updata receives the filled info and roomId. updateUI then
                // refreshes the shown count through showcount.
                updata(info, roomId);
                updateUI();
            }

            @Override
            public void onFailed(int code) {
                // Failure and exception both close the screen with the same toast; only the
                // failure code is logged.
                KLog.e("enter chat room failed, code:" + code);
                ToastUtil.showToastCenter("进入房间失败");
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.showToastCenter("进入房间失败");
                finish();
            }
        });
    }

    /**
     * 观众进入后从房间扩展里读直播类型和连麦频道名
     */
    protected void getLiveMode() {
        // Precondition: roomInfo is set. A missing extension leaves liveType and meetingName as
        // they were.
        Map<String, Object> extension = roomInfo.getExtension();
        if (extension == null) {
            return;
        }
        // A type value that is not an Integer is ignored, leaving liveType unchanged.
        if (extension.get("type") instanceof Integer) {
            liveType = toLiveType((Integer) extension.get("type"));
        }
        if (extension.get("meetingName") != null) {
            meetingName = (String) extension.get("meetingName");
        }
    }

    /**
     * Maps the extension type: -1 gives NOT_ONLINE, the audio value gives AUDIO_TYPE, and every
     * other number gives VIDEO_TYPE.
     */
    private LiveType toLiveType(int type) {
        if (type == -1) {
            return LiveType.NOT_ONLINE;
        }
        return type == AVChatType.AUDIO.getValue() ? LiveType.AUDIO_TYPE : LiveType.VIDEO_TYPE;
    }

    /**
     * 进入聊天室后刷新人数
     */
    protected void updateUI() {
        showcount();
    }

    /**
     * 记下新发言的人，参与人数加一（主播端覆盖后把人数写进房间扩展）
     */
    protected void addCanyuCount() {
        // In this class only the account is recorded; sendmessagecount is not changed here. An
        // override that skips super leaves the account out of sendcountList, so the same sender is
        // counted again later.
        sendcountList.add(newSender);
    }

    /**
     * 自己的禁言状态交给聊天输入框
     */
    protected void setType(int type) {
        // Goes through a static setter on ChatDialog, so the value is not tied to one dialog
        // instance.
        ChatDialog.setType(type);
    }

    /**
     * 连麦结束，收起连麦画面
     */
    protected void resetConnectionView() {
        if (bypassVideoRender != null) {
            bypassVideoRender.setVisibility(View.GONE);
        }
    }

    /******************************* 子类实现 *******************************/

    /**
     * 进入聊天室前给 EnterChatRoomData 加扩展字段（主播端）
     */
    protected void setEnterRoomExtension(EnterChatRoomData data) {
    }

    /**
     * Called when this room's status becomes LOGINED.
     */
    protected abstract void onConnected();

    /**
     * Called for any other status change of this room, not only a final disconnect.
     */
    protected abstract void onDisconnected();

    /**
     * 主播：收到观众的连麦申请
     */
    protected void joinQueue(CustomNotification notification, JSONObject jsonObject) {
    }

    /**
     * 主播：观众取消了连麦申请
     */
    protected void exitQueue(CustomNotification notification) {
    }

    /**
     * 主播：观众拒绝了连麦
     */
    protected void rejectConnecting() {
    }

    /**
     * 主播：显示连麦者
     */
    protected void showConnectionView(String account, InteractionMember member, int avChatType) {
    }

    protected abstract void updateOnMicName(InteractionMember member);

    /**
     * 断开自己参与的连麦
     */
    protected abstract void doCloseInteraction();

    /**
     * 主播：进入聊天室后更新房间信息
     */
    protected abstract void updata(ChatRoomUpdateInfo info, String roomId);

    /**
     * Called for each message in this room that carries a GiftAttachment.
     */
    protected abstract void showgift(ChatRoomMessage message);

    /**
     * Called from updateUI after the anchor enters the room.
     */
    protected abstract void showcount();

    /**
     * 自己的成员身份变了（拉黑、禁言、房管），参数为 NotificationType 的值
     */
    protected abstract void setUpdataInfo(int notificationType);

    /**
     * 观众：主播同意了连麦，jsonObject 带 "style"
     */
    protected void onMicLinking(JSONObject jsonObject) {
    }

    /**
     * 观众：有人连麦成功（ConnectedAttachment）
     */
    protected void onMicConnectedMsg(ChatRoomMessage message) {
    }

    /**
     * 观众：有人下麦，account 为 null 表示所有连麦都断开
     */
    protected void onMicDisConnectedMsg(String account) {
    }

    /**
     * 观众：主播断开了自己的连麦
     */
    protected void onMicCanceling() {
    }

    /**
     * 房间信息更新：扩展里 "type" 为 -1 表示主播关闭了直播
     */
    protected void onReceiveChatRoomInfoUpdate(Map<String, Object> extension) {
        // Only type is read here, and the caller guarantees extension is non-null. Overrides can
        // read further keys.
        if (extension.get("type") instanceof Integer) {
            liveType = toLiveType((Integer) extension.get("type"));
        }
    }

    /**
     * 语音直播不统计视频帧率
     */
    @Override
    public void onVideoFpsReported(String account, int fps) {
    }

    /******************************* 观察者 *******************************/

    private Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        // Checks run in order: notification, gift, connected, disconnected, then text or tip. Only
        // text and tip messages are shown in the list, collected into one batch per event.
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            List<ChatRoomMessage> shown = new ArrayList<>();
            for (ChatRoomMessage message : messages) {
                // Messages from other rooms are dropped before any dispatch.
                if (!TextUtils.equals(roomId, message.getSessionId())) {
                    continue;
                }
                MsgAttachment attachment = message.getAttachment();
                if (attachment instanceof ChatRoomNotificationAttachment) {
                    onNotification((ChatRoomNotificationAttachment) attachment);
                } else if (attachment instanceof GiftAttachment) {
                    showgift(message);
                } else if (attachment instanceof ConnectedAttachment) {
                    onMicConnectedMsg(message);
                } else if (attachment instanceof DisconnectAttachment) {
                    onMicDisConnectedMsg(((DisconnectAttachment) attachment).getAccount());
                } else if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.tip) {
                    shown.add(message);
                    // Counts only on the anchor side and only text, not tips. Example: with an
                    // empty list, a batch with texts from A, A and B adds A once and B once, so
                    // addCanyuCount runs twice.
                    if (isCreator && message.getMsgType() == MsgTypeEnum.text && !sendcountList.contains(message.getFromAccount())) {
                        newSender = message.getFromAccount();
                        addCanyuCount();
                    }
                }
            }
            // The panel is called once per event, and only when something showable arrived.
            if (!shown.isEmpty() && messageListPanel != null) {
                messageListPanel.onIncomingMessage(shown);
            }
        }
    };

    /**
     * Room-info updates reach the hook only when they carry an extension. Member-role events reach
     * setUpdataInfo only when the current account is among the targets, which passes the enum's
     * int value. Other types are ignored.
     */
    private void onNotification(ChatRoomNotificationAttachment attachment) {
        switch (attachment.getType()) {
            case ChatRoomInfoUpdated:
                if (attachment.getExtension() != null) {
                    onReceiveChatRoomInfoUpdate(attachment.getExtension());
                }
                break;
            case ChatRoomMemberBlackAdd:
            case ChatRoomMemberBlackRemove:
            case ChatRoomMemberMuteAdd:
            case ChatRoomMemberMuteRemove:
            case ChatRoomManagerAdd:
            case ChatRoomManagerRemove:
            case ChatRoomMemberTempMuteAdd:
            case ChatRoomMemberTempMuteRemove:
                if (attachment.getTargets().contains(DemoCache.getAccount())) {
                    setUpdataInfo(attachment.getType().getValue());
                }
                break;
            default:
                break;
        }
    }

    private Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData data) {
            // Events for other rooms are ignored before a hook is chosen.
            if (!TextUtils.equals(roomId, data.roomId)) {
                return;
            }
            if (data.status == StatusCode.LOGINED) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
    };

    /**
     * 连麦的点对点通知：{"roomid","command","style","info"}
     */
    private Observer<CustomNotification> customNotification = new Observer<CustomNotification>() {
        // Content that fails to parse, parses to null, or names another roomid is dropped.
        // getIntValue yields 0 for a missing command, which matches nothing unless some type's
        // value is 0. Unknown commands are ignored.
        @Override
        public void onEvent(CustomNotification notification) {
            JSONObject json;
            try {
                json = JSONObject.parseObject(notification.getContent());
            } catch (Exception e) {
                return;
            }
            if (json == null || !TextUtils.equals(roomId, json.getString("roomid"))) {
                return;
            }
            int command = json.getIntValue("command");
            if (command == PushMicNotificationType.JOIN_QUEUE.getValue()) {
                joinQueue(notification, json);
            } else if (command == PushMicNotificationType.EXIT_QUEUE.getValue()) {
                exitQueue(notification);
            } else if (command == PushMicNotificationType.REJECT_CONNECTING.getValue()) {
                rejectConnecting();
            } else if (command == PushMicNotificationType.CONNECTING_MIC.getValue()) {
                onMicLinking(json);
            } else if (command == PushMicNotificationType.DISCONNECT_MIC.getValue()) {
                onMicCanceling();
            }
        }
    };

    /******************************* ModuleProxy *******************************/

    /**
     * 发聊天消息：带上自己的身份（type）和等级（level），聊天列表按它们显示
     */
    @Override
    public boolean sendMessage(IMMessage msg) {
        // The cast requires a ChatRoomMessage. Member type is added only when this member is
        // cached with a type, and level falls back to 0 when no user is stored.
        final ChatRoomMessage message = (ChatRoomMessage) msg;
        Map<String, Object> extension = new HashMap<>();
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, DemoCache.getAccount());
        if (member != null && member.getMemberType() != null) {
            extension.put(Config.type, member.getMemberType().getValue());
        }
        UserBean userBean = DaoManager.getInstance().getUserBean();
        extension.put(Config.level, userBean == null ? 0 : userBean.getLevel());
        extension.put("isactor", isCreator);
        message.setRemoteExtension(extension);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                // 13004 gets the muted-user toast; any other code is shown in the toast text.
                if (code == 13004) {
                    ToastUtil.showToast("用户被禁言");
                } else {
                    ToastUtil.showToast("消息发送失败：code:" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.showToast("消息发送失败！");
            }
        });
        // The panel is told about the message right away, without waiting for the send callback.
        // The method returns true whatever the outcome.
        if (messageListPanel != null) {
            messageListPanel.onMsgSend(message);
        }
        return true;
    }

    /**
     * 输入框是 ChatDialog，没有输入面板可收起
     */
    @Override
    public void shouldCollapseInputPanel() {
    }

    @Override
    public void onInputPanelExpand() {
    }

    @Override
    public boolean isLongClickEnabled() {
        return false;
    }
}
