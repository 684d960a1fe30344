/*
 * Drives one MediaRecorder at a time through a process-wide instance. init releases any earlier
 * recorder, configures AAC at 44.1 kHz and 96 kbps into path, and prepares it. startRecord must
 * follow init. stopRecord and cancelRecord release the recorder, so init is needed again before
 * the next recording. cancelRecord also deletes the file at the last path.
 */
package com.brilanix.huayu.huayulive.utils.viewrecording;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音：用 MediaRecorder 从麦克风录到 init 给的文件（AAC 编码，MPEG-4 封装，播放器按内容识别，
 * 不看扩展名）。同一时间只有一个录音，所以是单例。暂停/继续需要 Android 7.0 以上。
 */
public class AudioRecordManager {
    private static AudioRecordManager instance;
    private MediaRecorder mediaRecorder;
    private String path;

    public static synchronized AudioRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    /**
     * 准备录到 path；麦克风不可用等情况会抛异常，调用方按取消处理。
     */
    public void init(String path) throws IOException {
        // Releasing first means calling init again mid-recording does not leave the earlier
        // recorder open; that recording's file is left as it is.
        release();
        this.path = path;
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // MediaRecorder requires this order: audio source, then output format, then encoder and
        // its settings, then prepare.
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setAudioSamplingRate(44100);
        mediaRecorder.setAudioEncodingBitRate(96000);
        mediaRecorder.setOutputFile(path);
        mediaRecorder.prepare();
    }

    public void startRecord() {
        mediaRecorder.start();
    }

    public void pause() {
        if (mediaRecorder != null) {
            mediaRecorder.pause();
        }
    }

    public void resume() {
        if (mediaRecorder != null) {
            mediaRecorder.resume();
        }
    }

    /**
     * 结束录音，文件保留。
     */
    public void stopRecord() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } finally {
                // Releases even when stop throws, and the exception still reaches the caller.
                release();
            }
        }
    }

    /**
     * 放弃录音并删掉文件。
     */
    public void cancelRecord() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // 刚开始就取消时没有数据，stop 会抛异常，文件反正要删
            }
            release();
        }
        if (path != null) {
            // path is never cleared, so a cancel after stop, or a second cancel, still deletes the
            // last file.
            new File(path).delete();
        }
    }

    private void release() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            // Clearing the field is what lets pause, resume, stop and cancel tell that no recorder
            // exists.
            mediaRecorder = null;
        }
    }
}
