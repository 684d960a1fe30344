/*
 * Stand-in for NetEase NELivePlayer: the player of a live room's pull stream (and of the launch
 * video).
 * Not rebuilt: it decodes and plays nothing, draws nothing on the surface and makes no sound. It
 * keeps the player's state: prepareAsync (and switchContentUrl, which reloads) reports
 * OnPreparedListener.onPrepared on the main looper, and start/pause/stop set isPlaying. With no
 * stream there is no buffering, end or error, so the OnInfo, OnCompletion and OnError listeners
 * are never called. A player that is released reports nothing more.
 */
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;

public class NELivePlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean released;

    public static void init(Context context, NESDKConfig config) {
    }

    public static NELivePlayer create() {
        return new NELivePlayer();
    }

    public void setBufferStrategy(int strategy) {
    }

    public void setVolume(float volume) {
    }

    public void setPlaybackTimeout(long timeoutMs) {
    }

    public void setSurface(Surface surface) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setDataSource(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("no stream url");
        }
        dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        prepared = false;
        mainHandler.post(() -> {
            if (released) {
                return;
            }
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    /** Loads another url (or the same one again) in this player, which then prepares anew. */
    public void switchContentUrl(String url) {
        dataSource = url;
        playing = false;
        prepareAsync();
    }

    public void start() {
        if (prepared && !released) {
            playing = true;
        }
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        prepared = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        released = true;
        playing = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    public interface OnErrorListener {
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(NELivePlayer player, int what, int extra);
    }
}
