/*
 * Carries only the id of a newly published post; there is no setter.
 */
package com.brilanix.huayu.huayulive.activity.ssacitivty;

/**
 * 新发的说说
 */
public class SshuoBean {
    private long id;

    public long getId() {
        return id;
    }
}
