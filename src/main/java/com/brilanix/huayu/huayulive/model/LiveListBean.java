/*
 * Holds one list record as a Serializable bean whose 23 private fields each have a direct getter
 * and setter, with no checks or conversions. Ten fields are typed Object, so they keep whatever a
 * parser or caller assigns and start as null. The nine int and two long fields start at 0, and the
 * two Strings start at null. It declares no serialVersionUID, so the JVM derives one from the
 * class shape, and any field change breaks reads of older serialized copies.
 */
package com.brilanix.huayu.huayulive.model;

import java.io.Serializable;

public class LiveListBean implements Serializable {

    /**
     * classifyId : 0
     * classifyName : 0
     * code : -1
     * delFlag : 0
     * focusStatus : 0
     * headUrl : 0
     * id : 0
     * level : 0
     * liveCode : -1
     * liveNumber : 0
     * liveStatus : 0
     * newCode : 0
     * personCount : 0
     * remindStatus : 0
     * theme : 0
     * title : 0
     * url : 0
     * userId : 0
     * username : 0
     */

    private Object beginTime;
    private Object classifyId;
    private Object classifyName;
    /**
     * The key lists -1 for code, but an int field starts at 0, so a record built without a setter
     * call reads 0 here; liveCode, listed the same way, is Object and starts as null.
     */
    private int code;
    private long createTime;
    private int delFlag;
    private int focusStatus;
    private String headUrl;
    private int id;
    private long lastRevampTime;
    private int level;
    private Object liveCode;
    private int liveNumber;
    private int liveStatus;
    private Object newCode;
    private int personCount;
    private Object remindStatus;
    private Object theme;
    private Object timeSum;
    /**
     * title and url are Object here, while CollBean types both as String.
     */
    private Object title;
    private Object url;
    /**
     * userId is int here, while CollBean holds it as Object.
     */
    private int userId;
    private String username;

    public Object getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Object beginTime) {
        this.beginTime = beginTime;
    }

    public Object getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(Object classifyId) {
        this.classifyId = classifyId;
    }

    public Object getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(Object classifyName) {
        this.classifyName = classifyName;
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

    public int getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns Object, so comparing it with the int from getCode needs an explicit conversion;
     * equals between an Integer and a Long is false even when the numbers are equal.
     */
    public Object getLiveCode() {
        return liveCode;
    }

    public void setLiveCode(Object liveCode) {
        this.liveCode = liveCode;
    }

    public int getLiveNumber() {
        return liveNumber;
    }

    public void setLiveNumber(int liveNumber) {
        this.liveNumber = liveNumber;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public Object getNewCode() {
        return newCode;
    }

    public void setNewCode(Object newCode) {
        this.newCode = newCode;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public Object getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(Object remindStatus) {
        this.remindStatus = remindStatus;
    }

    public Object getTheme() {
        return theme;
    }

    public void setTheme(Object theme) {
        this.theme = theme;
    }

    public Object getTimeSum() {
        return timeSum;
    }

    public void setTimeSum(Object timeSum) {
        this.timeSum = timeSum;
    }

    /**
     * Returns Object, so display code must cast it or call toString, checking for null first.
     */
    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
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
}
