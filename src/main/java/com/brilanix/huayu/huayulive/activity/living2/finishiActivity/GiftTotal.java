/*
 * Serializable holder for the finish screen's earnings summary, with totalEarnings as a double and
 * liveTime as an int, each read and written through plain getters and setters.
 */
package com.brilanix.huayu.huayulive.activity.living2.finishiActivity;

import java.io.Serializable;

public class GiftTotal implements Serializable {

    private double totalEarnings;
    private int liveTime;
    public double getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }
}
