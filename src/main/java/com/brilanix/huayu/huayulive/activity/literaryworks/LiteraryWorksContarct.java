/*
 * Declares the pairing between the literary-works screen and its presenter: the presenter fetches
 * one page of albums and hands the list back through getLiteraryWorksSuc.
 */
package com.brilanix.huayu.huayulive.activity.literaryworks;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface LiteraryWorksContarct {

    interface LiteraryWorksView extends IBaseView {
        void getLiteraryWorksSuc(List<LiteraryworksData> literaryworksData);
    }

    interface LiteraryWorksPresenter extends ImpBasePresenter {
        /**
         * An empty or null keyword selects the request without a keyword.
         */
        void getLiteraryWorks(int classifyId, int page, int pageSize, String keyword);
    }
}
