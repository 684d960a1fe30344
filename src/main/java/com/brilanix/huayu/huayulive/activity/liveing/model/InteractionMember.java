/*
 * Mic-linking participant. It is Serializable, so it can go into a Bundle. Account, name and
 * avatar are fixed at construction, while the call type and the queue state can change later.
 */
package com.brilanix.huayu.huayulive.activity.liveing.model;

import com.brilanix.huayu.huayulive.activity.liveing.constant.MicStateEnum;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.io.Serializable;

/**
 * 连麦者：帐号、昵称、头像、连麦方式和麦序状态（放进 Bundle 传给连麦列表）
 */
public class InteractionMember implements Serializable {
    private String account;
    private String name;
    private String avatar;
    private AVChatType avChatType;
    /**
     * Defaults to NONE, so a newly created member counts as not in the queue until setMicStateEnum
     * changes it.
     */
    private MicStateEnum micStateEnum = MicStateEnum.NONE;

    public InteractionMember(String account, String name, String avatar, AVChatType avChatType) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.avChatType = avChatType;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public AVChatType getAvChatType() {
        return avChatType;
    }

    public void setAvChatType(AVChatType avChatType) {
        this.avChatType = avChatType;
    }

    public MicStateEnum getMicStateEnum() {
        return micStateEnum;
    }

    public void setMicStateEnum(MicStateEnum micStateEnum) {
        this.micStateEnum = micStateEnum;
    }
}
