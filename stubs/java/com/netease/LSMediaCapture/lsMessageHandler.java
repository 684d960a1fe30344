/*
 * Stand-in for NetEase LSMediaCapture's message handler: status and error messages of a push.
 * Not rebuilt: the stand-in lsMediaCapture sends no messages.
 */
package com.netease.LSMediaCapture;

public interface lsMessageHandler {

    void handleMessage(int type, Object msg);
}
