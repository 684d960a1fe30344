/*
 * Live room detail read through getters only; FmAppcation keeps the room currently being listened
 * to. giftCount is a String while the other counts are ints, so parse it before doing arithmetic
 * with it.
 */
package com.brilanix.huayu.huayulive.activity.liveing.model;

/**
 * 直播间详情
 */
public class AudiceBean {
    private long id;
    private long userId;
    private String roomId;
    private String rtmpPullUrl;
    private String userUrl;
    private String username;
    private String theme;
    private int focusStatus;
    private int rank;
    private String giftCount;
    private int liveStatus;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRtmpPullUrl() {
        return rtmpPullUrl;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public String getUsername() {
        return username;
    }

    public String getTheme() {
        return theme;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public int getRank() {
        return rank;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public int getLiveStatus() {
        return liveStatus;
    }
}
