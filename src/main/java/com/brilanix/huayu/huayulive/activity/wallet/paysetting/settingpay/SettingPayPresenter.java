/*
 * Sends the new payment password and user id to the backend and reports the result to the view. It
 * shows a loading indicator before the request, applies the shared error handling and delivers
 * callbacks on the main thread. The indicator is closed on both success and failure, and success
 * also shows a toast and triggers the view's success callback.
 */
package com.brilanix.huayu.huayulive.activity.wallet.paysetting.settingpay;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingPayPresenter extends BasePresenterImpl<SettingPayContact.SettingPayview> implements SettingPayContact.SettingPayPassPresenter {
    public SettingPayPresenter(SettingPayContact.SettingPayview view) {
        super(view);
    }

    @Override
    public void Settingpaypass(String password, long Userid) {
        mBaseIView.showLoading("设置支付密码");
        // observeOn is applied after the error transformer, so both callbacks below run on the
        // main thread and may touch views.
        FmApi.Factory.createService().addPasswordForPay(password, Userid)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse t) {
                        ToastUtil.showToast("支付密码设置成功");
                        // The view's success callback finishes the activity, so the indicator is
                        // closed after the finish has already been requested.
                        mBaseIView.Settingpaypasssuccess();
                        mBaseIView.closeLoading();
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        // The base failure handling runs first, then the indicator is closed so a
                        // failed request does not leave it showing.
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                    }
                });
    }
}
