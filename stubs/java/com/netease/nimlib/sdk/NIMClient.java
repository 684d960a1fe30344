// Stands in for NetEase IM's NIMClient: one IM client of this process (one logged-in account at a
// time) talking to the in-process IM server (NimServer). getService(Class) serves the app's own
// client; a test makes further clients with `new NIMClient()` and uses service(Class) on them.
// Serves AuthService, AuthServiceObserver, ChatRoomService, ChatRoomServiceObserver, MsgService and
// MsgServiceObserve; no init/options are needed. Answers and events come on the main looper.
package com.netease.nimlib.sdk;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NimServer.Member;
import com.netease.nimlib.sdk.NimServer.Room;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NIMClient {
    private static final int OK = 200;
    private static final int LOGIN_FAILED = 302;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int BAD_ARGUMENT = 414;
    /** 未登录，或不在该聊天室 */
    private static final int NOT_ENTERED = 1000;
    private static final int BLACKLISTED = 13003;
    private static final int MUTED = 13004;

    /** App 自己的客户端 */
    static NIMClient current = new NIMClient();

    private String account;
    private String anonymousAccount;
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<List<ChatRoomMessage>>> messageObservers = new ArrayList<>();
    private final List<Observer<ChatRoomStatusChangeData>> roomStatusObservers = new ArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> kickOutObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private final Object[] services = {new Auth(), new AuthObserve(), new ChatRoom(), new ChatRoomObserve(), new Msg(), new MsgObserve()};

    public static <T> T getService(Class<T> clazz) {
        return current.service(clazz);
    }

    public <T> T service(Class<T> clazz) {
        for (Object service : services) {
            if (clazz.isInstance(service)) {
                return clazz.cast(service);
            }
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    /** 在房间里用的帐号：已登录的帐号，否则是本客户端的匿名帐号（负数，App 会把帐号当数字解析） */
    private String me() {
        if (account != null) {
            return account;
        }
        if (anonymousAccount == null) {
            anonymousAccount = String.valueOf(-(++NimServer.anonymousCount));
        }
        return anonymousAccount;
    }

    /** 本客户端所在的房间；不在就是 null */
    private Room joined(String roomId) {
        Room room = NimServer.rooms.get(roomId);
        return room != null && room.online.get(me()) == this ? room : null;
    }

    void receive(ChatRoomMessage message) {
        emit(messageObservers, Collections.singletonList(message));
    }

    /** 在主线程把事件交给那时仍注册着的观察者 */
    private static <T> void emit(final List<Observer<T>> observers, final T event) {
        NimServer.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : new ArrayList<>(observers)) {
                    observer.onEvent(event);
                }
            }
        });
    }

    private static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    private static ChatRoomNotificationAttachment notice(NotificationType type, Member operator, Member target,
                                                         Map<String, Object> extension) {
        return new ChatRoomNotificationAttachment(type, operator.account, operator.nick,
                Collections.singletonList(target.account), Collections.singletonList(target.nick), extension);
    }

    /** 调用结果：服务器已经处理完，回调在主线程送达 */
    private static final class Call<T> implements AbortableFuture<T> {
        private final int code;
        private final T result;
        private boolean aborted;

        Call(int code, T result) {
            this.code = code;
            this.result = result;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            // The state change is already done inside the service method before this Call exists,
            // so it happens even if no callback is ever set. setCallback only posts the stored
            // code and result to the main looper. In the SDK, the request goes to the server and
            // the callback fires only when the answer comes back.
            NimServer.post(new Runnable() {
                @Override
                public void run() {
                    if (aborted) {
                        return;
                    }
                    if (code == OK) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }

    private static <T> Call<T> ok(T result) {
        return new Call<>(OK, result);
    }

    private static <T> Call<T> failed(int code) {
        return new Call<>(code, null);
    }

    private class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            // Any non-empty token is accepted because no token is checked here. The SDK's server
            // rejects a wrong token with 302.
            if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return failed(LOGIN_FAILED);
            }
            if (!info.getAccount().equals(account)) {
                logout();
                // 同一帐号在别的客户端登录：把那边踢下线
                NIMClient other = NimServer.online.get(info.getAccount());
                if (other != null) {
                    other.service(AuthService.class).logout();
                    emit(other.statusObservers, StatusCode.KICKOUT);
                }
                account = info.getAccount();
                NimServer.online.put(account, NIMClient.this);
                emit(statusObservers, StatusCode.LOGINED);
            }
            return ok(info);
        }

        @Override
        public void logout() {
            ChatRoomService chatRoom = service(ChatRoomService.class);
            for (Room room : new ArrayList<>(NimServer.rooms.values())) {
                chatRoom.exitChatRoom(room.roomId);
            }
            if (account != null) {
                NimServer.online.remove(account);
                account = null;
            }
        }
    }

    private class AuthObserve implements AuthServiceObserver {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            register(statusObservers, observer, register);
        }
    }

    private class ChatRoom implements ChatRoomService {
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            // retryCount is ignored, so entering is tried once; the SDK instead retries a failed
            // entry up to that many times.
            Room room = NimServer.rooms.get(data.getRoomId());
            if (room == null) {
                return failed(NOT_FOUND);
            }
            String me = me();
            Member member = room.member(me);
            if (member.black) {
                return failed(BLACKLISTED);
            }
            member.nick = TextUtils.isEmpty(data.getNick()) ? me : data.getNick();
            member.avatar = data.getAvatar();
            member.extension = data.getExtension();
            member.anonymous = account == null;
            if (room.online.put(me, NIMClient.this) == null) {
                room.announce(member, notice(NotificationType.ChatRoomMemberIn, member, member, data.getNotifyExtension()), me);
            }
            emit(roomStatusObservers, new ChatRoomStatusChangeData(room.roomId, StatusCode.LOGINED));
            return ok(new EnterChatRoomResultData(room.info(), room.snapshot(member)));
        }

        @Override
        public void exitChatRoom(String roomId) {
            Room room = joined(roomId);
            if (room == null) {
                return;
            }
            Member member = room.member(me());
            room.online.remove(member.account);
            room.announce(member, notice(NotificationType.ChatRoomMemberExit, member, member, null), null);
        }

        @Override
        public InvocationFuture<Void> updateRoomInfo(String roomId, ChatRoomUpdateInfo info, boolean needNotify,
                                                     Map<String, Object> notifyExtension) {
            Room room = joined(roomId);
            if (room == null) {
                return failed(NOT_ENTERED);
            }
            Member operator = room.member(me());
            if (room.rank(operator) < 2) {
                return failed(FORBIDDEN);
            }
            // Only the extension of info is kept. The SDK's room update also applies a new name,
            // announcement or broadcast url that info carries.
            if (info.getExtension() != null) {
                room.extension = info.getExtension();
            }
            if (needNotify) {
                room.announce(operator, new ChatRoomNotificationAttachment(NotificationType.ChatRoomInfoUpdated,
                        operator.account, operator.nick, Collections.<String>emptyList(),
                        Collections.<String>emptyList(), notifyExtension), null);
            }
            return ok(null);
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            int code = send(message);
            message.setStatus(code == OK ? MsgStatusEnum.success : MsgStatusEnum.fail);
            return new Call<>(code, null);
        }

        private int send(ChatRoomMessage message) {
            if (!(message instanceof NimMessage)) {
                return BAD_ARGUMENT;
            }
            NimMessage nimMessage = (NimMessage) message;
            Room room = joined(nimMessage.roomId);
            if (room == null) {
                return NOT_ENTERED;
            }
            Member sender = room.member(me());
            if (sender.anonymous) {
                return FORBIDDEN;
            }
            if (sender.muted || sender.tempMuteLeft() > 0) {
                return MUTED;
            }
            nimMessage.stamp(sender.account, sender.senderExtension());
            // 不回显给发送者
            room.deliver(nimMessage, sender.account);
            return OK;
        }

        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
            Room room = joined(roomId);
            if (room == null) {
                return failed(NOT_ENTERED);
            }
            List<ChatRoomMember> result = new ArrayList<>();
            for (String acc : accounts) {
                Member member = room.members.get(acc);
                if (member != null) {
                    result.add(room.snapshot(member));
                }
            }
            return ok(result);
        }

        @Override
        public InvocationFuture<ChatRoomMember> markChatRoomManager(boolean isAdd, MemberOption option) {
            Room room = NimServer.rooms.get(option.getRoomId());
            // 房主登录着就能设房管，不必在房间里（“我的房管”里解除）
            if (room == null || joined(room.roomId) == null && !room.creator.equals(account)) {
                return failed(NOT_ENTERED);
            }
            Member operator = room.member(me());
            Member target = room.member(option.getAccount());
            // 只有房主能设房管
            if (room.rank(operator) < 3 || room.rank(target) == 3) {
                return failed(FORBIDDEN);
            }
            target.manager = isAdd;
            target.normal = !isAdd;
            room.announce(operator, notice(isAdd ? NotificationType.ChatRoomManagerAdd : NotificationType.ChatRoomManagerRemove,
                    operator, target, null), null);
            return ok(room.snapshot(target));
        }

        @Override
        public InvocationFuture<Void> markChatRoomTempMute(boolean needNotify, long duration, MemberOption option) {
            Room room = joined(option.getRoomId());
            if (room == null) {
                return failed(NOT_ENTERED);
            }
            Member operator = room.member(me());
            Member target = room.member(option.getAccount());
            if (room.rank(operator) <= room.rank(target)) {
                return failed(FORBIDDEN);
            }
            target.tempMuteUntil = duration > 0 ? SystemClock.elapsedRealtime() + duration * 1000 : 0;
            if (needNotify) {
                room.announce(operator, notice(duration > 0 ? NotificationType.ChatRoomMemberTempMuteAdd
                        : NotificationType.ChatRoomMemberTempMuteRemove, operator, target, null), null);
            }
            return ok(null);
        }

        @Override
        public InvocationFuture<ChatRoomMember> markChatRoomMutedList(boolean isAdd, MemberOption option) {
            Room room = joined(option.getRoomId());
            if (room == null) {
                return failed(NOT_ENTERED);
            }
            Member operator = room.member(me());
            Member target = room.member(option.getAccount());
            if (room.rank(operator) <= room.rank(target)) {
                return failed(FORBIDDEN);
            }
            target.muted = isAdd;
            room.announce(operator, notice(isAdd ? NotificationType.ChatRoomMemberMuteAdd : NotificationType.ChatRoomMemberMuteRemove,
                    operator, target, null), null);
            return ok(room.snapshot(target));
        }

        @Override
        public InvocationFuture<ChatRoomMember> markChatRoomBlackList(boolean isAdd, MemberOption option) {
            Room room = joined(option.getRoomId());
            if (room == null) {
                return failed(NOT_ENTERED);
            }
            Member operator = room.member(me());
            Member target = room.member(option.getAccount());
            if (room.rank(operator) <= room.rank(target)) {
                return failed(FORBIDDEN);
            }
            target.black = isAdd;
            if (isAdd) {
                target.manager = false;
            }
            room.announce(operator, notice(isAdd ? NotificationType.ChatRoomMemberBlackAdd : NotificationType.ChatRoomMemberBlackRemove,
                    operator, target, null), null);
            // 拉黑即踢出房间
            NIMClient kicked = isAdd ? room.online.remove(target.account) : null;
            if (kicked != null) {
                emit(kicked.kickOutObservers,
                        new ChatRoomKickOutEvent(room.roomId, ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED));
            }
            return ok(room.snapshot(target));
        }

        @Override
        public InvocationFuture<Void> updateQueue(String roomId, String key, String value) {
            Room room = joined(roomId);
            if (room == null) {
                return failed(NOT_ENTERED);
            }
            room.queue.put(key, value);
            Member operator = room.member(me());
            room.announce(operator, new ChatRoomQueueChangeAttachment(operator.account, operator.nick,
                    ChatRoomQueueChangeType.OFFER, key, value), null);
            return ok(null);
        }

        @Override
        public InvocationFuture<Entry<String, String>> pollQueue(String roomId, String key) {
            Room room = joined(roomId);
            if (room == null) {
                return failed(NOT_ENTERED);
            }
            // 不给 key 就取队头
            if (TextUtils.isEmpty(key) && !room.queue.isEmpty()) {
                key = room.queue.keySet().iterator().next();
            }
            if (key == null || !room.queue.containsKey(key)) {
                return failed(NOT_FOUND);
            }
            String value = room.queue.remove(key);
            Member operator = room.member(me());
            room.announce(operator, new ChatRoomQueueChangeAttachment(operator.account, operator.nick,
                    ChatRoomQueueChangeType.POLL, key, value), null);
            return ok(new Entry<>(key, value));
        }

        @Override
        public InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
            Room room = joined(roomId);
            if (room == null) {
                return failed(NOT_ENTERED);
            }
            List<Entry<String, String>> entries = new ArrayList<>();
            for (Map.Entry<String, String> e : room.queue.entrySet()) {
                entries.add(new Entry<>(e.getKey(), e.getValue()));
            }
            return ok(entries);
        }

        @Override
        public InvocationFuture<Void> dropQueue(String roomId) {
            Room room = joined(roomId);
            if (room == null) {
                return failed(NOT_ENTERED);
            }
            Member operator = room.member(me());
            if (room.rank(operator) < 2) {
                return failed(FORBIDDEN);
            }
            room.queue.clear();
            room.announce(operator, new ChatRoomQueueChangeAttachment(operator.account, operator.nick,
                    ChatRoomQueueChangeType.DROP, null, null), null);
            return ok(null);
        }
    }

    private class ChatRoomObserve implements ChatRoomServiceObserver {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            register(messageObservers, observer, register);
        }

        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            register(roomStatusObservers, observer, register);
        }

        @Override
        public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
            register(kickOutObservers, observer, register);
        }
    }

    private class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            if (account == null) {
                return failed(NOT_ENTERED);
            }
            if (notification.getSessionType() != SessionTypeEnum.P2P) {
                return failed(BAD_ARGUMENT);
            }
            // 对方不在线就丢掉，不存离线
            NIMClient target = NimServer.online.get(notification.getSessionId());
            if (target != null) {
                CustomNotification received = new CustomNotification();
                received.setSessionId(account);
                received.setSessionType(SessionTypeEnum.P2P);
                received.setFromAccount(account);
                received.setContent(notification.getContent());
                emit(target.notificationObservers, received);
            }
            return ok(null);
        }
    }

    private class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            register(notificationObservers, observer, register);
        }
    }
}
