/*
 * Signs a user in through a ShareSDK platform, then sends that platform's identity to the app's
 * login API. Depending on the returned login_status, it either opens phone binding or logs in to
 * NIM with the returned id and token. Login must be called first, because it stores the activity
 * and intype that every later callback reads. An intype of 1 uses the WeChat path with the
 * platform user id as the token; any other value uses the QQ path with the platform token. After a
 * successful NIM login, the user is saved, the login flag is set, audience screens are marked for
 * refresh and the activity is finished.
 */
package com.brilanix.huayu.huayulive.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.activity.loginact.PhoneBindAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.CircleDialogUtil;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ThirdPartyLogin implements PlatformActionListener {
    /**
     * Holds the most recent NIM login request; each doLogin call replaces it.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    private Activity context;
    /**
     * 1 selects WeChat and any other value selects QQ. It is also forwarded to PhoneBindAct as
     * "type".
     */
    private int intype;

    public void Login(String platform, Activity context, int intype) {
        this.intype=intype;
        this.context = context;
        Platform wx = ShareSDK.getPlatform(platform);
        // Clears any stored authorization, so each Login asks the platform again.
        wx.removeAccount(true);
        wx.SSOSetting(true);  //设置false表示使用SSO授权方式
        wx.setPlatformActionListener(this);
        // If authorization is still valid, the method returns without requesting user info, so
        // none of the listener callbacks run.
        if (wx.isAuthValid()) {
            return;
        }
        // Requests the current account's info; the result arrives in onComplete, onError or
        // onCancel.
        wx.showUser(null);

    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        KLog.e(platform.getDb().getUserId());
        String token=null;
        String type=null;
        // For example, intype 1 sends the platform user id with type "wechat", while intype 2
        // sends the access token with type "qq".
        if (intype==1){
            token=platform.getDb().getUserId();
            type = "wechat";
        }else {
            token=platform.getDb().getToken();
            type="qq";
        }
        // The anonymous Observer below can only capture a final local, so the token is copied into
        // one.
        final String finalToken = token;
        // The request goes through RxTransformer.errorHandle and is observed on the main thread,
        // so the callbacks can show toasts and start activities directly.
        FmApi.Factory.createService().login(type, token, "1",platform.getDb().getUserName(),platform.getDb().getUserIcon()).compose(RxTransformer.errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserBean value) {
            System.out.println("userId="+value.getId());
// A login_status of 1 opens PhoneBindAct with the platform token and intype. Any other status logs
// in to NIM, using the user id as the account and the server token as the password.
if(value.getLogin_status()==1){
Intent intent=new Intent(context,PhoneBindAct.class);
intent.putExtra("token",finalToken);
intent.putExtra("type",intype);
context.startActivity(intent);
}else {
    doLogin(String.valueOf(value.getId()), value.getToken(), value);
}
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("-------------------------"+e.getMessage());
                // Closes the loading dialog before the failure toast.
                CircleDialogUtil.closeLoading();
                ToastUtil.showToast("登录失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtil.showToast("失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.showToast("取消登陆");
    }


    /**
     * Requires Login to have set context, which is used for the toasts, the preference write and
     * finish. On success the steps run in order: close the loading dialog, save the user, set
     * Config.ISLOGIN, set AudienceActivity.ISREFRESH, then finish the activity.
     */
    public void doLogin(String ID, String password, UserBean userBean) {

        loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(ID, password));
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                KLog.i();
                CircleDialogUtil.closeLoading();
                DaoManager.getInstance().saveUserBean(userBean);
                GeneralPreferencesUtils.setSharedPreference(context, Config.ISLOGIN,true);
                AudienceActivity.ISREFRESH=true;
                context.finish();

            }

            @Override
            public void onFailed(int code) {
                // Shows the NIM failure code in the toast, so the reason can be told apart from an
                // exception.
                Toast.makeText(context, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                CircleDialogUtil.closeLoading();
            }

            @Override
            public void onException(Throwable exception) {
                KLog.e(String.valueOf(exception));
                Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
                CircleDialogUtil.closeLoading();
            }
        });
    }
}
