/*
 * Application object that holds app-wide playback state and gives the rest of the app access to
 * the lifecycle tracker. onCreate stores the static instance, initializes the database manager and
 * registers an ActivityLifeClass, so getInstance, isBack and setSate work only after onCreate has
 * run. Screens read and write the play status, the current recording or live room, the recording
 * progress and the unread private-message flag through the accessors here. The floating window's
 * play button comes from the FloatingView singleton.
 */
package com.brilanix.huayu.huayulive;

import android.app.Application;

import com.brilanix.huayu.huayulive.activity.liveing.model.AudiceBean;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.WindowView;
import com.brilanix.huayu.huayulive.utils.newfloatview.FloatingView;
import com.solvovia.ystartlibrary.application.Yapplication;

/**
 * 应用: 保存全局的播放状态, 正在播放的录音 / 直播间, 悬浮窗, 并在启动时初始化数据库和前后台监听
 */
public class FmAppcation extends Yapplication {
    private static FmAppcation instance;
    private ActivityLifeClass activityLifeClass;

    /**
     * 播放状态: -1 没有播放, 0 录音播放中, 1 录音暂停, 2 录音停止, 3 直播播放中, 4 直播暂停
     */
    private int playStatus = -1;
    //正在播放的录音
    private YinPinBean yinPinBean;
    //正在收听的直播间
    private AudiceBean audiceBean;
    //录音的播放进度
    private int progeress;
    //是否有未读私信
    private boolean hasPrivateChat;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so code that runs during initialization gets this object
        // from getInstance and getApplication.
        instance = this;
        //数据库
        DaoManager.init(this);
        //前后台监听
        activityLifeClass = new ActivityLifeClass();
        registerActivityLifecycleCallbacks(activityLifeClass);
        //云信 IM 的初始化放在这里
    }

    public static FmAppcation getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    //悬浮窗里的播放按钮
    public static WindowView getWindowView() {
        return FloatingView.get().getWindowView();
    }

    //是否在后台
    public boolean isBack() {
        // True when no activity is between onStart and onStop, for example after the user presses
        // Home.
        return activityLifeClass.isBack();
    }

    public void setSate(ActivityLifeClass.ActivitySate sate) {
        // Replaces any callback set earlier, so only one listener receives onBack and onFront at a
        // time.
        activityLifeClass.setSate(sate);
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public YinPinBean getYinPinBean() {
        return yinPinBean;
    }

    public void setYinPinBean(YinPinBean yinPinBean) {
        this.yinPinBean = yinPinBean;
    }

    public AudiceBean getAudiceBean() {
        return audiceBean;
    }

    public void setAudiceBean(AudiceBean audiceBean) {
        this.audiceBean = audiceBean;
    }

    public int getProgeress() {
        return progeress;
    }

    public void setProgeress(int progeress) {
        this.progeress = progeress;
    }

    public boolean isHasPrivateChat() {
        return hasPrivateChat;
    }

    public void setHasPrivateChat(boolean hasPrivateChat) {
        this.hasPrivateChat = hasPrivateChat;
    }
}
