/*
 * Declares the contract between a search screen and its presenter. SearchView receives result
 * lists of three bean types through its three callbacks. SearchPresenter exposes three request
 * methods that take paging and id arguments. Both extend the library's base view and presenter
 * interfaces.
 */
package com.brilanix.huayu.huayulive.fragments.searchfragment;

import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.model.LiveListBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface SearchContarct {
    interface SearchView extends IBaseView {
        void SearchSuc(List<LiteraryworksData> data);

        void getSul(List<LiveRoomBean> bean);
        void getSul2(List<LiveListBean> bean);
    }

    interface SearchPresenter extends ImpBasePresenter {
        void Search(int start, String orderId, int per, int type);
        void Search1(int start, String orderId, int per, int type);
        void Search2(int start, int userId, String orderId, String alumbid);
    }
}
