/*
 * Read-only holder for one system message's title, body and creation time, with no setters.
 */
package com.brilanix.huayu.huayulive.activity.systeminfomition;

/**
 * 系统消息详情
 */
public class System2Bean {
    private String title;
    private String content;
    private long createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
