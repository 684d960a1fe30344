/*
 * Turns an image view into a tap-to-toggle recorder that drives the shared AudioRecordManager and
 * reports each stage to an IRecordAudioListener. Taps are ignored until a listener is set. An idle
 * tap starts recording and a tap while recording ends it. Ending before mintime milliseconds
 * cancels the take and deletes its file; otherwise the take is stopped normally.
 * releaseRecordAudrio pauses a take in progress, and the next tap resumes it instead of starting a
 * new file.
 */
package com.brilanix.huayu.huayulive.utils.viewrecording;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.io.File;

/**
 * 录音按钮
 */

public class RecordingButtonView extends AppCompatImageView {


    /**
     * Minimum length in milliseconds. The default of 0 accepts any length, because the elapsed
     * time is never negative.
     */
    public void setMintime(long mintime) {
        this.mintime = mintime;
    }

    private String audioFileName;
    private IRecordAudioListener recordAudioListener;
    private AudioRecordManager audioRecordManager;
    private boolean isRecording;
    /**
     * Set only when a fresh take starts, not on resume, so the minimum is measured from the first
     * start and includes paused time.
     */
    private long starttime;
    private long mintime;

    public RecordingButtonView(Context context) {
        super(context);
        initView();
    }

    public RecordingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecordingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        audioRecordManager= AudioRecordManager.getInstance();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordAudioListener != null ) {
                    if(isRecording){
                        onFingerUp();
                    }else {
                        startRecordAudio();
                    }
                }
            }
        });
    }

    private void onFingerUp(){
        if (isRecording) {
            // For example, with mintime 3000 and a tap after 1200 ms, the take is cancelled and
            // the toast shows 3s. Integer division would show a mintime of 2500 as 2s.
            if(System.currentTimeMillis()-starttime<mintime){
                isRecording = false;
                audioRecordManager.cancelRecord();
                recordAudioListener.onRecordCancel();
                if (audioFileName != null) {
                    //删除录音
                    File file = new File(audioFileName);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                ToastUtil.showToast("录制必须>"+mintime/1000+"s");
            }else {
                stopRecordAudio();
            }
        }
    }

    /**
     * 开始录音
     * @throws RuntimeException
     */
    private void startRecordAudio() throws RuntimeException {
        // If onRecordPrepare returns false, nothing changes and no recording starts.
        if (recordAudioListener.onRecordPrepare()) {
            // True only after releaseRecordAudrio paused a take. The manager resumes it, and
            // audioFileName and starttime are kept from the first start.
            if(isRelease){
                isRelease=false;
                audioRecordManager.resume();
                if(onResumeLintener!=null){
                    onResumeLintener.onResume();
                }
                isRecording = true;
                Log.i("audioRecordManager", "resume");
            }else{
                // The listener chooses the output path, and it is kept so that a too-short take
                // can be deleted.
                audioFileName = recordAudioListener.onRecordStart();
                try {
                    audioRecordManager.init(audioFileName);
                    audioRecordManager.startRecord();
                    isRecording = true;
                    starttime=System.currentTimeMillis();
                } catch ( Exception e) {
                    // isRecording stays false, so the next tap tries a fresh start again.
                    recordAudioListener.onRecordCancel();
                }
            }
        }
    }

    /**
     * 停止录音
     * @throws RuntimeException
     */
    private void stopRecordAudio() throws RuntimeException {
        if (isRecording) {
            try {
                // Cleared before stopRecord, so a failing stop still leaves the view idle, and the
                // failure is reported as a cancel.
                isRecording = false;
                audioRecordManager.stopRecord();
                recordAudioListener.onRecordStop();
            } catch ( Exception e) {
                recordAudioListener.onRecordCancel();
            }
        }
    }

    /**
     * 录音录一半退出，暂停录音
     */
    boolean isRelease=false;
    /**
     * Acts only while recording. Clearing isRecording routes the next tap to startRecordAudio,
     * which sees isRelease and resumes.
     */
    public void releaseRecordAudrio() {
        if (isRecording) {
            audioRecordManager.pause();
            Log.i("audioRecordManager","pause");
            isRelease=true;
            isRecording = false;
        }
    }

    /**
     * onRecordPrepare gates both fresh starts and resumes. The return values of onRecordStop and
     * onRecordCancel are ignored by this view.
     */
    public interface IRecordAudioListener {
        /**
         * 录音准备
         * @return
         */
        boolean onRecordPrepare();

        /***
         * 录音开始，返回录音保存的音频文件路径
         * @return
         */
        String onRecordStart();

        /***
         * 录音停止
         */
        boolean onRecordStop();

        /***
         * 录音取消
         */
        boolean onRecordCancel();
    }

    public void setRecordAudioListener(IRecordAudioListener recordAudioListener) {
        this.recordAudioListener = recordAudioListener;
    }


    //录音继续回调
    OnResumeLintener onResumeLintener;
    /**
     * Called only when a paused take resumes, never on a fresh start.
     */
    public void setOnResumeLintener(OnResumeLintener onResumeLintener){
        this.onResumeLintener=onResumeLintener;
    }
    public interface OnResumeLintener{
        public void onResume();
    }
}
