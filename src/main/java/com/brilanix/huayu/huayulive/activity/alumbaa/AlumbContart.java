/*
 * Pairs the album screen's view callbacks with the presenter requests that feed them: getAlumb
 * answers through AlumbSuc, getAlumbList through AlumbSize, and getAlumbList1 through lunbList or
 * the view's onComplete.
 */
package com.brilanix.huayu.huayulive.activity.alumbaa;

import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbrecodingBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface AlumbContart {
    interface AlumbWorksView extends IBaseView {
        void AlumbSuc(Alumbbean alumbbean);
        void lunbList(List<AlumbrecodingBean> blanks);
        void AlumbSize(int size);
    }

    interface AlumbPresenter extends ImpBasePresenter {
        void getAlumb(RxAppCompatActivity activity, int id);
        void getAlumbList(RxAppCompatActivity activity, int id);
        void getAlumbList1(RxAppCompatActivity activity, int id,int page,int rows, long orderTime);
    }
}
