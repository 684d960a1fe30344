/*
 * Pairs the request and the callback for the level screen: findByUserExp starts a fetch and
 * Gradesucess delivers the result.
 */
package com.brilanix.huayu.huayulive.activity.grade;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface GradeContart {
    interface GradeView extends IBaseView {
        //等级请求成功
        void Gradesucess(GradeBean gradeBean);
    }

    interface GradePresenter extends ImpBasePresenter {
        //请求等级
        void findByUserExp(String uid);
    }
}
