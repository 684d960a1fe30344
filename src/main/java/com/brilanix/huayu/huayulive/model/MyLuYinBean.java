/*
 * Holds one record as a Serializable bean whose private fields each have a direct getter and
 * setter, with no checks or derived values. The public int field placed before them has no
 * accessor and is read and written directly. Numeric fields start at 0 and String fields at null
 * until set.
 */
package com.brilanix.huayu.huayulive.model;

import java.io.Serializable;

public class MyLuYinBean implements Serializable{

    /**
     * detail :
     * userId : 48
     * id : 126
     * type : 1
     * albumName : 12312
     * classifyId : 2
     * chargeStatus : 1
     * delFlag : 0
     * classifyName : 会议
     * bumMoney : 1.0
     * bumSet : 1
     */
    public int postion;
    private String username;
    /**
     * A String field starts as null rather than empty, so readers that need text must check it
     * before use.
     */
    private String detail;
    private int userId;
    private int id;
    /**
     * createTime and lastRevampTime are long and are not in the key above; nothing here keeps one
     * after the other.
     */
    private long createTime;
    private int type;
    private String albumName;
    private int classifyId;
    private int chargeStatus;
    private int delFlag;
    private String classifyName;
    private long lastRevampTime;
    /**
     * url and username are absent from the key and change only through their setters.
     */
    private String url;
    /**
     * A double stores a whole amount such as the key's 1.0 exactly, but most decimal fractions
     * become the nearest binary value, so sums can drift by tiny amounts.
     */
    private double bumMoney;
    /**
     * bumSet and chargeStatus are set independently of bumMoney; nothing here ties a charge status
     * to a nonzero amount.
     */
    private int bumSet;

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public long getLastRevampTime() {
        return lastRevampTime;
    }

    public void setLastRevampTime(long lastRevampTime) {
        this.lastRevampTime = lastRevampTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
}
