/*
 * Groups the report screen's two interfaces: the presenter sends a report, and the view is told
 * when it succeeded.
 */
package com.brilanix.huayu.huayulive.activity.jubao;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public class JubaoContact {

    interface PinlunPresenter extends ImpBasePresenter, IBaseView {
        void Jubao(long userId, long aid, int type, int real, String context);
    }

    interface Pinlunview extends IBaseView {
        void JubaoSuc();
    }
}
