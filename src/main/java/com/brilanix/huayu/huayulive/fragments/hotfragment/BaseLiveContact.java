package com.brilanix.huayu.huayulive.fragments.hotfragment;

import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

/**
 * Contract between the live-list fragments and LivePresenter; start is a page number beginning at
 * 1 and limit is the page size.
 */
public interface BaseLiveContact {
    interface BaseLiveview extends IBaseView {
        void getLiveSuc(List<LiveRoomBean> liveRoomBeans);
    }

    interface BaseLivePresenter extends ImpBasePresenter {
        void getliving(int start,int limit);
        void getLiveForNew(int start,int limit);
        void getLiveForAppoint(int start,int limit);
    }
}
