/*
 * Counts the activities that are started but not yet stopped to tell when the app moves between
 * foreground and background, and keeps the floating player window on the activity that started
 * most recently. The lifecycle callbacks update the counter and the static current activity.
 * showFloat and hideFloat set a static flag that onActivityStarted reads, so while playback is on
 * the window follows the user from screen to screen. The foreground and background callbacks fire
 * only when the counter moves from 0 to 1 and from 1 to 0.
 */
package com.brilanix.huayu.huayulive;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.brilanix.huayu.huayulive.utils.newfloatview.FloatingView;

/**
 * 监听 Activity 的生命周期: 记录前台的 Activity 数, 进入后台 / 回到前台时通知 ActivitySate,
 * 开始播放后把悬浮窗放到当前显示的 Activity 上, 直播停止后去掉
 */
public class ActivityLifeClass implements Application.ActivityLifecycleCallbacks {

    /**
     * 前后台切换的回调
     */
    public interface ActivitySate {
        void onBack();

        void onFront();
    }

    //当前显示的 Activity
    private static Activity currentActivity;
    //是否显示悬浮窗
    private static boolean isShowFloat;
    //已 start 未 stop 的 Activity 数
    private int count;
    private ActivitySate sate;

    //开始播放时调用, 显示悬浮窗
    public static void showFloat() {
        isShowFloat = true;
        // When no activity is visible yet, the window is not added here; the flag is already true,
        // so the next onActivityStarted adds it.
        if (currentActivity != null) {
            addFloat(currentActivity);
        }
    }

    //直播停止时调用, 去掉悬浮窗
    public static void hideFloat() {
        isShowFloat = false;
        FloatingView.get().remove();
    }

    private static void addFloat(Activity activity) {
        FloatingView.get().add().attach(activity);
    }

    public void setSate(ActivitySate sate) {
        this.sate = sate;
    }

    //没有显示的 Activity 即在后台
    public boolean isBack() {
        return count == 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        count++;
        currentActivity = activity;
        // Only the first visible activity counts as a return to the foreground: with A visible,
        // starting B makes count 2 and onFront is not called again.
        if (count == 1 && sate != null) {
            sate.onFront();
        }
        if (isShowFloat) {
            addFloat(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        count--;
        // Cleared only when the stopped activity is the one recorded; when B starts before A
        // stops, currentActivity is already B and stays B.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        if (count == 0 && sate != null) {
            sate.onBack();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
