/*
 * Defines the contract between the password-reset screen and its presenter: the presenter requests
 * a code or submits the reset, then calls back the view's two success hooks.
 */
package com.brilanix.huayu.huayulive.activity.forgetpass;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface ForgetContact {
    interface Forgetview extends IBaseView {
        void codesucessful();


        void forgetucessful();

    }

    interface ForgetPresenter extends ImpBasePresenter {
        void getcode(String mobile);

        void forget(RxAppCompatActivity activity, String mobile, String code, String pass);
    }
}
