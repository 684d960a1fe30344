/*
 * Defines the contract for the featured screen: the view receives the album groups and the banner
 * list, and the presenter starts the two requests that produce them.
 */
package com.brilanix.huayu.huayulive.fragments.elaborate;

import com.brilanix.huayu.huayulive.model.BannerData;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

/**
 * 精品
 */

public interface ElaboraeContarct {


    /**
     * Implemented by ElaborateFragment; ElaboratePresenter calls both methods on the main thread
     * after a request succeeds.
     */
    interface Elaboraeview extends IBaseView {

        /**
         * 获取列表返回
         *
         * @param list
         */
        void getList(List<ElaborateListBean> list);


        /**
         * 获取广告返回
         *
         * @param list
         */
        void getbannerSuc(List<BannerData> list);


    }


    interface ElaboraePresenter extends ImpBasePresenter {

        /**
         * 获取列表
         */
        void findBestAlbumForMain();


        /**
         * 获取广告
         */
        void getbanner(int rows);

    }


}
