/*
 * Carries one int rank, read through getRank; it is 0 when never filled.
 */
package com.brilanix.huayu.huayulive.model;

/**
 * 关播结果
 */
public class ClosePlayBean {
    private int rank;

    public int getRank() {
        return rank;
    }
}
