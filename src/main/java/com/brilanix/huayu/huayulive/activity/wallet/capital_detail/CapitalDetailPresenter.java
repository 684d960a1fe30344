/*
 * Loads one page of capital records for a user and routes the result to the view. Page 1 goes to
 * the refresh callback, and later pages go to the append callback. An empty page also triggers the
 * end-of-list callback. The request is tied to the activity's lifecycle and passes through the
 * shared error transformer, and failures forward their code to the view.
 */
package com.brilanix.huayu.huayulive.activity.wallet.capital_detail;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.model.CapitalDetailBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CapitalDetailPresenter extends BasePresenterImpl<CapitalContact.Captailview> implements CapitalContact.CaptailPresenter {
    public CapitalDetailPresenter(CapitalContact.Captailview mBaseIView) {
        super(mBaseIView);
    }
    @Override
    public void findByUserId(RxAppCompatActivity activity, final int start, long userid) {
        // Page size is fixed at 10. The request is disposed at the matching lifecycle event of the
        // activity, so results do not reach a destroyed view.
        FmApi.Factory.createService().findByUserId(start,10,userid)
                .compose(activity.bindToLifecycle())
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CapitalDetailBean>>() {
                    @Override
                    protected void onSuccess(List<CapitalDetailBean> investmentListBeans) {
                        if (start==1){
                            mBaseIView.DetailRefreshsucrss(investmentListBeans);
                        }else {
                            mBaseIView.DetailMoresucrss(investmentListBeans);
                        }
                        // Only an empty page ends paging. For example, a last page of 4 records is
                        // appended, and the next load-more, which returns 0, sends noremore. The
                        // data callback runs first, so an empty refresh clears the list before the
                        // end signal.
                        if (investmentListBeans.size()<=0){
                            mBaseIView.noremore();
                        }
                    }
                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // Forwarding the code lets the activity roll back its page counter and
                        // stop both the refresh and load-more indicators.
                        mBaseIView.onFailure(throwable.getCode());
                    }
                });
    }
    /**
     * These view-side callbacks come with IBaseView and do nothing here.
     */
    @Override
    public void closeLoading() {
    }
    @Override
    public void onFailure(int code) {
    }
    @Override
    public void onComplete() {
    }
    @Override
    public void showLoading(String msg) {
    }
    @Override
    public void showLoading(String msg, boolean cancelable) {
    }
}
