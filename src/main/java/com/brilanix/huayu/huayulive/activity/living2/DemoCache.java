/*
 * Returns the logged-in user's id as a decimal string, or null when no user is stored in the local
 * database.
 */
package com.brilanix.huayu.huayulive.activity.living2;

import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;

/**
 * 当前登录用户的云信帐号（即用户 id）
 */
public class DemoCache {

    public static String getAccount() {
        UserBean userBean = DaoManager.getInstance().getUserBean();
        return userBean == null ? null : String.valueOf(userBean.getId());
    }
}
