/*
 * Runs an audio recording screen. It stops the app's other media services, holds a full wake lock,
 * and drives a RecordingButtonView whose start and stop callbacks land in onRecordStart and
 * onRecordStop. While recording, a delayed handler message 1 and the line wave view run. An
 * incoming call pauses both, and the button view's resume callback restarts them. The isRecotding
 * flag, set on start and cleared on stop, blocks leaving through the toolbar. After stopping, the
 * file can be played back, passed on to MyAlbumAct, or discarded through ViewClicked.
 */
package com.brilanix.huayu.huayulive.activity.recording;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.netease.cloud.nos.android.utils.LogUtil;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.NotifyService;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.myalbum.MyAlbumAct;
import com.brilanix.huayu.huayulive.mediaservier.LivingService;
import com.brilanix.huayu.huayulive.mediaservier.MediaService;
import com.brilanix.huayu.huayulive.utils.viewrecording.AudioPlaybackManager;
import com.brilanix.huayu.huayulive.utils.viewrecording.RecordingButtonView;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.io.File;
import java.util.UUID;

public class RecordingAct extends BaseRecordingAct implements AudioPlaybackManager.OnPlayingListener, View.OnKeyListener {
    /**
     * Both are created and the lock is acquired in initView, and onDestroy releases it, so the
     * lock spans the whole life of the screen.
     */
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;
    /**
     * True from onRecordStart until onRecordStop. A recording paused by a ringing call still
     * counts as recording here.
     */
    boolean isRecotding = false;
    /**
     * Registered in listenPhoneState and unregistered with LISTEN_NONE in onDestroy.
     */
    private PhoneStateListener phoneStateListener = null;

