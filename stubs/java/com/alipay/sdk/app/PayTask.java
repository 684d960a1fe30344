/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Alipay's billing service is not
 * rebuilt: pay(...) does not contact Alipay and never charges anything; it answers at once as if
 * the user had cancelled (resultStatus 6001, 用户中途取消), so every purchase stays UNPAID.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
