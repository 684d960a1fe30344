/*
 * Immutable attachment carrying the single account that left the mic link, set once in the
 * constructor.
 */
package com.brilanix.huayu.huayulive.activity.living2.module;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 断开连麦消息的附件：主播发给整个聊天室，谁下了麦；帐号为 null 表示主播重新开播，所有连麦都断开
 */
public class DisconnectAttachment implements MsgAttachment {
    private String account;

    public DisconnectAttachment(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
