/*
 * Shows the current user's membership status and VIP grade, lets the user pick a payment method,
 * and starts a membership purchase. initView reads the stored user from DaoManager, while the
 * radio group keeps Wx_Pay in step with the selection. The pay button sends the user id, a fixed
 * amount of 300 and a pay type (1 for WeChat, 0 otherwise) to BuyMemberPresenter. The presenter
 * answers through AliBuymembersucrss or WechtBuymembersucrss with the server's payment string,
 * which is handed to AliPayUtils. The result comes back through onAliPaySuccess or the WECHATPAY
 * event, and success through either one closes the screen.
 */
package com.brilanix.huayu.huayulive.activity.buymember;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.web.WebAct;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.pay.AliPayUtils;
import com.solvovia.ystartlibrary.utils.pay.PayListener;

import io.reactivex.functions.Consumer;

public class BuyMemberAct extends AjinBaseAct<BuyMemberPresenter> implements BuyMemberContact.BuyMemberview, RadioGroup.OnCheckedChangeListener, PayListener {
    RadioGroup radio;
    /**
     * True while the WeChat option is selected; read when the pay button builds the pay type.
     */
    private boolean Wx_Pay;
    private AliPayUtils aliPayUtils;
    ImageView ZH_Img;
    ImageView Wx_img;
    ImageView userlogo;
    TextView textView;
    TextView hinttv;
    ImageView gradeimg;
    /**
     * 1 when the membership has not yet expired and 0 otherwise; set once in initView and used to
     * block a repeat purchase.
     */
    private int flag = 0;

    @Override
    public String setTitleStr() {
        return "购买会员";
    }

    @Override
    protected BuyMemberPresenter bindPresenter() {
        return new BuyMemberPresenter(this);
    }

    @Override
    public void initView() {
        aliPayUtils = new AliPayUtils();
        aliPayUtils.setPayListener(this);
        // The listener is attached before the first button is checked, so checking it runs
        // onCheckedChanged and sets the icons and Wx_Pay for the default choice.
        radio.setOnCheckedChangeListener(this);
        RadioButton radioButton = (RadioButton) radio.getChildAt(0);
        radioButton.setChecked(true);
        ImageUtil.displayradius(this, DaoManager.getInstance().getUserBean().getUrl(), userlogo, R.mipmap.logo);
        textView.setText(DaoManager.getInstance().getUserBean().getUsername());
        // The end time is compared with System.currentTimeMillis, so it is read as epoch
        // milliseconds; an end time exactly equal to now still counts as an active member.
        if (System.currentTimeMillis() > DaoManager.getInstance().getUserBean().getEndTime()) {
            hinttv.setText("您的会员已到期");
            flag = 0;
        } else {
            flag = 1;
            hinttv.setText("您已是会员");
        }

        // Each branch takes the first upper bound the level fits, so 0 or any negative level shows
        // vip0 and a level of 3 shows vip3; a level above 7 matches no branch and leaves the image
        // as the layout set it.
        int vip = DaoManager.getInstance().getUserBean().getProveLevel(); //vip等级
        if (vip <= 0) {
            gradeimg.setImageResource(R.mipmap.vip0);
        } else if (vip <= 1) {
            gradeimg.setImageResource(R.mipmap.vip1);
        } else if (vip <= 2) {
            gradeimg.setImageResource(R.mipmap.vip2);
        } else if (vip <= 3) {
            gradeimg.setImageResource(R.mipmap.vip3);
        } else if (vip <= 4) {
            gradeimg.setImageResource(R.mipmap.vip4);
        } else if (vip <= 5) {
            gradeimg.setImageResource(R.mipmap.vip5);
        } else if (vip <= 6) {
            gradeimg.setImageResource(R.mipmap.vip6);
        } else if (vip <= 7) {
            gradeimg.setImageResource(R.mipmap.vip7);
        }

        // Payment results arrive as integers on the WECHATPAY event: 1 shows success and closes
        // the screen, -1 reports failure and 0 reports cancellation; any other value is ignored.
        getRxManager().add("WECHATPAY", new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                switch (integer) {
                    case 1:
                        ToastUtil.showToast("支付成功");
                        finish();
                        break;
                    case -1:
                        ToastUtil.showToast("支付失败！");
                        break;
                    case 0:
                        ToastUtil.showToast("您已取消支付！");
                        break;
                }
            }
        });
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_buy_member;
    }

    public void ViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_pay_button:
                // An active member only gets a toast, and no request is sent.
                if (flag == 1) {
                    ToastUtil.showToast("你已经是会员");
                    return;
                }
                long id = DaoManager.getInstance().getUserBean().getId();
                // Pay type 1 means WeChat and 0 means Alipay, which matches how the presenter
                // picks its callback.
                mPresenter.BuyMember(id, 300, Wx_Pay ? 1 : 0);

                break;
            case R.id.pay_agreem:
                WebAct.startAct(this, "http://agreement.example/admin/assets/agreement/buy.html", "会员购买协议");
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every child is scanned instead of using checkedId. Only a checked RadioButton at index 0
        // (Alipay) or index 2 (WeChat) changes the icons and Wx_Pay; a checked button at any other
        // index leaves them as they were.
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {

            View childAt = group.getChildAt(i);

            if (childAt instanceof RadioButton) {
                if (((RadioButton) childAt).isChecked()) {
                    switch (i) {
                        case 0:
                            ZH_Img.setImageResource(R.mipmap.xuanzhong);
                            Wx_img.setImageResource(R.drawable.bg_witle);
                            Wx_Pay = false;
                            break;
                        case 2:
                            ZH_Img.setImageResource(R.drawable.bg_witle);
                            Wx_img.setImageResource(R.mipmap.xuanzhong);
                            Wx_Pay = true;
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void AliBuymembersucrss(String deatailstr) {// 支付宝付款
        // deatailstr is the order string returned by the server, passed unchanged to the payment
        // utility.
        aliPayUtils.AliPay(this, deatailstr);
    }

    @Override
    public void WechtBuymembersucrss(String deatailstr) {// 微信付款
        aliPayUtils.WechatPay(this, deatailstr);
    }

    @Override
    public void onAliPaySuccess() {
        // Alipay success only closes the screen; unlike the WECHATPAY path, it shows no toast.
        finish();
    }
}
