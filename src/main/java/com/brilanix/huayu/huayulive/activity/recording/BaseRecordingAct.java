/*
 * Abstract base for a voice recording screen that switches between a recording state (record
 * button and running timer) and a finished state (play button and bottom controls), and reacts to
 * playback events. Before recording can start, onRecordPrepare checks the microphone permission
 * and asks for it if missing. The permission result always resets the screen through
 * onRecordCancel, so the user has to press record again. The handler ticks once per second to
 * advance recordTotalTime and redraw the timer, and onDestroy stops both the ticks and playback.
 */
package com.brilanix.huayu.huayulive.activity.recording;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.viewrecording.AudioPlaybackManager;
import com.brilanix.huayu.huayulive.utils.viewrecording.LineWaveVoiceView;
import com.brilanix.huayu.huayulive.utils.viewrecording.PermissionUtil;
import com.brilanix.huayu.huayulive.utils.viewrecording.RecordingButtonView;
import com.solvovia.ystartlibrary.utils.ToastUtil;

public abstract class BaseRecordingAct extends AjinBaseAct implements RecordingButtonView.IRecordAudioListener, AudioPlaybackManager.OnPlayingListener {
    TextView timetv;
    TextView tv_pause;
    /**
     * Request code passed with the permission request, so its result can be told apart from other
     * requests.
     */
    private final int PERMISSIONS_REQUEST_AUDIO = 2;
    RecordingButtonView recordingButtonView;
    LineWaveVoiceView lineWaveVoiceView;
    public String audioFileName;
    LinearLayout bottom_layout_over;
    ImageView play_recording;
    /**
     * 判断有没有播放录音
     */
    public boolean isPlay = false;
    /**
     * Elapsed recording time in milliseconds; the handler adds 1000 on each tick and getTime
     * formats it.
     */
    public long recordTotalTime;

    @Override
    public int LayoutRes() {
        return R.layout.activity_recording;
    }

    @Override
    public String setTitleStr() {
        return "录音";
    }


    /**
     * True switches to the finished state and stops any playback with the play icon reset; false
     * returns to the recording state with the timer text reset to 00:00:00.
     */
    public void setRecording(boolean bo) {
        if (bo) {
            bottom_layout_over.setVisibility(View.VISIBLE);
            play_recording.setVisibility(View.VISIBLE);
            recordingButtonView.setVisibility(View.GONE);
            timetv.setVisibility(View.GONE);
            play_recording.setImageResource(R.mipmap.bofang);
            AudioPlaybackManager.getInstance().stopAudio();
        } else {
            bottom_layout_over.setVisibility(View.GONE);
            play_recording.setVisibility(View.GONE);
            recordingButtonView.setVisibility(View.VISIBLE);
            timetv.setVisibility(View.VISIBLE);
            timetv.setText("00:00:00");
        }
    }


    @Override
    public void onVStart() {
    }

    /**
     * Stopping and completing playback do the same thing: restore the play icon, stop the wave
     * animation and clear isPlay.
     */
    @Override
    public void onVStop() {
        play_recording.setImageResource(R.mipmap.bofang);
        lineWaveVoiceView.stopRecord();
        isPlay = false;
    }

    @Override
    public void onVComplete() {
        play_recording.setImageResource(R.mipmap.bofang);
        lineWaveVoiceView.stopRecord();
        isPlay = false;
    }

    /**
     * Removing all handler messages stops the one-second tick loop, since each tick schedules the
     * next; returns false.
     */
    @Override
    public boolean onRecordCancel() {
        lineWaveVoiceView.stopRecord();
        handler.removeCallbacksAndMessages(null);
        AudioPlaybackManager.getInstance().stopAudio();
        isPlay = false;
        bottom_layout_over.setVisibility(View.GONE);
        play_recording.setVisibility(View.GONE);
        recordingButtonView.setVisibility(View.VISIBLE);
        timetv.setVisibility(View.VISIBLE);
        timetv.setText("00:00:00");
        return false;
    }

    @Override
    public boolean onRecordPrepare() {
        // 请求获取录音权限（麦克风）
        if (!PermissionUtil.hasSelfPermission(this, Manifest.permission.RECORD_AUDIO)) {
            // READ_CALL_LOG and READ_PHONE_STATE are requested together with RECORD_AUDIO in one
            // dialog.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest
                    .permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE}, PERMISSIONS_REQUEST_AUDIO);
            //不具备录音权限
            return false;
        } else {
            //具备录音权限
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        // An empty result array can come back when the request is interrupted, so there is nothing
        // to read.
        if (permissions == null || permissions.length <= 0) {
            return;
        }
        if (grantResults == null || grantResults.length <= 0) {
            return;
        }
        // Only the first result is checked; it belongs to RECORD_AUDIO because that permission is
        // first in the request array.
        boolean isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (isGranted) {
            //需要重新 按下录音键
            ToastUtil.showToast("再次按下语音键开始录音");
        } else {
            ToastUtil.showToast("您拒绝了录音权限,请在设置中打开");
        }
        // Runs whether or not permission was granted, putting the screen back to idle so the press
        // that triggered the request does not go on recording.
        onRecordCancel();
    }

    /**
     * Created without a Looper, so it uses the looper of the thread that builds the activity,
     * which makes it safe to touch timetv in handleMessage.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            recordTotalTime += 1000;
            timetv.setText(getTime());
            // Each tick schedules the next one, so once started the loop keeps going until
            // removeCallbacksAndMessages(null) is called.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    };

    /**
     * Turns milliseconds into HH:MM:SS with zero padding; e.g. 3725000 ms gives 3725 s, h=1,
     * m=62%60=2, s=5, so "01:02:05".
     */
    private String getTime() {
        long second = recordTotalTime / 1000;
        long s = second % 60;
        long m = (second / 60) % 60;
        // Hours are taken modulo 60, so 60 hours shows again as 00.
        long h = (second / 3600) % 60;
        StringBuilder builder = new StringBuilder();
        builder.append(h < 10 ? "0" + h : h).append(":");
        builder.append(m < 10 ? "0" + m : m).append(":");
        builder.append(s < 10 ? "0" + s : s);
        return builder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued ticks stops the handler from updating views after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        onRecordCancel();
        AudioPlaybackManager.getInstance().stopAudio();
    }
}
