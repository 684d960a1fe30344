/*
 * Fetches a user's level record from FmApi and passes it to the view. Errors go through
 * RxTransformer.errorHandle and BaseObserver, and only onSuccess is overridden here.
 */
package com.brilanix.huayu.huayulive.activity.grade;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class GradePresenter extends BasePresenterImpl<GradeContart.GradeView> implements GradeContart.GradePresenter {
    public GradePresenter(GradeContart.GradeView gradeView) {
        super(gradeView);
    }

    @Override
    public void findByUserExp(String uid) {
        FmApi.Factory.createService()
                .findByUserExp(uid)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GradeBean>() {
                    @Override
                    protected void onSuccess(GradeBean gradeBean) {
                        mBaseIView.Gradesucess(gradeBean);
                    }
                });
    }
}
