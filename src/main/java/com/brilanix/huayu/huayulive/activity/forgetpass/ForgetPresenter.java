/*
 * Presenter for the password-reset screen that calls the remote API and reports back through the
 * view. Each call shows a loading message and sends the request. The shared error transformer
 * unwraps the response, and then, on the main thread, either the view's success hook fires or the
 * base observer handles the failure. The loading indicator is closed in both paths.
 */
package com.brilanix.huayu.huayulive.activity.forgetpass;

import com.solvovia.ystartlibrary.net.rx.BaseResponse;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ForgetPresenter extends BasePresenterImpl<ForgetContact.Forgetview> implements ForgetContact.ForgetPresenter {
    public ForgetPresenter(ForgetContact.Forgetview view) {
        super(view);
    }



    @Override
    public void getcode(String mobile) {
        mBaseIView.showLoading("获取验证码");
        // Sends the mobile number to request a reset code; on success the view starts its button
        // countdown.
        FmApi.Factory.createService().getForgetPassCode(mobile)
                .compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse o) {
                        mBaseIView.codesucessful();
                        mBaseIView.closeLoading();
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        // The base observer handles the error first, then the loading indicator is
                        // closed.
                        super.onFailure(e);
                        mBaseIView.closeLoading();
                    }
                });
    }



    @Override
    public void forget(RxAppCompatActivity activity, String mobile, String code, String pass) {
        mBaseIView.showLoading("找回密码");
        // Tied to the activity's lifecycle, so the subscription ends with the screen; this binding
        // is applied to the raw BaseResponse, before the error transformer turns it into a
        // NoDataResponse.
        FmApi.Factory.createService().ForgetPass(mobile,code,pass)
                .compose(activity.<BaseResponse<NoDataResponse>>bindToLifecycle())
                .compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse o) {
                        // Closes the screen, then dismisses the loading indicator and confirms
                        // success with a toast.
                        mBaseIView.forgetucessful();
                        mBaseIView.closeLoading();
                        ToastUtil.showToast("找回密码成功");
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        mBaseIView.closeLoading();
                    }
                });
    }
}
