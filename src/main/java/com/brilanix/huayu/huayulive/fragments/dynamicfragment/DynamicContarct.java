/*
 * Contract between the feed screen and its presenter. Presenter methods start requests for paging
 * the feed, liking, unliking, fetching play info, buying an album and deleting a post. Each result
 * returns through a matching view callback that carries the list position it concerns, so the view
 * can update that row.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment;

import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface DynamicContarct {
    interface DynamicView extends IBaseView {
        void getDynamicSuc(List<DynamicBean> data);
        void dianzanSuc(int postion);
        void quxiaoSuc(int postion);
        void getsuc(YinPinBean bean,int postion);
        /**
         * Carries the record id, album id and position back, so a purchase can be offered and
         * playback retried for the same row.
         */
        void getfair(int code,long id,long albumid,int position);
        void buyalumbsuc(long recordid,long albumid,int position);
        void buyfiar(int code);  //没钱购买
        void delArticleSuc(int position);
        /**
         * Called when a feed request completes without a successful result, so the view can stop
         * its loading indicators.
         */
        void tiaozhaun();

    }
    interface DynamicPresenter extends ImpBasePresenter {
        void getDynamic(RxAppCompatActivity activity,String campusId,int start,int limit,long userid);
        void dianzai( long id,long userId, int postion);
        void  quxiaodianzan(long id,long userId,int position);
        void paly(RxAppCompatActivity activity, long id, int type , long userId,long albumid,int postion);
        void buyalubm(long userId,long albumid,long id,int position);
        void delArticle(long id,int positon,long userid);
    }

}
