/*
 * Holds one comment's id, userId, username, url, content and createTime; every field except id has
 * a setter.
 */
package com.brilanix.huayu.huayulive.model;

/**
 * 评论
 */
public class PinglunBean {
    /**
     * id has no setter, so an instance built locally and filled through setters keeps id 0; only
     * an instance filled from outside carries a real id.
     */
    private long id;
    private long userId;
    private String username;
    private String url;
    private String content;
    private long createTime;

    public long getId() {
        return id;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
