/*
 * Pairs the main screen's presenter requests with the view callbacks that receive their results.
 * MainPresenter loads banners, hot search strings and private-chat status; MainWorksView gets the
 * banner and hot-string lists and is told whether private chat exists.
 */
package com.brilanix.huayu.huayulive.activity.main;

import com.brilanix.huayu.huayulive.activity.search.HotstringBean;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface Mainconcontarct {
    interface MainPresenter extends ImpBasePresenter {
        void getbanner(int position);

        void hotstr();

        /**
         * The activity is passed so the request can be tied to its lifecycle.
         */
        void getPrivataChatStauts(RxAppCompatActivity rxAppCompatActivity, long uuid);
    }

    interface MainWorksView extends IBaseView {
        void getbannerSuc(List<BannerData> bannerData);

        void searchsucrss(List<HotstringBean> hotdata);

        void HasPrivateChat();

        void HasNoPrivateChat();

    }

}
