/*
 * Splash screen that logs in again from saved data, asks the server for a launch banner, and then
 * shows either an image with a five-second countdown or a video. It leaves through CheckAction to
 * the guide page or the main screen. initview creates the player before the banner request is
 * made, because the response may hand the player a data source. The TextureView's surface is
 * attached to the player once it exists. Tapping the label, the countdown ending, video completion
 * and video error all lead to CheckAction, and onDestroy cancels pending ticks and the request.
 */
package com.brilanix.huayu.huayulive.activity.launch;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.NESDKConfig;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.brilanix.huayu.huayulive.utils.LoginUtils;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

public class LaunchAct extends FragmentActivity implements  NELivePlayer.OnPreparedListener,NELivePlayer.OnErrorListener, NELivePlayer.OnCompletionListener, NELivePlayer.OnInfoListener , TextureView.SurfaceTextureListener{
    ImageView launch_img;
    private TextureView videoView;
    private Surface surface;
    /**
     * Countdown seconds; each handler tick shows the current value and then decrements it.
     */
    private int time = 5;
    TextView textView;
    private NELivePlayer mLivePlayer = null;
    /**
     * Kept so onDestroy can cancel the banner request if it is still running.
     */
    private Disposable bannerRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        //本地保存了登录信息时, 启动时自动重新登录
        LoginUtils.LaunchLogin(this);
        launch_img = (ImageView) findViewById(R.id.launch_img);
        videoView= (TextureView) findViewById(R.id.nevideoview);
        // The surface callback arrives only once the view is attached to a window, after onCreate
        // has created the player in initview.
        videoView.setSurfaceTextureListener(this);

        initview();
        textView = (TextView) findViewById(R.id.skip);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is cancelled first so a tick cannot run CheckAction again while
                // this tap is handled.
                textView.setText("加载中...");
                handler.removeCallbacksAndMessages(null);
                CheckAction();
            }
        });
        FmApi.Factory.createService().getbanner(3)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BannerData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored so onDestroy can cancel the request.
                        bannerRequest = d;
                    }

                    @Override
                    protected void onSuccess(List<BannerData> bean) {
                        // Only the first banner is used; an empty list falls through to a
                        // countdown with no image.
                        if (bean.size() > 0) {
                         final    BannerData bannerData = bean.get(0);
                            KLog.i("http://media.example"+bannerData.getImage());
                            // Any path containing ".mp4" is treated as video. Preparation is
                            // asynchronous and playback starts in onPrepared. This branch starts
                            // no countdown, so the screen leaves on completion, on error (a url
                            // the player refuses too), or on a skip tap.
                            if (bannerData.getImage().contains(".mp4")) {
                                videoView.setVisibility(View.VISIBLE);
                                try {
                                    mLivePlayer.setDataSource("http://media.example"+bannerData.getImage());
                                    mLivePlayer.prepareAsync();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    CheckAction();
                                }
                            } else {
                                // Two immediate messages collapse into one tick: the first to run
                                // clears the queue, removing the second, and schedules the next
                                // tick one second later. Trace: the label shows 5 at once, then 4,
                                // 3, 2 and 1, and CheckAction runs about four seconds after the
                                // banner arrives.
                                handler.sendEmptyMessage(1);
                                textView.setVisibility(View.VISIBLE);
                                handler.sendEmptyMessage(1);
                                launch_img.setVisibility(View.VISIBLE);
                                videoView.setVisibility(View.GONE);
                                Glide.with(getApplicationContext()).load("http://media.example" + bannerData.getImage()).into(launch_img);
                            }
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            // With no banner the countdown starts after one second, so the screen
                            // leaves about five seconds later.
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        KLog.i("失败");
                        // A failure behaves like an empty banner list: the label is shown, and the
                        // countdown from 5 starts after one second.
                        textView.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks and a banner answer still on its way are dropped, so nothing opens the
        // main screen after this one is gone.
        handler.removeCallbacksAndMessages(null);
        if (bannerRequest != null) {
            bannerRequest.dispose();
        }
    }

    /**
     * Each tick labels the remaining seconds, decrements the count and reschedules one second
     * later until the count reaches 0. Trace from 5: the labels read 5, 4, 3, 2 and 1, and on the
     * fifth tick the count becomes 0 and CheckAction runs. Clearing the queue first keeps a single
     * pending tick even if several were sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            textView.setText("跳过" + time + "s");
            time--;
            handler.removeCallbacksAndMessages(null);
            if (time <= 0) {
                CheckAction();
                textView.setText("加载中...");
            } else {
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    /**
     * finish removes the splash from the back stack, so pressing back on the next screen does not
     * return here.
     */
    private void CheckAction() {
        // 第一次打开先看引导页, 引导页会记下 ISFistApp
        if (GeneralPreferencesUtils.getSharedPreference(this, Config.ISFistApp, false)) {
            Utils.startIntent(LaunchAct.this, MainActivity.class);
        } else {
            Utils.startIntent(LaunchAct.this, BootPageAct.class);
        }
        finish();
    }

    @Override
    public void onCompletion(NELivePlayer nelivePlayer) {
        KLog.i("onCompletion");
        // The video's end is the normal exit for the video branch.
        CheckAction();
    }

    @Override
    public boolean onError(NELivePlayer nelivePlayer, int i, int i1) {
        KLog.i("onError");
        CheckAction();
        return false;
    }

    @Override
    public boolean onInfo(NELivePlayer nelivePlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onPrepared(NELivePlayer nelivePlayer) {
        KLog.i("onPrepared");
        // The skip label appears only once the video is ready, and the still image is hidden so
        // the video shows.
        textView.setVisibility(View.VISIBLE);
        launch_img.setVisibility(View.GONE);
        mLivePlayer.start();
    }

    private void initview()  {
        final NESDKConfig config = new NESDKConfig();
        // The SDK is initialized with a default NESDKConfig before the player is created.
        NELivePlayer.init(getApplicationContext(), config);
        mLivePlayer = NELivePlayer.create();
        // This activity receives the player's preparation, completion, error and info events.
        mLivePlayer.setOnPreparedListener(LaunchAct.this);
        mLivePlayer.setOnCompletionListener(this);
        mLivePlayer.setOnErrorListener(this);
        mLivePlayer.setOnInfoListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Video frames render into the TextureView through this Surface, which is handed to the
        // player whenever the texture appears.
        surface = new Surface(surfaceTexture);
        mLivePlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Playback is stopped if it is running, then the player is released and the reference
        // dropped.
        if (mLivePlayer != null) {
            if (mLivePlayer.isPlaying()) {
                mLivePlayer.stop();
            }
            mLivePlayer.release();
            mLivePlayer.setSurface(null);
            mLivePlayer = null;
        }
        // Returning false leaves releasing the SurfaceTexture to the app rather than to the
        // TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
