/*
 * Fetches banner and category data for the live page and hands each result to the view. Every
 * request passes through the shared error transformer, then moves to the Android main thread so
 * the callbacks can touch widgets. Results arrive through a BaseObserver.
 */
package com.brilanix.huayu.huayulive.fragments.liveingfragment;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.fragments.classicafilfragemnt.ClassicafyData;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class LivingPresenter extends BasePresenterImpl<LivingContract.Livingdview> implements LivingContract.LivingPresenter {
    public LivingPresenter(LivingContract.Livingdview iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getbanner(int type) {
        // The banner type is passed straight to the service, and a successful list goes to
        // getbannerSuc.
        FmApi.Factory.createService().getbanner(type).compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BannerData>>() {
                    @Override
                    protected void onSuccess(List<BannerData> result) {
                        mBaseIView.getbannerSuc(result);
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        // After the base observer's own handling, the error code goes to the
                        // view's onFailure, where LivingFragment clears its spinner and query
                        // state.
                        mBaseIView.onFailure(responeThrowable.getCode());
                    }
                });
    }

    @Override
    public void getLvingClassify(int type, int start,int limit) {
        FmApi.Factory.createService().findAllClassify(type,start,limit).compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ClassicafyData>>() {
                    // There is no onFailure override here, so a failed category request does not
                    // call the view's onFailure.
                    @Override
                    protected void onSuccess(List<ClassicafyData> result) {
                        mBaseIView.getLivingClassi(result);
                    }
                });
    }
}
