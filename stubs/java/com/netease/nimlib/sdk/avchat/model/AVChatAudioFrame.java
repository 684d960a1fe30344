/*
 * Stand-in for NetEase AVChat's AVChatAudioFrame: one captured audio frame handed to AVChatStateObserver.onAudioFrameFilter.
 * Not rebuilt: the app reads nothing from it, and the stand-in AVChatManager has no channel, so it carries nothing.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
