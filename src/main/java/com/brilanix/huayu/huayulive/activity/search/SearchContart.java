/*
 * Pairs the hot-search presenter contract with its view contract: getHotString starts the request
 * and searchsucrss receives the loaded list.
 */
package com.brilanix.huayu.huayulive.activity.search;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface SearchContart {
    interface SearchPresenter extends ImpBasePresenter {
        void getHotString();
    }

    interface Searchview extends IBaseView {
        void searchsucrss(List<HotstringBean> list);

    }
}
