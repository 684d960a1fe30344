/*
 * Plays a live stream for a room inside a background service, driven by EventBus messages rather
 * than binding. onMessage handles PLAY by starting a new room or, for the same pull URL, reporting
 * the current state, and handles PAUSE by toggling between pause and resume. play() releases any
 * old player, builds a fresh NELivePlayer and prepares it asynchronously, and onPrepared then
 * starts playback and publishes the room to the shared FmAppcation state. Play status written
 * there is 3 while playing, 4 after pause and 2 after completion, error or destroy.
 */
package com.brilanix.huayu.huayulive.mediaservier;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.NESDKConfig;
import com.brilanix.huayu.huayulive.ActivityLifeClass;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.activity.liveing.model.AudiceBean;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.utils.NotifyUtils;
import com.socks.library.KLog;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LivingService extends Service implements NELivePlayer.OnPreparedListener, NELivePlayer.OnErrorListener, NELivePlayer.OnCompletionListener, NELivePlayer.OnInfoListener {
    private NELivePlayer mLivePlayer = null;
    private FmAppcation fmAppcation;

    private String fengmain = null;
    /**
     * Room being played or prepared; null means nothing is playing, which decides whether PLAY
     * starts a stream and makes start() do nothing.
     */
    private AudiceBean mAudiceBean;
    /**
     * Codes compared with MessageEvent.message in onMessage.
     */
    public static final int PLAY = 0X136;
    public static final int PAUSE = 0X19b;
    private int times = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is controlled only through
        // EventBus.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds an initial player with the same settings as play(), which discards it and builds
        // a new one for each room.
        NESDKConfig config = new NESDKConfig();

        NELivePlayer.init(getApplicationContext(), config);
        fmAppcation = FmAppcation.getInstance();
        mLivePlayer = NELivePlayer.create();
        mLivePlayer.setBufferStrategy(1);// 0是抗抖动 1是低延时 非常适合直播
        mLivePlayer.setVolume(1.0f);//播放音量
        mLivePlayer.setPlaybackTimeout(30000L);
        mLivePlayer.setOnPreparedListener(this);//准备监听
        mLivePlayer.setOnCompletionListener(this);//完成监听
        mLivePlayer.setOnErrorListener(this);//错误监听
        mLivePlayer.setOnInfoListener(this);//播放过程中的消息通知

        // Registration lets onMessage receive PLAY and PAUSE; onDestroy unregisters.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onCompletion(NELivePlayer neLivePlayer) {//播放完成
        KLog.i("onCompletion====");

        // The stream ended, so the room is cleared locally and in the app, and the notification is
        // removed before the event is posted.
        fmAppcation.setPlayStatus(2);//停止
        fmAppcation.setAudiceBean(null);
        mAudiceBean = null;
        PlayIng(false);
        EventBus.getDefault().post(new MessageEvent(1047, "主播关闭，去看看其他主播吧"));

    }

    @Override
    public boolean onError(NELivePlayer neLivePlayer, int i, int i1) {
        KLog.i("onError====" + i);
        PlayIng(false);
        fmAppcation.setPlayStatus(2);//错误状态
        fmAppcation.setAudiceBean(null);
        // Most codes post event 1046 with a text for display; -1004 instead posts 1049 and 1048
        // and reloads the stored pull URL on the existing player.
        switch (i) {
            case -1002:
                EventBus.getDefault().post(new MessageEvent(1046, "连接失败"));
                break;
            case -1003:
                EventBus.getDefault().post(new MessageEvent(1046, "数据解析失败"));
                break;
            case -1004:
                EventBus.getDefault().post(new MessageEvent(1049));
                EventBus.getDefault().post(new MessageEvent(1048, "重新进入房间"));
                mLivePlayer.switchContentUrl(mAudiceBean.getRtmpPullUrl());
                break;
            case -3001:
                EventBus.getDefault().post(new MessageEvent(1046, "没有音视频流"));
                break;
            case -4002:
                EventBus.getDefault().post(new MessageEvent(1046, "数据解码失败"));
                break;
            case -5001:
                EventBus.getDefault().post(new MessageEvent(1046, "播放失败"));
                break;
            case -6001:
                EventBus.getDefault().post(new MessageEvent(1046, "连接失败"));
                break;
            case -10000:
                EventBus.getDefault().post(new MessageEvent(1046, "播放失败"));
                break;
            default:
                EventBus.getDefault().post(new MessageEvent(1046, "连接失败"));
                break;
        }
        return true;
    }


    @Subscribe
    public void onMessage(MessageEvent messageEvent) {

        switch (messageEvent.message) {
            case PLAY:
                KLog.i("url:");
                if (mAudiceBean == null) {//判断是否正在播放
                    play(messageEvent.audiceBean);
                } else {
                    // TextUtils.equals compares the two URLs and accepts null for either; a match
                    // reports state with 1060 and then 1065 or 1064 instead of reloading.
                    if (TextUtils.equals(mAudiceBean.getRtmpPullUrl(), messageEvent.audiceBean.getRtmpPullUrl())) {//点了同一直播间
                        EventBus.getDefault().post(new MessageEvent(1060));
                        if (mLivePlayer.isPlaying()) {//正在播放
                            EventBus.getDefault().post(new MessageEvent(1065));
                            FmAppcation.getInstance().setPlayStatus(3);
                        } else {//暂停
                            EventBus.getDefault().post(new MessageEvent(1064));
                            FmAppcation.getInstance().setPlayStatus(4);
                        }
                    } else {//不是同一直播间
                        play(messageEvent.audiceBean);
                    }
                }
                break;
            case PAUSE:
                // PAUSE toggles: a playing stream is paused, and any other state goes through
                // start().
                if (mLivePlayer.isPlaying()) {//正在播放
                    KLog.a("is ;living");
                    pause();//暂停
                } else {
                    KLog.a("is pause");
                    start();//开始播放
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.i("onDestroy");
        // The player is released first, then the subscription is dropped, the shared state is
        // reset and the floating view is hidden.
        realse();

        EventBus.getDefault().unregister(this);
        fmAppcation.setPlayStatus(2);
        fmAppcation.setAudiceBean(null);
        mAudiceBean=null;
        ActivityLifeClass.hideFloat();
        EventBus.getDefault().post(new MessageEvent(1068, "主播关闭，去看看其他主播吧"));
    }

    private void play(AudiceBean audiceBean) {
        // Set before preparing so onPrepared publishes this room.
        this.mAudiceBean = audiceBean;
        // Releases the previous player so that only one instance plays, then initializes the SDK
        // again and creates a new one.
        realse();
        NESDKConfig config = new NESDKConfig();
        NELivePlayer.init(getApplicationContext(), config);

        fmAppcation = FmAppcation.getInstance();
        mLivePlayer = NELivePlayer.create();
        mLivePlayer.setBufferStrategy(1);// 0是抗抖动 1是低延时 非常适合直播
        mLivePlayer.setVolume(1.0f);//播放音量
        mLivePlayer.setPlaybackTimeout(30000L);
        mLivePlayer.setOnPreparedListener(this);//准备监听
        mLivePlayer.setOnCompletionListener(this);//完成监听
        mLivePlayer.setOnErrorListener(this);//错误监听
        mLivePlayer.setOnInfoListener(this);//播放过程中的消息通知

        try {
            mLivePlayer.setDataSource(audiceBean.getRtmpPullUrl());
            // Returns at once, and playback starts in onPrepared. On IOException the new player
            // stays unprepared, so the room is cleared and an error event is posted.
            mLivePlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mAudiceBean = null;
            fmAppcation.setPlayStatus(2);
            fmAppcation.setAudiceBean(null);
            PlayIng(false);
            EventBus.getDefault().post(new MessageEvent(1046, "连接失败"));
        }
    }

    private void realse() {
        // The null check and the nulling below turn a second call into a no-op, so play() and
        // onDestroy can both call it.
        if (mLivePlayer != null) {
            if (mLivePlayer.isPlaying()) {
                mLivePlayer.stop();
            }
            mLivePlayer.release();
            mLivePlayer = null;
        }
    }

    private void pause() {
        mLivePlayer.pause();

        // Status 4 marks paused; the next PAUSE sees isPlaying false and resumes through start().
        fmAppcation.setPlayStatus(4);
        EventBus.getDefault().post(new MessageEvent(1064));
    }


    private void start() {
        // With no stored room there is no URL to resume from.
        if (mAudiceBean == null) {
            return;
        }
        EventBus.getDefault().post(new MessageEvent(1048, "加载中，稍等"));
        // Resumes by reloading the stored pull URL instead of calling start() on the player, with
        // a loading text posted before and 1065 after.
        mLivePlayer.switchContentUrl(mAudiceBean.getRtmpPullUrl());
        EventBus.getDefault().post(new MessageEvent(1065));
    }


    @Override
    public void onPrepared(NELivePlayer neLivePlayer) {//准备完成，可以播放内容  开始play
        KLog.i("onPrepared====" + neLivePlayer.getDataSource());
        // setAudiceBean must come before PlayIng(true), which reads the stored room to decide
        // whether to show the notification.
        mLivePlayer.start();
        fmAppcation.setPlayStatus(3);//播放状态
        ActivityLifeClass.showFloat();
        fmAppcation.setAudiceBean(mAudiceBean);//保存信息在应用全局
        EventBus.getDefault().post(new MessageEvent(1050, mAudiceBean));//通知 更新底部标签 和 播放动画,保存点播信息
        PlayIng(true);
    }


    @Override
    public boolean onInfo(NELivePlayer neLivePlayer, int i, int i1) {//loading状态
        if (i == 701) {//视频缓冲
            KLog.i("缓冲中");
            EventBus.getDefault().post(new MessageEvent(1048, "缓冲中，请稍等"));
        }
        if (i == 702) {//视频缓冲结束
            KLog.i("缓冲完");
            EventBus.getDefault().post(new MessageEvent(1049));
        }
        // Both buffering codes only post an event; returning false leaves the info unconsumed.
        return false;
    }


    /**
     * The notification is shown only while a room is stored in the app and the app is in the
     * background; every other case removes it.
     */
    private void PlayIng(boolean isShow) {
        if (!isShow) {//隐藏下拉播放通知
            NotifyUtils.unregisterReceiver1(this);
        } else {
            if (fmAppcation.getAudiceBean() != null && ((FmAppcation) getApplication()).isBack()) {//播放且在后台时显示下拉通知

                NotifyUtils.Show(this);

            } else {//否则
                NotifyUtils.unregisterReceiver1(this);
            }
        }
    }
}
