/*
 * Password screen that collects a phone number, a verification code and a new password entered
 * twice, checks them locally, and hands the requests to the presenter. The intent's type extra
 * only picks the toolbar title: 1 gives the forgot-password title, and any other value gives the
 * change-password title. A successful code request starts a countdown on the get-code button, and
 * a successful reset closes the screen.
 */
package com.brilanix.huayu.huayulive.activity.forgetpass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.CodeTimeTools;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.utils.CheckPhone;
import com.solvovia.ystartlibrary.utils.ToastUtil;

public class ForgetPassAct extends BaseActivity<ForgetContact.ForgetPresenter> implements ForgetContact.Forgetview {

    @BindView(R.id.edit_register_mobile)
    EditText edtMobile;
    @BindView(R.id.edit_code)
    EditText edtCode;
    @BindView(R.id.edt_pass)
    EditText edtPass;
    @BindView(R.id.edt_pass_again)
    EditText edtPassAgain;
    @BindView(R.id.btn_get_code)
    Button btngetCode;

    private int type;//1-忘记密码 其他-修改密码
    private CodeTimeTools codeTimeTools;
    /**
     * This screen loads no data, so the override is empty.
     */
    @Override
    public void getdata() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        // Binding has to happen before initview and before any click, because the handlers read
        // the bound fields.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        setEnabledNavigation(true);
        // Defaults to 0 when the extra is missing, which selects the change-password title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setmToolbarTitle("忘记密码");
        } else {
            setmToolbarTitle("修改密码");
        }
        setmToolBarBackColor(R.color.default_layout_color);
    }

    @Override
    protected ForgetContact.ForgetPresenter bindPresenter() {
        // The presenter gets this activity as its view, so it can call the success hooks.
        return new ForgetPresenter(this);
    }

    @OnClick({R.id.btn_forget, R.id.btn_get_code})
    public void onViewClicked(View view) {
        // Both buttons read all four fields, though the get-code branch uses only the mobile
        // value; every input is trimmed, so spaces at either end of a password are dropped.
        String mobile = edtMobile.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pass = edtPass.getText().toString().trim();
        String passAgain = edtPassAgain.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_forget: {
                if (inputisOk(mobile, code, pass, passAgain)) {
                    mPresenter.forget(mActivity, mobile, code, pass);
                }
            }
            break;
            case R.id.btn_get_code: {
                if (isMobile(mobile)) {
                    mPresenter.getcode(mobile);
                }

            }
            break;

        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears; for example,
     * an empty code together with mismatched passwords reports only the missing code. The
     * passwords must match exactly after trimming.
     */
    private boolean inputisOk(String mobile, String code, String pass, String passAgain) {
        if (!isMobile(mobile)) return false;

        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(pass)) {
            ToastUtil.showToast("请输入密码");
            return false;
        }
        if (!pass.equals(passAgain)) {
            ToastUtil.showToast("两次输入密码不相同");
            return false;
        }
        return true;
    }

    /**
     * Empty input is rejected before the format check, so the user sees the more specific message.
     */
    private boolean isMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入账号");
            return false;
        }
        if (!CheckPhone.isMobileNo(mobile)) {
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }
    @Override
    public void codesucessful() {
        // The timer is created once and reused, so each later code request restarts the same timer
        // on the button.
        if (codeTimeTools == null) {
            codeTimeTools = new CodeTimeTools(btngetCode, 6000L, 1000L);
        }
        codeTimeTools.start();
    }



    @Override
    public void forgetucessful() {
        finish();
    }


}
