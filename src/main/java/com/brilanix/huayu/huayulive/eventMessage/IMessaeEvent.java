/*
 * Bundles a chat room message with an integer code, an add flag and an optional list position; it
 * has no getters, so receivers read the public fields directly.
 */
package com.brilanix.huayu.huayulive.eventMessage;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class IMessaeEvent {
    public ChatRoomMessage messages;
    public boolean isadd;
    public int message;
    public int position;
    /**
     * Leaves position at its default 0, so a receiver cannot tell this form apart from an explicit
     * position of 0.
     */
    public IMessaeEvent(int message, ChatRoomMessage messages, boolean isadd){
        this.message = message;
        this.messages = messages;
        this.isadd = isadd;
    }
    public IMessaeEvent(int message, ChatRoomMessage messages, boolean isadd,int position){
        this.message = message;
        this.messages = messages;
        this.isadd = isadd;
        this.position = position;
    }
}
