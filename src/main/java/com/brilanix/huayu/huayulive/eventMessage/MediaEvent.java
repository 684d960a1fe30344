/*
 * Carries a fixed integer code with an optional MediaInfo and an optional position. The three
 * constructors fill progressively more of these fields.
 */
package com.brilanix.huayu.huayulive.eventMessage;

import com.brilanix.huayu.huayulive.mediaservier.MediaInfo;

public class MediaEvent {
    public final int message;
    public MediaInfo mediaInfo;
    public int position;
    /**
     * Leaves mediaInfo null and position 0, so getMediaInfo returns null for events built this
     * way.
     */
    public MediaEvent(int message){
        this.message = message;
    }

    public MediaEvent(int message,MediaInfo mediaInfo){
        this.message = message;
        this.mediaInfo = mediaInfo;
    }
    /**
     * Position is a public field with no getter, so receivers read it directly.
     */
    public MediaEvent(int message,MediaInfo mediaInfo,int position){
        this.message = message;
        this.mediaInfo = mediaInfo;
        this.position = position;
    }

    public int getMessage() {
        return message;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
