/*
 * Holds the lower and upper view groups used for gift animations; both are stored exactly as
 * passed and never change after construction.
 */
package com.brilanix.huayu.huayulive.activity.living2.helper;

import android.view.ViewGroup;

/**
 * 礼物动画的上下两个显示区
 */
public class GiftAnimation {
    private ViewGroup animationViewDown;
    private ViewGroup animationViewUp;

    public GiftAnimation(ViewGroup animationViewDown, ViewGroup animationViewUp) {
        this.animationViewDown = animationViewDown;
        this.animationViewUp = animationViewUp;
    }
}
