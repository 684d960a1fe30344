/*
 * Drives phone-number registration. onViewClicked reads and trims the form, validates it, and
 * hands the request to RegisterPresenter. The presenter calls back codesucessful when a
 * verification code has been sent, and loginsucrss once the account is created and logged in. That
 * callback signs in to NIM with the user's id and token; on success it stores the user, marks the
 * app logged in and closes the screen. The form views are filled in by
 * RegisterActivity_ViewBinding.
 */
package com.brilanix.huayu.huayulive.activity.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.web.WebAct;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.CodeTimeTools;
import com.solvovia.ystartlibrary.utils.CheckPhone;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ToastUtil;

/**
 * 注册界面
 */

public class RegisterActivity extends AjinBaseAct<RegistereContact.RegisterPresenter> implements RegistereContact.Regiseterview {


    /**
     * Set by RegisterActivity_ViewBinding before any click can reach onViewClicked.
     */
    EditText editRegisterMobile;
    EditText editRegisterCode;
    Button btnRegisterGetCode;
    EditText editRegisterPsd;
    EditText editRegisterPsdAgain;
    CheckBox radioRegisterAgreement;
    /**
     * The pending NIM login started in loginsucrss.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    private CodeTimeTools codeTimeTools;

    /**
     * The presenter gets this view so it can show loading and report results back.
     */
    @Override
    protected RegistereContact.RegisterPresenter bindPresenter() {
        return new RegisterPresenter(this);
    }


    @Override
    public void initView() {

    }

    @Override
    public String setTitleStr() {
        return "用户注册";
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_register;
    }


    /**
     * All four fields are read and trimmed on every click, whichever view was clicked. Because of
     * the trimming, " 123 " and "123" are treated the same.
     */
    public void onViewClicked(View view) {
        String mobile = editRegisterMobile.getText().toString().trim();
        String code = editRegisterCode.getText().toString().trim();
        String psd = editRegisterPsd.getText().toString().trim();
        String psdagain = editRegisterPsdAgain.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_register_get_code:
                // A code request only needs a non-empty, well-formed mobile number.
                if (JugeCode(mobile)) {
                    mPresenter.getcode(mobile);
                }
                break;
            case R.id.btn_register:
                if (InputIsEmpty(mobile, code, psd, psdagain)) {
                    mPresenter.register(mobile, code, psd);
                }
                break;
            case R.id.user_yixie:
                WebAct.startAct(this, "http://web.radio.example/admin/assets/regulation/userAgreement.html", "用户协议");
                break;
        }
    }

    /**
     * An empty number is reported before the format check, so only one toast shows.
     */
    private boolean JugeCode(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return false;
        }
        if (!CheckPhone.isMobileNo(mobile)) {
            ToastUtil.showToast("手机号格式不对");
            return false;
        }
        return true;
    }

    /**
     * Checks run in order and stop at the first failure with a toast: mobile, code, password,
     * matching repeat, then the agreement box. The repeat is only compared with the password and
     * is never checked for emptiness on its own, so an empty repeat fails as a mismatch.
     */
    private boolean InputIsEmpty(String mobile, String code, String pass, String psdagain) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(pass)) {
            ToastUtil.showToast("请输入密码");
            return false;
        }
        if (!pass.equals(psdagain)) {
            ToastUtil.showToast("两次输入密码不同");
            return false;
        }

        if (!radioRegisterAgreement.isChecked()) {
            ToastUtil.showToast("请同意用户协议");
            return false;
        }
        return true;
    }


    /**
     * Creates the countdown on the first successful code request and restarts it on later ones.
     * 60000 ms in 1000 ms steps gives 60 ticks on the get-code button.
     */
    @Override
    public void codesucessful() {
        if (codeTimeTools == null) {
            codeTimeTools = new CodeTimeTools(btnRegisterGetCode, 60000, 1000);
        }
        codeTimeTools.start();
    }

    @Override
    public void loginsucrss(final UserBean userBean) {
        // The id is turned into a string account name for NIM and paired with the server token.
        loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(userBean.getId() + "", userBean.getToken()));
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo loginInfo) {
                closeLoading();
                // The user is stored and the login flag set only after the NIM login succeeds. The
                // event is posted before this screen finishes.
                DaoManager.getInstance().saveUserBean(userBean);
                GeneralPreferencesUtils.setSharedPreference(mActivity, Config.ISLOGIN, true);
                getRxManager().post("LoginCloseAct");
                finish();
            }

            @Override
            public void onFailed(int i) {
                // A failure shows the numeric code. The loading dialog is closed on every outcome.
                Toast.makeText(RegisterActivity.this, "登录失败: " + i, Toast.LENGTH_SHORT).show();
                closeLoading();
            }

            @Override
            public void onException(Throwable throwable) {
                Toast.makeText(RegisterActivity.this, "登录失败: " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                closeLoading();
            }
        });

    }
}
