// Stands in for NetEase IM's AuthService. Served by NIMClient against the in-process IM server:
// any non-empty account/token pair is accepted (tokens are not checked against the app's server;
// an empty one fails with 302);
// a login of an account that is online on another client kicks that client out.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    /** 退出登录，并离开所有聊天室 */
    void logout();
}
