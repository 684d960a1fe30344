package com.brilanix.huayu.huayulive.fragments.hotfragment;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * All three queries share one handling: an empty page calls onComplete, a non-empty page calls
 * getLiveSuc, and an error calls onFailure(1).
 */
public class LivePresenter extends BasePresenterImpl<BaseLiveContact.BaseLiveview> implements BaseLiveContact.BaseLivePresenter {
    public LivePresenter(BaseLiveContact.BaseLiveview mIView) {
        super(mIView);
    }

    @Override
    public void getliving(int start, int limt) {
        FmApi.Factory.createService()
                .findLiveForHot(start, limt)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveRoomBean>>() {
                    @Override
                    protected void onSuccess(List<LiveRoomBean> result) {
                        // An empty page never reaches getLiveSuc, so the view's page counter stays
                        // where it is.
                        if (result.size() == 0) {
                            mBaseIView.onComplete();
                        } else {
                            mBaseIView.getLiveSuc(result);
                        }

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // Every failure reports the same code, 1, so the view cannot tell failures
                        // apart.
                        mBaseIView.onFailure(1);
                    }
                });
    }

    @Override
    public void getLiveForNew(int start, int limt) {
        FmApi.Factory.createService()
                .findLiveForNew(start, limt)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveRoomBean>>() {
                    @Override
                    protected void onSuccess(List<LiveRoomBean> result) {
                        if (result.size() == 0) {
                            mBaseIView.onComplete();
                        } else {
                            mBaseIView.getLiveSuc(result);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.onFailure(1);
                    }
                });
    }

    @Override
    public void getLiveForAppoint(int start, int limt) {
        // The appointment list is served by the not-live query.
        FmApi.Factory.createService()
                .findLiveForNotLive(start, limt)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveRoomBean>>() {
                    @Override
                    protected void onSuccess(List<LiveRoomBean> result) {
                        if (result.size() == 0) {
                            mBaseIView.onComplete();
                        } else {
                            mBaseIView.getLiveSuc(result);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.onFailure(1);
                    }
                });
    }
}
