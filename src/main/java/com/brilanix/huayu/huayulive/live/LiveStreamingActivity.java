/*
 * Sets up and runs an audio-only RTMP push with lsMediaCapture, starting it as soon as the screen
 * is created. onCreate builds the capture object with this activity as its message handler and
 * sets the stream parameters. It then creates mHandler before buttonInit, because a failed start
 * posts finish through that handler. buttonInit runs startAV on a background thread while nothing
 * is streaming, or calls stopAV once streaming is on. A back press stops the push, and onDestroy
 * uninitialises the capture.
 */
package com.brilanix.huayu.huayulive.live;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.netease.LSMediaCapture.lsAudioCaptureCallback;
import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.ToastUtil;

public class LiveStreamingActivity extends Activity implements lsMessageHandler {

    /**
     * mThread is non-null only while a start is running, because its run method clears it at the
     * end.
     */
    private Thread mThread, mGraffitiThread;

    private boolean m_liveStreamingInitFinished = false;
    private boolean m_liveStreamingOn = false;               //是否正在直播

    private lsMediaCapture.LiveStreamingPara mLiveStreamingPara;
    private lsMediaCapture mLSMediaCapture = null;
    private boolean mGraffitiOn = false;

    private boolean mAudioCallback = false;

    private boolean mNeedWater = false;
    private Handler mHandler;

    /**
     * The same address is used as the record path in onCreate and as the url for initLiveStream in
     * startAV.
     */
    private String lvUrl = "rtmp://push.live.example/live/YOUR_STREAM_NAME?wsSecret=YOUR_WS_SECRET&wsTime=YOUR_WS_TIME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_livestreaming);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window brightness takes values from 0 to 1, so 0.7f sets a fixed 70% brightness for this
        // screen.
        params.screenBrightness = 0.7f;
        getWindow().setAttributes(params);
        lsMediaCapture.LsMediaCapturePara lsMediaCapturePara = new lsMediaCapture.LsMediaCapturePara();
        lsMediaCapturePara.setContext(getApplicationContext());
        lsMediaCapturePara.setMessageHandler(this);
        lsMediaCapturePara.setLogLevel(lsLogUtil.LogLevel.INFO);
        mLSMediaCapture = new lsMediaCapture(lsMediaCapturePara);
        mLiveStreamingPara = new lsMediaCapture.LiveStreamingPara();
        mLiveStreamingPara.setStreamType(lsMediaCapture.StreamType.AUDIO);
        mLiveStreamingPara.setFormatType(lsMediaCapture.FormatType.RTMP); // 推流类型
        mLiveStreamingPara.setRecordPath(lvUrl);

        // The callback is registered only when mAudioCallback is true; audioFrameCount lives in
        // the callback object, so frames 0, 10, 20 and so on are changed, and each buffer must
        // hold at least 1000 bytes.
        if (mAudioCallback)
            mLSMediaCapture.setAudioRawDataCB(new lsAudioCaptureCallback() {
                int audioFrameCount = 0;
                @Override
                public void onAudioCapture(byte[]  audioBuffer, int audioBufferLen) {
                    //You can do anything with audioBuffer and len.
                    int remainder = audioFrameCount % 10;
                    //每10帧将前1000字节静音
                    if (remainder == 0) {
                        for (int i = 0; i < 1000; i ++) {
                            audioBuffer[i] = 0;
                        }
                    }
                    audioFrameCount ++;
                }
            });

        // mHandler must exist before buttonInit starts the thread, since a failed start posts
        // through it.
        staticsHandle();
        buttonInit();
    }

    /**
     * Receives the capture object's messages and only prints the type and payload.
     */
    public void handleMessage(int type, Object msg) {
        System.out.println("i="+type+"    0="+msg);
    }
    private boolean startAV(){
        // The init result is kept in the flag and returned, and startLiveStreaming is called only
        // when it is true.
        m_liveStreamingInitFinished = mLSMediaCapture.initLiveStream(mLiveStreamingPara, lvUrl);
        if (null != mLSMediaCapture && m_liveStreamingInitFinished) {
            mLSMediaCapture.startLiveStreaming();
            // Once this is true, the next buttonInit call goes to stopAV instead of starting
            // again.
            m_liveStreamingOn = true;
        }
        return m_liveStreamingInitFinished;
    }

    private void stopAV() {
        // mGraffitiOn is cleared before the joins. join() blocks the caller until a start still
        // running on mThread, and then mGraffitiThread, ends, so the stop comes after the start.
        // An interrupt is only printed, and stopping goes on.
        mGraffitiOn = false;
        Thread starting = mThread;
        if (starting != null) {
            try {
                starting.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (mGraffitiThread != null) {
            try {
                mGraffitiThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (null != mLSMediaCapture) {
            mLSMediaCapture.stopLiveStreaming();
        }
    }

    /**
     * The first call while not streaming starts one thread; a call while that thread still runs
     * only shows a toast and returns, so no second start begins.
     */
    public void buttonInit() {
        if (!m_liveStreamingOn) {
            if (mThread != null) {
                ToastUtil.showToast("正在开启直播，请稍后。。。");
                return;
            }

            ToastUtil.showToast("初始化中。。。");
            mThread  = new Thread() {
                public void run() {
                    if (!startAV()) {
                        ToastUtil.showToast("直播开启失败，请仔细检查推流地址, 正在退出当前界面。。。");
                        // mHandler was made on the main thread, so finish runs there 5000 ms after
                        // a failed start.
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 5000);
                    }
                    // Cleared on success and on failure, so a later buttonInit call is not blocked
                    // by the in-progress check.
                    mThread = null;
                }
            };
            mThread.start();
        } else {
            ToastUtil.showToast("停止直播中，请稍等。。。");
            stopAV();

        }
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != mLSMediaCapture) {
            mLSMediaCapture.onConfigurationChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // stopAV runs on the main thread and blocks there until any start thread has ended.
        stopAV();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the capture (and the microphone) however the screen ends.
        mLSMediaCapture.uninitLsMediaCapture(false);
    }

    public void staticsHandle(){
        // A Handler made with no arguments uses the current thread's looper; called from onCreate,
        // that is the main thread.
        mHandler = new Handler()
        {
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                int type = msg.what;
                // Every message goes to super first; only type 35 has its Bundle values read.
                if(type== 35)
                {
                    //media statistics
                    Bundle bundle = msg.getData();
                    int FR = bundle.getInt("FR");
                    int VBR = bundle.getInt("VBR");
                    int ABR = bundle.getInt("ABR");
                    int TBR = bundle.getInt("TBR");
                    int networkLevel=bundle.getInt("networkLevel");
                    String resolution = bundle.getString("resolution");

                }
            }
        };
    }
}
