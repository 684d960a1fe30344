/*
 * Defines int codes for player states: 0 through 6 are distinct, and NOTMODE is -1, so a variable
 * starting at -1 matches none of the other states.
 */
package com.brilanix.huayu.huayulive.mediaservier.manger;

public class AudioPlayerManager {
    /**
     * 播放状态
     */
    public static final int PLAYING = 0;
    /**
     * 暂停状态
     */
    public static final int PAUSE = 1;
    /**
     * 停止状态
     */
    public static final int STOP = 2;
    /**
     * 直播状态
     */
    public static final int PLAYLiving = 3;
    /**
     * 直播暂停
     */
    public static final int PLAYPause = 4;
    /**
     * 直播结束
     */
    public static final int PLAYSTOP = 5;
    /**
     * 正在录制
     */
    public static final int Recording = 6;
    /**
     * 默认未触发状态
     */
    public static final int NOTMODE = -1;
}
