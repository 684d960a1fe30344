/*
 * Declares the contract between the room-manager list screen and its presenter. The presenter
 * loads pages with FindManageList and revokes a manager with updRoomManage. The view receives a
 * first page, further pages, an end-of-list signal or a revoke success.
 */
package com.brilanix.huayu.huayulive.activity.housemanagement;

import com.brilanix.huayu.huayulive.model.HouseManageMentBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface HoseManageContact {
    interface HoseManageview extends IBaseView {
        void HoseManageRefresh(List<HouseManageMentBean> bean);

        /**
         * Called for any page other than 1, to append rows to the list.
         */
        void HoseManageMore(List<HouseManageMentBean> list);

        void notmore();

        void updRoomManageSuccess();
    }

    interface HoseManagePresenter extends ImpBasePresenter {
        void FindManageList(RxAppCompatActivity activity, int start, int userid);

        void updRoomManage(RxAppCompatActivity activity, long useid);
    }
}
