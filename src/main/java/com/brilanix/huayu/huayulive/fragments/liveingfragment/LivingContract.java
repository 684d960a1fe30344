/*
 * Pairs the live page's presenter requests (banners and categories) with the view callbacks that
 * receive each result list.
 */
package com.brilanix.huayu.huayulive.fragments.liveingfragment;

import com.brilanix.huayu.huayulive.fragments.classicafilfragemnt.ClassicafyData;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface LivingContract {
    interface LivingPresenter extends ImpBasePresenter {
        void getbanner(int type);
        /**
         * start and length are passed through as the paging arguments of the category query.
         */
        void getLvingClassify(int type, int start, int length);
    }
    interface Livingdview extends IBaseView {
        void getbannerSuc(List<BannerData> data);
        void getLivingClassi(List<ClassicafyData> data);
    }
}
