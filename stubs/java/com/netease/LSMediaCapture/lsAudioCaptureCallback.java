/*
 * Stand-in for NetEase LSMediaCapture's raw-audio callback: each captured microphone frame, before
 * it is encoded. Not rebuilt: the stand-in lsMediaCapture captures nothing, so it is never called.
 */
package com.netease.LSMediaCapture;

public interface lsAudioCaptureCallback {

    void onAudioCapture(byte[] audioData, int audioLen);
}
