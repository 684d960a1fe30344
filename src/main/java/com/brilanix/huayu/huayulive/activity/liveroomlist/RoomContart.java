/*
 * Pairs the presenter's page request (classification id, page, page size) with the view callback
 * that receives a non-empty page of rooms.
 */
package com.brilanix.huayu.huayulive.activity.liveroomlist;

import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface RoomContart {

    interface RoomPresenter extends ImpBasePresenter {
        void RoomList(long id, int start, int limit);

    }

    interface RoomListView extends IBaseView {
        void getSuc(List<LiveRoomBean> data);
    }
}
