/*
 * Starts payments from order data that the server produces. AliPay runs the Alipay SDK's PayTask
 * off the main thread and passes its result string to AliRuslt on the main thread, and WechatPay
 * unpacks a JSON object into the argument list of WechatPayUtils.WechatPay.
 */
package com.solvovia.ystartlibrary.utils.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付宝和微信支付: 订单信息都由服务器生成
 */
public class AliPayUtils extends BaseAliPayUtils {

    /**
     * 支付宝支付: PayTask 要在子线程调用, 结果回到主线程由 AliRuslt 处理
     */
    public void AliPay(final Activity activity, String orderInfo) {
        Observable.just(orderInfo)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String info) {
                        // pay is a blocking call, so this map is subscribed on the io scheduler,
                        // off the main thread.
                        return new PayTask(activity).pay(info, true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        AliRuslt(result);
                    }
                });
    }

    /**
     * 微信支付: json 是服务器返回的微信预支付参数 (appid, partnerid, prepayid, noncestr, timestamp, package, sign)
     */
    public void WechatPay(Activity activity, String json) {
        // All seven keys must be present: get returns null for a missing key and getAsString then
        // throws. Input that is not a JSON object throws when it is parsed or cast.
        JsonObject order = new JsonParser().parse(json).getAsJsonObject();
        new WechatPayUtils().WechatPay(activity,
                order.get("appid").getAsString(),
                order.get("partnerid").getAsString(),
                order.get("prepayid").getAsString(),
                order.get("noncestr").getAsString(),
                order.get("timestamp").getAsString(),
                order.get("package").getAsString(),
                order.get("sign").getAsString());
    }
}
