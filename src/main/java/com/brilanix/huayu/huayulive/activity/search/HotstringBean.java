/*
 * Holds one hot search word in str, read through getStr.
 */
package com.brilanix.huayu.huayulive.activity.search;

/**
 * 热门搜索词
 */
public class HotstringBean {
    private String str;

    public String getStr() {
        return str;
    }
}
