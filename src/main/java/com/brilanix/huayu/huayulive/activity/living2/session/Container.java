/*
 * Bundles the page, session id, session type and message proxy that the chat panels share; every
 * field is public and final, so changing any of them needs a new Container.
 */
package com.brilanix.huayu.huayulive.activity.living2.session;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 聊天会话的上下文：所在页面、会话 id（聊天室号）、会话类型和发消息的代理
 */
public class Container {
    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
