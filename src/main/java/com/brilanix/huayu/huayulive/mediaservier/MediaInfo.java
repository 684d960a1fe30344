/*
 * Serializable pair holding a stream's total duration and its current playback position.
 */
package com.brilanix.huayu.huayulive.mediaservier;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    //总时长
    public long duration;
    //当前播放的时长
    public long currPostion;

    public MediaInfo(long duration, long currPostion) {
        this.duration = duration;
        this.currPostion = currPostion;
    }
}
