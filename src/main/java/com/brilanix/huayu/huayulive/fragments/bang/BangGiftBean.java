/*
 * Read-only holder for one gift leaderboard entry: the user id, name, url, sex, total amount and
 * live status. moneySum is a long, so large totals are not limited to the int range.
 */
package com.brilanix.huayu.huayulive.fragments.bang;

/**
 * 礼物榜单
 */
public class BangGiftBean {
    private long userId;
    private String name;
    private String url;
    private int sex;
    private long moneySum;
    private int liveStatus;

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

    public long getMoneySum() {
        return moneySum;
    }

    public int getLiveStatus() {
        return liveStatus;
    }
}
