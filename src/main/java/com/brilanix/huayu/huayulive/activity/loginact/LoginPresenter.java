/*
 * Posts the login request through FmApi, maps errors with RxTransformer.errorHandle and delivers
 * the result on the Android main thread. On success it stamps the request inputs onto the UserBean
 * and hands it to loginsucrss, leaving the loading dialog open for the activity's IM login. On
 * failure it closes the dialog. The IBaseView methods it must implement have empty bodies.
 */
package com.brilanix.huayu.huayulive.activity.loginact;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenterImpl<LoginContact.Loginview> implements LoginContact.LoginPresenter {


    public LoginPresenter(LoginContact.Loginview loginview) {
        super(loginview);
    }

    @Override
    public void login(final String type, final String phone, final String pass) {
        // Opened here and closed later, either by LoginActivity's IM callbacks on success or by
        // onFailure below.
        mBaseIView.showLoading("登陆中");
        FmApi.Factory.createService().login(type,phone,pass)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程接收事件
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean bean) {
                        // The type, phone and password are copied onto the bean, so they are
                        // stored with it when LoginActivity saves it after the IM login.
                        bean.setType(type);
                        bean.setLoginname(phone);
                        bean.setLoginpass(pass);
                        mBaseIView.loginsucrss(bean);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // This call reaches the presenter's own empty closeLoading, so the dialog
                        // is actually closed by the view call on the next line.
                        closeLoading();
                        mBaseIView.closeLoading();
                    }
                });
    }


    /**
     * These bodies are empty because the contract also extends IBaseView; only the view's own
     * methods affect the screen.
     */
    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, boolean cancelable) {

    }

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onComplete() {

    }
}
