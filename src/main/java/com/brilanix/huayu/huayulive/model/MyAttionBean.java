/*
 * Read-only record that pairs two users, userId with username and focusUserId with focusUsername,
 * plus one url that the code ties to neither of them.
 */
package com.brilanix.huayu.huayulive.model;

/**
 * 关注 / 粉丝
 */
public class MyAttionBean {
    private long userId;
    private long focusUserId;
    private String username;
    private String focusUsername;
    private String url;

    public long getUserId() {
        return userId;
    }

    public long getFocusUserId() {
        return focusUserId;
    }

    public String getUsername() {
        return username;
    }

    public String getFocusUsername() {
        return focusUsername;
    }

    public String getUrl() {
        return url;
    }
}
