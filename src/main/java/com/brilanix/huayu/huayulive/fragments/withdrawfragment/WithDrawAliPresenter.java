/*
 * Sends the Ali withdrawal request and reports back to the view. It shows a loading state, calls
 * addWithdraw with 0 as its third argument, and on success lets the view finish its activity. On
 * failure the base observer's handling runs first, and then the loading state is closed.
 */
package com.brilanix.huayu.huayulive.fragments.withdrawfragment;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WithDrawAliPresenter extends BasePresenterImpl<WithDrawContact.Aliview> implements WithDrawContact.WithDrawAliPresenter {
    public WithDrawAliPresenter(WithDrawContact.Aliview baseIView) {
        super(baseIView);
    }

    @Override
    public void WithDrawAli(String name, long userId, double money, String zhifumiama, String number) {
        mBaseIView.showLoading("支付宝提现");
        // observeOn moves both callbacks to the main thread, which they need because each one
        // touches the view; errorHandle is composed before that switch.
        FmApi.Factory.createService().addWithdraw(name, userId, 0, money, zhifumiama, number)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse baseResponse) {
                        mBaseIView.AliSucess();
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        // super runs first, so the base failure handling happens before the
                        // loading indicator is dismissed.
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                    }
                });
    }
}
