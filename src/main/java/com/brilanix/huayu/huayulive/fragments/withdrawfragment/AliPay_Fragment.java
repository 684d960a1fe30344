/*
 * Collects an amount, account number, name and withdrawal password for the Ali withdrawal, checks
 * them in order, and passes them with the stored user id to WithDrawAliPresenter. The presenter
 * calls AliSucess back on success, which closes the hosting activity. The balance label is filled
 * separately, from FindMonenyBean values delivered under the "getMoneny" key.
 */
package com.brilanix.huayu.huayulive.fragments.withdrawfragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.web.WebAct;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.FindMonenyBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.brilanix.huayu.huayulive.utils.EdtMoneny;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

public class AliPay_Fragment extends AjinBaseFragment<WithDrawAliPresenter> implements WithDrawContact.Aliview {

    @BindView(R.id.withdraw_moneny)
    EdtMoneny withdraw_moneny;
    @BindView(R.id.ali_number)
    EditText ali_number;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.edt_pass)
    EditText edt_pass;
    @BindView(R.id.tv_moneny)
    TextView tv_moneny;

    public AliPay_Fragment() {
        // Required empty public constructor
    }


    public static AliPay_Fragment newInstance() {
        AliPay_Fragment fragment = new AliPay_Fragment();
        return fragment;
    }

    @Override
    public int LayoutRes() {
        return R.layout.fragment_withdrw_alipay;
    }

    @Override
    public void initView() {
        // Registers a consumer under the "getMoneny" key; each FindMonenyBean received has
        // getMoney() divided by 10.0 and shown as text, so 125 displays as "12.5" and 120 as
        // "12.0".
        getRxManager().add("getMoneny", (Consumer<FindMonenyBean>) findMonenyBean -> {
            tv_moneny.setText(findMonenyBean.getMoney() / 10.0 + "");
        });

    }

    @Override
    protected WithDrawAliPresenter bindPresenter() {
        return new WithDrawAliPresenter(this);
    }

    @OnClick({R.id.withdraw, R.id.explain})
    public void ViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw:
                String money = withdraw_moneny.getString();
                String number = ali_number.getText().toString().trim();
                String name1 = name.getText().toString().trim();
                String zhifumima=edt_pass.getText().toString().trim();
                // The request goes out only when every field passes; parseDouble runs after the
                // empty check, and the user id is read from DaoManager's stored user at click
                // time.
                if (JudgeInputIsOk(money, number, name1,zhifumima))
                    mPresenter.WithDrawAli(name1, DaoManager.getInstance().getUserBean().getId(),
                            Double.parseDouble(money), zhifumima,number);
                break;
            case R.id.explain:
                WebAct.startAct(getContext(),"http://web.app.example/admin/assets/agreement/cash.html","提现说明");
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first empty field, so one click shows at most
     * one toast; the account, name and password arrive trimmed, so whitespace-only input counts as
     * empty.
     */
    private boolean JudgeInputIsOk(String money, String number, String name,String zhifumima) {

        if (TextUtils.isEmpty(money)) {
            ToastUtil.showToast("请输入提现金额");
            return false;
        }
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showToast("请输入支付宝账号");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入您的名字");
            return false;
        }

        if (TextUtils.isEmpty(zhifumima)) {
            ToastUtil.showToast("请输入您的提现密码");
            return false;
        }

        return true;
    }

    @Override
    public void AliSucess() {
        getActivity().finish();
    }
}
