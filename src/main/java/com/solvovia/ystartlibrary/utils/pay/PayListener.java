/*
 * Callback invoked by BaseAliPayUtils when a parsed Alipay result reports success.
 */
package com.solvovia.ystartlibrary.utils.pay;

public interface PayListener {
    void onAliPaySuccess();
}
