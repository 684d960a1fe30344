// Stands in for NetEase IM's StatusCode: the login state of an IM client. KICKOUT is sent when the
// same account logs in on another client of this process.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED, KICKOUT;

    /** 不会自动重新登录的状态 */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
