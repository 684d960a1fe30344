// Stands in for NetEase IM's MsgService: only custom notifications between accounts (served by
// NIMClient against the in-process IM server). No P2P/team messages, history or push.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface MsgService {
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);
}
