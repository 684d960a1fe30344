/*
 * Contract between the ranking screen and its presenter. The presenter takes an activity for
 * lifecycle binding, a list type and paging values, and reports rows back through BangSuc or
 * giftbangSuc.
 */
package com.brilanix.huayu.huayulive.fragments.bang;

import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist.TuhaoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface BangContact {

    interface BangView extends IBaseView{
        void BangSuc(List<BangGiftBean> list);
        void giftbangSuc(List<TuhaoBean> list);

    }

    interface BangPresenter extends ImpBasePresenter{
        /**
         * type selects which ranking is fetched, start is the page number and limit is the page
         * size.
         */
        void findGiftBest(RxAppCompatActivity rxAppCompatActivity,int type,int start ,int limit);
        void getgiftbang(RxAppCompatActivity rxAppCompatActivity,long huayuId,int type,int start ,int limit);

    }
}
