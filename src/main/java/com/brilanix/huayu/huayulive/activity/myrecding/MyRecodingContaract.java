/*
 * Contract for the my-recordings screen: the presenter loads a page of the user's recordings and
 * hands non-empty results to getSuc.
 */
package com.brilanix.huayu.huayulive.activity.myrecding;

import com.brilanix.huayu.huayulive.model.LuYinUpedBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface MyRecodingContaract {
    interface MyRecodingtview extends IBaseView{
        void getSuc(List<LuYinUpedBean> luYinUpedBeans);
    }
    interface MyRecodingPresenter extends ImpBasePresenter{
        void getMyRecoding(long userId, int start, int limit);
    }
}
