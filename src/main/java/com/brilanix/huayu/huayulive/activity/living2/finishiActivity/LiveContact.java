/*
 * Pairs the finish screen's presenter and view contracts: the presenter takes a user id and a live
 * id to fetch totals, and the view receives the result through getSuc.
 */
package com.brilanix.huayu.huayulive.activity.living2.finishiActivity;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface LiveContact {
    interface LiveFinishPresenter extends ImpBasePresenter {
        void getgifttotal(long userId, long liveId);

    }

    interface LiveFinishView extends IBaseView {
        void getSuc(GiftTotal giftTotal);
    }

}
