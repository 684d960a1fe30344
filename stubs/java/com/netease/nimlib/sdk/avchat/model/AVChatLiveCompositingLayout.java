/*
 * Stand-in for NetEase AVChat's AVChatLiveCompositingLayout: how a channel's members are laid out
 * in the pushed live stream. Not rebuilt: nothing is pushed, so the layout is not kept.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatLiveCompositingLayout {

    public AVChatLiveCompositingLayout(int mode) {
    }
}
