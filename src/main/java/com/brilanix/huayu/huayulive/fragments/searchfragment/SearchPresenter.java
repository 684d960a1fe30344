/*
 * Runs the three search requests for the search screens. Each one calls an FmApi endpoint, applies
 * RxTransformer's error handling, delivers on the main thread and routes the outcome to the view.
 * An empty list goes to onComplete, a non-empty list goes to the matching success callback
 * (SearchSuc, getSul or getSul2), and an error goes to onFailure with its code. Only Search2 also
 * sets subscribeOn to the io scheduler.
 */
package com.brilanix.huayu.huayulive.fragments.searchfragment;

import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.model.LiveListBean;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchPresenter extends BasePresenterImpl<SearchContarct.SearchView> implements SearchContarct.SearchPresenter {
    /**
     * Stores the view as mBaseIView, the target of every callback below.
     */
    public SearchPresenter(SearchContarct.SearchView BaseIView) {
        super(BaseIView);
    }

    @Override
    public void Search(int flag, String searchtext, int start, int limit) {
        // Sends the flag, text, page number and page size; an empty page tells the view there is
        // nothing more to load.
        FmApi.Factory.createService().searchAll(flag, searchtext, start, limit)
                .compose(RxTransformer.<List<LiteraryworksData>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiteraryworksData>>() {
                    @Override
                    protected void onSuccess(List<LiteraryworksData> literaryworksDatas) {
                        // A NullPointerException from the list or from the view callback is caught
                        // here, and the view then gets no callback for this response.
                        try {
                            if (literaryworksDatas.size() == 0) {
                                mBaseIView.onComplete();
                            } else {
                                mBaseIView.SearchSuc(literaryworksDatas);
                            }
                        } catch (NullPointerException e) {

                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // The base observer handles the error first, and then only its code is
                        // passed to the view.
                        super.onFailure(throwable);
                        mBaseIView.onFailure(throwable.getCode());
                    }
                });
    }

    @Override
    public void Search1(int flag, String searchtext, int start, int limit) {
        FmApi.Factory.createService().searchAll1(flag, searchtext, start, limit)
                .compose(RxTransformer.<List<LiveRoomBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveRoomBean>>() {
                    @Override
                    protected void onSuccess(List<LiveRoomBean> liveRoomBeans) {
                        // An empty page goes to onComplete and a non-empty one to getSul.
                        if (liveRoomBeans.size() == 0) {
                            try {
                                mBaseIView.onComplete();
                            } catch (NullPointerException e) {

                            }
                        } else {
                            mBaseIView.getSul(liveRoomBeans);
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
    public void Search2(int start, int limit, String userId, String searchText) {
        // The parameter order differs from the other two calls: page, page size, user id, then
        // text.
        FmApi.Factory.createService().liveListSe(start, limit, userId, searchText)
                .compose(RxTransformer.<List<LiveListBean>>errorHandle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveListBean>>() {
                    @Override
                    protected void onSuccess(List<LiveListBean> SulBeans) {
                        // The size is read before the try block, so only the view callbacks below
                        // are inside the catch.
                        int size = SulBeans.size();
                        try {
                            if (size == 0) {
                                mBaseIView.onComplete();

                            } else {
                                mBaseIView.getSul2(SulBeans);

                            }
                        } catch (NullPointerException e) {

                        }

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.onFailure(throwable.getCode());
                    }
                });
    }
}
