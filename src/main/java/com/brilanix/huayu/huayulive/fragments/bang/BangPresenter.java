/*
 * Fetches ranking pages through FmApi and routes each outcome to the view: a non-empty list goes
 * to BangSuc or giftbangSuc, and an empty list goes to onComplete. Each request is tied to the
 * given activity's lifecycle and delivers its result on the Android main thread, so the view can
 * update its widgets directly.
 */
package com.brilanix.huayu.huayulive.fragments.bang;

import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist.TuhaoBean;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class BangPresenter extends BasePresenterImpl<BangContact.BangView> implements BangContact.BangPresenter {


    public BangPresenter(BangContact.BangView mBaseIView) {
        super(mBaseIView);
    }

    @Override
    public void findGiftBest(RxAppCompatActivity rxAppCompatActivity, int type, int start, int limit) {


        // bindToLifecycle disposes the request when the activity reaches the matching end event.
        // observeOn comes after errorHandle, so both the success and the failure callbacks run on
        // the main thread.
        FmApi.Factory.createService().findGiftBest(type,start,limit).compose(rxAppCompatActivity.bindToLifecycle()).compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BangGiftBean>>() {
                    @Override
                    protected void onSuccess(List<BangGiftBean> data) {

                        // An empty page means the list is exhausted, and the view reacts by ending
                        // load-more.
                        if (data.size()==0){
                            mBaseIView.onComplete();
                        }else {

                            mBaseIView.BangSuc(data);
                        }

                    }
                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // The error code is passed on so the fragment can stop its refresh and
                        // load-more indicators.
                        mBaseIView.onFailure(throwable.getCode());
                    }
                });



    }

    @Override
    public void getgiftbang(RxAppCompatActivity rxAppCompatActivity,long huayuId, int type, int start, int limit) {
        // Same flow as findGiftBest, but it asks giftList for the list tied to huayuId and sends
        // non-empty results to giftbangSuc.
        FmApi.Factory.createService().giftList(huayuId,type,start,limit).compose(rxAppCompatActivity.bindToLifecycle()).compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TuhaoBean>>() {
                    @Override
                    protected void onSuccess(List<TuhaoBean> data) {
                        if (data.size()==0){
                            mBaseIView.onComplete();
                        }else {
                            mBaseIView.giftbangSuc(data);
                        }
                    }
                });
    }
}
