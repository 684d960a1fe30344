/*
 * Read-only entry holding a manageUserId with its username and url; an unfilled id reads 0.
 */
package com.brilanix.huayu.huayulive.model;

/**
 * 房管
 */
public class HouseManageMentBean {
    private long manageUserId;
    private String username;
    private String url;

    public long getManageUserId() {
        return manageUserId;
    }

    public String getUsername() {
        return username;
    }

    public String getUrl() {
        return url;
    }
}
