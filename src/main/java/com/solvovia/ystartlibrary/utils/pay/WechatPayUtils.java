/*
 * Builds a WeChat PayReq from the caller's order fields and sends it through one lazily created
 * static IWXAPI, after first checking that the installed WeChat supports payment.
 */
package com.solvovia.ystartlibrary.utils.pay;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayUtils {

	public static final String wechatid = "YOUR_WECHAT_APP_ID";

	/**
	 * Static, so the activity context and wechatid from the first call are kept for all later
	 * calls, on any instance.
	 */
	private static IWXAPI api;

	public void WechatPay(Activity activity,
						  String appid, String partnerId, String prepayId,
						  String nonceStr, String timeStamp, String packageValue,
						  String sign) {
		// 微信支付
		if (api == null) {
			api = WXAPIFactory.createWXAPI(activity, wechatid);
		}
		// minimum WeChat API level that supports payment
		boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
		// When payment is unsupported, the request is never built or sent, and only a long toast
		// is shown.
		if (!isPaySupported) {
			Toast.makeText(activity, "未安装微信或微信版本过低,请先下载安装",
					Toast.LENGTH_LONG).show();
			return;
		}
		PayReq req = new PayReq();
		req.appId = appid;
		req.partnerId = partnerId;
		req.prepayId = prepayId;
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		req.packageValue = packageValue;
		req.sign = sign;
		req.extData = "app data";

		api.sendReq(req);

	}
}
