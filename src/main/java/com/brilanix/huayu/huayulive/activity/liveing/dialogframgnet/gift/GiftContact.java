/*
 * Contract between the gift dialog and its presenter: the presenter fetches an account balance by
 * id, and the view receives it as an AcoumtBean.
 */
package com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface GiftContact {
    interface GiftView extends IBaseView{
        void getyueSuccful(AcoumtBean data);
    }
    interface GiftPresenter extends ImpBasePresenter{
        void getyuE(long id);
    }
}
