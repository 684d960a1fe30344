/*
 * Sends the bank withdrawal request. It shows a loading state, then calls addWithdraw with 1 as
 * its third argument plus the card number and card name, and on success calls CardSucess. On
 * failure the base observer handles the error, and then the loading state is closed.
 */
package com.brilanix.huayu.huayulive.fragments.withdrawfragment;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WithDrawBankPresenter extends BasePresenterImpl<WithDrawContact.Cardview> implements WithDrawContact.WithDrawCardPresenter {
    public WithDrawBankPresenter(WithDrawContact.Cardview baseIView) {
        super(baseIView);
    }

    @Override
    public void WithDrawCard(String name, long userId, double money, String pass, String cardnumber, String cardName) {
        mBaseIView.showLoading("银行卡提现");
        // Differs from the Ali request only in the 1 and the extra cardName argument; results are
        // observed on the main thread because both callbacks update the view.
        FmApi.Factory.createService().addWithdraw(name, userId, 1, money, pass, cardnumber, cardName)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse baseResponse) {
                        mBaseIView.CardSucess();
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                    }
                });
    }
}
