/*
 * Contract between the purchased-audio screen and its presenter: the presenter loads a page with
 * getBuyProject and reports back through the three view callbacks, or through onFailure inherited
 * from IBaseView.
 */
package com.brilanix.huayu.huayulive.activity.myproject;

import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface MyProjectContact {
    interface MyProjectview extends IBaseView{
        void refreshsuccess(List<LiteraryworksData> literaryworksDataList);
        void moresuccess(List<LiteraryworksData> literaryworksDataList);
        void nomore();
    }
    interface MyProjectPresenter extends ImpBasePresenter{
        /**
         * start is a 1-based page number, and 1 means a fresh load.
         */
        void getBuyProject(RxAppCompatActivity context,int start,long userid);
    }
}
