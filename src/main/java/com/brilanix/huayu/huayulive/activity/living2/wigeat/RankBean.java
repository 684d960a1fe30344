/*
 * Holds one rank number, read through getRank.
 */
package com.brilanix.huayu.huayulive.activity.living2.wigeat;

/**
 * 主播排名
 */
public class RankBean {
    private int rank;

    public int getRank() {
        return rank;
    }
}
