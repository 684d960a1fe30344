/*
 * Dialog-styled activity that asks whether to switch from the live room to the audio the user
 * tapped, and reports the answer as an EventBus MessageEvent. Each button and the back key post
 * one event and then close the page.
 */
package com.brilanix.huayu.huayulive.activity.IsPlayVideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.mediaservier.LivingService;

import org.greenrobot.eventbus.EventBus;

/**
 * 正在收听直播时点了音频，MediaService 弹出这个对话框样式的页面询问：
 * 确定 → 关掉直播间的播放，播放刚才点的音频（1054）；取消 → 不播放，重置音频播放器（1057）。
 */
public class IsPlayVideoDialog extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 对话框样式的窗口，必须在 super.onCreate 之前设置
        setTheme(R.style.Theme_AppCompat_Light_Dialog_Alert);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_is_play_video);
        // Without this, a tap outside the dialog would close it without posting 1054 or 1057.
        setFinishOnTouchOutside(false);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // 停止直播间后台播放，LivingService 销毁时把播放状态改为停止
                stopService(new Intent(this, LivingService.class));
                // Posted after stopService, so listeners that handle 1054 run after the live
                // service has already been asked to stop.
                EventBus.getDefault().post(new MessageEvent(1054));
                break;
            case R.id.tv_cancel:
                EventBus.getDefault().post(new MessageEvent(1057));
                break;
        }
        finish();
    }

    /**
     * 返回键等同取消。
     */
    @Override
    public void onBackPressed() {
        // Posted before super, because super.onBackPressed finishes the activity.
        EventBus.getDefault().post(new MessageEvent(1057));
        super.onBackPressed();
    }
}
