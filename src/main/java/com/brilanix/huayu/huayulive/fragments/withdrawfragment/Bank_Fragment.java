/*
 * Collects an amount, card number, name and withdrawal password for a bank withdrawal, validates
 * them, and passes them to WithDrawBankPresenter with the stored user id and the card name shown
 * on screen. The card name label is recomputed from the card number after every edit, so it
 * reflects the latest text when withdraw is clicked. CardSucess closes the hosting activity. The
 * balance label is fed by FindMonenyBean values under the "getMoneny" key.
 */
package com.brilanix.huayu.huayulive.fragments.withdrawfragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.web.WebAct;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.FindMonenyBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.brilanix.huayu.huayulive.utils.CheckBankCard;
import com.brilanix.huayu.huayulive.utils.EdtMoneny;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

public class Bank_Fragment extends AjinBaseFragment<WithDrawBankPresenter> implements WithDrawContact.Cardview {

    @BindView(R.id.edtmenony)
    EdtMoneny edtmenony;
    @BindView(R.id.card_edt)
    EditText card_edt;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.card_name)
    TextView card_name;
    @BindView(R.id.edt_pass)
    EditText edt_pass;
@BindView(R.id.tv_moneny)
TextView tv_moneny;
    public Bank_Fragment() {
        // Required empty public constructor
    }

    public static Bank_Fragment newInstance() {
        Bank_Fragment fragment = new Bank_Fragment();
        return fragment;
    }

    @Override
    public int LayoutRes() {
        return R.layout.fragment_withdrw_bank;
    }



    @Override
    public void initView() {
        // Same balance display as the Ali screen: a getMoney() of 125 shows "12.5".
        getRxManager().add("getMoneny", (Consumer<FindMonenyBean>) findMonenyBean -> {
            tv_moneny.setText(findMonenyBean.getMoney() / 10.0 + "");
        });
        card_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the trimmed number, so card_name holds whatever
                // CheckBankCard.getname returned for the current text, including while the number
                // is still partial.
                card_name.setText(CheckBankCard.getname(s.toString().trim()));
            }
        });
    }


    @OnClick({R.id.withdraw, R.id.explain})
    public void ViewClicked(View v) {
        switch (v.getId()) {
            case R.id.withdraw:
                String moneny = edtmenony.getString();
                String cardnumber = card_edt.getText().toString().trim();
                String name1 = name.getText().toString().trim();
                String zhifumima = edt_pass.getText().toString().trim();
                // The card name is read from the label rather than recomputed, so it comes from
                // the last afterTextChanged call.
                String cardName = card_name.getText().toString().trim();
                if (JudgeInputIsOk(moneny, cardnumber, name1, zhifumima))
                    mPresenter.WithDrawCard(name1, DaoManager.getInstance().getUserBean().getId(),
                            Double.parseDouble(moneny), zhifumima, cardnumber, cardName);
                break;
            case R.id.explain:
                WebAct.startAct(getContext(),"http://web.app.example/admin/assets/agreement/cash.html","提现说明");
                break;
        }
    }

    /**
     * Stops at the first failing check with one toast. The empty test comes before checkBankCard,
     * so a blank number gets its own prompt rather than the invalid-number toast, and
     * checkBankCard only ever sees non-empty trimmed text.
     */
    private boolean JudgeInputIsOk(String moneny, String cardnumber, String name, String zhifumima) {

        if (TextUtils.isEmpty(moneny)) {
            ToastUtil.showToast("请输入提现金额");
            return false;
        }

        if (TextUtils.isEmpty(cardnumber)) {
            ToastUtil.showToast("请输入银行卡号");
            return false;
        }

        if (!CheckBankCard.checkBankCard(cardnumber)){
            ToastUtil.showToast("请输入正确的银行卡号");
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
    protected WithDrawBankPresenter bindPresenter() {
        return new WithDrawBankPresenter(this);
    }

    @Override
    public void CardSucess() {
        getActivity().finish();
    }
}
