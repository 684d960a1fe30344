/*
 * Round tab that uses an AroundCircleView as its icon, spins it with an endlessly repeating
 * rotation animator and shows playback progress on its ring. The icon shows the current cover, so
 * checking only recolors the title, and reset, startAnnimator, stopanimation and resumeanimation
 * drive the animator as playback changes.
 */
package com.solvovia.ystartlibrary.widget.custom;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

import com.solvovia.ystartlibrary.R;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.widget.AroundCircleView;

/**
 * 底部导航中间凸出的圆形Tab: 显示正在播放的封面, 播放时转动, 四周一圈是播放进度
 */
public class SpecialTabRound extends SpecialTab {

    private AroundCircleView mCircleIcon;
    private ObjectAnimator mAnimator;

    public SpecialTabRound(Context context) {
        super(context, R.layout.special_tab_round);
        // The cast needs special_tab_round to put an AroundCircleView at the icon id, or
        // construction throws ClassCastException.
        mCircleIcon = (AroundCircleView) mIcon;
        mAnimator = ObjectAnimator.ofFloat(mCircleIcon, "rotation", 0f, 360f);
        // One turn every 10 seconds at constant speed, repeating until cancelled.
        mAnimator.setDuration(10000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
    }

    /**
     * 图标显示的是正在播放的内容, 选中状态只改文字颜色
     */
    @Override
    public void setChecked(boolean checked) {
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    /**
     * 回到没有播放的样子: 默认图标, 不转, 进度为0
     */
    public void reset() {
        mAnimator.cancel();
        // cancel leaves the view at whatever angle it reached, so the rotation is zeroed by hand.
        mCircleIcon.setRotation(0);
        mCircleIcon.setImageResource(mDefaultDrawable);
        mCircleIcon.setProgress(0);
    }

    public void setmIcon(int resId) {
        mCircleIcon.setImageResource(resId);
    }

    /**
     * @param url 封面的相对地址
     */
    public void setmIcon(String url) {
        ImageUtil.displayPiclogo(getContext(), url, mCircleIcon);
    }

    /**
     * 从头开始转
     */
    public void startAnnimator() {
        // Cancelling first makes a running or paused animator start over from 0 degrees.
        mAnimator.cancel();
        mAnimator.start();
    }

    /**
     * 暂停转动, 停在当前角度
     */
    public void stopanimation() {
        mAnimator.pause();
    }

    public void resumeanimation() {
        mAnimator.resume();
    }

    public boolean isplaying() {
        return mAnimator.isRunning() && !mAnimator.isPaused();
    }

    public void setProgress(int progress) {
        mCircleIcon.setProgress(progress);
    }
}
