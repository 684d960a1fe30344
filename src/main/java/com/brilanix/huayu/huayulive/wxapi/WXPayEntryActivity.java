/*
 * Receives the payment result from the WeChat SDK and posts it as a code on the RxBus. onCreate
 * and onNewIntent pass the incoming intent to IWXAPI.handleIntent, which calls back onResp with
 * this activity as the handler. onResp maps the error code and finishes the activity whatever the
 * response type.
 */
package com.brilanix.huayu.huayulive.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.solvovia.ystartlibrary.rx.RxBus;
import com.solvovia.ystartlibrary.utils.pay.AppWXPayEntryActivity;
import com.solvovia.ystartlibrary.utils.pay.WechatPayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：微信付款后打开本界面，把结果转成 RxBus "WECHATPAY"（1 成功，0 取消，-1 失败），
 * 由发起支付的充值、购买会员界面处理。
 */
public class WXPayEntryActivity extends AppWXPayEntryActivity {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WechatPayUtils.wechatid);
        // 不是微信发来的就直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when this instance is reused for a new intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code;
            // Every code other than success or user cancel is reported as -1.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 1;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 0;
                    break;
                default:
                    code = -1;
                    break;
            }
            RxBus.get().post("WECHATPAY", code);
        }
        // Finishes for non-payment responses too, so the activity never stays open after a
        // response.
        finish();
    }
}
