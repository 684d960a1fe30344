/*
 * Gift-ranking entry read by both tuhao adapters. It exposes getters only, and moneySum is a
 * double.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist;

/**
 * 直播间送礼榜(土豪榜)的一行
 */
public class TuhaoBean {
    private long userId;
    private String name;
    private String url;
    private int sex;
    private double moneySum;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getSex() {
        return sex;
    }

    public double getMoneySum() {
        return moneySum;
    }
}
