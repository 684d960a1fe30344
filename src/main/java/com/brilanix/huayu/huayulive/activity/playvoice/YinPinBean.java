/*
 * greenDAO entity for the recording currently playing. It stores the play URL, progress, album
 * data, recording name, uploader name, play count, content text and collection flag under one id.
 * The full constructor and the empty one are the two ways to build it. Each field has a getter and
 * setter of the same name, so the object can be filled from a server reply or from the local
 * database.
 */
package com.brilanix.huayu.huayulive.activity.playvoice;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 正在播放的录音 (recordPlay 的返回)
 */
@Entity
public class YinPinBean {
    /**
     * Primary key of the entity; as a primitive long it can never be null and is 0 on an empty
     * instance.
     */
    @Id
    private long id;
    private String playUrl;
    private long progress;
    private long albumId;
    private String albumUrl;
    private String recordingName;
    private String username;
    private long playNumber;
    private String content;
    private boolean isCollection;

    /**
     * Takes every field in declaration order, so adding or reordering a field changes this
     * signature.
     */
    public YinPinBean(long id, String playUrl, long progress, long albumId, String albumUrl, String recordingName, String username, long playNumber, String content, boolean isCollection) {
        this.id = id;
        this.playUrl = playUrl;
        this.progress = progress;
        this.albumId = albumId;
        this.albumUrl = albumUrl;
        this.recordingName = recordingName;
        this.username = username;
        this.playNumber = playNumber;
        this.content = content;
        this.isCollection = isCollection;
    }

    /**
     * Leaves the numbers at 0, isCollection false and the strings null until the setters run.
     */
    public YinPinBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public long getProgress() {
        return this.progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getAlbumId() {
        return this.albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumUrl() {
        return this.albumUrl;
    }

    public void setAlbumUrl(String albumUrl) {
        this.albumUrl = albumUrl;
    }

    public String getRecordingName() {
        return this.recordingName;
    }

    public void setRecordingName(String recordingName) {
        this.recordingName = recordingName;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getPlayNumber() {
        return this.playNumber;
    }

    public void setPlayNumber(long playNumber) {
        this.playNumber = playNumber;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The getter adds "get" before the field name isCollection instead of using the usual "is"
     * form for a boolean.
     */
    public boolean getIsCollection() {
        return this.isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }
}
