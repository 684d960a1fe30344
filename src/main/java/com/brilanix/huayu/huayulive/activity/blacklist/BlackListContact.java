/*
 * Pairs view callbacks and presenter calls for the blacklist screen: presenter methods start list
 * and removal requests, and view methods receive the first page, later pages, an end-of-data
 * signal and removal success.
 */
package com.brilanix.huayu.huayulive.activity.blacklist;

import com.brilanix.huayu.huayulive.model.BlackListBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface BlackListContact {
    interface BlackListview extends IBaseView{
        void BlackListRefresh(List<BlackListBean> list);
        void BlackListMore(List<BlackListBean> list);
        void notmore();
        void updBlackListSuccess();
    }

    interface BlackListPresenter extends ImpBasePresenter{
        /**
         * start is the page number; 1 means the result replaces the list instead of extending it.
         */
        void FindManageList(RxAppCompatActivity mActivity, int start, int uid);
        void updBlackList(RxAppCompatActivity mActivity, long uid);
    }
}
