/*
 * Declares the contracts for setting a payment password: the presenter takes the password and user
 * id, and the view gets a single success callback.
 */
package com.brilanix.huayu.huayulive.activity.wallet.paysetting.settingpay;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface SettingPayContact {
    interface SettingPayview extends IBaseView {
        void Settingpaypasssuccess();
    }

    interface SettingPayPassPresenter extends ImpBasePresenter {
        void Settingpaypass(String pass, long Userid);
    }
}
