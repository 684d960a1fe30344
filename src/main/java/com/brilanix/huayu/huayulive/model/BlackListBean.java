/*
 * Read-only entry of an id, username and url; with no setters, fields keep their defaults unless
 * filled from outside.
 */
package com.brilanix.huayu.huayulive.model;

/**
 * 黑名单
 */
public class BlackListBean {
    private long id;
    private String username;
    private String url;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getUrl() {
        return url;
    }
}
