/*
 * Contract between the login view, which receives the logged-in UserBean, and the presenter, which
 * takes a login type, login code and password.
 */
package com.brilanix.huayu.huayulive.activity.loginact;

import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface LoginContact {
    //开始登录封装视图
    interface Loginview extends IBaseView{
        void loginsucrss(UserBean bean);
    }
    //请求接口封装
    interface LoginPresenter extends ImpBasePresenter,IBaseView{
        void login(String type,String logincode,String password);
    }
}
