/*
 * Pairs the presenter and view interfaces for sending a private message: the activity calls
 * SendPrivteMsg, and the presenter answers with SendProvateMsgSuccess.
 */
package com.brilanix.huayu.huayulive.activity.sendprivatemsg;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface SendProvateMsgContact {
    interface SendProvateMsgPresenter extends ImpBasePresenter, IBaseView {
        void SendPrivteMsg(long from, long to , String msg);
    }
    interface SendProvateMsgView extends IBaseView {
        void SendProvateMsgSuccess();
    }
}
