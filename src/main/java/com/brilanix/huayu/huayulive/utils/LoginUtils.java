/*
 * Signs the user in through two stages in a fixed order: the app's HTTP login through FmApi, then
 * the IM SDK login using the id and token that the first stage returns. Only when both stages
 * succeed is the user bean saved and the login flag set. A failure at either stage calls
 * DaoManager.logout instead. Every outcome posts "MainUserInfo" through a new RxManager so
 * listeners can refresh.
 */
package com.brilanix.huayu.huayulive.utils;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.rx.RxManager;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginUtils {

    /**
     * Re-runs Login with the credentials stored by a previous successful login. It does nothing
     * when the ISLOGIN preference is false or no UserBean is stored.
     */
    public static void LaunchLogin(Context context) {
        //如果本地保存了登录信息,自动重新登录
        boolean isLogin= GeneralPreferencesUtils.getSharedPreference(context, Config.ISLOGIN,false);
        if(isLogin){
            UserBean bean= DaoManager.getInstance().getUserBean();
            if(bean!=null){
                Login(context,bean.getLoginname(),bean.getLoginpass());
            }
        }
    }
    public static void Login(Context context, String phone, String pass){
        // The login type is always "phone". Results are delivered on the main thread, so the
        // callbacks below and the IM login they start run there.
        FmApi.Factory.createService().login("phone",phone,pass)
                .compose(RxTransformer.<UserBean>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean bean) {
                        // The server's bean is given the type, name and password, so the bean
                        // saved after the IM login holds exactly what LaunchLogin reads back.
                        bean.setType("phone");
                        bean.setLoginname(phone);
                        bean.setLoginpass(pass);
                        KLog.e("login id:" + bean.getId());
                        // The IM account is the numeric user id turned into text; for example, id
                        // 1024 becomes "1024".
                        doLogin(context,String.valueOf(bean.getId()),bean.getToken(),bean);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // A failed HTTP login clears the local session before listeners are told
                        // to refresh.
                        DaoManager.getInstance().logout(context);
                        RxManager mRxManager=new RxManager();
                        mRxManager.post("MainUserInfo");
                    }
                });

    }


    /**
     * Second stage of the login: signs in to the IM service. Persisting the user and setting
     * ISLOGIN happen only in onSuccess, so a failure here never leaves a half-saved session.
     */
    private static void doLogin(final Context context, final String account, final String token, final UserBean userBean) {
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        DaoManager.getInstance().saveUserBean(userBean);
                        GeneralPreferencesUtils.setSharedPreference(context, Config.ISLOGIN,true);
                        // Stores the current version code as a string alongside the login flag.
                        GeneralPreferencesUtils.setSharedPreference(context,Config.VERSION,VersionTol.getVersionCode(context)+"");
                        RxManager mRxManager=new RxManager();
                        mRxManager.post("MainUserInfo");
                    }

                    @Override
                    public void onFailed(int code) {
                        // An IM failure undoes the session even though the HTTP login succeeded.
                        DaoManager.getInstance().logout(context);
                        RxManager mRxManager=new RxManager();
                        mRxManager.post("MainUserInfo");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // An exception is treated the same as onFailed.
                        DaoManager.getInstance().logout(context);
                        RxManager mRxManager=new RxManager();
                        mRxManager.post("MainUserInfo");
                    }
                };
        // The login runs asynchronously, and its outcome reaches only the callback attached on the
        // next line.
        AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(info);
        loginRequest.setCallback(callback);
    }
}
