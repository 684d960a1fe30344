/*
 * Stand-in for NetEase AVChat's AVChatManager: co-host ("mic") audio/video channels of a live room.
 * Not rebuilt: there is no AVChat server, media engine, microphone/speaker routing, audio mixing,
 * live push or video rendering. Requests are accepted and answered on the main thread: createRoom
 * and leaveRoom2 succeed, and leaving tells the registered observers onLeaveChannel. Device calls
 * change nothing, except that the microphone mute flag is kept; mixing plays nothing but keeps the
 * file being mixed (null once stopped) and the playback volume.
 */
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final List<AVChatStateObserver> observers = new ArrayList<>();
    private boolean microphoneMute;
    private String audioMixingFile;
    private float audioMixingPlaybackVolume = 1f;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void enableRtc() {
    }

    public void disableRtc() {
    }

    public void setChannelProfile(int profile) {
    }

    public void setParameters(AVChatParameters parameters) {
    }

    public void setParameter(String key, Object value) {
    }

    public void createRoom(String roomName, String extraMessage, final AVChatCallback<AVChatChannelInfo> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new AVChatChannelInfo()));
    }

    /** Joining is accepted: the callback succeeds on the main thread; no media flows. */
    public void joinRoom2(String roomName, AVChatType type, final AVChatCallback<AVChatData> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new AVChatData()));
    }

    public void leaveRoom2(String roomName, final AVChatCallback<Void> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AVChatStateObserver observer : new ArrayList<>(observers)) {
                observer.onLeaveChannel();
            }
            callback.onSuccess(null);
        });
    }

    public void setSpeaker(boolean on) {
    }

    public void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    public boolean isMicrophoneMute() {
        return microphoneMute;
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, float volume) {
        audioMixingFile = filePath;
    }

    public void stopAudioMixing() {
        audioMixingFile = null;
    }

    public String getAudioMixingFile() {
        return audioMixingFile;
    }

    public void setAudioMixingPlaybackVolume(float volume) {
        audioMixingPlaybackVolume = volume;
    }

    public float getAudioMixingPlaybackVolume() {
        return audioMixingPlaybackVolume;
    }

    public void setAudioMixingSendVolume(float volume) {
    }

    public void startPlayCapturedAudio() {
    }

    public void stopPlayCapturedAudio() {
    }

    public void setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
    }
}
