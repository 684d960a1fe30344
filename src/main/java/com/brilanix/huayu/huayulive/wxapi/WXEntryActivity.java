/*
 * Receives WeChat requests through the ShareSDK handler base class: a get-message request opens
 * this app's launch screen, while a show-message request goes to the base class and its media
 * object is type-checked.
 */
package com.brilanix.huayu.huayulive.wxapi;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMsg) {
        super.onGetMessageFromWXReq(wxMsg);
        // 启动本应用的主界面
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(intent);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMsg) {
        super.onShowMessageFromWXReq(wxMsg);
        if (wxMsg != null && wxMsg.mediaObject != null && (wxMsg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
        }
    }


}
