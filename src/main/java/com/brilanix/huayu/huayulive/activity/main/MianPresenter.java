/*
 * Presenter for the main screen that calls FmApi and reports results to the MainWorksView given to
 * its constructor. Banner and hot-string requests use BaseObserver, whose onFailure also forwards
 * the error code to the view. The private-chat request is bound to the given activity's lifecycle
 * and maps its string result to one of two view callbacks. Every result is observed on the main
 * thread so the view can update widgets directly.
 */
package com.brilanix.huayu.huayulive.activity.main;

import com.solvovia.ystartlibrary.net.rx.BaseResponse;

import android.text.TextUtils;

import com.brilanix.huayu.huayulive.activity.search.HotstringBean;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MianPresenter extends BasePresenterImpl<Mainconcontarct.MainWorksView> implements Mainconcontarct.MainPresenter {
    public MianPresenter(Mainconcontarct.MainWorksView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getbanner(final int position) {
        FmApi.Factory.createService().getbanner(position).compose(RxTransformer.<List<BannerData>>errorHandle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BannerData>>() {
                    @Override
                    protected void onSuccess(List<BannerData> bannerData) {
                        // An empty banner list is dropped, so the view is not called at all in
                        // that case.
                        if (bannerData.size() != 0) {
                            mBaseIView.getbannerSuc(bannerData);
                        }
                    }


                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // Only the error code reaches the view, after BaseObserver's own failure
                        // handling.
                        mBaseIView.onFailure(throwable.getCode());
                    }
                });
    }

    @Override
    public void hotstr() {
        FmApi.Factory.createService().findHotStr().compose(RxTransformer.<List<HotstringBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<HotstringBean>>() {
            @Override
            protected void onSuccess(List<HotstringBean> bannerData) {
                if (bannerData.size() == 0) {
                    // An empty hot-string list ends the observer instead of calling the view.
                    onComplete();
                } else {
                    mBaseIView.searchsucrss(bannerData);
                }
            }

            @Override
            public void onFailure(ResponeThrowable throwable) {
                super.onFailure(throwable);
                mBaseIView.onFailure(throwable.getCode());
            }
        });
    }

    @Override
    public void getPrivataChatStauts(RxAppCompatActivity rxAppCompatActivity, long uuid) {
        // bindToLifecycle disposes the request when the activity reaches its matching lifecycle
        // event, so no callback arrives after that.
        FmApi.Factory.createService().findPrivateChatStatus(uuid).compose(rxAppCompatActivity.<BaseResponse<String>>bindToLifecycle())
                .compose(RxTransformer.<String>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String o) {
                // Only the exact string "1" counts as having private chat; any other value,
                // including null, calls HasNoPrivateChat.
                if (TextUtils.equals(o, "1")) {
                    mBaseIView.HasPrivateChat();

                } else {
                    mBaseIView.HasNoPrivateChat();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


}
