/*
 * Holds one record as a Serializable bean whose ten private fields each have a direct getter and
 * setter, with nothing computed or checked. Five fields are long and five are int, so every field
 * reads 0 until set.
 */
package com.brilanix.huayu.huayulive.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes older serialized copies unreadable.
 */
public class LiveDataBean implements Serializable {

    /**
     * delFlag : 0
     * id : 0
     * liveId : 0
     * personCount : 0
     * totalPersonCount : 0
     */

    private long createTime;
    private int delFlag;
    /**
     * endTime, startTime and heartbeatTime are independent; nothing here orders them or fills
     * endTime when a start is set.
     */
    private long endTime;
    private long heartbeatTime;
    private int id;
    private long lastRevampTime;
    private int liveId;
    /**
     * personCount and totalPersonCount change only through their own setters; neither is capped by
     * the other or added to it.
     */
    private int personCount;
    private long startTime;
    private int totalPersonCount;

    public int getTotalPersonCount() {
        return totalPersonCount;
    }

    public void setTotalPersonCount(int totalPersonCount) {
        this.totalPersonCount = totalPersonCount;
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

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getHeartbeatTime() {
        return heartbeatTime;
    }

    public void setHeartbeatTime(long heartbeatTime) {
        this.heartbeatTime = heartbeatTime;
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

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
