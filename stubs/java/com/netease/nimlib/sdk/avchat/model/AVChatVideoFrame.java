/*
 * Stand-in for NetEase AVChat's AVChatVideoFrame: one video frame handed to AVChatStateObserver.onVideoFrameFilter.
 * Not rebuilt: the app reads nothing from it, and the stand-in AVChatManager has no channel, so it carries nothing.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
