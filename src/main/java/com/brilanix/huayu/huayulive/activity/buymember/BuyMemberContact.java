/*
 * Pairs the membership purchase screen with its presenter: the presenter takes a user id, an
 * amount and a pay type, and the view receives the server's payment string through the Alipay or
 * WeChat callback.
 */
package com.brilanix.huayu.huayulive.activity.buymember;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface BuyMemberContact {
    public interface BuyMemberview extends IBaseView {
        void AliBuymembersucrss(String deatailstr);

        void WechtBuymembersucrss(String deatailstr);
    }

    public interface BuyMemberPresenter extends ImpBasePresenter, IBaseView {
        void BuyMember(long id, double moeny, int paytype);
    }
}
