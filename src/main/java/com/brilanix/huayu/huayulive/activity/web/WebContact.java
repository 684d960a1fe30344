/*
 * Pairs the view and presenter for the web screen: the presenter fetches an agreement by numeric
 * type and hands it to Websucrss.
 */
package com.brilanix.huayu.huayulive.activity.web;

import com.brilanix.huayu.huayulive.model.AgreementBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface WebContact {
    interface Webtview extends IBaseView {
        void Websucrss(AgreementBean bean);
    }

    interface WebPresenter extends ImpBasePresenter {
        void getAgreement(int type);
    }
}
