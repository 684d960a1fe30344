/*
 * Album list item. Most fields have both a getter and a setter, but finishStatus, playNumber,
 * playNumberAfter, free and boutique have only getters, so holders of an instance cannot change
 * them through this class. playNumber is an int, while playNumberAfter and the user id and
 * creation time are longs.
 */
package com.brilanix.huayu.huayulive.activity.literaryworks;

/**
 * 专辑
 */
public class LiteraryworksData {
    private int id;
    private long userId;
    private String username;
    private String albumName;
    private String detail;
    private String url;
    private String classifyName;
    private long createTime;
    private int type;
    private int chargeStatus;
    /**
     * Stored as a double, so a price such as 0.1 is held approximately; format it before showing
     * it.
     */
    private double bumMoney;
    private int bumSet;
    private int finishStatus;
    private int playNumber;
    private long playNumberAfter;
    private boolean free;
    private boolean boutique;
    /**
     * Public and outside the accessors, so callers read and write it directly; it is 0 until
     * assigned.
     */
    public int postion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public double getBumMoney() {
        return bumMoney;
    }

    public void setBumMoney(double bumMoney) {
        this.bumMoney = bumMoney;
    }

    public int getBumSet() {
        return bumSet;
    }

    public void setBumSet(int bumSet) {
        this.bumSet = bumSet;
    }

    public int getFinishStatus() {
        return finishStatus;
    }

    public int getPlayNumber() {
        return playNumber;
    }

    public long getPlayNumberAfter() {
        return playNumberAfter;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isBoutique() {
        return boutique;
    }
}
