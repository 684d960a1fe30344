/*
 * Builds a draggable floating widget on top of FloatingMagnetView that holds one 60dp square
 * WindowView, starts its line wave view and shows the current audio item's album image or the app
 * logo. The inner view's click listener chooses a screen from the app-wide play status and the
 * stored audio or audience data. onTouchEvent records when a press starts and treats a release
 * within 150 ms as a click, passing it to dealClickEvent. The view field is shared by every step
 * and must be built before setInitUrl uses it.
 */
package com.brilanix.huayu.huayulive.utils.newfloatview;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.activity.playvoice.PlayVoiceActivity;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.utils.WindowView;
import com.brilanix.huayu.huayulive.utils.viewrecording.LineWaveVoiceView3;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;

public class EnFloatingView extends FloatingMagnetView {
    /**
     * In milliseconds: a press released sooner than this counts as a click, not a drag.
     */
    private static final int TOUCH_TIME_THRESHOLD = 150;
    /**
     * Written on ACTION_DOWN and read by isOnClickEvent on ACTION_UP.
     */
    private long mLastTouchDownTime;
    private WindowView view;

    /**
     * If the inner view is null, rebuilds it with the application context and sets its image
     * again; otherwise returns the existing instance.
     */
    public final WindowView getWindowView(){
        if (view==null){
            CreatWindowView(FmAppcation.getApplication());
            setInitUrl();
        }
        return view;
    }

    public EnFloatingView(final Context context) {
        super(context, null);
        CreatWindowView(context);
        addView(view);
        setInitUrl();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play status -1 only shows a toast saying nothing is playing and opens no screen.
                if (FmAppcation.getInstance().getPlayStatus()==-1){
                    ToastUtil.ToastCommel(context, "没有正在播放的作品");
                    return;
                }else if (FmAppcation.getInstance().getPlayStatus()==3){
                    // Status 3 opens the audience screen using the stored audience bean's id.
                    AudienceActivity.Start(context
                            ,FmAppcation.getInstance().getAudiceBean().getId());
                }else if (FmAppcation.getInstance().getYinPinBean()!=null) {
                    PlayVoiceActivity.start(context,FmAppcation.getInstance().getYinPinBean().getId(),
                            FmAppcation.getInstance().getYinPinBean().getAlbumId()
                            ,FmAppcation.getInstance().getYinPinBean().getAlbumUrl()
                            );
                }
            }
        });
    }

    private void CreatWindowView(Context context) {
        view = new WindowView(context);
        // Width and height are both 60dp, converted to pixels for the device density.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil.dip2px(context,60),DensityUtil.dip2px(context,60));
        view.setLayoutParams(params);
    }


    private void setInitUrl() {
        LineWaveVoiceView3 lineWaveVoiceView = (LineWaveVoiceView3) view.findViewById(R.id.lineview);
        // Called each time the view is built, so the wave starts on every rebuild as well.
        lineWaveVoiceView.startRecord();
        if (FmAppcation.getInstance().getYinPinBean()!=null){
            YinPinBean bean = FmAppcation.getInstance().getYinPinBean();
            // An empty album URL, or one holding the literal text "null", falls back to the logo.
            if (TextUtils.isEmpty(bean.getAlbumUrl())||TextUtils.equals("null",bean.getAlbumUrl())){
                view.setImg(R.mipmap.logo);
            }else {
                KLog.i("yin:"+bean.getAlbumUrl());
                view.setmIcon(FmAppcation.getInstance().getYinPinBean().getAlbumUrl());
            }
        }else {
            // With no audio bean stored, the logo is shown.
            view.setImg(R.mipmap.logo);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent's handling runs first for every event; its return value is ignored.
        super.onTouchEvent(event);
        if (event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastTouchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    if (isOnClickEvent()) {
                        dealClickEvent();
                    }
                    break;
            }
        }
        // Returning true consumes the whole gesture, so this view keeps receiving the move and up
        // events.
        return true;
    }

    /**
     * 判断是否是点击事件
     */
    @Override
    protected boolean isOnClickEvent() {
        // Example: down at 1000 ms and up at 1120 ms gives 120, a click; up at 1150 ms gives 150,
        // which is not below 150, so no click.
        return (System.currentTimeMillis() - mLastTouchDownTime) < TOUCH_TIME_THRESHOLD;
    }
}