    @Override
    public void initView() {
        // Called by the button view when a call-paused recording resumes. It hides the pause label
        // and restarts the timer message and the wave, which the ringing branch of the phone
        // listener stopped.
        recordingButtonView.setOnResumeLintener(new RecordingButtonView.OnResumeLintener() {
            @Override
            public void onResume() {
                tv_pause.setVisibility(View.GONE);
                handler.sendEmptyMessageDelayed(1, 1000);
                lineWaveVoiceView.startRecord();
            }
        });
        listenPhoneState();
        recordingButtonView.setRecordAudioListener(this);
        recordingButtonView.setMintime(3000);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen and CPU on until onDestroy releases it; the tag is only
        // a label.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "MyLock");
        wakeLock.acquire();
        // Stops both playback services before recording begins.
        Intent intent = new Intent(mActivity, MediaService.class);
        mActivity.stopService(intent);
        stopService(new Intent(this, LivingService.class));
        FmAppcation.getInstance().setPlayStatus(3);
        // Leaving is refused while isRecotding is true, so the recording must be stopped first.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRecotding) {
                    ToastUtil.showToast("正在录音，请先停止录音。");
                } else {
                    finish();
                }
            }
        });
        // Sends the user to the notification listener settings unless this package is already
        // listed there; otherwise it shows a toast.
        openSetting();
    }

    public void openSetting() {
        if (!isEnabled()) {
            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        } else {
            Toast.makeText(mActivity, "已开启服务权限", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Splits the secure setting into colon-separated flattened component names. For example,
     * "a.b/.S1:c.d/.S2" yields two names, and the result is true only if one of them has this
     * app's package. An empty or missing setting, or entries that do not parse, give false.
     */
    private boolean isEnabled() {
        String pkgName = mActivity.getPackageName();
        final String flat = Settings.Secure.getString(mActivity.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sets the NotifyService component to disabled and then back to enabled, in that order.
     * DONT_KILL_APP keeps the app process running through both changes.
     */
    public void toggleNotificationListenerService() {
        PackageManager pm = mActivity.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(mActivity, NotifyService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(mActivity, NotifyService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Builds a unique path in the external cache dir from a random UUID, the current millisecond
     * time and a .mp3 suffix. It then resets the elapsed time and the display to zero and
     * schedules the first handler message one second later. The returned path is later read by
     * playback and save.
     */
    @Override
    public String onRecordStart() {
        audioFileName = getExternalCacheDir() +
                File.separator + UUID.randomUUID().toString() + System.currentTimeMillis() + ".mp3";
        lineWaveVoiceView.startRecord();
        recordTotalTime = 0;
        timetv.setText("00:00:00");
        handler.sendEmptyMessageDelayed(1, 1000);
        isRecotding = true;
        return audioFileName;
    }

    /**
     * Releases what initView acquired. The phone listener is only unregistered if it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakeLock.release();
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        if (tm != null && phoneStateListener != null) {
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        FmAppcation.getInstance().setPlayStatus(2);
    }


    /**
     * Removes every pending handler message, which stops the timer messages queued since
     * onRecordStart. It then marks the base screen as holding a recording through
     * setRecording(true).
     */
    @Override
    public boolean onRecordStop() {//停止录音
        lineWaveVoiceView.stopRecord();
        handler.removeCallbacksAndMessages(null);
        lineWaveVoiceView.stopRecord();
        setRecording(true);
        isRecotding = false;
        return false;
    }

    /**
     * Bound by RecordingAct_ViewBinding to the play, save and give-up views.
     */
    public void ViewClicked(View view) {
        File file;
        switch (view.getId()) {
            case R.id.play_recording://播放录音
                // There is nothing to play before a recording has produced a path.
                if (audioFileName == null) return;
                file = new File(audioFileName);
                KLog.a("播放：" + file.getName());
                if (file.exists()) {
                    // isPlay toggles the state. The first tap starts playback with this activity
                    // as listener, and the next tap pauses it and restores the play icon.
                    if (!isPlay) {
                        AudioPlaybackManager.getInstance().playAudio(audioFileName, this);
                        lineWaveVoiceView.startRecord();
                        isPlay = true;
                        play_recording.setImageResource(R.mipmap.record_stop);
                    } else {
                        play_recording.setImageResource(R.mipmap.bofang);
                        lineWaveVoiceView.stopRecord();
                        AudioPlaybackManager.getInstance().pause();
                        isPlay = false;
                    }
                }
                break;

            case R.id.btn_save://保存录音
                // Save needs the recorded file to exist on disk. The path is passed to MyAlbumAct
                // and this screen then closes.
                if (audioFileName == null || !(new File(audioFileName)).exists()) {
                    ToastUtil.showToast("数据错误");
                    return;
                }
                MyAlbumAct.newIntent(this, audioFileName);

                finish();
                break;

            case R.id.btn_giveup://放弃录音
                onRecordCancel();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops audio while the screen is hidden and keeps isPlay in step with the
        // icon.
        if (isPlay) {
            play_recording.setImageResource(R.mipmap.bofang);
            lineWaveVoiceView.stopRecord();
            AudioPlaybackManager.getInstance().pause();
            isPlay = false;
        }
    }


    public void listenPhoneState() {
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                LogUtil.i("ringing", incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        break;
                    // A ringing call only matters while recording. The button view releases its
                    // recorder, the pause label shows, and the wave and handler messages stop
                    // until the resume callback in initView restarts them.
                    case TelephonyManager.CALL_STATE_RINGING:
                        LogUtil.i("ringing", "isringing");
                        LogUtil.i("isPlay", isPlay + "");
                        if (isRecotding) {
                            recordingButtonView.releaseRecordAudrio();
                            tv_pause.setVisibility(View.VISIBLE);
                            lineWaveVoiceView.stopRecord();
                            handler.removeCallbacksAndMessages(null);
                        }
                        break;
                }

            }

        };

        //调用系统服务

        final TelephonyManager telephonyManager = (TelephonyManager)
                getSystemService(Service.TELEPHONY_SERVICE);
        // getSystemService may return null, so the listener is only registered when the service
        // exists.
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }

    /**
     * Shows the warning for the back key. Every key, back or not, is reported as handled because
     * the method returns true.
     */
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {

        if (i == KeyEvent.KEYCODE_BACK) {
            ToastUtil.showToast("正在录音，请先停止录音。");
        }
        return true;
    }
}
