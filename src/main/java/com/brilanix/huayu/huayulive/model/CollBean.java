/*
 * Carries one record as a plain mutable bean: each private field has a getter and setter that read
 * or write it directly, with no validation, conversion or side effects. Fields typed Object take
 * any value, so readers must cast them or check for null, while int and long fields read 0 until
 * set. The class does not implement Serializable, so java.io serialization of an instance fails
 * with NotSerializableException.
 */
package com.brilanix.huayu.huayulive.model;

public class CollBean {
    /**
     * albumId : 1
     * albumName : 专辑昵称
     * auditStatus : 审核状态 1：待审核    2：已审核 3：审核未通过
     * author : 作者昵称
     * buyStatus : 购买状态 0未购买 1购买
     * clickNumber : 点击量
     * createTime : 创建时间
     * delFlag : 删除状态 0否 1是
     * displayStatus : 显示状态 1显示 2隐藏
     * id : 上传录音ID
     * lastRevampTime : 最后一次修改时间
     * liveRecordStatus : 直播历史异常状态 1异常
     * liveTimeId : 语音直播时间ID
     * money : 语音金额
     * playNumber : 播放量
     * sign : 语音标签
     * sort : 排序
     * title : 标题
     * url : 音频路径
     * userId : 用户ID
     * username : 用户名
     */

    private int albumId;
    /**
     * Object rather than String, so whatever a parser or caller assigns, whether a String, a
     * number or null, is kept as is and returned uncast by getAlbumName.
     */
    private Object albumName;
    private int auditStatus;
    private Object author;
    private int buyStatus;
    private int clickNumber;
    /**
     * createTime and lastRevampTime are long, so values beyond the int limit of 2147483647 fit;
     * nothing here keeps lastRevampTime at or after createTime.
     */
    private long createTime;
    private int delFlag;
    private int displayStatus;
    private int id;
    private long lastRevampTime;
    /**
     * liveRecordStatus, liveTimeId, money and userId are Object as well, so a missing value stays
     * null instead of reading 0 as the int fields would.
     */
    private Object liveRecordStatus;
    private Object liveTimeId;
    private Object money;
    private int playNumber;
    private String sign;
    private int sort;
    private String title;
    private String url;
    private Object userId;
    private String username;
    /**
     * playNumberAfter and payNumberAfter are not in the key above and are never derived from
     * playNumber or buyStatus here; each changes only through its own setter.
     */
    private int playNumberAfter;
    private int payNumberAfter;

    public int getPlayNumberAfter() {
        return playNumberAfter;
    }

    public void setPlayNumberAfter(int playNumberAfter) {
        this.playNumberAfter = playNumberAfter;
    }

    public int getPayNumberAfter() {
        return payNumberAfter;
    }

    public void setPayNumberAfter(int payNumberAfter) {
        this.payNumberAfter = payNumberAfter;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    /**
     * Returns the stored reference itself, so a caller needing text must cast it or call toString
     * after a null check.
     */
    public Object getAlbumName() {
        return albumName;
    }

    public void setAlbumName(Object albumName) {
        this.albumName = albumName;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    public int getClickNumber() {
        return clickNumber;
    }

    public void setClickNumber(int clickNumber) {
        this.clickNumber = clickNumber;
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

    public int getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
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

    public Object getLiveRecordStatus() {
        return liveRecordStatus;
    }

    public void setLiveRecordStatus(Object liveRecordStatus) {
        this.liveRecordStatus = liveRecordStatus;
    }

    public Object getLiveTimeId() {
        return liveTimeId;
    }

    public void setLiveTimeId(Object liveTimeId) {
        this.liveTimeId = liveTimeId;
    }

    /**
     * Yields Object, so arithmetic on money needs a cast to a numeric type first; a cast to the
     * wrong type throws ClassCastException.
     */
    public Object getMoney() {
        return money;
    }

    public void setMoney(Object money) {
        this.money = money;
    }

    public int getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(int playNumber) {
        this.playNumber = playNumber;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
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

    /**
     * Returns Object while getId returns int, so code reading both ids must handle two different
     * types.
     */
    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
