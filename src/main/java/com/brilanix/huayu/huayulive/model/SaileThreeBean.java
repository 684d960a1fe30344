/*
 * Read-only entry with a user's id, username, url and int memberStatus; fields keep 0 or null
 * unless filled from outside.
 */
package com.brilanix.huayu.huayulive.model;

/**
 * 推荐主播
 */
public class SaileThreeBean {
    private long id;
    private String username;
    private String url;
    private int memberStatus;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getUrl() {
        return url;
    }

    public int getMemberStatus() {
        return memberStatus;
    }
}
