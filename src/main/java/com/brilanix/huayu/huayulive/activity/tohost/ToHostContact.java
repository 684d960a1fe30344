/*
 * Contract between the host-application screen and its presenter: the view adds a success callback
 * and the presenter adds the submit call.
 */
package com.brilanix.huayu.huayulive.activity.tohost;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface ToHostContact {
    interface ToHostview extends IBaseView{
        void ToHostsucrss();
    }
    /**
     * The presenter side also extends IBaseView, so implementations must supply the view methods
     * as well.
     */
    interface ToHostPresenter extends ImpBasePresenter,IBaseView{
        void  Authentication(List<String> filepaths, long userid, int cardClassify, String certificateNo, String name);

    }
}
