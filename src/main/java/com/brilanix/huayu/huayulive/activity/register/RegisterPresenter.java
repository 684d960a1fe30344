/*
 * Runs registration as a chain of server calls. register creates the account from the phone and
 * code, the returned id is used to set the password, and a phone login with that password yields
 * the user handed to the view's loginsucrss. Each call goes through the error-handling transformer
 * and is observed on the main thread. Loading is shown at the start and closed by any failure in
 * the chain; on success the view closes it after its own login. getcode is a single call that
 * starts the view's countdown.
 */
package com.brilanix.huayu.huayulive.activity.register;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RegisterPresenter extends BasePresenterImpl<RegistereContact.Regiseterview> implements RegistereContact.RegisterPresenter {

    public RegisterPresenter(RegistereContact.Regiseterview regiseterview) {
        super(regiseterview);
    }

    @Override
    public void getcode(String phone) {
        mBaseIView.showLoading("获取验证码");
        // On success the view's countdown starts before the loading dialog closes.
        FmApi.Factory.createService().getcode(phone).compose(RxTransformer.<NoDataResponse>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NoDataResponse>() {
            @Override
            protected void onSuccess(NoDataResponse msg) {
                KLog.i("onSuccess");
                mBaseIView.codesucessful();
                mBaseIView.closeLoading();
            }

            @Override
            public void onFailure(ResponeThrowable throwable) {
                super.onFailure(throwable);
                mBaseIView.closeLoading();
            }
        });
    }

    @Override
    public void register(final String phone, String code, final String pass) {
        mBaseIView.showLoading("注册");
        FmApi.Factory.createService().register(phone, code).compose(RxTransformer.<UserBean>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserBean>() {
            @Override
            protected void onSuccess(UserBean userBean) {
                // The id is sent as its string form, for example 42 becomes "42".
                UpPass(userBean.getId() + "", phone, pass);
            }

            @Override
            public void onFailure(ResponeThrowable throwable) {
                super.onFailure(throwable);
                mBaseIView.closeLoading();
            }
        });
    }

    /**
     * Needs the id returned by register. On success it logs in with the same phone and password.
     */
    private void UpPass(String u_id, final String phone, final String pass) {
        FmApi.Factory.createService().uppassword(pass, u_id).compose(RxTransformer.<NoDataResponse>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NoDataResponse>() {
            @Override
            protected void onSuccess(NoDataResponse mess) {
                KLog.i(mess.toString());
                Login(phone, pass);
            }

            @Override
            public void onFailure(ResponeThrowable throwable) {
                super.onFailure(throwable);
                mBaseIView.closeLoading();
            }
        });
    }

    private void Login(final String phone, final String pass) {
        mBaseIView.showLoading("登陆中");
        // The first argument is the login type, fixed to phone.
        FmApi.Factory.createService().login("phone", phone, pass).compose(RxTransformer.<UserBean>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserBean>() {
            @Override
            protected void onSuccess(UserBean userBean) {
                // Type and credentials are set on the returned bean, which the view later saves as
                // the logged-in user.
                userBean.setType("phone");
                userBean.setLoginname(phone);
                userBean.setLoginpass(pass);
                mBaseIView.loginsucrss(userBean);
            }

            @Override
            public void onFailure(ResponeThrowable throwable) {
                super.onFailure(throwable);
                mBaseIView.closeLoading();
            }
        });
    }


    /**
     * The presenter contract also extends IBaseView, so these view methods must exist; here they
     * do nothing.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, boolean cancelable) {

    }

    @Override
    public void onFailure(int errorResId) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onComplete() {

    }
}
