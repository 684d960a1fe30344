/*
 * Read-only profile summary in which fansNum is a String while focusNum is an int, so the two
 * counts can only be compared after fansNum is parsed.
 */
package com.brilanix.huayu.huayulive.model;

/**
 * 个人主页信息
 */
public class UserInfoBean {
    private String username;
    private String url;
    private String fansNum;
    private int focusNum;
    private long endTime;

    public String getUsername() {
        return username;
    }

    public String getUrl() {
        return url;
    }

    public String getFansNum() {
        return fansNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public long getEndTime() {
        return endTime;
    }
}
