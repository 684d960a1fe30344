/*
 * Loads one page of private messages from findPrivateChat and reports it to the LetterView. The
 * request is tied to the activity's lifecycle, passed through the library's error transformer and
 * observed on the main thread, so the view callbacks run on the UI thread. Success is routed by
 * page number; failure hands the error code to the view's onFailure.
 */
package com.brilanix.huayu.huayulive.activity.letter;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class PrivateLetterPresenter extends BasePresenterImpl<PrivateLetterContact.LetterView> implements PrivateLetterContact.myAttionPresenter {

    public PrivateLetterPresenter(PrivateLetterContact.LetterView baseIView) {
        super(baseIView);
    }

    @Override
    public void Letter(RxAppCompatActivity rxAppCompatActivity, final int start, final int limit, long userId) {
        // bindToLifecycle disposes the subscription with the activity, so no reply reaches a
        // destroyed screen.
        FmApi.Factory.createService().findPrivateChat(start, limit, userId).compose(rxAppCompatActivity.bindToLifecycle()).compose(RxTransformer.errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<PrivateLetterBean>>() {
            @Override
            protected void onSuccess(List<PrivateLetterBean> baseResponse) {
                // Uses the start captured for this request, not the activity's current counter, so
                // each reply is routed by the page it asked for.
                if (start==1){
                    mBaseIView.refreshsucrss(baseResponse);
                }else {
                    mBaseIView.moresucrss(baseResponse);
                }
                // The empty page is still passed on first, then notmore runs; e.g. an empty page 1
                // clears the list and then ends load-more.
                if (baseResponse.size() <= 0) {
                    mBaseIView.notmore();
                }
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                super.onFailure(responeThrowable);
                mBaseIView.onFailure(responeThrowable.getCode());
            }
        });
    }
}
