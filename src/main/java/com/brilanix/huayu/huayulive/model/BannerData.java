package com.brilanix.huayu.huayulive.model;

/**
 * 轮播图: classify 0 网页 1 文章 2 专辑 3 直播, url 为网址或 id
 */
public class BannerData {
    private String image;
    private int classify;
    private String url;
    private String title;

    public String getImage() {
        return image;
    }

    public int getClassify() {
        return classify;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
