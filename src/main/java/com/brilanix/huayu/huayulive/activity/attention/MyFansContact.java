/*
 * Declares the follower screen's view callbacks and presenter calls, with the same shape as the
 * follow-list contract. MyFansAct implements the view side and MyFansPresenter the presenter side.
 */
package com.brilanix.huayu.huayulive.activity.attention;

import com.brilanix.huayu.huayulive.model.MyAttionBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface MyFansContact {
    interface myAttionView extends IBaseView{
        void refreshsucrss(List<MyAttionBean>myAttionBeans);
        void moresucrss(List<MyAttionBean>myAttionBeans);
        void notmore();
        void cancelsuccess();
    }

    interface myAttionPresenter extends ImpBasePresenter,IBaseView {
        void myAttion(RxAppCompatActivity activity, int pageNum, int pageSize, long id);
        /**
         * id is the account to unfollow; the implementation adds the signed-in user's id itself.
         */
        void cancelFocus(RxAppCompatActivity activity, long id);
    }
}
