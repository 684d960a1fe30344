/*
 * Shows the wallet balance and the pay-password state, and routes to the recharge, withdraw,
 * capital-detail and pay-password screens. Both values are refreshed in onResume, so changes made
 * on those screens show on return. The balance is fetched for the stored user's id, passed through
 * RxTransformer's error handling and delivered on the main thread before it touches moneyTv.
 * Withdrawal is gated on isSettingPassWord, the same check that drives the status label.
 */
package com.brilanix.huayu.huayulive.activity.wallet.hywallet;

import android.view.View;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.AcoumtBean;
import com.brilanix.huayu.huayulive.activity.wallet.WithDrawAct;
import com.brilanix.huayu.huayulive.activity.wallet.capital_detail.CapitalDetailAct;
import com.brilanix.huayu.huayulive.activity.wallet.paysetting.settingpay.SettingPayPassAct;
import com.brilanix.huayu.huayulive.activity.wallet.recharge.RechargeAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.NumberFormat;

/**
 * 钱包：显示华语币余额，进入充值、提现、资金明细和支付密码设置。需要登录后进入。
 */
public class HyWalletAct extends AjinBaseAct {
    @BindView(R.id.money_tv)
    TextView moneyTv;//余额
    @BindView(R.id.paypass_state)
    TextView paypassState;//支付密码是否已设置

    @Override
    public int LayoutRes() {
        return R.layout.activity_hy_wallet;
    }

    @Override
    public String setTitleStr() {
        return "钱包";
    }

    @Override
    public void initView() {
    }

    /**
     * 每次回到前台都刷新余额和支付密码状态，充值、提现、设置密码回来后能看到变化。
     */
    @Override
    protected void onResume() {
        super.onResume();
        paypassState.setText(isSettingPassWord() ? "已设置" : "未设置");
        // The request runs on every resume, so returning from any child screen triggers a fresh
        // fetch for the id stored in DaoManager.
        FmApi.Factory.createService().findMoney(DaoManager.getInstance().getUserBean().getId())
                .compose(RxTransformer.<AcoumtBean>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AcoumtBean>() {
                    @Override
                    protected void onSuccess(AcoumtBean data) {
                        // Grouping is off so large balances print without separators: 12345.5
                        // shows as 12345.5, not 12,345.5. The default instance still uses the
                        // device locale and at most three fraction digits.
                        NumberFormat nf = NumberFormat.getInstance();
                        nf.setGroupingUsed(false);
                        moneyTv.setText(nf.format(data.getMoney()));
                    }
                });
    }

    @OnClick({R.id.recharge_bt, R.id.withdraw_layout, R.id.detail_layout, R.id.paypass_layout})
    public void ViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_bt:
                Utils.startIntent(this, RechargeAct.class);
                break;
            case R.id.withdraw_layout:
                // 提现要输入支付密码，没设置过先去设置
                if (isSettingPassWord()) {
                    Utils.startIntent(this, WithDrawAct.class);
                } else {
                    ToastUtil.showToast("请先设置支付密码");
                    Utils.startIntent(this, SettingPayPassAct.class);
                }
                break;
            case R.id.detail_layout:
                Utils.startIntent(this, CapitalDetailAct.class);
                break;
            case R.id.paypass_layout:
                Utils.startIntent(this, SettingPayPassAct.class);
                break;
        }
    }
}
