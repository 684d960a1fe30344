/*
 * Holds one system message as received in the message list responses, with plain getters and
 * setters and no logic. It is Serializable. SystemInfoAdapter reads headMessage, createTime and
 * readStatus, while SystemActivity reads id and sets isRead and readStatus.
 */
package com.brilanix.huayu.huayulive.activity.systeminfomition;

import java.io.Serializable;

public class SystemInfomationBean implements Serializable {

    private int code;
    /**
     * A long time value that SystemInfoAdapter passes to CalendarUtils.friendlyDate for display.
     */
    private long createTime;
    private int delFlag;
    private String headMessage;
    /**
     * Sent to findMessageTrue, and passed to System2Activity through Config.FLAG to load the
     * detail.
     */
    private int id;
    private long lastRevampTime;
    private String title;
    /**
     * isRead and readStatus are both set to 1 when a row is tapped. Only readStatus drives the row
     * indicator, where 0 selects bg_sure.
     */
    private int isRead;
    private int readStatus;

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getHeadMessage() {
        return headMessage;
    }

    public void setHeadMessage(String headMessage) {
        this.headMessage = headMessage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getLastRevampTime() {
        return lastRevampTime;
    }

    public void setLastRevampTime(long lastRevampTime) {
        this.lastRevampTime = lastRevampTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
