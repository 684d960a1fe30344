/*
 * Runs the login screen and sends each tap to its action. A phone login has two stages:
 * LoginPresenter first posts the mobile number and password to the server. The UserBean it returns
 * then supplies the id and token for a login to the NIMClient AuthService. The bean is saved and
 * the ISLOGIN preference set only after that second login succeeds. Register and forgot-password
 * open other activities, WeChat and QQ are handed to ThirdPartyLogin, and initView registers a
 * consumer that finishes this screen.
 */
package com.brilanix.huayu.huayulive.activity.loginact;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.forgetpass.ForgetPassAct;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.activity.register.RegisterActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.ThirdPartyLogin;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import io.reactivex.functions.Consumer;

public class LoginActivity extends AjinBaseAct<LoginPresenter> implements LoginContact.Loginview {

    /**
     * Key that initView registers its finish-on-receive consumer under in the RxManager.
     */
    public static final String LoginCloseAct = "LoginCloseAct";
    /**
     * Assigned by LoginActivity_ViewBinding from the layout, and set back to null by its unbind.
     */
    EditText editLoginMobile;
    EditText editLoginPsd;
    Button btnLogin;
    TextView tvLoginRegister;
    TextView tvLoginForget;
    ImageView ivLoginWechat;
    ImageView ivLoginQq;
    /**
     * Created in initView, so the WeChat and QQ branches of onViewClicked rely on initView having
     * run before any tap.
     */
    private ThirdPartyLogin thirdPartyLogin;
    private Context context;


    @Override
    public int LayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public String setTitleStr() {
        return "用户登录";
    }

    @Override
    protected LoginPresenter bindPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    public void initView() {
        thirdPartyLogin = new ThirdPartyLogin();
        context = this;
        //注册监听
        getRxManager().add(LoginCloseAct, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                finish();
            }
        });
    }


    /**
     * LoginActivity_ViewBinding wires this to five views and picks the action by view id; ids it
     * does not handle fall through to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Input is trimmed, so a field holding only spaces counts as empty in inputisOk
                // and no request is sent.
                String mobile = editLoginMobile.getText().toString().trim();
                String pass = editLoginPsd.getText().toString().trim();
                if (inputisOk(mobile,pass)){
                    // The login type is the literal "phone", and the presenter copies the type,
                    // mobile and password onto the bean it returns.
                    mPresenter.login("phone",mobile,pass);
                }
                break;
            case R.id.tv_login_register:
                Utils.startIntent(mActivity, RegisterActivity.class);
                break;
            case R.id.tv_login_forget:
                Intent intent = new Intent(context,ForgetPassAct.class);
                // ForgetPassAct is opened with extra "type" set to 1.
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            // The third argument to ThirdPartyLogin.Login tells the platforms apart: 1 for WeChat
            // here, 2 for QQ below.
            case R.id.iv_login_wechat:
                //微信登录
                thirdPartyLogin.Login(Wechat.NAME, this, 1);
                break;
            case R.id.iv_login_qq:
                //QQ登录
                thirdPartyLogin.Login(QQ.NAME, this, 2);
                break;
            default:

                break;
        }
    }

    /**
     * Checks mobile before password, so when both are empty only the account prompt is shown and
     * the method returns false.
     */
    private boolean inputisOk(String mobile, String pass) {
        if (TextUtils.isEmpty(mobile)){
            ToastUtil.showToast("请输入账号");
            return false;
        }
        if (TextUtils.isEmpty(pass)){
            ToastUtil.showToast("请输入密码");
            return false;
        }
        return true;
    }

    @Override
    public void loginsucrss(final UserBean bean) {
        // The numeric user id becomes the IM account as text, for example id 1024 becomes "1024",
        // and the server token is used as the IM token.
        doLogin(String.valueOf(bean.getId()),bean.getToken(),bean);
    }


    /**
     * Holds the IM login that is in flight; each doLogin call replaces it.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * The loading dialog that the presenter opened is still showing here, and each of the three
     * callbacks below closes it.
     */
    public void doLogin(final String account, final String token, final UserBean bean) {
        // 登录
        loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                KLog.i();
                closeLoading();
                // Runs only on success: saves the bean, sets ISLOGIN to true and raises
                // AudienceActivity.ISREFRESH before finishing, so a failure leaves none of these
                // set.
                DaoManager.getInstance().saveUserBean(bean);
                GeneralPreferencesUtils.setSharedPreference(mActivity, Config.ISLOGIN,true);
                AudienceActivity.ISREFRESH = true;
                finish();
            }

            @Override
            public void onFailed(int code) {
                // On failure the screen stays open with nothing stored, and the toast shows the
                // numeric code.
                Toast.makeText(LoginActivity.this, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                closeLoading();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(LoginActivity.this, "登录失败: " + exception, Toast.LENGTH_SHORT).show();
                closeLoading();
            }
        });
    }


}
