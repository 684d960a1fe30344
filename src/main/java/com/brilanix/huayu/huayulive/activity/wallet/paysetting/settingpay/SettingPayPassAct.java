/*
 * Screen where the user types a payment password twice. On the confirm tap, both fields are
 * trimmed and checked, and only a non-empty matching pair is sent through the presenter with the
 * stored user's id. When the presenter reports success, the locally stored user record gets its
 * password status set to 1 and is saved before the screen closes.
 */
package com.brilanix.huayu.huayulive.activity.wallet.paysetting.settingpay;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.ToastUtil;

public class SettingPayPassAct extends AjinBaseAct<SettingPayPresenter> implements SettingPayContact.SettingPayview {

    @BindView(R.id.edt_pass)
    EditText edt_pass;//密码输入
    @BindView(R.id.edt_repass)
    EditText edtRepass;//密码重复输入

    @Override
    public int LayoutRes() {
        return R.layout.activity_setting_pay_pass;
    }

    @Override
    public void initView() {

    }

    @Override
    protected SettingPayPresenter bindPresenter() {
        return new SettingPayPresenter(this);
    }

    @Override
    public String setTitleStr() {
        return "设置支付密码";
    }

    @OnClick(R.id.bun_sure)
    public void ViewClicked(View view) {
        // Trimming makes spaces-only input count as empty, and leading or trailing spaces are
        // never part of the sent password.
        String passiword = edt_pass.getText().toString().trim();
        String repassword = edtRepass.getText().toString().trim();
        if (judeInputIsok(passiword, repassword)) {
            // The user id is read from the locally stored user record at the moment of the tap.
            mPresenter.Settingpaypass(passiword, DaoManager.getInstance().getUserBean().getId());
        }
    }

    //密码输入是否非空以及相同
    private boolean judeInputIsok(String passiword, String repassword) {
        if (TextUtils.isEmpty(passiword)) {
            ToastUtil.showToast("请输入密码");
            return false;
        }
        // This runs after the empty check, so the mismatch message shows only when the first field
        // has text; for example "1234" against "1235" stops here.
        if (!passiword.equals(repassword)) {
            ToastUtil.showToast("两次输入密码不相同");
            return false;
        }
        return true;
    }


    @Override
    public void Settingpaypasssuccess() {
        UserBean userBean = DaoManager.getInstance().getUserBean();
        // Saving the updated local copy means later reads of the stored user see status 1 without
        // another request.
        userBean.setPasswordStatus(1);
        DaoManager.getInstance().saveUserBean(userBean);
        finish();
    }
}
