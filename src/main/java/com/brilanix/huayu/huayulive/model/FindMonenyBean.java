/*
 * Wraps a single double money amount, which reads 0.0 if never filled.
 */
package com.brilanix.huayu.huayulive.model;

/**
 * 可提现余额
 */
public class FindMonenyBean {
    private double money;

    public double getMoney() {
        return money;
    }
}
