/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Alipay's billing service is not
 * rebuilt: pay(...) does not contact Alipay and never charges anything; by default it answers at
 * once as if the user had cancelled (resultStatus 6001, 用户中途取消), so every purchase stays
 * UNPAID. Only code can replace the answer (tests do, to act as a user who paid); no setting does,
 * and no answer credits anything: the server credits an order only on the provider's notice.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.function.Function;

public class PayTask {

    /** Alipay's answer to an order string; unpaid unless test code replaces it. */
    public static Function<String, String> answer = orderInfo -> "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return answer.apply(orderInfo);
    }
}
