/*
 * Recharge screen that shows six fixed amounts in a three-column grid, with the first one
 * preselected, and a radio group that chooses between Alipay and WeChat. The pay button sends the
 * user id, the selected amount and the pay type (0 or 1) to the presenter. The presenter returns
 * an order string to AliPaySuccess or WxPaySuccess, which hand it to the payment utility.
 * Completion comes back either through onAliPaySuccess or through a "WECHATPAY" event carrying a
 * result code, and success in either path finishes the screen.
 */
package com.brilanix.huayu.huayulive.activity.wallet.recharge;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.RechrgeMonenyBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.pay.AliPayUtils;
import com.solvovia.ystartlibrary.utils.pay.PayListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RechargeAct extends AjinBaseAct<RechargePresenter> implements RechargeContact.Rechargeview,
        BaseQuickAdapter.OnItemClickListener, RadioGroup.OnCheckedChangeListener, PayListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RechargeAdapter adapter;
    @BindView(R.id.radio)
    RadioGroup radio;
    /**
     * False means Alipay (type 0) and true means WeChat (type 1); only onCheckedChanged changes
     * it.
     */
    private boolean Wx_Pay = false;
    @BindView(R.id.zhifu_img)
    ImageView ZH_Img;//支付宝选择按钮
    @BindView(R.id.weixin_img)
    ImageView Wx_img;//微信选择按钮
    private AliPayUtils aliPayUtils;

    @Override
    public int LayoutRes() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setAdapter(adapter = new RechargeAdapter());
        List<RechrgeMonenyBean> list = new ArrayList<>();
        // The value later sent as the amount is the number field, for example 50 for the item
        // titled ¥5, not the displayed price.
        list.add(AddItem("¥5", "50华语币", true, 50));
        list.add(AddItem("¥10", "100华语币", false, 100));
        list.add(AddItem("¥20", "200华语币", false, 200));
        list.add(AddItem("¥50", "500华语币", false, 500));
        list.add(AddItem("¥100", "1000华语币", false, 1000));
        list.add(AddItem("¥500", "5000华语币", false, 5000));
        adapter.setNewData(list);
        adapter.setOnItemClickListener(this);
        radio.setOnCheckedChangeListener(this);
        // The checked-change listener is set just above, so checking the first child here fires
        // onCheckedChanged and sets the icons before the user acts.
        RadioButton radioButton = (RadioButton) radio.getChildAt(0);
        radioButton.setChecked(true);
        // Handles "WECHATPAY" events carrying a result code: 0 reports a cancel, -1 a failure, and
        // 1 a success that also closes the screen; any other code is ignored.
        getRxManager().add("WECHATPAY", new Consumer<Integer>() {
            @Override
            public void accept(Integer code) throws Exception {
                System.out.println("code=" + code);
                switch (code) {
                    case 0://取消
                        ToastUtil.showToast("您已取消支付！");
                        break;
                    case -1://失败
                        ToastUtil.showToast("支付失败！");
                        break;
                    case 1://成功
                        ToastUtil.showToast("支付成功");
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Builds one grid item; Money goes into number, which is what getMoeny later returns as the
     * amount.
     */
    private RechrgeMonenyBean AddItem(String title, String content, boolean b, double Money) {
        RechrgeMonenyBean rechrgeMonenyBean = new RechrgeMonenyBean();
        rechrgeMonenyBean.number = Money;
        rechrgeMonenyBean.title = title;
        rechrgeMonenyBean.content = content;
        rechrgeMonenyBean.isChecked = b;
        return rechrgeMonenyBean;
    }

    @Override
    protected RechargePresenter bindPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public String setTitleStr() {
        return "充值";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps a single item checked and redraws only the items whose state changes. For example,
        // with item 0 checked, tapping item 3 unchecks 0 and checks 3 and leaves the rest
        // untouched; tapping the already checked item changes nothing.
        List<RechrgeMonenyBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == position && !data.get(i).isChecked) {
                data.get(i).isChecked = true;
                adapter.notifyItemChanged(i);
            } else if (i != position && data.get(i).isChecked) {
                data.get(i).isChecked = false;
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads which child is checked instead of using checkedId. Index 0 selects Alipay and
        // index 2 selects WeChat; a checked child at any other index leaves the icons and the flag
        // unchanged.
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) childAt;
                if (radioButton.isChecked()) {
                    if (i == 0) {
                        ZH_Img.setImageResource(R.mipmap.xuanzhong);
                        Wx_img.setImageResource(R.drawable.bg_witle);
                        Wx_Pay = false;
                    } else if (i == 2) {
                        ZH_Img.setImageResource(R.drawable.bg_witle);
                        Wx_img.setImageResource(R.mipmap.xuanzhong);
                        Wx_Pay = true;
                    }
                }
            }

        }
    }

    /**
     * Returns the number of the first checked item, or 0 if no item is checked.
     */
    private double getMoeny() {
        List<RechrgeMonenyBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            RechrgeMonenyBean rechrgeMonenyBean = data.get(i);
            if (rechrgeMonenyBean.isChecked) {
                return rechrgeMonenyBean.number;
            }
        }
        return 0;
    }

    @OnClick(R.id.go_pay_button)
    public void ViewClicked() {
        // The pay type is 1 for WeChat and 0 for Alipay, which matches the branches in the
        // presenter's success handler.
        mPresenter.Recharge(DaoManager.getInstance().getUserBean().getId(), getMoeny(), Wx_Pay ? 1 : 0);
    }

    @Override
    public void AliPaySuccess(String orderString) {
        // The utility is created on first use and shared by both pay paths, with this screen as
        // its listener, so a repeated payment reuses it.
        if (aliPayUtils == null) {
            aliPayUtils = new AliPayUtils();
            aliPayUtils.setPayListener(this);
        }
        aliPayUtils.AliPay(this, orderString);
    }

    @Override
    public void WxPaySuccess(String orderString) {
        if (aliPayUtils == null) {
            aliPayUtils = new AliPayUtils();
            aliPayUtils.setPayListener(this);
        }
        aliPayUtils.WechatPay(this, orderString);
    }

    @Override
    public void onAliPaySuccess() {
        finish();
    }
}
