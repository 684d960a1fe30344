/*
 * Immutable attachment naming the account, nickname and avatar of one user who joined the mic
 * link, with values set once in the constructor.
 */
package com.brilanix.huayu.huayulive.activity.living2.module;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 连麦成功消息的附件：主播发给整个聊天室，谁连上了麦（帐号、昵称、头像）
 */
public class ConnectedAttachment implements MsgAttachment {
    private String account;
    private String nick;
    private String avatar;

    public ConnectedAttachment(String account, String nick, String avatar) {
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }
}
