/*
 * Declares the registration contract. The view is told when a code was sent and when login
 * succeeded, and the presenter starts the code request and the registration.
 */
package com.brilanix.huayu.huayulive.activity.register;

import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface RegistereContact {

    interface Regiseterview extends IBaseView {

        void codesucessful();

        void loginsucrss(UserBean userBean);

    }

    interface RegisterPresenter extends ImpBasePresenter, IBaseView {

        void getcode(String phone);

        void register(String phone, String code, String passWord);
    }
}
