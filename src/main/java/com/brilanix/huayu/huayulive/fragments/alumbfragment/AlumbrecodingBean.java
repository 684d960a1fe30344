/*
 * Holds one recording in an album, and is Serializable so instances can be put in Intent extras or
 * bundles. Id, album id, title, url, username and display status can be written. playNumber has a
 * setter but no getter, so the playNumberAfter string is the only readable play count. Money and
 * the buy, audit and display states are plain ints, and this class does not interpret their
 * values.
 */
package com.brilanix.huayu.huayulive.fragments.alumbfragment;

import java.io.Serializable;

/**
 * 专辑下的录音
 */
public class AlumbrecodingBean implements Serializable {
    private int id;
    private int albumId;
    private String title;
    private String url;
    private String username;
    private int playNumber;
    private String playNumberAfter;
    private int money;
    private int buyStatus;
    private int auditStatus;
    private int displayStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPlayNumber(int playNumber) {
        this.playNumber = playNumber;
    }

    public String getPlayNumberAfter() {
        return playNumberAfter;
    }

    public int getMoney() {
        return money;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }
}
