/*
 * Private message with getter-only sender, text and time fields; the public isopn flag is the only
 * state callers can change directly.
 */
package com.brilanix.huayu.huayulive.activity.letter;

/**
 * 私信
 */
public class PrivateLetterBean {
    private long sendUserId;
    private String sendUsername;
    private String sendUserUrl;
    private String content;
    private long createTime;
    public boolean isopn;

    public long getSendUserId() {
        return sendUserId;
    }

    public String getSendUsername() {
        return sendUsername;
    }

    public String getSendUserUrl() {
        return sendUserUrl;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
