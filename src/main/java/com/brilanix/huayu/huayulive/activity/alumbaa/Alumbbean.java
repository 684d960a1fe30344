/*
 * Album detail exposed through getters only: with no setters, callers can read the name, texts,
 * url and owner but cannot change them through this class.
 */
package com.brilanix.huayu.huayulive.activity.alumbaa;

/**
 * 专辑详情
 */
public class Alumbbean {
    private String albumName;
    private String content;
    private String detail;
    private String url;
    private long userId;
    private String username;

    public String getAlbumName() {
        return albumName;
    }

    public String getContent() {
        return content;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}
