/*
 * Stand-in for NetEase LSMediaCapture's lsMediaCapture: pushes the host's microphone to a live
 * stream (RTMP) and mixes background music into it.
 * Not rebuilt: nothing is captured, encoded or pushed, and no music is mixed; no audio frames reach
 * an lsAudioCaptureCallback and no messages reach the lsMessageHandler. initLiveStream accepts any
 * non-empty push url, and the other calls are accepted and change nothing, so the host's screen runs.
 */
package com.netease.LSMediaCapture;

import android.content.Context;
import android.text.TextUtils;

public class lsMediaCapture {

    public lsMediaCapture(LsMediaCapturePara para) {
    }

    public boolean initLiveStream(LiveStreamingPara para, String url) {
        return !TextUtils.isEmpty(url);
    }

    public void startLiveStreaming() {
    }

    public void stopLiveStreaming() {
    }

    public void pauseAudioLiveStream() {
    }

    public void resumeAudioLiveStream() {
    }

    public void startPlayMusic(String musicPath, boolean loop) {
    }

    public void setAudioRawDataCB(lsAudioCaptureCallback callback) {
    }

    public void onConfigurationChanged() {
    }

    public void uninitLsMediaCapture(boolean uninitNow) {
    }

    /** Set-up of the capture: the context, where SDK messages go, and the log level. */
    public static class LsMediaCapturePara {

        public void setContext(Context context) {
        }

        public void setMessageHandler(lsMessageHandler handler) {
        }

        public void setLogLevel(lsLogUtil.LogLevel level) {
        }
    }

    /** Set-up of one push: what is streamed, in which container, and where a copy is recorded. */
    public static class LiveStreamingPara {

        public void setStreamType(StreamType type) {
        }

        public void setFormatType(FormatType type) {
        }

        public void setRecordPath(String path) {
        }
    }

    public enum StreamType {
        AUDIO
    }

    public enum FormatType {
        RTMP
    }
}
