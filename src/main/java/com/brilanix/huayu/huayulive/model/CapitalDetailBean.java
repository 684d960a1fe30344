/*
 * Read-only record of one money entry: string code, long createTime, double money and int type,
 * with no setters.
 */
package com.brilanix.huayu.huayulive.model;

/**
 * 资金明细
 */
public class CapitalDetailBean {
    private String code;
    private long createTime;
    private double money;
    private int type;

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }
}
