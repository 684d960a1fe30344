/*
 * Declares the recharge view contract, which receives an order string for the chosen payment
 * method, and the presenter contract that starts a recharge.
 */
package com.brilanix.huayu.huayulive.activity.wallet.recharge;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface RechargeContact {
    interface Rechargeview extends IBaseView {
        //获取支付宝订单信息成功
        void AliPaySuccess(String orderInfo);

        //获取微信订单信息成功
        void WxPaySuccess(String orderinfo);
    }

    /**
     * Implementers must also provide the base view methods, which is why the presenter class
     * carries empty view callbacks.
     */
    interface RechargePresenter extends ImpBasePresenter, IBaseView {
        //充值
        void Recharge(int UserId, double monery, int paytype);

    }
}
