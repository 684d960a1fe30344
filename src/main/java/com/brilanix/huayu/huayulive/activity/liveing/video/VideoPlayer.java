/*
 * Plays a stream URL with NELivePlayer into an NEVideoView. The constructor creates the player,
 * attaches the view's surface if it already exists, and starts async preparation, after which
 * onPrepared starts playback. Later surfaces arrive through the TextureView callbacks. Once
 * resetVideo or a failed data source nulls the player, every method skips it.
 */
package com.brilanix.huayu.huayulive.activity.liveing.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.socks.library.KLog;

import java.io.IOException;

/**
 * 用 NELivePlayer 在 NEVideoView 上播放拉流地址：准备好就开始播，页面回到前台时继续播
 */
public class VideoPlayer implements NELivePlayer.OnPreparedListener, TextureView.SurfaceTextureListener {
    private NELivePlayer player;
    private Surface videoSurface;

    public VideoPlayer(NEVideoView videoView, String videoPath) {
        player = NELivePlayer.create();
        player.setBufferStrategy(1);
        player.setOnPreparedListener(this);
        // If the texture is not ready yet, the surface is attached later in
        // onSurfaceTextureAvailable.
        if (videoView.isAvailable()) {
            videoSurface = new Surface(videoView.getSurfaceTexture());
            player.setSurface(videoSurface);
        }
        videoView.setSurfaceTextureListener(this);
        try {
            player.setDataSource(videoPath);
            player.prepareAsync();
        } catch (IOException e) {
            KLog.e("拉流地址不可用：" + videoPath);
            player.release();
            player = null;
        }
    }

    /**
     * 停止并释放播放器
     */
    public void resetVideo() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void onActivityResume() {
        // Starts only when the stream is not already playing, so repeated resumes do not restart
        // it.
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    @Override
    public void onPrepared(NELivePlayer p) {
        p.start();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (player != null) {
            videoSurface = new Surface(surface);
            player.setSurface(videoSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is detached before the Surface is released, so it stops rendering into that
        // Surface first. Returning true lets the TextureView release the SurfaceTexture.
        if (player != null) {
            player.setSurface(null);
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
