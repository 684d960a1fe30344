/*
 * Read-only holder for a scheduled live show: its start time, url, title, theme and category id.
 * It declares no setters and no constructor beyond the default.
 */
package com.brilanix.huayu.huayulive.activity.willlive;

/**
 * 直播预约
 */
public class WillLIveBean {
    private long beginTime;
    private String url;
    private String title;
    private String theme;
    private long classifyId;

    public long getBeginTime() {
        return beginTime;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getTheme() {
        return theme;
    }

    public long getClassifyId() {
        return classifyId;
    }
}
