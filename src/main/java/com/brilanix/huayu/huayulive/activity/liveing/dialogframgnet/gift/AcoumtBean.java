/*
 * Account balance with a getter only, so the value can be read here but not changed.
 */
package com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift;

/**
 * 账户余额
 */
public class AcoumtBean {
    private double money;

    public double getMoney() {
        return money;
    }
}
