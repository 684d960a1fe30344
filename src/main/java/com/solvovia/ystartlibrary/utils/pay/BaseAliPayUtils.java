/*
 * Parses an Alipay result string, shows a success or failure toast, and notifies an optional
 * PayListener only on success.
 */
package com.solvovia.ystartlibrary.utils.pay;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ToastUtil;

public class BaseAliPayUtils {
	public PayListener payListener;

	public void setPayListener(PayListener payListener) {
		this.payListener = payListener;
	}

	public void AliRuslt(String aliResult) {
		if (aliResult == null || TextUtils.isEmpty(aliResult)) {
			ToastUtil.showToast("支付失败");
			return;
		}
		String resultStatus = "resultStatus";
		// Example: "resultStatus={9000};memo={}" splits into segments, and the first yields 9000,
		// taken from after "resultStatus={" up to its last "}".
		String[] resultString = aliResult.split(";");
		for (String s : resultString) {
			if (s.startsWith("resultStatus")) {
				String resultStatusValue = resultStatus + "={";
				resultStatus = s.substring(s.indexOf(resultStatusValue) + resultStatusValue.length(), s.lastIndexOf("}"));
			}
		}
		KLog.e("```", resultStatus);
		// If no segment starts with resultStatus, the variable keeps its own name as its value, so
		// the result counts as failure.
		if (TextUtils.equals(resultStatus, "9000")) {
			ToastUtil.showToast("支付成功");
			if (payListener != null) {
				payListener.onAliPaySuccess();
			}
		} else {
			ToastUtil.showToast("支付失败");
		}
	}
}
