/*
 * Read-only record of an uploaded item's id, title, url and play count; being Serializable lets an
 * instance be put into a Bundle or an Intent extra.
 */
package com.brilanix.huayu.huayulive.model;

import java.io.Serializable;

/**
 * 已上传的录音
 */
public class LuYinUpedBean implements Serializable {
    private long id;
    private String title;
    private String url;
    private int playNumber;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getPlayNumber() {
        return playNumber;
    }
}
