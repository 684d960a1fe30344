/*
 * The boolean sits inside a nested data object, so getData can return null and must be checked
 * before calling isIsInBlackList.
 */
package com.brilanix.huayu.huayulive.model;

/**
 * 是否在黑名单(禁言)
 */
public class IsInBlacklistBean {
    private DataBean data;

    public static class DataBean {
        private boolean isInBlackList;

        public boolean isIsInBlackList() {
            return isInBlackList;
        }
    }

    public DataBean getData() {
        return data;
    }
}
