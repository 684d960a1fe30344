/*
 * Holds only the name of one user who liked a post, and it can be both read and written.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment;

/**
 * 点赞的人
 */
public class DianzanBean {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
