/*
 * Loads the hot search terms for a SearchContart.Searchview and reports them back. getHotString
 * requests them from FmApi, applies the shared error handling and switches to the main thread
 * before calling the view. Because of that switch, the view's methods may touch widgets directly.
 */
package com.brilanix.huayu.huayulive.activity.search;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class SearchPresenter extends BasePresenterImpl<SearchContart.Searchview> implements SearchContart.SearchPresenter {

    public SearchPresenter(SearchContart.Searchview mBaseIView) {
        super(mBaseIView);
    }

    @Override
    public void getHotString() {
        // Each call creates a new service and a new subscription.
        FmApi.Factory.createService().findHotStr()
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HotstringBean>>() {
                    @Override
                    protected void onSuccess(List<HotstringBean> hotstringBeans) {
                        // An empty list never reaches the view. The observer's onComplete is
                        // called instead and searchsucrss is skipped, so the hot grid and the hint
                        // keep what they had.
                        if (hotstringBeans.size() == 0) {
                            onComplete();
                            return;
                        }
                        mBaseIView.searchsucrss(hotstringBeans);

                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        // After the base handling runs, only the error code is passed on to the
                        // view's onFailure.
                        super.onFailure(responeThrowable);
                        mBaseIView.onFailure(responeThrowable.getCode());
                    }
                });

    }
}
