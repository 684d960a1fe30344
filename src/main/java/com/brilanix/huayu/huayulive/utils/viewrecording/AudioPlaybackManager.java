/*
 * Plays one audio file path at a time through a single shared instance, so every caller of
 * getInstance shares the player, current path, prepared flag and listener. playAudio either
 * resumes the player that already holds the same path, or releases the current player, sends
 * onVStop to the previous listener, and builds a new MediaPlayer. That new player starts by itself
 * once asynchronous preparation finishes. Completion releases the player, clears the path and
 * reports onVComplete.
 */
package com.brilanix.huayu.huayulive.utils.viewrecording;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.socks.library.KLog;

import java.io.IOException;

/**
 * 播放器管理
 */


public class AudioPlaybackManager implements MediaPlayer.OnCompletionListener {

    private final String TAG = "AudioPlaybackManager";
    private static AudioPlaybackManager instance = new AudioPlaybackManager();
    private MediaPlayer mPlayer;//播放器
    private String mCurrentMediaPath;//当前播放的音频文件路径
    private OnPlayingListener mListener;//音频监听
    /**
     * Set to true only in the prepared callback, so ResumePlayer never calls start on a player
     * that is still preparing.
     */
    private boolean mPrepared;

    public AudioPlaybackManager() {}

    public static AudioPlaybackManager getInstance() {
        return instance;
    }

    private void startPlaying(String path) {
        KLog.a("path:"+path );
        mPlayer = new MediaPlayer();
        mPrepared = false;
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                mPlayer.start();
            }
        });
        try {
            mPlayer.reset();
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
            // A failed data source leaves mPlayer null, and playAudio checks this to skip
            // onVStart.
            releasePlayer();
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            mCurrentMediaPath = null;
        }
    }
    private void stopPlayer() {
        releasePlayer();
        if (mListener != null) {
            mListener.onVStop();
            mListener = null;
        }
    }

    //播放或继续播放
    public void playAudio(String path, OnPlayingListener listener) {

        //正在播放的 与 想要播放的 是同一个，就继续播放 否则重新开始播放
        if(mCurrentMediaPath != null&&TextUtils.equals(mCurrentMediaPath, path)){
            // Same path, for example playAudio("a.mp3") after pause: the existing player continues
            // from its position instead of restarting. The new listener replaces the old one
            // without onVStop or onVStart.
            mListener = listener;
            ResumePlayer();
        }else{
            // Runs before mListener is replaced, so the outgoing listener gets onVStop, not the
            // new one.
            stopPlayer();
            mListener = listener;
            mCurrentMediaPath = path;
            startPlaying(mCurrentMediaPath);
            if (mPlayer != null) {
                listener.onVStart();
            }
        }
    }

    //停止播放
    public void stopAudio() {
        stopPlayer();
        // releasePlayer clears the path only when a player exists, so it is cleared here as well.
        mCurrentMediaPath = null;
    }

    //继续播放
    public void ResumePlayer() {
        if(mPlayer != null && mPrepared){
            mPlayer.start();
        }
    }

    //暂停播放
    public void pause(){
        if(mPlayer != null){
            mPlayer.pause();
        }
    }

    public interface OnPlayingListener {
        void onVStart();
        void onVStop();
        void onVComplete();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.i(TAG, "[PP][Manager][Audio] onCompletion");
        releasePlayer();
        mCurrentMediaPath = null;
        if (mListener != null) {
            mListener.onVComplete();
        }
    }

}
