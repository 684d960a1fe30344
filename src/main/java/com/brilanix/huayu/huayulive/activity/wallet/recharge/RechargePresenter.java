/*
 * Requests a recharge order from the backend for a user, an amount and a pay type, and hands the
 * returned order string to the view. It shows a loading indicator first, applies the shared error
 * handling and delivers callbacks on the main thread. The indicator is closed on both success and
 * failure. The empty methods at the end exist only to satisfy the view methods that the presenter
 * interface inherits.
 */
package com.brilanix.huayu.huayulive.activity.wallet.recharge;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RechargePresenter extends BasePresenterImpl<RechargeContact.Rechargeview> implements RechargeContact.RechargePresenter {
    public RechargePresenter(RechargeContact.Rechargeview view) {
        super(view);
    }

    @Override
    public void Recharge(int UserId, double monery, int payType) {
        // The indicator is shown on the view held by the base class, not on this presenter's own
        // empty showLoading.
        mBaseIView.showLoading("充值中");
        FmApi.Factory.createService().addUserMoney(UserId, monery, payType)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String orderString) {
                        // The indicator is closed before the order is handed on, so the payment
                        // flow starts with it gone.
                        mBaseIView.closeLoading();
                        // payType is the captured argument: 0 routes the order string to the
                        // Alipay callback and 1 to the WeChat callback, while any other value only
                        // closes the indicator.
                        if (payType == 0) {
                            mBaseIView.AliPaySuccess(orderString);
                        } else if (payType == 1) {
                            mBaseIView.WxPaySuccess(orderString);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        // The base failure handling runs first, then the indicator is closed so a
                        // failed order request does not leave it showing.
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                    }
                });
    }

    /**
     * These empty methods satisfy the inherited view contract, and calling them on the presenter
     * does nothing.
     */
    @Override
    public void closeLoading() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailure(int code) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showLoading(String msg, boolean cancelable) {
    }
}
