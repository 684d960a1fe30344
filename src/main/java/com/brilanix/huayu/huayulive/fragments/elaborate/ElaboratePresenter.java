/*
 * Runs the two network requests of the featured screen and hands their results to the view. Each
 * method creates the service from FmApi.Factory, applies the shared error transformer, moves
 * delivery to the Android main thread so the view can touch widgets, and forwards a successful
 * list to the matching view callback.
 */
package com.brilanix.huayu.huayulive.fragments.elaborate;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ElaboratePresenter extends BasePresenterImpl<ElaboraeContarct.Elaboraeview> implements ElaboraeContarct.ElaboraePresenter {

    public ElaboratePresenter(ElaboraeContarct.Elaboraeview elaboraeview) {
        super(elaboraeview);
    }

    @Override
    public void findBestAlbumForMain() {

        // Passes 1L and 3L to the service as they stand. With no onFailure override here, a
        // failure gets only BaseObserver's own handling and the view is not called.
        FmApi.Factory.createService()
                .findBestAlbumForMain(1L,3L)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ElaborateListBean>>() {
                    @Override
                    protected void onSuccess(List<ElaborateListBean> pagingModel) {
                        mBaseIView.getList(pagingModel);
                    }
                });
    }

    @Override
    public void getbanner(int rows) {
        FmApi.Factory.createService()
                .getbanner(rows)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BannerData>>() {
                    @Override
                    protected void onSuccess(List<BannerData> pagingModel) {
                        mBaseIView.getbannerSuc(pagingModel);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // Runs the base failure handling first, then also passes the error code to
                        // the view.
                        super.onFailure(throwable);
                        mBaseIView.onFailure(throwable.getCode());
                    }
                });
    }
}
