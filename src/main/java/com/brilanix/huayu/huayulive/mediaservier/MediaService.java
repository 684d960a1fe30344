/*
 * Runs a background audio player service that owns one MediaPlayer and plays YinPinBean items in
 * response to RxManager flag codes and EventBus MessageEvents. Play state is mirrored into the
 * FmAppcation singleton as a status code (this class sets 0 when playing, 1 when paused and 2 when
 * stopped or released), along with the current item and progress, and the item is also saved
 * through DaoManager. Next and previous items come from the server's recordPlay call, and their
 * results are fed back into play(YinPinBean). Audio focus changes and phone calls pause and later
 * resume playback. While playing, a Timer posts the position every second, and a notification is
 * shown or removed depending on whether the app is in the background.
 */
package com.brilanix.huayu.huayulive.mediaservier;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.brilanix.huayu.huayulive.ActivityLifeClass;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.IsPlayVideo.IsPlayVideoDialog;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.eventMessage.MediaEvent;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.NotifyUtils;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.rx.RxManager;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MediaService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, ActivityLifeClass.ActivitySate {
    /**
     * Command codes shared by the Config.FLAG subscription and onMessage; both handlers also
     * accept some bare numeric codes (4, 1054, 1057).
     */
    public static final int SEEK = 400;
    public static final int JustPLay = 500;
    public static final int JustPLay1 = 501;
    public static final int Next = 502;
    public static final int Last = 503;
    public static final int Stop = 504;
    FmAppcation fmAppcation;
    MediaPlayer mMediaPlayer;
    private AudioManager mAm;

    /**
     * Reads the status kept in the application rather than asking the player; only onPrepared and
     * start set status 0, so this reports whether this service last began playback.
     */
    public static final boolean getIsPlay() {
        return FmAppcation.getInstance().getPlayStatus() == 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // mAm must be set before any call to requestFocus or the focus listener, which both use
        // it.
        mAm = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        KLog.i("onCreate Service");
        fmAppcation = FmAppcation.getInstance();
        ((FmAppcation) getApplication()).setSate(this);
        EventBus.getDefault().register(this);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The partial wake lock is held from creation until onDestroy, so the CPU keeps running
        // for playback while the screen is off.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, MediaService.class.getName());
        wakeLock.acquire();
        // This first player is used until play(String) releases it and builds a new one for each
        // stream.
        mMediaPlayer = new MediaPlayer();
        mTimer = new Timer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置音频流类型
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        intent = new Intent("com.brilanix.huayu.huayulive.activity.playvoice.PlayNotify");
        rxManager = new RxManager();
        // Code 4 pauses and also removes the notification receiver. Next and Last need a current
        // item because its id is sent to the server.
        rxManager.add(Config.FLAG, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                switch (integer) {
                    case JustPLay:
                        playorPause();
                        break;
                    case 4:
                        pause();
                        NotifyUtils.unregisterReceiver(MediaService.this);
                        break;
                    case Next:
                        if (mYinPinBean != null) {
                            NextVoice();
                        } else {
                            ToastUtil.ToastCommel(getApplication(), "没有下一首");
                        }
                        break;
                    case Last:
                        if (mYinPinBean != null) {
                            LastVoice();
                        } else {
                            ToastUtil.ToastCommel(getApplication(), "没有上一首");
                        }
                        break;
                }
            }
        });
        // The call state listener registered here is removed again in onDestroy with LISTEN_NONE.
        TelephonyManager tmgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tmgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private RxManager rxManager;

    private Timer mTimer;

    private Intent intent;

    private PowerManager.WakeLock wakeLock = null;

    private YinPinBean mYinPinBean = null;

    /**
     * mResumeAfterCall is set by calls and mResumeAfterFocus by transient focus loss; each one
     * records whether playback was running when its pause began.
     */
    private boolean mResumeAfterCall = false;
    private boolean mResumeAfterFocus = false;
    // telephone callaway listener
    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNum) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    AudioManager audiomanager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    int volume = audiomanager.getStreamVolume(AudioManager.STREAM_RING);
                    // Playback is paused on ringing only when the ringer is audible; with ring
                    // volume 0 it keeps playing until the call is answered.
                    if (volume > 0) {
                        // The flag is OR-ed so that a later state keeps it. Example: ringing while
                        // playing sets it to true and pause sets status 1; going off-hook then
                        // reads getIsPlay as false, but the flag stays true, so the idle state
                        // still resumes.
                        mResumeAfterCall = mResumeAfterCall || getIsPlay();
                        pause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    mResumeAfterCall = mResumeAfterCall || getIsPlay();
                    pause();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (mResumeAfterCall) {
                        mResumeAfterCall = false;
                        // The player is paused at this point, so playorPause takes its start
                        // branch.
                        playorPause();
                    }
                    break;
            }
        }
    };

    /**
     * 音频焦点变化监听
     */

    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // A transient loss only pauses; a permanent loss also gives focus back. Regaining
            // focus resumes what the transient loss paused.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // Pause playback
                mResumeAfterFocus = getIsPlay();
                pause();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && mResumeAfterFocus) {
                mResumeAfterFocus = false;
                start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // After a permanent loss the listener gives up its request, so start and
                // play(String) must request focus again before they play.
                mAm.abandonAudioFocus(afChangeListener);
                pause();
            }
        }
    };

    /**
     * Gives up audio focus at the natural end of a non-looping track, then runs the service's own
     * completion handling. play(String) and start install this listener last, so it replaces the
     * plain onCompletion listener.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (!mp.isLooping()) {
                mAm.abandonAudioFocus(afChangeListener);
            }
            MediaService.this.onCompletion(mp);
        }
    };

    /**
     * Set from a JustPLay1 event; when true, completion and errors do not move on to the next item
     * automatically.
     */
    private boolean issingle;

    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        switch (messageEvent.message) {
            case SEEK:
                // The item's progress is a position in milliseconds; seekto ignores it when there
                // is no current item.
                seekto((int) messageEvent.yinpinbean.getProgress());
                break;
            case JustPLay:
                playorPause();
                break;
            case JustPLay1:

                KLog.i("JustPLay1");
                issingle = messageEvent.issingle;
                // play(YinPinBean) decides whether to resume, restart, or stream the item anew.
                play(messageEvent.yinpinbean);
                break;
            case 1054:
                // Streams the current item again from the start; this needs mYinPinBean to have
                // been set by an earlier play.
                play(mYinPinBean.getPlayUrl());
                break;
            case Stop:
                // Stop keeps the player object but returns it to the idle state, then updates
                // listeners and the notification as paused.
                reset();
                PlayIng(MediaService.this, false);
                break;
            case 1057:
                // Resets the player without changing the stored status, then posts 1075.
                if (mMediaPlayer != null) {
                    mMediaPlayer.reset();
                }
                EventBus.getDefault().post(new MessageEvent(1075));
                break;
        }
    }

    /**
     * destroy  this srevice
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player and timer before focus is given up, so nothing can restart playback
        // once focus is gone.
        releasePlayer();
        mAm.abandonAudioFocus(afChangeListener);
        KLog.i("onDestroy");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (rxManager != null) {
            rxManager.clear();
        }
        // Matches the acquire in onCreate; the lock is held for the whole life of the service.
        wakeLock.release();
        wakeLock = null;
        NotifyUtils.unregisterReceiver(MediaService.this);
        fmAppcation.setPlayStatus(2);
        // Status 2 and event 1045 tell the rest of the app that nothing is playing any more.
        EventBus.getDefault().post(new MessageEvent(1045));
        EventBus.getDefault().unregister(this);
        TelephonyManager tmgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tmgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    private void NextVoice() {
        // Sends the current item's id to recordPlay with direction 2 (LastVoice sends 1) and plays
        // the item the server returns. Anonymous listeners send user id 0.
        KLog.i("NextVoice");
        long userid = 0L;
        boolean islogin = GeneralPreferencesUtils.getSharedPreference(this, Config.ISLOGIN, false);
        if (islogin) {
            userid = DaoManager.getInstance().getUserBean().getId();
        }
        if (mYinPinBean != null) {
            // This may be called from the background threads started by onCompletion and onError;
            // observeOn delivers onSuccess and onFailure on the main thread, where play and the UI
            // calls run.
            FmApi.Factory.createService().recordPlay(mYinPinBean.getId(), 2, userid)
                    .compose(RxTransformer.errorHandleWithEquivocal())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<YinPinBean>() {
                        @Override
                        protected void onSuccess(YinPinBean response) {
                            KLog.a("data:" + response.getId());
                            play(response);
                            // Unlike LastVoice, a successful next also posts event 1 with the new
                            // item.
                            EventBus.getDefault().post(new MessageEvent(1, response));
                        }

                        @Override
                        public void onFailure(ResponeThrowable responeThrowable) {
                            super.onFailure(responeThrowable);
                            KLog.i("");
                            // Error code 2 is shown to the user as a toast; any other code is
                            // passed on as event 3 together with the direction, 2.
                            if (responeThrowable.getCode() == 2) {
                                ToastUtil.ToastCommel(getApplication(), responeThrowable.getMessage());
                                EventBus.getDefault().post(new MessageEvent(2, responeThrowable.getMessage()));
                            } else {
                                EventBus.getDefault().post(new MessageEvent(3, responeThrowable.getCode(), 2, responeThrowable.getMessage()));
                            }
                        }
                    });
        }
    }


    private void LastVoice() {
        // Does not check for a current item itself; the Config.FLAG handler checks mYinPinBean
        // before calling it.
        long userid = 0L;
        boolean islogin = GeneralPreferencesUtils.getSharedPreference(this, Config.ISLOGIN, false);
        if (islogin) {
            userid = DaoManager.getInstance().getUserBean().getId();
        }
        FmApi.Factory.createService().recordPlay(mYinPinBean.getId(), 1, userid)
                .compose(RxTransformer.errorHandleWithEquivocal())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<YinPinBean>() {
                    @Override
                    protected void onSuccess(YinPinBean response) {
                        KLog.a("data:" + response);
                        play(response);
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        if (responeThrowable.getCode() == 2) {
                            ToastUtil.ToastCommel(getApplication(), responeThrowable.getMessage());
                            EventBus.getDefault().post(new MessageEvent(2, responeThrowable.getMessage()));
                        } else {
                            // Failures that are not code 2 are posted as event 3 with direction 1,
                            // so listeners can tell them apart from failures of NextVoice.
                            EventBus.getDefault().post(new MessageEvent(3, responeThrowable.getCode(), 1, responeThrowable.getMessage()));
                        }
                    }
                });
    }

    @Override
    public void onBack() {
        // When the app goes to the background with a current item, the notification shows
        // icon_notify_zhanti while the player is playing and icon_notify_bofang otherwise.
        if (fmAppcation.getYinPinBean() != null) {
            fmAppcation.getYinPinBean();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                NotifyUtils.Show(MediaService.this, R.mipmap.icon_notify_zhanti);
            } else if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                NotifyUtils.Show(MediaService.this, R.mipmap.icon_notify_bofang);
            }
        } else {
            if (mMediaPlayer != null) {
                NotifyUtils.unregisterReceiver(MediaService.this);
            }
        }
    }

    @Override
    public void onFront() {
        // Coming to the foreground always removes the notification receiver.
        NotifyUtils.unregisterReceiver(MediaService.this);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        KLog.i("onCompletion...");
        //当音频播放完成时回调改方法
        if (!issingle) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        NextVoice();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        fmAppcation.setPlayStatus(2);
        // Only the application's copy of the item is cleared here; the service field mYinPinBean
        // keeps the finished item, so the delayed NextVoice still has an id to send.
        fmAppcation.setYinPinBean(null);
        DaoManager.getInstance().deleteYinpinBean();
        EventBus.getDefault().post(new MessageEvent(1045));
        PlayIng(MediaService.this, false);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        KLog.i("Onerror:i:" + i + "i1:" + i1);
        fmAppcation.setYinPinBean(null);
        fmAppcation.setPlayStatus(2);
        DaoManager.getInstance().deleteYinpinBean();
        EventBus.getDefault().post(new MessageEvent(1005));
        PlayIng(MediaService.this, false);
        //播放音频时发生错误会回调该方法
        if (!issingle) {
            if (mYinPinBean != null) {
                // The message depends on whether an earlier item exists, but the retry with
                // NextVoice is scheduled either way unless single-item mode is on.
                ToastUtil.ToastCommel(getApplication(), "播放出错，一秒后播放下一首");
            } else {
                ToastUtil.ToastCommel(getApplication(), "播放出错，请重新选择");
            }
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        NextVoice();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        KLog.i("onPrepared");
        //当音频就绪时回调该方法
        //开始播放音频
        mMediaPlayer.start();
        sentPositionToMainByTimer();
        // Needs mYinPinBean to be set, which play(YinPinBean) does before any stream is prepared.
        seekto((int) mYinPinBean.getProgress());
        fmAppcation.setPlayStatus(0);
        ActivityLifeClass.showFloat();
        // The position read here can come before the seek finishes; onSeekComplete writes the
        // position again once the seek is done.
        mYinPinBean.setProgress(mediaPlayer.getCurrentPosition());
        KLog.i("onPrepared:" + mediaPlayer.getDuration());
        fmAppcation.setYinPinBean(mYinPinBean);
        fmAppcation.setProgeress(mediaPlayer.getCurrentPosition());
        // Saving the bean through DaoManager keeps the current item and position in the database;
        // completion and errors delete it again.
        DaoManager.getInstance().saveYinpinBean(mYinPinBean);
        PlayIng(MediaService.this, true);
        EventBus.getDefault().post(new MessageEvent(1075));
    }


    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        // Runs only after seekto, which seeks only while mYinPinBean is set, so the bean is
        // present here.
        mYinPinBean.setProgress(mediaPlayer.getCurrentPosition());
        fmAppcation.setYinPinBean(mYinPinBean);
        fmAppcation.setProgeress(mediaPlayer.getCurrentPosition());
    }

    /**
     * 释放mediaplayer资源
     */
    private void releasePlayer() {
        // After this mMediaPlayer is null and the timer is gone. Only play(String) builds a new
        // player, and onPrepared starts a new timer.
        fmAppcation.setPlayStatus(2);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        System.gc();
    }

    private void reset() {
        // Unlike releasePlayer, this keeps the player object and returns it to the idle state for
        // reuse.
        fmAppcation.setPlayStatus(2);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
        }
        System.gc();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started and not bound.
        return null;
    }

    private void play(YinPinBean yinPinBean) {
        if (yinPinBean == null) return;
        // The current item is replaced before any branch runs, including the branch that shows the
        // dialog.
        this.mYinPinBean = yinPinBean;
        // With status 3 or 4, a dialog activity is shown instead of playing.
        if (fmAppcation.getPlayStatus() == 3 || fmAppcation.getPlayStatus() == 4) {
            isPlayVoid();
        } else if (mMediaPlayer.isPlaying()) {
            // If the same id is already playing, only listeners and the notification are
            // refreshed; a different id streams the new item.
            if (fmAppcation.getYinPinBean() != null && fmAppcation.getYinPinBean().getId() == yinPinBean.getId()) {
                EventBus.getDefault().post(new MessageEvent(1075));
                PlayIng(MediaService.this, true);
            } else {
                play(yinPinBean.getPlayUrl());
            }
        } else {
            if (fmAppcation.getYinPinBean() != null && fmAppcation.getYinPinBean().getId() == yinPinBean.getId()) {
                // Example: item 7 stopped at 30000 ms (status 2) is played again. Its progress is
                // set to 30000, the stream is reloaded, and onPrepared seeks to 30000. If item 7
                // was only paused (status 1), start resumes it in place.
                if (fmAppcation.getPlayStatus() == 2 || fmAppcation.getPlayStatus() == 4) {
                    mYinPinBean.setProgress(fmAppcation.getProgeress());
                    play(yinPinBean.getPlayUrl());
                } else if (fmAppcation.getPlayStatus() == 1) {
                    start();
                    EventBus.getDefault().post(new MessageEvent(1075));
                }
            } else {
                play(yinPinBean.getPlayUrl());
            }
        }
    }

    private void playorPause() {
        // Toggles on the player's real state, not on the status kept in the application.
        if (mMediaPlayer.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    private void play(String url) {
        // If audio focus is refused, the method returns before releasing anything, so the old
        // player and state stay as they were.
        if (requestFocus()) {
            releasePlayer();
            KLog.i("url:" + url);
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置音频流类型
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnSeekCompleteListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            // This replaces the listener set just above; completion goes through
            // completionListener, which gives up focus first.
            mMediaPlayer.setOnCompletionListener(completionListener);
        } else {
            return;
        }
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // A source that cannot be read is handled like a playback error, which clears the item
            // and may move on to the next one.
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void pause() {
        // The notification and status are updated even when the player has been released.
        PlayIng(MediaService.this, false);
        fmAppcation.setPlayStatus(1);
        if (mMediaPlayer != null)
            mMediaPlayer.pause();
    }

    private void start() {
        // Installs the focus-releasing completion listener again before resuming. If focus is
        // refused, nothing changes and playback stays paused.
        mMediaPlayer.setOnCompletionListener(completionListener);
        if (requestFocus()) {
            PlayIng(MediaService.this, true);
            fmAppcation.setPlayStatus(0);
            mMediaPlayer.start();
            ActivityLifeClass.showFloat();
        }
    }

    private void PlayIng(Service context, boolean isPlaying) {
        // Posts 1062 for playing or 1063 for paused. The notification is shown only while there is
        // a current item and the app reports it is in the background; otherwise its receiver is
        // removed.
        if (isPlaying) {
            EventBus.getDefault().post(new MessageEvent(1062));
            if (fmAppcation.getYinPinBean() != null && ((FmAppcation) context.getApplicationContext()).isBack()) {
                NotifyUtils.Show(context, R.mipmap.icon_notify_zhanti);
            } else {
                NotifyUtils.unregisterReceiver(context);
            }
        } else {
            EventBus.getDefault().post(new MessageEvent(1063));
            if (fmAppcation.getYinPinBean() != null && ((FmAppcation) context.getApplicationContext()).isBack()) {
                NotifyUtils.Show(context, R.mipmap.icon_notify_bofang);
            } else {
                NotifyUtils.unregisterReceiver(context);
            }
        }
    }

    private void seekto(int i) {
        if (mMediaPlayer != null && mYinPinBean != null) {
            mMediaPlayer.seekTo(i);
        }
    }

    /**
     * Returns 0 once the player has been released.
     */
    long getseek() {
        if (mMediaPlayer == null) return 0;
        return mMediaPlayer.getCurrentPosition();
    }

    private void isPlayVoid() {
        Intent intent = new Intent(getApplicationContext(), IsPlayVideoDialog.class);
        // A service has no activity task, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    private void sentPositionToMainByTimer() {
        // 创建定时器
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Each call schedules another task on the same timer; reset and releasePlayer cancel the
        // timer and drop it, and the next call makes a new one.
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Copies the field into a local variable, so a release that nulls the field on
                // another thread cannot make it null between the check and its use.
                // IllegalStateException from a player in a bad state is caught.
                MediaPlayer player = mMediaPlayer;
                try {
                    if (player != null && player.isPlaying()) {
                        // The reported position is one second ahead of the real one. Example: at
                        // 4500 ms the event carries 5500, along with the duration.
                        int current = player.getCurrentPosition() + 1000;// 进度刷新1秒一次
                        int duration = player.getDuration();
                        EventBus.getDefault().post(new MediaEvent(1004, new MediaInfo(duration, current)));
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        };
        // 开启定时器
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    private boolean requestFocus() {
        // Requests lasting focus on the music stream; true only when the request is granted, and
        // callers skip playback otherwise.
        int result = mAm.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

}
