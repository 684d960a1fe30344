/*
 * Holds one user record that greenDAO stores as a table row because of @Entity, and that is also
 * filled from parsed server data. Its 31 fields are ints, longs and strings with no validation and
 * no derived values, so a value changes only through the all-args constructor or a setter.
 * Primitive fields start at 0 and strings at null until something sets them, so readers must treat
 * 0 and null as "not provided". The id column carries a UNIQUE constraint, so the stored table
 * holds at most one row per id.
 */
package com.brilanix.huayu.huayulive.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 登录的用户 (也是登录 / 注册 / findDetailById 的 JSON 数据)
 */
@Entity
public class UserBean {
    @Unique
    private int id;
    /**
     * The three time fields (createTime, lastRevampTime, endTime) and liveId are long, while the
     * other numeric fields are int, so moving one of these to int would cut off large values.
     */
    private long createTime;
    private int delFlag;
    private long lastRevampTime;
    private int level;
    /**
     * The underscore carries into getLogin_status and setLogin_status; renaming the field changes
     * the name that any field-based mapping looks for.
     */
    private int login_status;
    private int memberStatus;
    private String phone;
    private int proveStatus;
    private int sex;
    private String token;
    private String url;
    private String username;
    private long endTime;
    private int passwordStatus;
    private int proveLevel;
    private String pushUrl;
    private String roomId;
    private String rtmpPullUrl;
    private long liveId;
    private String type;
    private String loginname;
    private String loginpass;
    private String address;
    private String intro;
    private int liveStatus;
    private String accid;
    private int focusStatus;
    private String fileAccid;
    private String fileToken;
    /**
     * fansNum is a String while the other numeric-looking fields are int, so callers that need a
     * number must parse it and handle null.
     */
    private String fansNum;

    /**
     * Assigns all 31 parameters one to one in declaration order. Several neighbours share a type
     * (phone, token, url and username are all String; most status values are int), so swapping two
     * arguments at a call site still compiles but stores values in the wrong fields; a new field
     * has to go into this list and into every positional caller at the same place.
     */
    public UserBean(int id, long createTime, int delFlag, long lastRevampTime, int level, int login_status, int memberStatus, String phone, int proveStatus, int sex, String token, String url, String username, long endTime, int passwordStatus, int proveLevel, String pushUrl, String roomId, String rtmpPullUrl, long liveId, String type, String loginname, String loginpass, String address, String intro, int liveStatus, String accid, int focusStatus, String fileAccid, String fileToken, String fansNum) {
        this.id = id;
        this.createTime = createTime;
        this.delFlag = delFlag;
        this.lastRevampTime = lastRevampTime;
        this.level = level;
        this.login_status = login_status;
        this.memberStatus = memberStatus;
        this.phone = phone;
        this.proveStatus = proveStatus;
        this.sex = sex;
        this.token = token;
        this.url = url;
        this.username = username;
        this.endTime = endTime;
        this.passwordStatus = passwordStatus;
        this.proveLevel = proveLevel;
        this.pushUrl = pushUrl;
        this.roomId = roomId;
        this.rtmpPullUrl = rtmpPullUrl;
        this.liveId = liveId;
        this.type = type;
        this.loginname = loginname;
        this.loginpass = loginpass;
        this.address = address;
        this.intro = intro;
        this.liveStatus = liveStatus;
        this.accid = accid;
        this.focusStatus = focusStatus;
        this.fileAccid = fileAccid;
        this.fileToken = fileToken;
        this.fansNum = fansNum;
    }

    /**
     * Leaves every field at 0, 0L or null; this is the constructor used when an instance is
     * created first and then filled through setters or by reflection-based mapping.
     */
    public UserBean() {
    }

    /**
     * Returns 0 when the id was never set, which is also a value the column can store, so 0 alone
     * cannot mark a missing user.
     */
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDelFlag() {
        return this.delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public long getLastRevampTime() {
        return this.lastRevampTime;
    }

    public void setLastRevampTime(long lastRevampTime) {
        this.lastRevampTime = lastRevampTime;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLogin_status() {
        return this.login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public int getMemberStatus() {
        return this.memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getProveStatus() {
        return this.proveStatus;
    }

    public void setProveStatus(int proveStatus) {
        this.proveStatus = proveStatus;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns null until setToken or the constructor supplies a value; nothing here checks that
     * the token is non-empty.
     */
    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getPasswordStatus() {
        return this.passwordStatus;
    }

    public void setPasswordStatus(int passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public int getProveLevel() {
        return this.proveLevel;
    }

    public void setProveLevel(int proveLevel) {
        this.proveLevel = proveLevel;
    }

    public String getPushUrl() {
        return this.pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRtmpPullUrl() {
        return this.rtmpPullUrl;
    }

    public void setRtmpPullUrl(String rtmpPullUrl) {
        this.rtmpPullUrl = rtmpPullUrl;
    }

    public long getLiveId() {
        return this.liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoginname() {
        return this.loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getLoginpass() {
        return this.loginpass;
    }

    public void setLoginpass(String loginpass) {
        this.loginpass = loginpass;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntro() {
        return this.intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getLiveStatus() {
        return this.liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getAccid() {
        return this.accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public int getFocusStatus() {
        return this.focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public String getFileAccid() {
        return this.fileAccid;
    }

    public void setFileAccid(String fileAccid) {
        this.fileAccid = fileAccid;
    }

    public String getFileToken() {
        return this.fileToken;
    }

    public void setFileToken(String fileToken) {
        this.fileToken = fileToken;
    }

    /**
     * Returns the raw string, possibly null, with no numeric conversion.
     */
    public String getFansNum() {
        return this.fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }
}
