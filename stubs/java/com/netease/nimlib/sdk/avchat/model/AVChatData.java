/*
 * Stand-in for NetEase AVChat's AVChatData: the channel joinRoom2 joined.
 * Not rebuilt: the app reads nothing from it, and the stand-in AVChatManager has no channel, so it carries nothing.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
}
