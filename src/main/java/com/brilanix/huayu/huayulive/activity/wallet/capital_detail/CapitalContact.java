/*
 * Declares the contract between the capital-detail screen and its presenter. The presenter fetches
 * one page of records for a user. The view then receives a first page, a further page, or a signal
 * that no more pages exist.
 */
package com.brilanix.huayu.huayulive.activity.wallet.capital_detail;

import com.brilanix.huayu.huayulive.model.CapitalDetailBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface CapitalContact {
    interface CaptailPresenter extends ImpBasePresenter , IBaseView {
        /**
         * start is the page number, and the value 1 marks a fresh load.
         */
        void findByUserId(RxAppCompatActivity activity,int start,long userid);
    }
    interface Captailview extends IBaseView{
    void DetailRefreshsucrss(List<CapitalDetailBean>detailBeans);
    void  DetailMoresucrss(List<CapitalDetailBean>detailBeans);
    void noremore( );
    }


}
